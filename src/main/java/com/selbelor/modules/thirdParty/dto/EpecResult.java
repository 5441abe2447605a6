package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 易派客接口调用结果；data 为原样的 JSON 串
 */
@Data
public class EpecResult implements Serializable {

    /**
     * success is a primitive, so an absent flag reads as false. data stays raw text for the caller
     * to parse.
     */
    private static final long serialVersionUID = 1L;

    /** 是否成功 */
    private boolean success;

    /** 错误码 */
    private String code;

    /** 错误信息 */
    private String message;

    /** 请求id */
    private String requestId;

    /** 返回数据 */
    private String data;
}
