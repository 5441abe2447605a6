package com.selbelor.modules.topman.exception;

/**
 * Error of the talent pages; unchecked, as it is thrown from enum lookups and lambdas.
 */
public class TopManException extends RuntimeException {

    public TopManException(String message) {
        super(message);
    }

    /**
     * Errors caused by bad request parameters.
     */
    public static class TransferParamException extends TopManException {

        public TransferParamException(String message) {
            super(message);
        }

        /**
         * A parameter whose format is wrong.
         */
        public static class ParamFormatError extends TopManException {

            /**
             * Extends TopManException directly, so a handler for TransferParamException does not
             * catch it.
             */
            public ParamFormatError(String message) {
                super(message);
            }
        }
    }
}
