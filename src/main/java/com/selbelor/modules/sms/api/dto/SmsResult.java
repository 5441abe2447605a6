package com.selbelor.modules.sms.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 短信发送结果。
 */
@Data
public class SmsResult implements Serializable {

    /**
     * success is a primitive, so an unset result reads as false.
     */
    private static final long serialVersionUID = 1L;

    /** 是否发送成功 */
    private boolean success;

    /** 提示信息 */
    private String message;
}
