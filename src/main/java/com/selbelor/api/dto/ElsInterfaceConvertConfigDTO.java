package com.selbelor.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 接口数据转换配置，按账号和配置编码查找；接口参数未指定转换配置时用接口编码作配置编码。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsInterfaceConvertConfigDTO extends BaseDTO {

    /**
     * With callSuper false, equals compares configCode only and ignores id and every BaseDTO
     * field.
     */
    private static final long serialVersionUID = 1L;

    /** 配置编码 */
    private String configCode;
}
