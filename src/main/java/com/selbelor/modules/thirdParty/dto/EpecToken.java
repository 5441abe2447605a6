package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 易派客接口令牌；失败时只有 code 与 message
 */
@Data
public class EpecToken implements Serializable {

    /**
     * success is a primitive, so an absent flag reads as false. On failure the token fields and
     * expiresIn stay null.
     */
    private static final long serialVersionUID = 1L;

    /** 是否成功 */
    private boolean success;

    /** 错误码 */
    private String code;

    /** 错误信息 */
    private String message;

    /** 访问令牌 */
    private String accessToken;

    /** 刷新令牌 */
    private String refreshToekn;

    /** 有效期（秒） */
    private Integer expiresIn;

    /** 令牌类型 */
    private String tokenType;
}
