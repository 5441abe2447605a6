/*
 * Defines the unchecked exception family of the enterprise talent module. Every type here mirrors
 * the five standard RuntimeException constructors and passes its arguments straight to the
 * superclass. ParamFormatError and UsingWrongMethod are nested inside TransferParamException but
 * extend PurchaserTalentException directly, so catching TransferParamException does not catch
 * them, while catching PurchaserTalentException catches all three.
 */
package com.selbelor.modules.enterprisetalent.exception;

/**
 * 企业人才模块下所有异常的基类，下属具体功能实现者，应各自继承本异常类并定义自己独有的异常。
 * <pre>
 * TODO 注意！进行新的功能开发时，请下潜到{@link PurchaserTalentException}下的子类中（没有就去建一个），而不是直接继承本异常。
 * </pre>
 */
public class PurchaserTalentException extends RuntimeException {
    /**
     * Leaves both the message and the cause null.
     */
    public PurchaserTalentException() {
    }

    public PurchaserTalentException(String message) {
        super(message);
    }

    public PurchaserTalentException(String message, Throwable cause) {
        super(message, cause);
    }

    public PurchaserTalentException(Throwable cause) {
        // Per Throwable, the message becomes the cause's toString(), or null when the cause is
        // null.
        super(cause);
    }

    /**
     * Per Throwable, passing false for writableStackTrace skips filling in the stack trace, and
     * passing false for enableSuppression makes addSuppressed a no-op.
     */
    public PurchaserTalentException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * 由于使用了夹带额外数据的参数进行传递，而导致的异常，类似于{@link com.selbelor.modules.enterprisetalent.common.utils.SimplePostRequestParam}
     */
    public static class TransferParamException extends PurchaserTalentException {
        /**
         * Being a subclass of PurchaserTalentException, it is caught by any handler for the
         * module's base exception.
         */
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
         * 参数格式错误
         */
        public static class ParamFormatError extends PurchaserTalentException {
            /**
             * Its superclass is PurchaserTalentException, not the enclosing
             * TransferParamException, so a catch of TransferParamException lets it through.
             */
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
         * 使用了错误的方法
         */
        public static class UsingWrongMethod extends PurchaserTalentException {
            /**
             * Like ParamFormatError, it extends the module base directly, and nesting only scopes
             * its name under TransferParamException.
             */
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
