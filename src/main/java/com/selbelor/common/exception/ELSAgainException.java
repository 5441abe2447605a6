package com.selbelor.common.exception;

/**
 * A business error after which the user may simply try again (a quote that lost a race with
 * another, a bidding that moved on meanwhile).
 */
public class ELSAgainException extends ELSBootException {

    private static final long serialVersionUID = 1L;

    /**
     * The global handler treats it the same as any ELSBootException.
     */
    public ELSAgainException(String message) {
        super(message);
    }
}
