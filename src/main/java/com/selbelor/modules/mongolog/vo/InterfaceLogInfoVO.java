/*
 * Carries one interface-call log record as plain fields: what identifies it and its tenant, which
 * interface ran, its status and elapsed time, its resend count and time, and both the declared and
 * the actual request and response payloads. All times are strings, so this class enforces no
 * format.
 */
package com.selbelor.modules.mongolog.vo;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field. resendNumber is the
 * only non-String field and is boxed, so it stays null until it is set.
 */
@Data
public class InterfaceLogInfoVO {
    /**
     * 日志id
     */
    private String id;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 租户
     */
    private String elsAccount;

    /**
     * 接口编码
     */
    private String interfaceCode;

    /**
     * 接口名称
     */
    private String interfaceName;

    /**
     * 接口状态
     */
    private String interfaceStatus;

    /**
     * 是否重发
     */
    private String heavyToSend;

    /**
     * 耗时
     */
    private String elapsedTime;

    /**
     * 重发次数
     */
    private Integer resendNumber;

    /**
     * 最新重发时间
     */
    private String lastResendTime;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 传入参数
     */
    private String inputParameter;

    /**
     * 接口返回参数
     */
    private String outputParameter;

    /**
     * 实际传入参数
     */
    private String actInputParameter;

    /**
     * 实际返回参数
     */
    private String actOutputParameter;

    /**
     * 重发参数
     */
    private String resendParameter;
}
