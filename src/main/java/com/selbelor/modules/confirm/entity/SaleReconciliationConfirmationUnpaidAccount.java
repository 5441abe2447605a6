/*
 * Maps one row of the sale_reconciliation_confirmation_unpaid_account table, which records an
 * unpaid account item of a sales reconciliation confirmation, through MyBatis-Plus, with each
 * field bound to its column by @TableField. A row points to its parent by headId and relationId,
 * names the buyer by toElsAccount and busAccount, and holds an item code plus the amount confirmed
 * by each side and their difference. Nothing here derives differenceAmount from the two confirmed
 * amounts, so whoever fills the entity supplies all three. SrmLength caps field lengths, and the
 * fbk fields and extendfields carry free extension data.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Chained accessors make each
 * setter return this, so new
 * SaleReconciliationConfirmationUnpaidAccount().setHeadId("h").setRelationId("r") builds a row in
 * one expression. With callSuper false, equality compares only the fields declared here, so two
 * rows that differ only in fields inherited from BaseEntity are equal and share a hash code, which
 * matters when rows are put in sets or used as map keys.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_reconciliation_confirmation_unpaid_account")
@ApiModel(value="sale_reconciliation_confirmation_unpaid_account对象", description="销售对账截止日编制单位未达账项表")
public class SaleReconciliationConfirmationUnpaidAccount extends BaseEntity {

    /**
     * A fixed value makes Java serialization check this number instead of one computed from the
     * class shape, so adding a field does not by itself make older serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**采购ELS号*/
    @ApiModelProperty(value = "采购ELS号",position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)",position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**未达账项: 0.采方已对账未发票校验 1.采方已收货未对账*/
    @ApiModelProperty(value = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账",position = 6)
    @TableField(value = "unpaid_account_item")
    @SrmLength(max = 100)
    private String unpaidAccountItem;
    /**编制单位确认金额*/
    @ApiModelProperty(value = "编制单位确认金额",position = 7)
    @TableField(value = "preparation_confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal preparationConfirmAmount;
    /**对方单位确认金额*/
    @ApiModelProperty(value = "对方单位确认金额",position = 8)
    @TableField(value = "opponent_confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal opponentConfirmAmount;
    /**差异金额*/
    @ApiModelProperty(value = "差异金额",position = 9)
    @TableField(value = "difference_amount")
    @SrmLength(max = 12)
    private BigDecimal differenceAmount;
    /**原始单据集合*/
    @ApiModelProperty(value = "原始单据集合",position = 8)
    @TableField(value = "business_numbers")
    private String businessNumbers;
    /**extendfields*/
    @ApiModelProperty(value = "extendfields",position = 10)
    @TableField(value = "extendfields")
    private String extendfields;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 11)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 12)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 13)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 14)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 15)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 16)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 17)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 18)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 19)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 20)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


}
