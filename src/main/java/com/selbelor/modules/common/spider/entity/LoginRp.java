package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * The spider's answer to a login, message, stop or reply call of the private-message touch: a code
 * (200 when the call succeeded) and a message. It is one of the spider's answers (the call types
 * name it as their answer type); a code of 200 passes the answer check whatever the status says.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LoginRp extends SpiderResponse<Object> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so an answer without a code reads as 0, and that never passes the check for 200.
     */
    private int code;
}
