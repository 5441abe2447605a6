package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * 一次取数所用的数据源：类型、连接信息（由数据源配置 JSON 展开）与要执行的语句
 */
@Data
public class ElsDataSource implements Serializable {
    /**
     * Built for each query from the source config. dynSentence already has its ${name}
     * placeholders replaced, and contextData holds the values used.
     */
    private static final long serialVersionUID = 1L;

    /** 数据源编码 */
    private String sourceCode;
    /** 数据源类型：jdbc 或 http */
    private String sourceType;
    /** 数据源配置 JSON */
    private String sourceConfig;
    /** jdbc 驱动类 */
    private String driverName;
    /** jdbc 连接串 */
    private String jdbcUrl;
    /** 用户名 */
    private String username;
    /** 密码 */
    private String password;
    /** http 地址 */
    private String apiUrl;
    /** http 方法 */
    private String method;
    /** http 请求头 JSON */
    private String header;
    /** http 请求体 */
    private String body;
    /** 要执行的语句（参数已替换） */
    private String dynSentence;
    /** 查询参数值 */
    private Map<String, Object> contextData;
}
