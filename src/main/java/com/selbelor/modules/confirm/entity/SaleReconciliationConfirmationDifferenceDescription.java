/*
 * Maps one row of the sale_reconciliation_confirmation_difference_description table through
 * MyBatis-Plus. Each row records one reconciliation difference: its date, a coded payment category
 * and adjustment direction, the confirmed, difference and adjustment amounts, remarks from both
 * parties, and ten spare fbk columns. Lombok generates setters that return the object so calls can
 * be chained, plus toString, and equals and hashCode that ignore fields inherited from BaseEntity.
 * Jackson reads and writes differenceDate as yyyy-MM-dd in GMT+8, and Spring binds request
 * parameters with the same pattern, while voucherDate is a plain String whose format nothing here
 * checks. Fields from initiator onward carry no Swagger description and no SrmLength limit, unlike
 * most fields above them.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售对账差异说明表
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("sale_reconciliation_confirmation_difference_description")
@ReadConfig(ReadConfigType.ITEM)
@ApiModel(value = "sale_reconciliation_confirmation_difference_description对象", description = "销售对账差异说明表")
public class SaleReconciliationConfirmationDifferenceDescription extends BaseEntity {

    /**
     * Fixed at 1L for Java serialization, so adding or removing fields does not by itself change
     * the stream version. Changing this value makes instances serialized earlier fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 采购ELS号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 业务账号(采购账号)
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 差异产生日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "difference_date")
    @ApiModelProperty(value = "差异产生日期", position = 6)
    private Date differenceDate;
    /**
     * 差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余
     */
    @TableField(value = "difference_payment")
    @ApiModelProperty(value = "差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余", position = 7)
    @SrmLength(max = 100)
    private String differencePayment;
    /**
     * 编制单位确认金额
     */
    @TableField(value = "preparation_confirm_amount")
    @ApiModelProperty(value = "编制单位确认金额", position = 8)
    @SrmLength(max = 12)
    private BigDecimal preparationConfirmAmount;
    /**
     * 差异金额
     */
    @TableField(value = "difference_amount")
    @ApiModelProperty(value = "差异金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal differenceAmount;
    /**
     * 调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减
     */
    @TableField(value = "account_adjustment_direction")
    @ApiModelProperty(value = "调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减", position = 10)
    @SrmLength(max = 100)
    private String accountAdjustmentDirection;
    /**
     * 对方单位备注
     */
    @TableField(value = "opponent_remarks")
    @ApiModelProperty(value = "对方单位备注", position = 11)
    @SrmLength(max = 1000)
    private String opponentRemarks;
    /**
     * 编制单位备注
     */
    @TableField(value = "preparation_remarks")
    @ApiModelProperty(value = "编制单位备注", position = 12)
    @SrmLength(max = 1000)
    private String preparationRemarks;
    /**
     * 扩展字段
     */
    @TableField(value = "extendfields")
    @ApiModelProperty(value = "extendfields", position = 13)
    private String extendfields;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 14)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 15)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 16)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 17)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 18)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 19)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 20)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 21)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 22)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 23)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 发起方
     */
    @TableField(value = "initiator")
    private String initiator;
    /**
     * 调整类型
     */
    @TableField(value = "adjustment_type")
    private String adjustmentType;
    /**
     * 行类型
     */
    @TableField(value = "item_type")
    private String itemType;
    /**
     * 凭证日期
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
