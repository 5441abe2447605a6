/*
 * Holds one row of a sales contract's collection plan. It has contract and customer details,
 * tax-split amounts, invoicing and collection progress, and status codes, with Lombok generating
 * accessors and chainable setters that return the instance. @Excel attributes give each column its
 * header text and width. @Dict names the dictionary code a coded field belongs to, and @JSONField
 * fixes how dates are written as JSON.
 */
package com.selbelor.modules.contract.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
* @Description: 销售合同收款计划
*/
@Data
@Accessors(chain = true)
public class SalesContractPlanDto extends BaseDTO {
    /**
     * Java serialization checks this constant as the class version, so leave it unchanged when
     * fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    private String headId;

    /**
     * 客户ELS号
     */
    @Excel(name = "客户ELS号", width = 15)
    private String toElsAccount;
    /**
     * The blank line does not detach the annotation, so it still applies to customerName.
     */
    @Excel(name = "客户名称", width = 15)

    private String customerName;

    @Excel(name = "合同编号", width = 15)
    private String contractNumber;

    @Excel(name = "阶段", width = 15)
    @Dict(dicCode = "stage")
    private String stage;

    @Excel(name = "款项类型", width = 15)
    @Dict(dicCode = "paymentTypeOptions")
    private String paymentType;

    /**
     * The rate is kept as a dictionary code string, not a number, so any tax arithmetic must
     * convert it first.
     */
    @Excel(name = "税率", width = 15)
    @Dict(dicCode = "salesContractTaxRate")
    private String taxRate;

    /**
     * Nothing in this class keeps the tax-included amount equal to the tax-excluding amount plus
     * tax; the code that fills these fields must keep them consistent.
     */
    @Excel(name = "含税金额", width = 15)
    private BigDecimal taxIncludedAmount;

    @Excel(name = "不含税金额", width = 15)
    private BigDecimal taxExcludingAmount;

    @Excel(name = "税额", width = 15)
    private BigDecimal tax;

    @Excel(name = "订阅费期间", width = 15)
    private String subscriptionFeePeriod;

    /**
     * Uses the same yes/no dictionary as status further down.
     */
    @Excel(name = "首年标识", width = 15)
    @Dict(dicCode = "yn")
    private String firstYearMark;

    @Excel(name = " 备注", width = 15)
    private String remarks;

    /**
     * The pattern keeps only the day, so the time of day on a Date is not written to JSON or the
     * spreadsheet.
     */
    @Excel(name = "起始日期", width = 15, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private java.util.Date startDate;
    @Excel(name = "截止日期", width = 15, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private java.util.Date endDate;

    @Excel(name = "商务经理", width = 15)
    private String businessManager;
    private String businessManagerId;
    /**
     * 合同名称
     */
    @Excel(name = "合同名称", width = 15)
    private String contractName;
    /**
     * 开票状态
     */
    @Excel(name = "开票状态", width = 15)
    @Dict(dicCode = "invoicingStatus")
    private String invoicingStatus;
    /**
     * 申请开票状态
     */
    @Excel(name = "申请开票状态", width = 15)
    @Dict(dicCode = "applyInvoiceStatus")
    private String applyInvoiceStatus;
    /**
     * 审批状态
     */
    @Excel(name = "审批状态", width = 15)
    @Dict(dicCode = "srmAuditStatus")
    private String approvalStatus;

    /**
     * 收款状态
     */
    @Excel(name = "收款状态", width = 15)
    private String collectionStatus;
    /**
     * 开票金额
     */
    @Excel(name = "开票金额", width = 15)
    private BigDecimal invoicingAmount;
    /**
     * 收款金额
     */
    @Excel(name = "收款金额", width = 15)
    private BigDecimal collectionAmount;
    /**
     * 合同占比
     */
    @Excel(name = "合同占比", width = 15)
    private String contractPercentage;
    /**
     * 排序
     */
    @Excel(name = "排序", width = 15)
    private Integer sort;
    /**
     * 开票公司
     */
    @Excel(name = "开票公司", width = 15)
    private String invoicingCompany;
    /**
     * 开票公司名称
     */
    @Excel(name = "开票公司名称", width = 15)
    private String invoicingCompanyName;

    /**
     * 开票日期
     */
    @Excel(name = "开票日期", width = 15)
    private String invoicingDate;

    /**
     * 计划收款日期
     */
    @Excel(name = "计划收款日期", width = 15, format = "yyyy-MM-dd")
    private Date planCollectionDate;

    /**
     * 付款描述
     */
    @Excel(name = "付款描述", width = 15)
    private String paymentDesc;

    /**
     * 收款日期
     */
    @Excel(name = "收款日期", width = 15)
    private String collectionDate;
    /**
     * 未开票金额
     */
    @Excel(name = "未开票金额", width = 15)
    private BigDecimal uninvoicedAmount;
    /**
     * 未收款金额
     */
    @Excel(name = "未收款金额", width = 15)
    private BigDecimal uncollectedAmount;

    /**
     * The header promises valid/invalid, but the value is coded through the yes/no dictionary.
     */
    @Excel(name = "状态（有效、无效）", width = 15)
    @Dict(dicCode = "yn")
    private String status;
    /**
     * 无效原因
     */
    @Excel(name = "无效原因", width = 15)
    private String invalidReason;
    /**
     * 合同类型
     */
    @Excel(name = "合同类型", width = 15)
    @Dict(dicCode = "contractTypeOptions")
    private String contractType;

    /**
     * 分期
     */
    @Excel(name = "分期", width = 15)
    @Dict(dicCode = "byStages")
    private String byStages;



    /**
     * The department name and its id below are separate columns, and nothing here keeps them
     * matched.
     */
    @Excel(name = "收款部门名称", width = 15)
    private String collectionDepartment;

    @Excel(name = "收款部门id", width = 15)
    private String collectionDepartmentId;
    @Excel(name = "createById", width = 15)
    private String createById;
    @Excel(name = "修改人ID", width = 15)
    private String updateById;

    /**
     * fbk1 to fbk10 are plain strings, each exported with its own field name as the header; name
     * sits between fbk9 and fbk10.
     */
    @Excel(name = "fbk1", width = 15)
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    private String fbk2;
    @Excel(name = "fbk3", width = 15)
    private String fbk3;
    @Excel(name = "fbk4", width = 15)
    private String fbk4;
    @Excel(name = "fbk5", width = 15)
    private String fbk5;
    @Excel(name = "fbk6", width = 15)
    private String fbk6;
    @Excel(name = "fbk7", width = 15)
    private String fbk7;
    @Excel(name = "fbk8", width = 15)
    private String fbk8;
    @Excel(name = "fbk9", width = 15)
    private String fbk9;
    @Excel(name = "name", width = 15)
    private String name;

    @Excel(name = "fbk10", width = 15)
    private String fbk10;

    /**
     * This field and the three below have no annotations, so they get no column header or
     * dictionary code; collectionDept is a separate field from collectionDepartment.
     */
    private Integer participateQuantity;
    private String collectionDept;
    private BigDecimal collectionFee;
    private String collectionTime;

    private String customerSuccessManager;
    private String customerSuccessManagerId;

}
