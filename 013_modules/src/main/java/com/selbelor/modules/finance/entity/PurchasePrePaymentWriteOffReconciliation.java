/*
 * Maps one row of the purchase_pre_payment_write_off_reconciliation table to a MyBatis-Plus entity
 * that records a prepayment write-off against a reconciliation, holding link identifiers, amounts,
 * source-document figures and spare text columns. Lombok generates the accessors, and each setter
 * returns the object so calls can be chained. Swagger annotations describe each field for API
 * documentation. The sourceType value is tied to the srmWriteOffCreateSource dictionary through
 * @Dict. isCheck lives only in memory and is never read from or written to the table.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared in this class,
 * so rows that differ only in inherited BaseEntity fields compare as equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("purchase_pre_payment_write_off_reconciliation")
@ApiModel(value = "purchase_pre_payment_write_off_reconciliation对象", description = "采购预付款核销(对账)")
public class PurchasePrePaymentWriteOffReconciliation extends BaseEntity {
    /**
     * Keeping this fixed at 1 keeps serialized forms compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId, relationId and preHeadId are plain string keys; nothing in this class checks that
     * the rows they point to exist.
     */
    @ApiModelProperty(value = "headId", position = 2)
    @TableField(value = "head_id")
    private String headId;

    @ApiModelProperty(value = "relationId", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    @ApiModelProperty(value = "preHeadId", position = 3)
    @TableField(value = "pre_head_id")
    private String preHeadId;

    /** 采购ELS号 */
    @ApiModelProperty(value = "采购ELS号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * The codes are 0 receipt or return, 1 additional charge, 2 deduction, 3 prepayment document,
     * 4 contract performance document and 5 labour service acceptance. Any other integer is stored
     * without a check.
     */
    @ApiModelProperty(value = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单", position = 4)
    @TableField(value = "item_type")
    private Integer itemType;

    /**
     * Pairs with itemNumber to identify the payment application line being written off.
     */
    @ApiModelProperty(value = "付款申请单号", position = 5)
    @TableField(value = "payment_apply_number")
    private String paymentApplyNumber;

    /** 申请行号 */
    @ApiModelProperty(value = "申请行号", position = 6)
    @TableField(value = "item_number")
    private String itemNumber;

    /**
     * Stored as-is alongside reconciliationNumber, with no format or presence check in this class.
     */
    @ApiModelProperty(value = "businessId", position = 3)
    @TableField(value = "business_id")
    private String businessId;

    @ApiModelProperty(value = "reconciliationNumber", position = 6)
    @TableField(value = "reconciliation_number")
    private String reconciliationNumber;

    /** 实付金额 */
    @ApiModelProperty(value = "实付金额", position = 7)
    @TableField(value = "pay_amount")
    private BigDecimal payAmount;

    /** 未核销金额 */
    @ApiModelProperty(value = "未核销金额", position = 8)
    @TableField(value = "un_written_off_amount")
    private BigDecimal unWrittenOffAmount;

    /** 已核销金额 */
    @ApiModelProperty(value = "已核销金额", position = 9)
    @TableField(value = "written_off_amount")
    private BigDecimal writtenOffAmount;

    /** 本次核销金额 */
    @ApiModelProperty(value = "本次核销金额", position = 10)
    @TableField(value = "this_write_off_amount")
    private BigDecimal thisWriteOffAmount;

    /** 来源系统(OA，ERP，SAP等) */
    @ApiModelProperty(value = "来源系统(OA，ERP，SAP等)", position = 11)
    @TableField(value = "source_system")
    private String sourceSystem;

    /** 来源类型(采购订单，合同，对账等) */
    @ApiModelProperty(value = "来源类型(采购订单，合同，对账等)", position = 12)
    @TableField(value = "source_type")
    @Dict(dicCode = "srmWriteOffCreateSource")
    private String sourceType;

    /** 来源单号 */
    @ApiModelProperty(value = "来源单号", position = 13)
    @TableField(value = "source_number")
    private String sourceNumber;

    /** 来源单含税金额 */
    @ApiModelProperty(value = "来源单含税金额", position = 14)
    @TableField(value = "source_tax_amount")
    private BigDecimal sourceTaxAmount;

    /** 来源单未税金额 */
    @ApiModelProperty(value = "来源单未税金额", position = 15)
    @TableField(value = "source_net_amount")
    private BigDecimal sourceNetAmount;

    /** 来源单实付总额 */
    @ApiModelProperty(value = "来源单实付总额", position = 16)
    @TableField(value = "source_price")
    private BigDecimal sourcePrice;

    /** 来源单税额 */
    @ApiModelProperty(value = "来源单税额", position = 17)
    @TableField(value = "source_tax")
    private BigDecimal sourceTax;

    /**
     * Free-text note persisted unchanged.
     */
    @ApiModelProperty(value = "备注", position = 18)
    @TableField(value = "remark")
    private String remark;

    /**
     * Kept as one opaque string, so any structure inside it is left to whatever reads and writes
     * it.
     */
    @ApiModelProperty(value = "扩展字段", position = 19)
    @TableField(value = "extend_fields")
    private String extendFields;

    /**
     * fbk1 to fbk10 are spare string columns, each mapped one-to-one to the column of the same
     * name; this class gives them no meaning.
     */
    @ApiModelProperty(value = "fbk1", position = 20)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 21)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 22)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 23)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 24)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 25)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 26)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 27)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 28)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 29)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * exist = false leaves this field out of generated SQL. It only marks rows as checked while
     * they are handled in memory, and position 77 lists it last in the API documentation.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "是否被勾选", position = 77)
    private Boolean isCheck;

    /**
     * Reflection-based mapping creates instances through this no-argument constructor before
     * filling in the fields.
     */
    public PurchasePrePaymentWriteOffReconciliation() {
    }
}
