/*
 * Holds one collection-plan row of a sales contract, mapped field by field to table
 * sales_contract_collection_plan through MyBatis-Plus, and carried as-is through JSON, request
 * binding and spreadsheet export. Lombok's @Data generates the accessors, and @Accessors(chain =
 * true) makes each setter return this, so calls can be chained. The fields marked
 * @TableField(exist = false) are left out of generated SQL and only travel with the object in
 * memory or in responses. That applies to participateQuantity even though it names a column. The
 * class computes nothing: tax-included amount, tax-excluded amount, tax, and the uninvoiced and
 * uncollected totals are stored independently, so whatever writes them must keep them consistent.
 */
package com.selbelor.modules.contract.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sales_contract_collection_plan
 */
@Data
@Accessors(chain = true)
@TableName("sales_contract_collection_plan")
@ApiModel(value="sales_contract_collection_plan对象", description="销售合同收款计划")
public class SalesContractCollectionPlan extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**销售合同id*/
    @TableField("head_id")
    @ApiModelProperty(value = "销售合同id",position = 2)
    private String headId;
	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "客户ELS号",position = 3)
    private String toElsAccount;
	/**客户名称*/
	@Excel(name = "客户名称", width = 15)
    @TableField("customer_name")
    @ApiModelProperty(value = "客户名称",position = 3)
    @KeyWord
    private String customerName;
	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
    @TableField("contract_number")
    @KeyWord
    @ApiModelProperty(value = "合同编号",position = 4)
    private String contractNumber;
	/**阶段*/
	@Excel(name = "阶段", width = 15)
    @TableField("stage")
    @ApiModelProperty(value = "阶段",position = 5)
    @Dict(dicCode = "stage")
    private String stage;
	/**款项类型*/
	@Excel(name = "款项类型", width = 15)
    @TableField("payment_type")
    @ApiModelProperty(value = "款项类型",position = 6)
    @Dict(dicCode = "paymentTypeOptions")
    private String paymentType;
	/**税率*/
	@Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 7)
    @Dict(dicCode = "salesContractTaxRate")
    private String taxRate;
	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
    @TableField("tax_included_amount")
    @ApiModelProperty(value = "含税金额",position = 8)
    private BigDecimal taxIncludedAmount;
	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
    @TableField("tax_excluding_amount")
    @ApiModelProperty(value = "不含税金额",position = 9)
    private BigDecimal taxExcludingAmount;
	/**税额*/
	@Excel(name = "税额", width = 15)
    @TableField("tax")
    @ApiModelProperty(value = "税额",position = 10)
    private BigDecimal tax;
	/**订阅费期间*/
	@Excel(name = "订阅费期间", width = 15)
    @TableField("subscription_fee_period")
    @ApiModelProperty(value = "订阅费期间",position = 11)
    private String subscriptionFeePeriod;
	/**首年标识*/
	@Excel(name = "首年标识", width = 15)
    @TableField("first_year_mark")
    @ApiModelProperty(value = "首年标识",position = 12)
    @Dict(dicCode = "yn")
    private String firstYearMark;
	/**备注*/
	@Excel(name = " 备注", width = 15)
    @TableField("remarks")
    @ApiModelProperty(value = " 备注",position = 13)
    private String remarks;
	/**起始日期*/
	@Excel(name = "起始日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("start_date")
    @ApiModelProperty(value = "起始日期",position = 14)
    private Date startDate;
	/**截止日期*/
	@Excel(name = "截止日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("end_date")
    @ApiModelProperty(value = "截止日期",position = 15)
    private Date endDate;
	/**商务经理*/
	@Excel(name = "商务经理", width = 15)
    @TableField("business_manager")
    @ApiModelProperty(value = "商务经理",position = 16)
    private String businessManager;
    /**商务经理id*/
    @TableField("business_manager_id")
    @ApiModelProperty(value = "商务经理id",position = 17)
    private String businessManagerId;
	/**合同名称*/
	@Excel(name = "合同名称", width = 15)
    @TableField("contract_name")
    @KeyWord
    @ApiModelProperty(value = "合同名称",position = 17)
    private String contractName;
	/**开票状态*/
	@Excel(name = "开票状态", width = 15)
    @TableField("invoicing_status")
    @ApiModelProperty(value = "开票状态",position = 18)
    @Dict(dicCode = "invoicingStatus")
    private String invoicingStatus;
	/**申请开票状态*/
	@Excel(name = "申请开票状态", width = 15)
    @TableField("apply_invoice_status")
    @ApiModelProperty(value = "申请开票状态",position = 18)
    @Dict(dicCode = "applyInvoiceStatus")
    private String applyInvoiceStatus;
	/**审批状态*/
	@Excel(name = "审批状态", width = 15)
    @TableField("approval_status")
    @ApiModelProperty(value = "审批状态",position = 19)
    @Dict(dicCode = "srmAuditStatus")
    private String approvalStatus;
	/**收款状态*/
	@Excel(name = "收款状态", width = 15)
    @TableField("collection_status")
    @ApiModelProperty(value = "收款状态",position = 20)
    private String collectionStatus;
	/**开票金额*/
	@Excel(name = "开票金额", width = 15)
    @TableField("invoicing_amount")
    @ApiModelProperty(value = "开票金额",position = 21)
    private BigDecimal invoicingAmount;
	/**收款金额*/
	@Excel(name = "收款金额", width = 15)
    @TableField("collection_amount")
    @ApiModelProperty(value = "收款金额",position = 22)
    private BigDecimal collectionAmount;
	/**合同占比*/
	@Excel(name = "合同占比", width = 15)
    @TableField("contract_percentage")
    @ApiModelProperty(value = "合同占比",position = 23)
    private String contractPercentage;
	/**排序*/
	@Excel(name = "排序", width = 15)
    @TableField("sort")
    @ApiModelProperty(value = "排序",position = 24)
    private Integer sort;
	/**开票公司*/
	@Excel(name = "开票公司", width = 15)
    @TableField("invoicing_company")
    @ApiModelProperty(value = "开票公司",position = 25)
    private String invoicingCompany;
	/**开票公司名称*/
	@Excel(name = "开票公司名称", width = 15)
    @TableField("invoicing_company_name")
    @ApiModelProperty(value = "开票公司名称",position = 26)
    private String invoicingCompanyName;
	/**开票日期*/
	@Excel(name = "开票日期", width = 15)
    @TableField("invoicing_date")
    @ApiModelProperty(value = "开票日期",position = 27)
    private String invoicingDate;
	/**计划收款日期*/
	@Excel(name = "计划收款日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("plan_collection_date")
    @ApiModelProperty(value = "计划收款日期",position = 28)
    private Date planCollectionDate;
	/**付款描述*/
	@Excel(name = "付款描述", width = 15)
    @TableField("payment_desc")
    @ApiModelProperty(value = "付款描述",position = 29)
    private String paymentDesc;
	/**收款日期*/
	@Excel(name = "收款日期", width = 15)
    @TableField("collection_date")
    @ApiModelProperty(value = "收款日期",position = 30)
    private String collectionDate;
	/**未开票金额*/
	@Excel(name = "未开票金额", width = 15)
    @TableField("uninvoiced_amount")
    @ApiModelProperty(value = "未开票金额",position = 31)
    private BigDecimal uninvoicedAmount;
	/**未收款金额*/
	@Excel(name = "未收款金额", width = 15)
    @TableField("uncollected_amount")
    @ApiModelProperty(value = "未收款金额",position = 32)
    private BigDecimal uncollectedAmount;
	/**状态（有效、无效）*/
	@Excel(name = "状态（有效、无效）", width = 15)
    @TableField("status")
    @ApiModelProperty(value = "状态（有效、无效）",position = 33)
    @Dict(dicCode = "yn")
    private String status;
	/**无效原因*/
	@Excel(name = "无效原因", width = 15)
    @TableField("invalid_reason")
    @ApiModelProperty(value = "无效原因",position = 34)
    private String invalidReason;
	/**合同类型*/
	@Excel(name = "合同类型", width = 15)
    @TableField("contract_type")
    @ApiModelProperty(value = "合同类型",position = 35)
    @Dict(dicCode = "contractTypeOptions")
    private String contractType;
	/**分期*/
	@Excel(name = "分期", width = 15)
    @TableField("by_stages")
    @ApiModelProperty(value = "分期",position = 36)
    @Dict(dicCode = "byStages")
    private String byStages;
	/**收款部门名称*/
	@Excel(name = "收款部门名称", width = 15)
    @TableField("collection_department")
    @ApiModelProperty(value = "收款部门名称",position = 37)
    private String collectionDepartment;
    /**收款部门id*/
    @Excel(name = "收款部门id", width = 15)
    @TableField("collection_department_id")
    @ApiModelProperty(value = "收款部门id",position = 37)
    private String collectionDepartmentId;
	/**createById*/
	@Excel(name = "createById", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "createById",position = 38)
    private String createById;
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 39)
    private String updateById;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 40)
    private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 41)
    private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 42)
    private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 43)
    private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 44)
    private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 45)
    private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 46)
    private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 47)
    private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 48)
    private String fbk9;
	/**name*/
	@Excel(name = "name", width = 15)
    @TableField("name")
    @ApiModelProperty(value = "name",position = 49)
    private String name;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 50)
    private String fbk10;

    /**参与数量*/
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;

    /**收款部门*/
    @TableField(exist = false)
    private String collectionDept;

    /**收款费用*/
    @TableField(exist = false)
    private BigDecimal collectionFee;

    /**收款时间*/
    @TableField(exist = false)
    private String collectionTime;

    /**客户成功经理名字*/
    @TableField("customer_success_manager")
    @ApiModelProperty(value = "客户成功经理名字",position = 32)
    private String customerSuccessManager;

    /**客户成功经理id*/
    @TableField("customer_success_manager_id")
    @ApiModelProperty(value = "客户成功经理id",position = 33)
    private String customerSuccessManagerId;
}
