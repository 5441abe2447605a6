package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * The spider's answer to a login, message, stop or reply call of the private-message touch: a code
 * (200 when the call succeeded) and a message.
 */
@Data
public class LoginRp implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;
}
