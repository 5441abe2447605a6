package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 校验数据集参数示例值的参数
 */
@Data
public class DataSetParamValidationParam implements Serializable {
    /**
     * sampleItem may be null. Only validationRules is required.
     */
    private static final long serialVersionUID = 1L;

    /** 示例值 */
    private String sampleItem;
    /** 校验规则 */
    @NotBlank
    private String validationRules;
}
