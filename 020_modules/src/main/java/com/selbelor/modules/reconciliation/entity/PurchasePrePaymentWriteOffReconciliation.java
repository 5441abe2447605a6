/*
 * Maps one row of the purchase_pre_payment_write_off_reconciliation table to a MyBatis-Plus
 * entity, with each persisted field bound to its column by @TableField. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString that the mapper and callers go through. A row
 * links head, relation and business ids and a payment application line to a reconciliation number.
 * It carries BigDecimal amounts for the paid, already written-off, not yet written-off and current
 * write-off sums, next to the source document's tax-inclusive, net, tax and paid totals. The class
 * only holds these values and checks none of them against another, so any consistency between the
 * amounts rests on the code that sets them. writeOffPaymentNumber is the only column mapped with
 * updateStrategy IGNORED, so an update by entity writes it even when it is null, which clears the
 * stored number; every other column follows the configured default strategy, which in stock
 * MyBatis-Plus leaves null fields out of the update.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_pre_payment_write_off_reconciliation
 */
@Data
@TableName("purchase_pre_payment_write_off_reconciliation")
@Tag(name = "purchase_pre_payment_write_off_reconciliation对象", description = "采购预付款核销(对账)")
public class PurchasePrePaymentWriteOffReconciliation extends BaseEntity {

    /**
     * Fixes the serialization identifier at 1L. If instances go through Java serialization, adding
     * or removing fields then does not change a computed identifier, which would make copies
     * written before the change fail to deserialize with InvalidClassException. Change this value
     * only when a change is meant to be incompatible with copies already serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key="i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * relationId
     */
    @Schema(description = "relationId")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key="i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * preHeadId
     */
    @Schema(description = "preHeadId")
    @TableField(value = "pre_head_id")
    @SrmLength(max = 50)
    private String preHeadId;

    /**
     * 采购方els账号
     */
    @Schema(description = "采购ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key="i18n_title_purchaseEsNo")
    private String toElsAccount;

    /**
     * 行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单
     */
    @Schema(description = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单")
    @TableField(value = "item_type")
    @SrmLength(max = 4, scopeTitle = "行项目类型", scopeI18key="i18n_title_lineItemType")
    private Integer itemType;

    /**
     * 付款申请编号
     */
    @Schema(description = "付款申请单号")
    @TableField(value = "payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key="i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**
     * 行号
     */
    @Schema(description = "申请行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key="i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;

    /**
     * businessId
     */
    @Schema(description = "businessId")
    @TableField(value = "business_id")
    @SrmLength(max = 50, scopeTitle = "businessId", scopeI18key="i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;

    /**
     * reconciliationNumber
     */
    @Schema(description = "reconciliationNumber")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key="i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 实付金额
     */
    @Schema(description = "实付金额")
    @TableField(value = "pay_amount")
    @SrmLength(max = 12, scopeTitle = "实付金额", scopeI18key="i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;

    /**
     * 未核销金额
     */
    @Schema(description = "未核销金额")
    @TableField(value = "un_written_off_amount")
    @SrmLength(max = 12, scopeTitle = "未核销金额", scopeI18key="i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;

    /**
     * 已核销金额
     */
    @Schema(description = "已核销金额")
    @TableField(value = "written_off_amount")
    @SrmLength(max = 12, scopeTitle = "已核销金额", scopeI18key="i18n_field_InXHf_5d7db7a6")
    private BigDecimal writtenOffAmount;

    /**
     * 本次核销金额
     */
    @Schema(description = "本次核销金额")
    @TableField(value = "this_write_off_amount")
    @SrmLength(max = 12, scopeTitle = "本次核销金额", scopeI18key="i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;

    /**
     * 来源系统
     */
    @Schema(description = "来源系统(OA，ERP，SAP等)")
    @TableField(value = "source_system")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key="i18n_field_systemType")
    private String sourceSystem;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型(采购订单，合同，对账等)")
    @TableField(value = "source_type")
    @Dict("srmWriteOffCreateSource")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key="i18n_title_sourceType")
    private String sourceType;

    /**
     * 来源单号
     */
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key="i18n_title_sourceOrderNumber")
    private String sourceNumber;

    /**
     * 来源单含税金额
     */
    @Schema(description = "来源单含税金额")
    @TableField(value = "source_tax_amount")
    @SrmLength(max = 12, scopeTitle = "来源单含税金额", scopeI18key="i18n_field_wjtxfHf_e9e67b59")
    private BigDecimal sourceTaxAmount;

    /**
     * 来源单未税金额
     */
    @Schema(description = "来源单未税金额")
    @TableField(value = "source_net_amount")
    @SrmLength(max = 12, scopeTitle = "来源单未税金额", scopeI18key="i18n_field_wjtLfHf_f28913fa")
    private BigDecimal sourceNetAmount;

    /**
     * 来源单实付总额
     */
    @Schema(description = "来源单实付总额")
    @TableField(value = "source_price")
    @SrmLength(max = 12, scopeTitle = "来源单实付总额", scopeI18key="i18n_field_wjtKBkf_eca12426")
    private BigDecimal sourcePrice;

    /**
     * 来源单税额
     */
    @Schema(description = "来源单税额")
    @TableField(value = "source_tax")
    @SrmLength(max = 12, scopeTitle = "来源单税额", scopeI18key="i18n_field_wjtff_e48ea6b9")
    private BigDecimal sourceTax;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key="i18n_field_remark")
    private String remark;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key="i18n_field_currency")
    private String currency;

    /**
     * 核销付款单编号
     */
    @TableField(value = "write_off_payment_number" , updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "核销付款单号")
    @SrmLength(max = 100, scopeTitle = "核销付款单号", scopeI18key="i18n_field_nXzE_319da5d3")
    private String writeOffPaymentNumber;

    /**
     *  核销状态
     */
    @TableField(value = "write_off_status")
    @Schema(description = "核销状态(1未核销 2核销中 3已核销)")
    @Dict("srmWriteOffStatus")
    @SrmLength(max = 100, scopeTitle = "核销状态", scopeI18key="i18n_field_nXzE_319da5d3")
    private String writeOffStatus;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private String extendFields;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key="i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key="i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key="i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key="i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key="i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key="i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key="i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key="i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key="i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key="i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * exist = false tells MyBatis-Plus that no column backs this field, so it is left out of
     * generated insert, update and select statements. It is never stored, and it stays null on any
     * entity loaded from the table until a caller sets it. Readers must handle that null, because
     * unboxing a null Boolean throws NullPointerException. Because the field is a Boolean wrapper
     * rather than a primitive, Lombok names its accessors getIsCheck and setIsCheck, so an
     * accessor-based JSON mapper exposes the property as isCheck. Renaming the field or making it
     * a primitive boolean would change that property name for anything that sends or reads it.
     */
    @TableField(exist = false)
    @Schema(description = "是否被勾选")
    private Boolean isCheck;

}
