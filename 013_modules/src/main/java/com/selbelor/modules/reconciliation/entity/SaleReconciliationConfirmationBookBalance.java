/*
 * Maps one row of the sale_reconciliation_confirmation_book_balance table to a MyBatis-Plus
 * entity, with each field bound to its column through @TableField and described for Swagger at
 * positions 2 to 20. Lombok generates the getters, setters, equals, hashCode and toString. Chained
 * accessors make each setter return this, so several values can be set in one expression. Because
 * equals and hashCode skip BaseEntity's fields, two objects whose own fields match compare equal
 * even when their inherited fields differ, which matters when they are put in sets or used as map
 * keys. The kind of balance is kept as a string code from 0 to 5, not as an enum. The three
 * amounts (book balance, amount confirmed by the other party, difference) are separate BigDecimal
 * columns that this class neither derives nor checks against one another.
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

import java.math.BigDecimal;

/**
 * @Description: 对账截止日账面余额信息表
 */
@Data
@TableName("sale_reconciliation_confirmation_book_balance")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_reconciliation_confirmation_book_balance对象", description = "销售对账截止日编制单位账面余额表")
public class SaleReconciliationConfirmationBookBalance extends BaseEntity {
    /**
     * When instances are serialized, Java compares this value with the one in the stream. Changing
     * it makes bytes written earlier fail to deserialize with InvalidClassException, even if the
     * fields still match.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 供应商主数据对应id
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField("head_id")
    private String headId;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField("relation_id")
    private String relationId;

    /***
     * 采购ELS号
     */
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @TableField("to_els_account")
    private String toElsAccount;

    /**
     * 业务账号(采购账号)
     */
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余
     */
    @ApiModelProperty(value = "往来款项结余: 0.应付账款结余 1.其他应付结余 2.预付账款结余 3.应收账款结余 4.其他应收结余 5.预收账款结余", position = 6)
    @TableField("current_balance")
    private String currentBalance;

    /**
     * 编制单位账面余额
     */
    @ApiModelProperty(value = "编制单位账面余额", position = 7)
    @TableField("book_balance")
    private BigDecimal bookBalance;

    /**
     * 对方单位确认金额
     */
    @ApiModelProperty(value = "对方单位确认金额", position = 8)
    @TableField("opponent_confirm_amount")
    private BigDecimal opponentConfirmAmount;

    /**
     * 差异金额
     */
    @ApiModelProperty(value = "差异金额", position = 9)
    @TableField("difference_amount")
    private BigDecimal differenceAmount;

    /**
     * extendfields
     */
    @ApiModelProperty(value = "extendfields", position = 10)
    @TableField("extendfields")
    private String extendfields;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 11)
    @TableField("fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 12)
    @TableField("fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 13)
    @TableField("fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 14)
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 15)
    @TableField("fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 16)
    @TableField("fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 17)
    @TableField("fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 18)
    @TableField("fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 19)
    @TableField("fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 20)
    @TableField("fbk10")
    private String fbk10;
}
