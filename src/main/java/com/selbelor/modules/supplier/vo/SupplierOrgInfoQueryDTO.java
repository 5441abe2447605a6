/*
 * Query parameters for supplier organization info; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SupplierOrgInfoQueryDTO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "组织编码 ",position = 6)
    private String orgCode;

    @ApiModelProperty(value = "付款条件代码 ",position = 11)
    private String payConditionCode;

    /**
     * Kept as a String, so the documented states are the text "0" and "1", not numbers.
     */
    @ApiModelProperty(value = "状态 0-正常，1-冻结",position = 13)
    private String frozenFlag;
}
