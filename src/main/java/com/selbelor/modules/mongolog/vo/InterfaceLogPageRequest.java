/*
 * Holds the filters for paging through interface logs: app, tenant, interface code, input and
 * output text, and a start and end time, all as unchecked strings.
 */
package com.selbelor.modules.mongolog.vo;

import lombok.Data;

@Data
public class InterfaceLogPageRequest {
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
     * 传入参数
     */
    private String inputParameter;

    /**
     * 输出参数
     */
    private String outputParameter;

    /**
     * 开始时间
     */
    private String staTime;

    /**
     * 结束时间
     */
    private String endTime;


}
