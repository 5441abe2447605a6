/*
 * Describes one payment-plan row of a purchase contract as a MyBatis-Plus entity stored in table
 * els_bp_purchase_contract_payment_plan, with each field bound to its column by @TableField.
 * Lombok generates the accessors, and the setters return this so they can be chained. It also
 * generates equals/hashCode that compare only the fields declared here and ignore anything
 * inherited from BaseEntity. Each field also carries its spreadsheet column name and width, its
 * Swagger position and an @SrmLength upper bound, so one declaration drives storage, export, API
 * docs and length checks. Money values are BigDecimal, and planPaymentDate is written to JSON as
 * yyyy-MM-dd in GMT+8 and parsed from yyyy-MM-dd when a request is bound.
 */
package com.selbelor.modules.purchaseContract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_bp_purchase_contract_payment_plan
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_bp_purchase_contract_payment_plan")
@ApiModel(value = "els_bp_purchase_contract_payment_plan对象", description = "采购合同付款计划表")
@ReadConfig(value = ReadConfigType.ITEM)
public class ElsBpPurchaseContractPaymentPlan extends BaseEntity {
    /**
     * Java serialization uses this value only if the class is Serializable, and it fixes the
     * version at 1. Adding a field later therefore does not by itself make older serialized
     * instances fail the version check, and the new field reads back as null. Removing a field is
     * also tolerated, because its stored value is simply dropped. Changing a field's type, for
     * example period from Integer to String, still makes older serialized data fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**联查id*/
	@Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 2)
	@SrmLength(max = 65535)
	private Object documentId;

	/**流程行id(全流程唯一)*/
	@Excel(name = "流程行id(全流程唯一)", width = 15)
    @TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行id(全流程唯一)", position = 3)
	@SrmLength(max = 65535)
	private Object documentItemId;

	/**父节点id*/
	@Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 4)
	@SrmLength(max = 65535)
	private Object documentParentId;

	/**头表id*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 5)
	@SrmLength(max = 50)
	private String headId;

	/**行号*/
	@Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 6)
	@SrmLength(max = 100)
	private String itemNumber;

	/**采购合同基本信息id*/
	@Excel(name = "采购合同基本信息id", width = 15)
    @TableField(value = "base_info_id")
	@ApiModelProperty(value = "采购合同基本信息id", position = 7)
	@SrmLength(max = 50)
	private String baseInfoId;

	/**期次*/
	@Excel(name = "期次", width = 15)
    @TableField(value = "period")
	@ApiModelProperty(value = "期次", position = 8)
	@SrmLength(max = 12)
	private Integer period;

	/**合同占比*/
	@Excel(name = "合同占比", width = 15)
    @TableField(value = "contract_percentage")
	@ApiModelProperty(value = "合同占比", position = 9)
	@SrmLength(max = 100)
	private String contractPercentage;

	/**款项类型*/
	@Excel(name = "款项类型", width = 15)
    @TableField(value = "payment_type")
	@ApiModelProperty(value = "款项类型", position = 10)
	@SrmLength(max = 100)
    @Dict(dicCode = "purchasePaymentType")
	private String paymentType;

	/**税码*/
	@Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
	@ApiModelProperty(value = "税码", position = 11)
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率", position = 12)
	@SrmLength(max = 100)
	private String taxRate;

	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
    @TableField(value = "tax_included_amount")
	@ApiModelProperty(value = "含税金额", position = 13)
	@SrmLength(max = 12)
	private BigDecimal taxIncludedAmount;

	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
    @TableField(value = "tax_excluding_amount")
	@ApiModelProperty(value = "不含税金额", position = 14)
	@SrmLength(max = 12)
	private BigDecimal taxExcludingAmount;

	/**税额*/
	@Excel(name = "税额", width = 15)
    @TableField(value = "tax")
	@ApiModelProperty(value = "税额", position = 15)
	@SrmLength(max = 12)
	private BigDecimal tax;

	/**计划付款日期*/
	@Excel(name = "计划付款日期", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_payment_date")
	@ApiModelProperty(value = "计划付款日期", position = 16)
	@SrmLength(max = 12)
	private Date planPaymentDate;

	/**备注*/
	@Excel(name = "备注", width = 15)
    @TableField(value = "remarks")
	@ApiModelProperty(value = "备注", position = 17)
	@SrmLength(max = 100)
	private String remarks;

	/**排序*/
	@Excel(name = "排序", width = 15)
    @TableField(value = "sort")
	@ApiModelProperty(value = "排序", position = 18)
	@SrmLength(max = 4)
	private Integer sort;

	/**付款状态*/
	@Excel(name = "付款状态", width = 15)
    @TableField(value = "payment_status")
	@ApiModelProperty(value = "付款状态", position = 19)
	@SrmLength(max = 100)
	private String paymentStatus;

	/**总付款申请金额*/
	@Excel(name = "总付款申请金额", width = 15)
    @TableField(value = "total_apply_payment_amount")
	@ApiModelProperty(value = "总付款申请金额", position = 20)
	@SrmLength(max = 12)
	private BigDecimal totalApplyPaymentAmount;

	/**审批通过付款申请金额*/
	@Excel(name = "审批通过付款申请金额", width = 15)
    @TableField(value = "already_apply_payment_amount")
	@ApiModelProperty(value = "审批通过付款申请金额", position = 21)
	@SrmLength(max = 12)
	private BigDecimal alreadyApplyPaymentAmount;

	/**可付款申请金额*/
	@Excel(name = "可付款申请金额", width = 15)
    @TableField(value = "can_apply_payment_amount")
	@ApiModelProperty(value = "可付款申请金额", position = 22)
	@SrmLength(max = 12)
	private BigDecimal canApplyPaymentAmount;

	/**已付款金额*/
	@Excel(name = "已付款金额", width = 15)
    @TableField(value = "already_payment_amount")
	@ApiModelProperty(value = "已付款金额", position = 23)
	@SrmLength(max = 12)
	private BigDecimal alreadyPaymentAmount;

	/**未付款金额*/
	@Excel(name = "未付款金额", width = 15)
    @TableField(value = "not_payment_amount")
	@ApiModelProperty(value = "未付款金额", position = 24)
	@SrmLength(max = 12)
	private BigDecimal notPaymentAmount;

	/**合同类型*/
	@Excel(name = "合同类型", width = 15)
    @TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 25)
	@SrmLength(max = 100)
	private String contractType;

	/**币种*/
	@Excel(name = "币种", width = 15)
    @TableField(value = "currency")
	@ApiModelProperty(value = "币种", position = 26)
	@SrmLength(max = 100)
	private String currency;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 27)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 28)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 29)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 30)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 31)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 32)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 33)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 34)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 35)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 36)
	@SrmLength(max = 100)
	private String fbk10;

}
