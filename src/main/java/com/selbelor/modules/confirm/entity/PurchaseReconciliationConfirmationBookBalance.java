/*
 * MyBatis-Plus entity for table purchase_reconciliation_confirmation_book_balance, where each row
 * pairs one current-account balance category for a counterparty account with the preparing unit's
 * book balance, the amount the other party confirmed and a difference amount. Rows link to other
 * records through headId and relationId. None of the amounts is computed here: all three are
 * stored exactly as set. currentBalance holds a code from 0 to 5, flagged for lookup under the
 * "currentBalance" dictionary. extendfields and fbk1 to fbk10 are free-form extension columns.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters and setters, and chain = true makes each setter return this, so calls
 * can be chained. callSuper = false leaves fields inherited from BaseEntity out of equals and
 * hashCode. As a result, two rows with different inherited keys but identical fields here compare
 * equal, which matters when instances are put in sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_reconciliation_confirmation_book_balance")
@Accessors(chain = true)
@ApiModel(value = "purchase_reconciliation_confirmation_book_balance对象", description = "采购对账截止日编制单位账面余额表")
public class PurchaseReconciliationConfirmationBookBalance extends BaseEntity {
    /**
     * Kept fixed at 1L so serialized instances stay readable. Changing it makes previously
     * serialized copies fail to deserialize.
     */
    private static final long serialVersionUID =  1L;

	/**供应商主数据对应id*/
	@ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
	private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余*/
	@ApiModelProperty(value = "往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余",position = 5)
    @TableField("current_balance")
	@Dict(dicCode = "currentBalance")
    @SrmLength(max = 100)
	private String currentBalance;
	/**编制单位账面余额*/
	@ApiModelProperty(value = "编制单位账面余额",position = 6)
    @TableField("book_balance")
    @SrmLength(max = 12)
	private BigDecimal bookBalance;
	/**对方单位确认金额*/
	@ApiModelProperty(value = "对方单位确认金额",position = 7)
    @TableField("opponent_confirm_amount")
    @SrmLength(max = 12)
	private BigDecimal opponentConfirmAmount;
	/**差异金额*/
	@ApiModelProperty(value = "差异金额",position = 8)
    @TableField("difference_amount")
    @SrmLength(max = 12)
	private BigDecimal differenceAmount;
	/**extendfields*/
	@ApiModelProperty(value = "extendfields",position = 9)
    @TableField("extendfields")
	private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 10)
    @TableField("fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 11)
    @TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 12)
    @TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 13)
    @TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 14)
    @TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 15)
    @TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 16)
    @TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 17)
    @TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 18)
    @TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 19)
    @TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10;
}
