package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 连接器接口：某外部系统（编码、版本）上与 SRM 接口对应的外部接口。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ConnectorInterfaceDTO extends BaseDTO {

    /**
     * callSuper is false, so equality ignores inherited fields. enable is text, and "1" means
     * enabled.
     */
    private static final long serialVersionUID = 1L;

    /** 外部系统编码 */
    private String systemCode;

    /** 外部系统版本 */
    private String systemVersion;

    /** SRM 接口编码 */
    private String srmInterfaceCode;

    /** 外部接口编码 */
    private String interfaceCode;

    /** 是否启用：1 启用 */
    private String enable;
}
