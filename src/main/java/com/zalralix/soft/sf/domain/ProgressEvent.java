/*
 * Pairs a total with a progress count, created through of() and exposed read-only via Lombok
 * getters and toString; neither value is range-checked.
 */
package com.zalralix.soft.sf.domain;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class ProgressEvent {

    private int total;
    private int progress;

    private ProgressEvent(int total, int progress) {
        this.total = total;
        this.progress = progress;
    }


    public static ProgressEvent of(int total, int progress) {
        return new ProgressEvent(total, progress);
    }
}
