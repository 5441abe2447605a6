package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 连接器配置，按外部系统编码、版本区分；对接参数（如应用密钥）放在扩展字段里。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ConnectorConfigDTO extends BaseDTO {

    /**
     * callSuper is false, so equals and hashCode compare only systemCode and systemVersion, not
     * inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /** 外部系统编码 */
    private String systemCode;

    /** 外部系统版本 */
    private String systemVersion;
}
