/*
 * Holds one supplier's settings for a single company, tied to a parent header by headId: company
 * identity, payment terms and method, reconciliation account, duplicate-invoice check, sort code
 * and cash management team. Lombok @Data generates the accessors.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

/**
 * @Description: 供应商公司信息
 */
@Data
public class SupplierCompanyInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**头信息id*/
    private String headId;
    /**公司名称*/
    private String companyName;
    /**公司编码*/
    private String companyCode;
    /**租户*/
    private String toElsAccount;
    /**付款条件*/
    @Dict(dicCode = "paymentTerm")
    private String paymentTerms;
    /**付款方式*/
    @Dict(dicCode = "paymentMethod")
    private String payWay;
    /**对账账户*/
    private String reconciliationAccount;
    /**是否勾稽重复发票*/
    @Dict(dicCode = "DictCheckDoubleInvoice")
    private String checkDoubleInvoice;
    /**场码*/
    private String sortCode;
    /**现金管理小组*/
    @Dict(dicCode = "DicCashManagementTeam")
    private String cashManagementTeam;
    private String itemNumber;
    /**备注*/
    private String remark;

}
