package com.selbelor.modules.contract.vo;

import com.selbelor.common.excel.Excel;

import java.io.Serializable;

import lombok.Data;

/**
 * 销售合同变更导出行：变更单信息，以及主表、收款计划、模块进展、单价、附件各自的变更内容。
 */
@Data
public class BpSalesContractChangeExcelVO implements Serializable {

    /**
     * Keep at 1L so earlier serialized rows can still be read back.
     */
    private static final long serialVersionUID = 1L;

    @Excel(name = "变更单号", width = 20)
    private String changeNumber;

    @Excel(name = "合同编号", width = 20)
    private String contractNumber;

    @Excel(name = "合同名称", width = 30)
    private String contractName;

    /**
     * The five change columns are 50 wide, against 20 or 30 for the identifiers, because each
     * holds the change content of one part.
     */
    @Excel(name = "基础信息变更", width = 50)
    private String head;

    @Excel(name = "收款计划变更", width = 50)
    private String collectionPlan;

    @Excel(name = "模块进展变更", width = 50)
    private String moduleProgress;

    @Excel(name = "单价变更", width = 50)
    private String unitPrice;

    @Excel(name = "附件变更", width = 50)
    private String fileData;
}
