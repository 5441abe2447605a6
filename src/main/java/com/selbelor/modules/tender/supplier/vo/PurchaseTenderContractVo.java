/*
 * Carries one supplier's contract data for a tender: supplier identity, contract and audit status,
 * and the contract template it uses. The documented fields carry OpenAPI descriptions. Only the
 * first five fields carry SrmLength limits, and the four template fields carry none.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the nine String fields in declaration order, so reordering fields
 * silently changes which argument fills which.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderContractVo {


    /**
    * 供应商账号
    */
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 合同状态
     */
    @Schema(description = "合同状态")
    @SrmLength(max = 100)
    private String contractStatus;

    /**
     * 合同Id
     */
    @Schema(description = "合同Id")
    @SrmLength(max = 100)
    private String contractId;

    /**
     * 审核状态
     */
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 合同模板编号
     */
    private String templateNumber;
    /**
     * 合同模板名称
     */
    private String templateName;
    /**
     * 合同模板版本
     */
    private String templateVersion;
    /**
     * 合同模板账号
     */
    private String templateAccount;
}
