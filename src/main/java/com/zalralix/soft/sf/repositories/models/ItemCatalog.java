/*
 * Maps string keys to string lists, alongside a path and an element count.
 */
package com.zalralix.soft.sf.repositories.models;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ItemCatalog {

    private String path;
    private long elements;
    private Map<String, List<String>> catalog;

}
