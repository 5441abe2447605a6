package com.selbelor.common.exception;

/**
 * 登录被挤下线：当前令牌已被同一账号的新登录顶替，前端收到后回到登录页
 */
public class ELSBootSignOutException extends ELSBootException {

    private static final long serialVersionUID = 1L;

    /**
     * Its own handler returns CommonConstant.SC_ELS_SIGN_OUT instead of a plain error.
     */
    public ELSBootSignOutException(String message) {
        super(message);
    }
}
