/*
 * Maps one row of the sale_reconciliation_confirmation_unpaid_account table to a MyBatis-Plus
 * entity, with each field bound to its column by @TableField and described for Swagger by
 * @ApiModelProperty, whose position values set the order of the documented properties. Lombok
 * generates the getters, setters, equals, hashCode and toString. Because of @Accessors(chain =
 * true), each setter returns this, so calls such as new
 * SaleReconciliationConfirmationUnpaidAccount().setHeadId(a).setBusAccount(b) can be chained.
 * @EqualsAndHashCode(callSuper = false) leaves the fields inherited from BaseEntity out of equals
 * and hashCode, so two instances that differ only in those inherited fields compare equal. The
 * three confirmation amounts are BigDecimal, and the other fields are plain strings.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 销售对账截止日编制单位未达账项表
 */
@Data
@TableName("sale_reconciliation_confirmation_unpaid_account")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_reconciliation_confirmation_unpaid_account对象", description = "销售对账截止日编制单位未达账项表")
public class SaleReconciliationConfirmationUnpaidAccount extends BaseEntity {

	/**
	 * Java serialization compares this value to check that a stored or transmitted instance
	 * matches the current class, and changing it makes previously serialized instances fail to
	 * deserialize.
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
	/**采购ELS号*/
	@ApiModelProperty(value = "采购ELS号", position = 4)
	@TableField(value = "to_els_account")
    private java.lang.String toElsAccount;
	/**业务账号(采购账号)*/
	@ApiModelProperty(value = "业务账号(采购账号)", position = 5)
	@TableField(value = "bus_account")
    private java.lang.String busAccount;
    /**未达账项: 0.采方已对账未发票校验 1.采方已收货未对账*/
	@ApiModelProperty(value = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账", position = 6)
	@TableField(value = "unpaid_account_item")
    private java.lang.String unpaidAccountItem;
	/**编制单位确认金额*/
	@ApiModelProperty(value = "编制单位确认金额", position = 7)
	@TableField(value = "preparation_confirm_amount")
    private java.math.BigDecimal preparationConfirmAmount;
	/**对方单位确认金额*/
	@ApiModelProperty(value = "对方单位确认金额", position = 8)
	@TableField(value = "opponent_confirm_amount")
    private java.math.BigDecimal opponentConfirmAmount;
	/**差异金额*/
	@ApiModelProperty(value = "差异金额", position = 9)
	@TableField(value = "difference_amount")
    private java.math.BigDecimal differenceAmount;
	/**扩展字段*/
	@ApiModelProperty(value = "extendfields", position = 10)
	@TableField(value = "extendfields")
    private java.lang.String extendfields;
    /**公用备份字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    private java.lang.String fbk1;
    /**公用备份字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    private java.lang.String fbk2;
    /**公用备份字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    private java.lang.String fbk3;
    /**公用备份字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    private java.lang.String fbk4;
    /**公用备份字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    private java.lang.String fbk5;
	/**公用备份字段6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 16)
	private java.lang.String fbk6;
	/**公用备份字段7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 17)
	private java.lang.String fbk7;
	/**公用备份字段8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 18)
	private java.lang.String fbk8;
	/**公用备份字段9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 19)
	private java.lang.String fbk9;
	/**公用备份字段10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 20)
	private java.lang.String fbk10;

}
