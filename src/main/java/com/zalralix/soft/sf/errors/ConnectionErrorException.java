/*
 * An unchecked exception with no fields, message or constructor arguments.
 */
package com.zalralix.soft.sf.errors;

public class ConnectionErrorException extends RuntimeException {
}
