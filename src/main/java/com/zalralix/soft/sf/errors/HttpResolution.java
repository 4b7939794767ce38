/*
 * A callback pair that separates structured OsmException failures from any other Throwable.
 */
package com.zalralix.soft.sf.errors;

public interface HttpResolution {

    void onHttpException(OsmException exception);

    void onGenericException(Throwable throwable);
}
