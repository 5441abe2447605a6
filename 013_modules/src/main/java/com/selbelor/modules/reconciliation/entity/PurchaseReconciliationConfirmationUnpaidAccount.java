/*
 * Maps one row of the purchase_reconciliation_confirmation_unpaid_account table, with each field
 * bound to its column by @TableField and to the Swagger model in the order its position value
 * gives. Lombok @Data generates the accessors, equals, hashCode and toString, and @Accessors(chain
 * = true) makes each setter return this, so calls such as setHeadId(a).setRelationId(b) can be
 * chained. The three confirmation amounts are BigDecimal, which keeps decimal money values exact.
 * No code in this class derives differenceAmount from the two confirmed amounts, so whatever sets
 * them must keep them consistent. unpaidAccountItem holds a code looked up through the
 * unpaidAccountItem dictionary named in @Dict, and the Swagger text lists 0 and 1 as its values.
 * The fbk1 to fbk10 fields and extendfields are free string columns.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购对账截止日编制单位未达账项表
 */
@Data
@Accessors(chain = true)
@TableName("purchase_reconciliation_confirmation_unpaid_account")
@ApiModel(value="purchase_reconciliation_confirmation_unpaid_account对象", description="采购对账截止日编制单位未达账项表")
public class PurchaseReconciliationConfirmationUnpaidAccount extends BaseEntity {

	/**
	 * The fixed value keeps the serialized form's version stable: Java deserialization rejects
	 * data written under a different serialVersionUID with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@TableField("head_id")
	private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
	@TableField("relation_id")
	private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号", position = 4)
	@TableField("to_els_account")
	private String toElsAccount;
	/**未达账项*/
	@ApiModelProperty(value = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账", position = 5)
	@TableField("unpaid_account_item")
	@Dict(dicCode = "unpaidAccountItem")
	private String unpaidAccountItem;
	/**编制单位确认金额*/
	@ApiModelProperty(value = "编制单位确认金额", position = 6)
	@TableField("preparation_confirm_amount")
	private BigDecimal preparationConfirmAmount;
	/**对方单位确认金额*/
	@ApiModelProperty(value = "对方单位确认金额", position = 7)
	@TableField("opponent_confirm_amount")
	private BigDecimal opponentConfirmAmount;
	/**差异金额*/
	@ApiModelProperty(value = "差异金额", position = 8)
	@TableField("difference_amount")
	private BigDecimal differenceAmount;
	/**扩展字段*/
	@ApiModelProperty(value = "extendfields", position = 9)
	@TableField("extendfields")
	private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 10)
	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 11)
	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 12)
	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 13)
	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 14)
	@TableField("fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 15)
	@TableField("fbk6")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 16)
	@TableField("fbk7")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 17)
	@TableField("fbk8")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 18)
	@TableField("fbk9")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 19)
	@TableField("fbk10")
	private String fbk10;

}
