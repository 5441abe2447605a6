package com.selbelor.modules.base.exception;

import com.selbelor.common.exception.ELSBootException;

/**
 * 达人业务单据的数据校验异常：记录不存在、状态不允许、无权操作、其他错误。
 */
public class TopManDataCheckException extends ELSBootException {

    /**
     * All four subclasses carry only a message, so catching this type catches every kind of check
     * failure at once.
     */
    public TopManDataCheckException(String message) {
        super(message);
    }

    /**
     * 记录不存在
     */
    public static class NotExist extends TopManDataCheckException {
        public NotExist(String message) {
            super(message);
        }
    }

    /**
     * 单据状态不允许本次操作
     */
    public static class InvalidState extends TopManDataCheckException {
        public InvalidState(String message) {
            super(message);
        }
    }

    /**
     * 无权操作该记录
     */
    public static class NoPermission extends TopManDataCheckException {
        public NoPermission(String message) {
            super(message);
        }
    }

    /**
     * 数据错误
     */
    public static class Error extends TopManDataCheckException {
        /**
         * Refer to it as TopManDataCheckException.Error; the plain name Error means
         * java.lang.Error outside this class.
         */
        public Error(String message) {
            super(message);
        }
    }
}
