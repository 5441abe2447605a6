/*
 * Describes one row of the bp_rebate_contract_collection_plan table as a MyBatis-Plus entity: each
 * field is bound to a column by @TableField, and @Excel gives its spreadsheet header and width.
 * Lombok generates the accessors. With chain = true each setter returns this, so
 * setHeadId(a).setStage(b) works. equals and hashCode compare only the fields declared here, not
 * those inherited from BaseEntity. Fields tagged @Dict carry a dictionary code under which their
 * stored string is looked up. Dates travel in JSON as yyyy-MM-dd read in GMT+8, so an instant at
 * 17:00 UTC prints as the next calendar day.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 返利合同收款计划
 */
@Data
@TableName("bp_rebate_contract_collection_plan")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_rebate_contract_collection_plan对象", description = "返利合同收款计划")
public class BpRebateContractCollectionPlan extends BaseEntity {
	/**
	 * Fixed at 1L so that Java serialization still accepts previously written instances after
	 * compatible field changes in this class; changing the number makes those instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**销售合同id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "销售合同id", position = 2)
    private java.lang.String headId;
    
	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "客户ELS号", position = 3)
	private java.lang.String toElsAccount;
    
	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
    @TableField(value = "contract_number")
	@ApiModelProperty(value = "合同编号", position = 4)
	private java.lang.String contractNumber;
    
	/**阶段*/
	@Excel(name = "阶段", width = 15)
    @TableField(value = "stage")
	@ApiModelProperty(value = "阶段", position = 5)
	@Dict(dicCode = "stage")
	private java.lang.String stage;
    
	/**款项类型*/
	@Excel(name = "款项类型", width = 15)
    @TableField(value = "payment_type")
	@ApiModelProperty(value = "款项类型", position = 6)
	@Dict(dicCode = "paymentTypeOptions")
	private java.lang.String paymentType;
    
	/**税率*/
	@Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率", position = 7)
	@Dict(dicCode = "salesContractTaxRate")
	private java.lang.String taxRate;
    
	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_included_amount")
	@ApiModelProperty(value = "含税金额", position = 8)
	private java.math.BigDecimal taxIncludedAmount;
    
	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
    @TableField(value = "tax_excluding_amount")
	@ApiModelProperty(value = "不含税金额", position = 9)
	private java.math.BigDecimal taxExcludingAmount;
    
	/**税额*/
	@Excel(name = "税额", width = 15)
    @TableField(value = "tax")
	@ApiModelProperty(value = "税额", position = 10)
	private java.math.BigDecimal tax;
    
	/**订阅费期间*/
	@Excel(name = "订阅费期间", width = 15)
    @TableField(value = "subscription_fee_period")
	@ApiModelProperty(value = "订阅费期间", position = 11)
	private java.lang.String subscriptionFeePeriod;
    
	/**首年标识*/
	@Excel(name = "首年标识", width = 15)
    @TableField(value = "first_year_mark")
	@ApiModelProperty(value = "首年标识", position = 12)
	@Dict(dicCode = "yn")
	private java.lang.String firstYearMark;
    
	/** 备注*/
	@Excel(name = " 备注", width = 15)
    @TableField(value = "remarks")
	@ApiModelProperty(value = " 备注", position = 13)
	private java.lang.String remarks;
    
