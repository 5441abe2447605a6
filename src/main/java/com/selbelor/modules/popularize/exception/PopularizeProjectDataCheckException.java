package com.selbelor.modules.popularize.exception;

import com.selbelor.common.exception.ELSBootException;

/**
 * 推广项目的数据校验异常：记录不存在、无权操作、其他错误。
 */
public class PopularizeProjectDataCheckException extends ELSBootException {

    /**
     * Every variant remains an ELSBootException, so handlers for that type still catch all of
     * them.
     */
    public PopularizeProjectDataCheckException(String message) {
        super(message);
    }

    /**
     * 记录不存在
     */
    public static class NotExist extends PopularizeProjectDataCheckException {
        /**
         * The subtypes add nothing but their type, so callers can tell the cases apart.
         */
        public NotExist(String message) {
            super(message);
        }
    }

    /**
     * 单据状态不允许本次操作
     */
    public static class InvalidState extends PopularizeProjectDataCheckException {
        public InvalidState(String message) {
            super(message);
        }
    }

    /**
     * 无权操作该记录
     */
    public static class NoPermission extends PopularizeProjectDataCheckException {
        public NoPermission(String message) {
            super(message);
        }
    }

    /**
     * 其他错误
     */
    public static class Error extends PopularizeProjectDataCheckException {
        /**
         * Inside this class an unqualified Error names this type, not java.lang.Error.
         */
        public Error(String message) {
            super(message);
        }
    }
}
