/*
 * Maps each row of the purchase_reconciliation_confirmation_unpaid_account table to one
 * MyBatis-Plus entity, with every field bound to the column named in its TableField annotation.
 * Lombok generates the accessors, and because of chain accessors each setter returns the instance,
 * so calls can be chained. Equality and hash code come only from the fields declared here and
 * ignore those inherited from BaseEntity, so two rows that differ only in base fields compare
 * equal. The Dict annotation on unpaidAccountItem ties the stored code to the unpaidAccountItem
 * dictionary so it can be translated for display. SrmLength sets upper bounds on the string and
 * amount fields; businessNumbers and extendfields carry no such bound. The Swagger position values
 * order the properties in the generated API model.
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
 * @Description: purchase_reconciliation_confirmation_unpaid_account
 */
@Data
@TableName("purchase_reconciliation_confirmation_unpaid_account")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_reconciliation_confirmation_unpaid_account对象", description="采购对账截止日编制单位未达账项表")
public class PurchaseReconciliationConfirmationUnpaidAccount extends BaseEntity {
	/**
	 * An explicit version pins the serialized form of this class, so the JVM does not compute one
	 * from its structure. Adding a field therefore does not by itself stop older serialized
	 * instances from loading.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
	/**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
	/**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
	/**未达账项: 0.采方已对账未发票校验 1.采方已收货未对账*/
    @ApiModelProperty(value = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账", position = 5)
    @TableField("unpaid_account_item")
    @Dict(dicCode="unpaidAccountItem")
    @SrmLength(max = 100)
    private String unpaidAccountItem;
	/**编制单位确认金额*/
    @ApiModelProperty(value = "编制单位确认金额", position = 6)
    @TableField("preparation_confirm_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal preparationConfirmAmount;
	/**对方单位确认金额*/
    @ApiModelProperty(value = "对方单位确认金额", position = 7)
    @TableField("opponent_confirm_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal opponentConfirmAmount;
	/**差异金额*/
    @ApiModelProperty(value = "差异金额", position = 8)
    @TableField("difference_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal differenceAmount;
    /**原始单据集合*/
    @ApiModelProperty(value = "原始单据集合", position = 8)
    @TableField("business_numbers")
    private String businessNumbers;
	/**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 9)
    @TableField("extendfields")
    private String extendfields;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 10)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 11)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 12)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 13)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 14)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 15)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 16)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 17)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 18)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 19)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
