/*
 * Maps integer error types to categories, mostly HTTP status codes; MANAGED, at 1, is also the
 * fallback.
 */
package com.zalralix.soft.sf.errors;

import java.util.Objects;

public enum ErrorCategory {
    MANAGED(1),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    PRECONDITION_FAILED(412),
    UNEXPECTED(500);

    private Integer type;

    ErrorCategory(Integer type) {
        Objects.requireNonNull(type, "type");
        this.type = type;
    }

    /**
     * A linear scan over values(); an unmatched type such as of(502) returns MANAGED, never null.
     */
    public static ErrorCategory of(int type) {
        for(ErrorCategory category: values()) {
            if(category.type == type) {
                return category;
            }
        }
        return MANAGED;
    }
}
