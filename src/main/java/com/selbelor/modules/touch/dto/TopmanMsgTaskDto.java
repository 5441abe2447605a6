package com.selbelor.modules.touch.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Notice of the message spider about a task: optType "1" is the login step (needCaptcha tells
 * whether a captcha is waiting), optType "2" the start (success "1" or "0").
 */
@Data
public class TopmanMsgTaskDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Touch type of the task ("1" IM, "2" SMS). */
    private String type;

    /** Platform account of the task. */
    private String userName;

    /** Platform of the task ("1" Douyin, "2" Kuaishou). */
    private String platform;

    /**
     * Read together with needCaptcha for optType "1" and with success for "2".
     */
    private String optType;

    private String needCaptcha;

    /**
     * A string flag, "1" or "0", not a boolean.
     */
    private String success;

    /** Message of the spider. */
    private String msg;
}