	/**起始日期*/
	@Excel(name = "起始日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "start_date")
	@ApiModelProperty(value = "起始日期", position = 14)
	private java.util.Date startDate;
    
	/**截止日期*/
	@Excel(name = "截止日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
	@ApiModelProperty(value = "截止日期", position = 15)
	private java.util.Date endDate;
    
	/**商务经理*/
	@Excel(name = "商务经理", width = 15)
    @TableField(value = "business_manager")
	@ApiModelProperty(value = "商务经理", position = 16)
	private java.lang.String businessManager;
    
	/**合同名称*/
	@Excel(name = "合同名称", width = 15)
    @TableField(value = "contract_name")
	@ApiModelProperty(value = "合同名称", position = 17)
	private java.lang.String contractName;
    
	/**开票状态*/
	@Excel(name = "开票状态", width = 15)
    @TableField(value = "invoicing_status")
	@ApiModelProperty(value = "开票状态", position = 18)
	@Dict(dicCode = "invoicingStatus")
	private java.lang.String invoicingStatus;
    
	/**审批状态*/
	@Excel(name = "审批状态", width = 15)
    @TableField(value = "approval_status")
	@ApiModelProperty(value = "审批状态", position = 19)
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String approvalStatus;
    
	/**收款状态*/
	@Excel(name = "收款状态", width = 15)
    @TableField(value = "collection_status")
	@ApiModelProperty(value = "收款状态", position = 20)
	private java.lang.String collectionStatus;
    
	/**开票金额*/
	@Excel(name = "开票金额", width = 15)
    @TableField(value = "invoicing_amount")
	@ApiModelProperty(value = "开票金额", position = 21)
	private java.math.BigDecimal invoicingAmount;
    
	/**收款金额*/
	@Excel(name = "收款金额", width = 15)
    @TableField(value = "collection_amount")
	@ApiModelProperty(value = "收款金额", position = 22)
	private java.math.BigDecimal collectionAmount;
    
	/**合同占比*/
	@Excel(name = "合同占比", width = 15)
    @TableField(value = "contract_percentage")
	@ApiModelProperty(value = "合同占比", position = 23)
	private java.lang.String contractPercentage;
    
	/**排序 field-name : sort*/
	@Excel(name = "排序", width = 15)
    @TableField(value = "sort")
	@ApiModelProperty(value = "排序", position = 24)
	private java.lang.Integer sort;
    
	/**开票公司*/
	@Excel(name = "开票公司", width = 15)
    @TableField(value = "invoicing_company")
	@ApiModelProperty(value = "开票公司", position = 25)
	private java.lang.String invoicingCompany;
    
	/**开票公司名称*/
	@Excel(name = "开票公司名称", width = 15)
    @TableField(value = "invoicing_company_name")
	@ApiModelProperty(value = "开票公司名称", position = 26)
	private java.lang.String invoicingCompanyName;
    
	/**开票日期*/
	@Excel(name = "开票日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "invoicing_date")
	@ApiModelProperty(value = "开票日期", position = 27)
	private java.util.Date invoicingDate;
    
	/**计划收款日期*/
	@Excel(name = "计划收款日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_collection_date")
	@ApiModelProperty(value = "计划收款日期", position = 28)
	private java.util.Date planCollectionDate;
    
	/**付款描述*/
	@Excel(name = "付款描述", width = 15)
    @TableField(value = "payment_desc")
	@ApiModelProperty(value = "付款描述", position = 29)
	private java.lang.String paymentDesc;
    
	/**收款日期*/
	@Excel(name = "收款日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "collection_date")
	@ApiModelProperty(value = "收款日期", position = 30)
	private java.util.Date collectionDate;
    
	/**未开票金额*/
	@Excel(name = "未开票金额", width = 15)
    @TableField(value = "uninvoiced_amount")
	@ApiModelProperty(value = "未开票金额", position = 31)
	private java.math.BigDecimal uninvoicedAmount;
    
	/**未收款金额*/
	@Excel(name = "未收款金额", width = 15)
    @TableField(value = "uncollected_amount")
	@ApiModelProperty(value = "未收款金额", position = 32)
	private java.math.BigDecimal uncollectedAmount;
    
	/**状态（有效、无效）*/
	@Excel(name = "状态（有效、无效）", width = 15)
    @TableField(value = "status")
	@ApiModelProperty(value = "状态（有效、无效）", position = 33)
	@Dict(dicCode = "yn")
	private java.lang.String status;
    
	/**无效原因*/
	@Excel(name = "无效原因", width = 15)
    @TableField(value = "invalid_reason")
	@ApiModelProperty(value = "无效原因", position = 34)
	private java.lang.String invalidReason;
    
	/**合同类型*/
	@Excel(name = "合同类型", width = 15)
    @TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 35)
	@Dict(dicCode = "contractTypeOptions")
	private java.lang.String contractType;
    
	/**分期*/
	@Excel(name = "分期", width = 15)
    @TableField(value = "by_stages")
	@ApiModelProperty(value = "分期", position = 36)
	@Dict(dicCode = "byStages")
	private java.lang.String byStages;
    
	/**收款部门名称*/
	@Excel(name = "收款部门名称", width = 15)
    @TableField(value = "collection_department")
	@ApiModelProperty(value = "收款部门名称", position = 37)
	private java.lang.String collectionDepartment;
    
	/**createById*/
	@Excel(name = "createById", width = 15)
    @TableField(value = "create_by_id")
	@ApiModelProperty(value = "createById", position = 38)
	private java.lang.String createById;
    
	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 39)
	private java.lang.String updateById;

    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 40)
    private java.lang.String fbk1;

    /**
     * Like fbk1, this holds a raw string. Swagger orders properties by position, so 41 keeps it
     * directly after fbk1 in the generated API model.
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 41)
    private java.lang.String fbk2;

    /**
     * The Excel width of 15 matches every other column here and only sets the column width in the
     * sheet. It does not shorten the stored value.
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 42)
    private java.lang.String fbk3;

    /**
     * No JSON or date annotation applies, so the value is bound from requests as a plain string.
     * Nothing in this class limits its length or content.
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 43)
    private java.lang.String fbk4;

    /**
     * Lombok's equals and hashCode include every field declared in this class, so two plans that
     * differ only in fbk5 compare unequal and hash differently.
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 44)
    private java.lang.String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 45)
    private java.lang.String fbk6;

    /**
     * The generated accessors are getFbk7 and setFbk7. The setter returns this plan, so it can be
     * combined with other setters in a single expression.
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 46)
    private java.lang.String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 47)
    private java.lang.String fbk8;

    /**
     * Last in position order of the run fbk1 to fbk9 (40 to 48). Its value is exported under the
     * header fbk9 with no format conversion.
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 48)
    private java.lang.String fbk9;

    @Excel(name = "name", width = 15)
    @TableField(value = "name")
    @ApiModelProperty(value = "name", position = 49)
    private java.lang.String name;

    /**
     * Declared after name and given position 50, this is the final property of the API model. Like
     * the other fbk fields, it takes any string value unchanged.
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 50)
    private java.lang.String fbk10;
}
