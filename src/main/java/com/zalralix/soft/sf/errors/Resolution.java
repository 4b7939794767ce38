/*
 * A single callback type that combines HTTP error and connectivity handling without adding
 * methods.
 */
package com.zalralix.soft.sf.errors;

public interface Resolution extends HttpResolution, NetworkConnectivityResolution {
}
