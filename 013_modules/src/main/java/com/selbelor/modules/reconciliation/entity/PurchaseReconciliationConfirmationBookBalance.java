/*
 * Maps one row of the purchase_reconciliation_confirmation_book_balance table to a MyBatis-Plus
 * entity, with each field bound to its column by @TableField and described for the Swagger model
 * by @ApiModelProperty. Lombok generates accessors, and its chained setters return this so calls
 * can be strung together. Because callSuper is false, equals and hashCode compare only the fields
 * declared here and ignore those inherited from BaseEntity. Rows point back to other records
 * through headId and relationId. The currentBalance code is marked for dictionary lookup under the
 * currentBalance code.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_reconciliation_confirmation_book_balance
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_reconciliation_confirmation_book_balance")
@Accessors(chain = true)
@ApiModel(value = "purchase_reconciliation_confirmation_book_balance对象", description = "采购对账截止日编制单位账面余额表")
public class PurchaseReconciliationConfirmationBookBalance extends BaseEntity {

    /**
     * Pins the serialization version so that recompiling the class does not by itself change the
     * stream identifier.
     */
    private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@TableField(value = "head_id")
	private java.lang.String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
	@TableField(value = "relation_id")
	private java.lang.String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号", position = 4)
	@TableField(value = "to_els_account")
	private java.lang.String toElsAccount;
	/**往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余*/
	@Dict(dicCode = "currentBalance")
	@ApiModelProperty(value = "往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余", position = 5)
	@TableField(value = "current_balance")
	private java.lang.String currentBalance;
	/**编制单位账面余额*/
	@ApiModelProperty(value = "编制单位账面余额", position = 6)
	@TableField(value = "book_balance")
	private java.math.BigDecimal bookBalance;
	/**对方单位确认金额*/
	@ApiModelProperty(value = "对方单位确认金额", position = 7)
	@TableField(value = "opponent_confirm_amount")
	private java.math.BigDecimal opponentConfirmAmount;
	/**差异金额*/
	@ApiModelProperty(value = "差异金额", position = 8)
	@TableField(value = "difference_amount")
	private java.math.BigDecimal differenceAmount;
	/**extendfields*/
	@ApiModelProperty(value = "extendfields", position = 9)
	@TableField(value = "extendfields")
	private String extendfields;
	/**
	 * fbk1 through fbk10 are plain string columns, each with the same name as its field, and carry
	 * no rule of their own here. Their Swagger positions run from 10 to 19, continuing in order
	 * after extendfields at 9.
	 */
	@ApiModelProperty(value = "fbk1", position = 10)
	@TableField(value = "fbk1")
	private String fbk1;
	@ApiModelProperty(value = "fbk2", position = 11)
	@TableField(value = "fbk2")
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 12)
	@TableField(value = "fbk3")
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 13)
	@TableField(value = "fbk4")
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 14)
	@TableField(value = "fbk5")
	private String fbk5;
	@ApiModelProperty(value = "fbk6", position = 15)
	@TableField(value = "fbk6")
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 16)
	@TableField(value = "fbk7")
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 17)
	@TableField(value = "fbk8")
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 18)
	@TableField(value = "fbk9")
	private String fbk9;
	/**
	 * Swagger positions run from 2 to 19 with no gaps, so a field added after this one would take
	 * position 20 to keep the order.
	 */
	@ApiModelProperty(value = "fbk10", position = 19)
	@TableField(value = "fbk10")
	private String fbk10;

}
