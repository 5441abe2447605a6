package com.selbelor.modules.email.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 邮件发送结果：是否成功，失败时带原因。
 */
@Data
public class EmailSendResultDto implements Serializable {

    /**
     * The result flag is a primitive boolean, so an unset result reads as failure.
     */
    private static final long serialVersionUID = 1L;

    /** 是否发送成功 */
    private boolean result;

    /** 失败原因 */
    private String msg;
}
