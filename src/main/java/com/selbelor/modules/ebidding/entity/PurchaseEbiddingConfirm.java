/*
 * Maps one confirmation item of a purchase e-bidding to a row of the purchase_ebidding_confirm
 * table, with each field bound to a column by @TableField. An item links to a head record through
 * headId and to another record through relationId, and it is addressed to one supplier by account,
 * ERP code and name. Its status, must and writeType fields hold dictionary-coded strings, as the
 * @Dict codes and the field descriptions show. @SrmLength gives most string fields a maximum
 * length, but content declares no limit. The buyer and the supplier each have their own remark
 * field.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors; with chain = true each setter returns this, so calls can be
 * chained. Because callSuper is false, fields inherited from BaseHeadEntity are left out of equals
 * and hashCode, so two items that differ only in those fields compare equal.
 */
@TableName("purchase_ebidding_confirm")
@ApiModel(value="purchase_ebidding_confirm对象", description="采购竞价确认项")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseEbiddingConfirm extends BaseHeadEntity {
	/**
	 * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**头表id*/
	@ApiModelProperty(value = "头表id", position = 2)
	@TableField(value="head_id")
	@SrmLength(max=50)
	private String headId;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
	@TableField(value="relation_id")
	@SrmLength(max=50)
	private String relationId;

	/**确认项状态：0:新建、1：待回复、2：确认、3：拒绝*/
	@ApiModelProperty(value = "确认项状态：0:新建、1：待回复、2：确认、3：拒绝", position = 4)
	@TableField(value="status")
	@Dict(dicCode = "srmEbiddingConfirmStatus")
	@SrmLength(max=100)
	private String status;
	
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 5)
	@TableField(value="to_els_account")
	@SrmLength(max=50)
	private String toElsAccount;

	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码", position = 6)
	@TableField(value="supplier_code")
	@SrmLength(max=100)
	private String supplierCode;
	
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 7)
	@TableField(value="supplier_name")
	@SrmLength(max=100)
	private String supplierName;

	/**确认要点描述*/
	@ApiModelProperty(value = "确认要点描述", position = 8)
	@TableField(value="confirm_desc")
	@SrmLength(max=100,scopeTitle="确认要点描述",scopeI18key="i18n_field_RLPCMW_713efd4f")
	private String confirmDesc;

	/**是否必填：0:否、1：是*/
	@ApiModelProperty(value = "是否必填：0:否、1：是", position = 9)
	@TableField(value="is_must")
	@Dict(dicCode = "yn")
	@SrmLength(max=100)
	private String must;
	
	/**填写类型：0:单选、1：多选、2：手输*/
	@ApiModelProperty(value = "填写类型：0:单选、1：多选、2：手输", position = 10)
	@TableField(value="write_type")
	@Dict(dicCode = "ebidding_confirm_write_type")
	@SrmLength(max=100)
	private String writeType;

	/**内容*/
	@ApiModelProperty(value = "内容", position = 11)
	@TableField(value="content")
	private String content;

	/**需方备注*/
	@ApiModelProperty(value = "需方备注", position = 12)
	@TableField(value="purchase_remark")
	@SrmLength(max=1000,scopeTitle="备注",scopeI18key="i18n_field_remark")
	private String purchaseRemark;

	/**供方备注*/
	@ApiModelProperty(value = "供方备注", position = 13)
	@TableField(value="supplier_remark")
	@SrmLength(max=1000,scopeTitle="备注",scopeI18key="i18n_field_remark")
	private String supplierRemark;

	/**
	 * fbk1 to fbk10 are ten spare string columns of up to 100 characters each. Their API positions
	 * run from 14 to 23, following supplierRemark at 13.
	 */
	@ApiModelProperty(value = "fbk1", position = 14)
	@TableField(value="fbk1")
	@SrmLength(max=100)
	private String fbk1;
	
	@ApiModelProperty(value = "fbk2", position = 15)
	@TableField(value="fbk2")
	@SrmLength(max=100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 16)
	@TableField(value="fbk3")
	@SrmLength(max=100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 17)
	@TableField(value="fbk4")
	@SrmLength(max=100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 18)
	@TableField(value="fbk5")
	@SrmLength(max=100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 19)
	@TableField(value="fbk6")
	@SrmLength(max=100)
	private String fbk6;

	@ApiModelProperty(value = "fbk7", position = 20)
	@TableField(value="fbk7")
	@SrmLength(max=100)
	private String fbk7;

	@ApiModelProperty(value = "fbk8", position = 21)
	@TableField(value="fbk8")
	@SrmLength(max=100)
	private String fbk8;

	@ApiModelProperty(value = "fbk9", position = 22)
	@TableField(value="fbk9")
	@SrmLength(max=100)
	private String fbk9;

	/**
	 * Last spare column at position 23; a new field would take position 24 to keep the API order.
	 */
	@ApiModelProperty(value = "fbk10", position = 23)
	@TableField(value="fbk10")
	@SrmLength(max=100)
	private String fbk10;
}
