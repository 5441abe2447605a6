/*
 * Summarizes one supplier row: ELS account, code, name and classification. Company code, freeze
 * flag and payment terms sit in generic fbk fields whose meaning comes only from their Swagger
 * descriptions.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make setters return this, e.g. new
 * SupplierCustom1VO().setSupplierCode(c).setSupplierName(n).
 */
@Data
@Accessors(chain = true)
public class SupplierCustom1VO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "供应商Els账号",position = 3)
    private String toElsAccount;

    @ApiModelProperty(value = "公司代码",position = 5)
    private String fbk1;

    @ApiModelProperty(value = "冻结标识符",position = 13)
    private String fbk9;

    @ApiModelProperty(value = "供应商编码",position = 14)
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称",position = 15)
    private String supplierName;

    @ApiModelProperty(value = "付款条件",position = 15)
    private String fbk5;

    /**
     * Marks the field for the project's Dict aspect with dictionary code SupplierMultilevelSort.
     */
    @Dict(dicCode = "SupplierMultilevelSort")
    @ApiModelProperty(value = "供应商分类",position = 15)
    private String supplierClassify;
}
