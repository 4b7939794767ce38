/*
 * Data holder shaped like an error body: a top-level code, description, severity and type, plus a
 * list of nested code and description details.
 */
package com.zalralix.soft.sf.errors;

import java.util.List;

import lombok.Data;

@Data
public class ExceptionResponse {

    private String code;
    private String description;
    private String severity;
    private String type;
    private List<Error> details;

    @Data
    public static class Error {

        private String code;
        private String description;
    }
}
