package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 测试数据源连接的参数
 */
@Data
public class ConnectionParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 数据源类型：jdbc 或 http */
    @NotBlank
    private String sourceType;
    /** 数据源配置 JSON */
    @NotBlank
    private String sourceConfig;
}
