/*
 * Holds a supplier's bank details as query input. Lombok @Data generates accessors, equals,
 * hashCode and toString over all eight fields. Three generic fields carry meanings given only by
 * their Swagger text: fbk6 is the interbank routing number, fbk2 the account reference rule, and
 * fbk7 the international bank name. Swagger lists the fields by position, not in declaration
 * order.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 *
 * @Description: 供应商银行信息
 *
 */
@Data
public class SupplierBankInfoQueryDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 银行国家
     */
    @ApiModelProperty(value = "银行国家",position = 5)
    private String bankCountry;

    /**
     * 银行账号名
     */
    @ApiModelProperty(value = "银行账号名称",position = 10)
    private String bankAccountName;

    /**
     * 银行账号
     */
    @ApiModelProperty(value = "银行账号",position = 9)
    private String bankAccount;

    /**
     * 开户行
     */
    @ApiModelProperty(value = "开户行全称",position = 8)
    private String bankBranchName;

    /**
     * 联行号
     */
    @ApiModelProperty(value = "联行号",position = 24)
    private String fbk6;

    /**
     * 银行账户的 参考规则
     */
    @ApiModelProperty(value = "银行帐户的参考规定",position = 20)
    private String fbk2;

    /**
     * 国际银行名称
     */
    @ApiModelProperty(value = "国际银行名称",position = 25)
    private String fbk7;

    /**
     * SWIFT CODE（银行国际代码）
     */
    @ApiModelProperty(value = "SWIFT CODE（银行国际代码）",position = 14)
    private String swiftCode;
}
