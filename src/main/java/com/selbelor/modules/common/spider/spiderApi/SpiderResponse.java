package com.selbelor.modules.common.spider.spiderApi;

import lombok.Data;

import java.io.Serializable;

/**
 * The spider's answer: a status (200 when the call succeeded), a message and the data asked for.
 */
@Data
public class SpiderResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int status;

    private String msg;

    /**
     * Subclasses fix T, so a JSON parser can build data as their page class.
     */
    private T data;
}
