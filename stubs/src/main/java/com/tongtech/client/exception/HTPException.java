/*
 * Stands in for the checked exception of the TongLINK/Q HTP Java client (com.tongtech.client), which
 * no public package registry serves.
 */
package com.tongtech.client.exception;

/**
 * Raised when a client call to the message service fails.
 */
public class HTPException extends Exception {

    private static final long serialVersionUID = 1L;

    public HTPException(String message) {
        super(message);
    }
}
