/*
 * Maps one row of the purchase_tender_bid_winning_service_fee_head table to an object through
 * MyBatis-Plus, binding each field to its column with @TableField and listing it for Swagger by
 * @ApiModelProperty position. Lombok generates the accessors, and @Accessors(chain = true) makes
 * each generated setter return the entity so calls can be chained. Fields tagged @Dict carry codes
 * tied to the named dictionary. With callSuper = false, equals and hashCode compare only fields
 * declared here, so two heads differing only in inherited base fields count as equal.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 中标服务费头
 */
@TableName("purchase_tender_bid_winning_service_fee_head")
@ApiModel(value="purchase_tender_bid_winning_service_fee_head对象", description="中标服务费头")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderBidWinningServiceFeeHead extends BaseHeadEntity {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**招标项目id*/
	@TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目id", position = 2)
	private String tenderProjectId;

	/**招标项目名称*/
	@TableField(value = "tender_project_name")
	@ApiModelProperty(value = "招标项目名称", position = 3)
	private String tenderProjectName;

	/**招标项目编号*/
	@TableField(value = "tender_project_number")
	@ApiModelProperty(value = "招标项目编号", position = 4)
	private String tenderProjectNumber;

	/**分包Id*/
	@TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 5)
	private String subpackageId;

	/**分包名称*/
	@TableField(value = "subpackage_name")
	@ApiModelProperty(value = "分包名称", position = 6)
	private String subpackageName;

	/**投标单位账号*/
	@TableField(value = "supplier_account")
	@ApiModelProperty(value = "投标单位账号", position = 7)
	private String supplierAccount;

	/**投标单位名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "投标单位名称", position = 8)
	private String supplierName;

	/**状态：0-未缴纳,2-已缴纳*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态：0-未缴纳,2-已缴纳", position = 9)
	@Dict(dicCode = "tenderMarginHeadStatus")
	private String status;

	/**是否联合体：0-否，1-是*/
	@TableField(value = "is_combination")
	@ApiModelProperty(value = "是否联合体：0-否，1-是", position = 10)
	@Dict(dicCode = "yn")
	private String combination;

	/**联合体名称*/
	@TableField(value = "combination_name")
	@ApiModelProperty(value = "联合体名称", position = 11)
	private String combinationName;

	/**缴纳方式:0-固定金额,1-固定比例 2-差额定律累进, 3-其他方式*/
	@TableField(value = "payment_type")
	@ApiModelProperty(value = "缴纳方式:0-固定金额,1-固定比例 2-差额定律累进, 3-其他方式", position = 12)
	@Dict(dicCode = "tenderBidWinningServiceFeeHeadPaymentType")
	private String paymentType;

	/**中标金额*/
	@TableField(value = "bid_winning_amount")
	@ApiModelProperty(value = "中标金额", position = 13)
	private BigDecimal bidWinningAmount;

	/**应缴金额*/
	@TableField(value = "due_amount")
	@ApiModelProperty(value = "应缴金额", position = 14)
	private BigDecimal dueAmount;

	/**已缴金额*/
	@TableField(value = "paid_amount")
	@ApiModelProperty(value = "已缴金额", position = 15)
	private BigDecimal paidAmount;

	/**排名*/
	@TableField(value = "current_rank")
	@ApiModelProperty(value = "排名", position = 16)
	private String currentRank;
	/**是否审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否审批", position = 17)
	@Dict(dicCode = "yn")
	private String audit;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 18)
	private String auditStatus;
	/**审批流程ID*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程ID", position = 19)
	private String flowId;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 20)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 21)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 22)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 23)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 24)
	private String fbk5;
	/**创建人ID*/
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 25)
	private String createById;
	/**修改人ID*/
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 26)
	private String updateById;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 27)
	private String templateName;
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 28)
	private String templateNumber;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 29)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 30)
	private String templateAccount;

	/**
	 * Overrides the supertype's setter so the creator ID lands in the createById field declared in
	 * this class, and narrows the return type to this entity so a chain such as new
	 * PurchaseTenderBidWinningServiceFeeHead().setCreateById(a).setTenderProjectId(b) can still
	 * reach setters that exist only on this subclass.
	 */
	@Override
	public PurchaseTenderBidWinningServiceFeeHead setCreateById(String createById) {
		// Assigns the field of this class, which is the one mapped to the create_by_id column
		// above.
		this.createById = createById;
		// Returning the same instance rather than a copy means the caller's object is the one
		// changed, matching how the generated chain setters behave.
		return this;
	}

	/**
	 * Same pattern as setCreateById, applied to the modifier ID so update chains also keep the
	 * subclass type.
	 */
	@Override
	public PurchaseTenderBidWinningServiceFeeHead setUpdateById(String updateById) {
		// Writes the field mapped to update_by_id in this class.
		this.updateById = updateById;
		// Returns this entity so further setters can follow in one expression.
		return this;
	}
}
