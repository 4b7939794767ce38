package com.zalralix.soft.sf.model;

/**
 * A row of the locality table (see ILocality).
 */
public class Locality {
}
