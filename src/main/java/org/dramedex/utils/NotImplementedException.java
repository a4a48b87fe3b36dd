package org.dramedex.utils;

/**
 * <p>Title: NotImplementedException</p>
 * <p>Description: thrown by ConfigurationProperties.notImplemented for a method
 * that is not implemented; unchecked, since its callers do not declare it</p>
 */
public class NotImplementedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NotImplementedException(String message) {
        super(message);
    }
}
