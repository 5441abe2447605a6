/*
 * Holds one purchase deduction cost record, mapped by MyBatis-Plus onto the purchase_deduct_cost
 * table, with Lombok @Data generating accessors, equals, hashCode and toString. Most fields name
 * their column through @TableField. participateQuantity is marked exist = false, so it travels
 * with the object but is never read from or written to the table. reconciliationNumber uses
 * FieldStrategy.IGNORED on update, so an update by entity writes it even when it is null, which
 * clears the stored value. Project annotations such as @Dict, @KeyWord, @BusinessNumber and
 * @SrmLength are declared on fields, but nothing in this class acts on them.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购扣款费用表
 */
@Data
@TableName("purchase_deduct_cost")
@BusinessModuleItem(module = "deductCost")
@Tag(name = "purchase_deduct_cost对象", description = "采购扣款费用管理")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseDeductCost extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** documentId */
    @TableField("document_id")
    private String documentId;

    /** documentItemId */
    @TableField("document_item_id")
    private String documentItemId;

    /** documentParentId */
    @TableField("document_parent_id")
    private String documentParentId;

	/**模板编号*/
	@Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
    @TableField("template_version")
    @SrmLength(max = 11)
	private Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
	private String templateAccount;
	/**关联id*/
	@Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**业务账号*/
	@Schema(description = "业务账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
	private String busAccount;
	/**扣款单号*/
	@Schema(description = "扣款单号")
    @TableField("deduct_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
	private String deductNumber;
	/**对账标识:未对账，已对账*/
	@Schema(description = "对账标识:未对账，已对账")
    @TableField("deduct_status")
    @Dict("srmDeductStatus")
    @SrmLength(max = 100)
	private String deductStatus;
	/**采购组织*/
	@Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组*/
	@Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
	private String purchaseGroup;
	/**公司*/
	@Schema(description = "公司")
    @TableField("company")
    @SrmLength(max = 100)
	private String company;
	/**供应商els账号*/
	@Schema(description = "供应商els账号")
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50)
	private String toElsAccount;
	/**供应商名称*/
	@Schema(description = "供应商名称")
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
	private String supplierName;
	/**扣款时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "扣款时间")
    @TableField("deduct_time")
	private Date deductTime;
	/**扣款类型，1:票扣;2:账扣*/
	@Schema(description = "扣款类型，1:票扣;2:账扣")
    @TableField("deduct_type")
    @Dict("srmDeductType")
    @SrmLength(max = 100)
	private String deductType;
	/**税码*/
	@Schema(description = "税码")
    @TableField("tax_code")
    @SrmLength(max = 100)
	private String taxCode;
	/**税率(单位是%)*/
	@Schema(description = "税率(单位是%)")
    @TableField("tax_rate")
    @SrmLength(max = 12)
	private BigDecimal taxRate;
	/**含税金额*/
	@Schema(description = "含税金额")
    @TableField("tax_amount")
    @SrmLength(max = 12)
	private BigDecimal taxAmount;
	/**不含税金额*/
	@Schema(description = "不含税金额")
    @TableField("net_amount")
    @SrmLength(max = 12)
	private BigDecimal netAmount;
	/**币别*/
	@Schema(description = "币别")
    @TableField("currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
	private String currency;
	/**本位币*/
	@Schema(description = "本位币")
    @TableField("local_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
	private String localCurrency;
	/**汇率*/
	@Schema(description = "汇率")
    @TableField("exchange_rate")
    @SrmLength(max = 100)
	private String exchangeRate;
	/**扣款原因*/
    @Dict("srmDeductReason")
	@Schema(description = "扣款原因")
    @TableField("deduct_reason")
    @SrmLength(max = 1000)
	private String deductReason;
	/**扣款说明*/
	@Schema(description = "扣款说明")
    @TableField("deduct_instruction")
    @SrmLength(max = 1000)
	private String deductInstruction;
	/**来源类型-下拉单选，数据字典：SRM创建、ERP、OA等*/
    @Dict("srmDeductSourceType")
	@Schema(description = "来源类型-下拉单选，数据字典：SRM创建、ERP、OA等")
    @TableField("source_type")
    @SrmLength(max = 100)
	private String sourceType;
	/**关联单据类型-采购订单、收货凭证等*/
	@Dict("srmBusinessType")
	@Schema(description = "关联单据类型-采购订单、收货凭证等")
    @TableField("relation_type")
    @SrmLength(max = 100)
	private String relationType;
	/**关联单据号*/
	@Schema(description = "关联单据号")
    @TableField("relation_number")
    @SrmLength(max = 100)
	private String relationNumber;
	/**关联单据行号*/
	@Schema(description = "关联单据行号")
    @TableField("relation_item_number")
    @SrmLength(max = 100)
	private String relationItemNumber;
	/**是否需要供应商确认*/
	@Dict("yn")
	@Schema(description = "是否需要供应商确认")
    @TableField("required_confirmation")
    @SrmLength(max = 100)
	private String requiredConfirmation;
    /**单据状态:新建，待确认，已确认，已拒绝，作废*/
    @Schema(description = "单据状态:新建，待确认，已确认，已拒绝，作废")
    @TableField("confirm_status")
    @Dict("srmDeductConfirmStatus")
    @SrmLength(max = 100)
    private String confirmStatus;
	/**参与数量（非数据库字段）*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number",updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;
	
	/**是否需要审批*/
	@Schema(description = "是否需要审批")
	@TableField("required_audit")
	@Dict("yn")
	@SrmLength(max = 100)
	private String requiredAudit;
	
	/**审批策略*/
	@Schema(description = "审批策略")
	@TableField("audit_strategy") 
	@SrmLength(max = 100) 
	private String auditStrategy;

	/**审批流程编号*/
	@Schema(description = "审批流程编号")
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;
    
    /**审批状态*/
	@Schema(description = "审批状态")
	@TableField("audit_status")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
	 * Per its schema text, a value of bpmn selects the bpmn workflow, while null or uflo selects
	 * uflo. A missing value is therefore a valid choice and must not be treated as unset or
	 * rejected. Code that branches on this field has to test for bpmn and let every other value,
	 * null included, fall through to uflo. It should not test for uflo alone.
	 */
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;
	
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;
    
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("reject_reason")
    @Schema(description = "拒绝原因")
    private String rejectReason;

    private String accountVoucherNumber;

    /**
     * Typed as a String rather than a number, so any sort or range test on it compares text, not
     * numeric values. By default naming it maps to account_voucher_year.
     */
    private String accountVoucherYear;

    private String rebateNumber;

    private String supplierCode;
}
