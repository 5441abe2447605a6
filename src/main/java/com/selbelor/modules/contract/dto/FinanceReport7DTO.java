/*
 * Lombok data class holding one finance-report row per contract: period strings, contract and
 * supplier details, project fields and a set of amounts. Code fields carry @Dict dictionary codes,
 * and the amount fields default to zero.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The all-args constructor takes the fields in declaration order, so reordering or adding fields
 * changes its parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FinanceReport7DTO extends BaseDTO {

    private String yearStr;
    private String monthStr;

    private String contractNumber;
    private String contractName;
    @Dict(dicCode = "srmContractType")
    private String contractType;
    @Dict(dicCode = "srmContractStatus")
    private String contractStatus;
    /**
     * Jackson writes this date as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date contractSignDate;
    @Dict(dicCode = "srmCurrency")
    private String currency;
    private BigDecimal totalTaxAmount;

    private String supplierName;
    /**
     * The dicCode here is a filter over purchase_organization_info with a ${company} placeholder,
     * and dicText joins org_code and org_name with an underscore.
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;
    private String purchasePrincipal;
    private String salePrincipal;

    private String projectNumber;
    private String projectName;
    private String feiYongGuiShu;
    private String gongHuoFanWei;
    private String payCondition;

    /**
     * Only the no-args constructor keeps these zero defaults, because the all-args constructor
     * assigns whatever values it is given, nulls included.
     */
    private BigDecimal heXiaoAmount = BigDecimal.ZERO;
    private BigDecimal noHeXiaoAmount = BigDecimal.ZERO;
    private BigDecimal applyAmount = BigDecimal.ZERO;
    private BigDecimal noApplyAmount = BigDecimal.ZERO;
    private BigDecimal planAmount = BigDecimal.ZERO;
    private BigDecimal noPlanAmount = BigDecimal.ZERO;
    private BigDecimal payAmount = BigDecimal.ZERO;
    private BigDecimal noPayAmount = BigDecimal.ZERO;
    private BigDecimal dianHuiAmount = BigDecimal.ZERO;
    private BigDecimal chengNuoAmount = BigDecimal.ZERO;
}
