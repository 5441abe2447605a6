/*
 * Unchecked exception hierarchy for this module, with each class offering the five
 * RuntimeException constructor forms. TransferParamException groups parameter errors, but its
 * nested ParamFormatError and UsingWrongMethod extend TopManException directly. Catching
 * TransferParamException therefore does not catch them; catch TopManException or the nested class
 * itself. MarkYn.check throws ParamFormatError, and TopManQueryType.getQueryType throws the base
 * type.
 */
package com.selbelor.modules.industryinfo.exception;

public class TopManException extends RuntimeException{
    /**
     * The no-argument form leaves both message and cause null.
     */
    public TopManException() {
    }

    public TopManException(String message) {
        super(message);
    }

    public TopManException(String message, Throwable cause) {
        super(message, cause);
    }

    public TopManException(Throwable cause) {
        super(cause);
    }

    /**
     * Passes the suppression and stack-trace flags through to RuntimeException; passing false for
     * writableStackTrace skips capturing the trace.
     */
    public TopManException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * A static nested class shares no state with TopManException; the nesting only groups the
     * names.
     */
    public static class TransferParamException extends TopManException {
        public TransferParamException() {
        }

        public TransferParamException(String message) {
            super(message);
        }

        public TransferParamException(String message, Throwable cause) {
            super(message, cause);
        }

        public TransferParamException(Throwable cause) {
            super(cause);
        }

        public TransferParamException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }

        /**
         * Extends TopManException rather than the enclosing TransferParamException, so a handler
         * for the enclosing type never receives it.
         */
        public static class ParamFormatError extends TopManException {
            public ParamFormatError() {
            }

            public ParamFormatError(String message) {
                super(message);
            }

            public ParamFormatError(String message, Throwable cause) {
                super(message, cause);
            }

            public ParamFormatError(Throwable cause) {
                super(cause);
            }

            public ParamFormatError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
                super(message, cause, enableSuppression, writableStackTrace);
            }
        }

        /**
         * 使用错误的方法
         */
        public static class UsingWrongMethod extends TopManException {
            public UsingWrongMethod() {
            }

            public UsingWrongMethod(String message) {
                super(message);
            }

            public UsingWrongMethod(String message, Throwable cause) {
                super(message, cause);
            }

            public UsingWrongMethod(Throwable cause) {
                super(cause);
            }

            public UsingWrongMethod(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
                super(message, cause, enableSuppression, writableStackTrace);
            }
        }
    }
}
