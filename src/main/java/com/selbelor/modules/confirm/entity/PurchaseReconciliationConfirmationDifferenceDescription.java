/*
 * Holds one row of the purchase reconciliation difference-description table: a difference date,
 * balance category and adjustment direction coded by the differencePayment and
 * accountDdjustmentDirection dictionaries, amounts, both sides' remarks, and the fbk1 to fbk10
 * slots. MyBatis-Plus maps each field to its @TableField column. Lombok makes setters return this,
 * so calls like setHeadId(a).setRelationId(b) chain. Because callSuper is false, equals and
 * hashCode use only these fields, so two rows that differ only in BaseEntity fields compare equal.
 * differenceDate is written as yyyy-MM-dd in GMT+8 JSON and read as yyyy-MM-dd from form input,
 * while voucherDate is plain text; fields from initiator down carry no @SrmLength or
 * @ApiModelProperty.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_reconciliation_confirmation_difference_description
 */
@TableName("purchase_reconciliation_confirmation_difference_description")
@ReadConfig(ReadConfigType.ITEM)
@ApiModel(value = "purchase_reconciliation_confirmation_difference_description对象", description = "采购对账差异说明表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseReconciliationConfirmationDifferenceDescription extends BaseEntity {

    /**
     * Fixed serialization version for this class. Adding or removing fields while it stays 1L lets
     * Java deserialize instances written before the change, with new fields left null. Changing
     * the value makes those earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 供应商ELS号
     */
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 差异产生日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "差异产生日期", position = 5)
    @TableField("difference_date")
    private Date differenceDate;

    /**
     * 差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余
     */
    @ApiModelProperty(value = "差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余", position = 6)
    @TableField("difference_payment")
    @Dict(dicCode = "differencePayment")
    @SrmLength(max = 100)
    private String differencePayment;

    /**
     * 编制单位确认金额
     */
    @ApiModelProperty(value = "编制单位确认金额", position = 7)
    @TableField("preparation_confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal preparationConfirmAmount;

    /**
     * 差异金额
     */
    @ApiModelProperty(value = "差异金额", position = 8)
    @TableField("difference_amount")
    @SrmLength(max = 12)
    private BigDecimal differenceAmount;

    /**
     * 调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减
     */
    @ApiModelProperty(value = "调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减", position = 9)
    @TableField("account_adjustment_direction")
    @Dict(dicCode = "accountDdjustmentDirection")
    @SrmLength(max = 100)
    private String accountAdjustmentDirection;

    /**
     * 对方单位备注
     */
    @ApiModelProperty(value = "对方单位备注", position = 10)
    @TableField("opponent_remarks")
    @SrmLength(max = 1000)
    private String opponentRemarks;

    /**
     * 编制单位备注
     */
    @ApiModelProperty(value = "编制单位备注", position = 11)
    @TableField("preparation_remarks")
    @SrmLength(max = 1000)
    private String preparationRemarks;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "extendfields", position = 12)
    @TableField("extendfields")
    private String extendfields;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 13)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 14)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 15)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 16)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 17)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 18)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 19)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 20)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 21)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 22)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 发起人
     */
    @TableField(value = "initiator")
    private String initiator;
    /**
     * 调账类型
     */
    @TableField(value = "adjustment_type")
    private String adjustmentType;
    /**
     * 项目类型
     */
    @TableField(value = "item_type")
    private String itemType;
    /**
     * 凭证期间
     */
    @TableField(value = "voucher_date")
    private String voucherDate;
    /**
     * 调整金额
     */
    @TableField(value = "adjustment_amount")
    private BigDecimal adjustmentAmount;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

}
