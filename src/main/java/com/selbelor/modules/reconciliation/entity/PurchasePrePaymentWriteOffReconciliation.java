/*
 * Maps one row of table purchase_pre_payment_write_off_reconciliation through MyBatis-Plus, with
 * each field bound to its column by @TableField and every amount held as a BigDecimal. Lombok
 * generates the accessors, and the chained setters return this, so a row can be built in one
 * expression such as new PurchasePrePaymentWriteOffReconciliation().setHeadId(a).setPayAmount(b).
 * Fields inherited from BaseEntity are left out of equals, hashCode and toString, so two rows
 * whose own fields match compare equal. writeOffPaymentNumber is written on update even when null,
 * so setting it to null clears the column. isCheck has no column and is never stored.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购预付款核销(对账)
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@TableName("purchase_pre_payment_write_off_reconciliation")
@ApiModel(value = "purchase_pre_payment_write_off_reconciliation对象", description = "采购预付款核销(对账)")
public class PurchasePrePaymentWriteOffReconciliation extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back. Keeping it at 1L lets
     * data written before a field was added or removed still load, while changing it makes that
     * older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @ApiModelProperty(value = "headId",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * relationId
     */
    @ApiModelProperty(value = "relationId",position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**
     * preHeadId
     */
    @ApiModelProperty(value = "preHeadId",position = 3)
    @TableField("pre_head_id")
    @SrmLength(max = 50)
    private String preHeadId;
    /**
     * 采购ELS号
     */
    @ApiModelProperty(value = "采购ELS号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;
    /**
     * 行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单
     */
    @ApiModelProperty(value = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单",position = 4)
    @TableField("item_type")
    @SrmLength(max = 4, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
    private Integer itemType;
    /**
     * 付款申请单号
     */
    @ApiModelProperty(value = "付款申请单号",position = 5)
    @TableField("payment_apply_number")
    @SrmLength(max = 100, scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;
    /**
     * 申请行号
     */
    @ApiModelProperty(value = "申请行号",position = 6)
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;
    /**
     * businessId
     */
    @ApiModelProperty(value = "businessId",position = 3)
    @TableField("business_id")
    @SrmLength(max = 50, scopeTitle = "businessId", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;
    /**
     * reconciliationNumber
     */
    @ApiModelProperty(value = "reconciliationNumber",position = 6)
    @TableField("reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    /**
     * 实付金额
     */
    @ApiModelProperty(value = "实付金额",position = 7)
    @TableField("pay_amount")
    @SrmLength(max = 12, scopeTitle = "实付金额", scopeI18key = "i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;
    /**
     * 未核销金额
     */
    @ApiModelProperty(value = "未核销金额",position = 8)
    @TableField("un_written_off_amount")
    @SrmLength(max = 12, scopeTitle = "未核销金额", scopeI18key = "i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;
    /**
     * 已核销金额
     */
    @ApiModelProperty(value = "已核销金额",position = 9)
    @TableField("written_off_amount")
    @SrmLength(max = 12, scopeTitle = "已核销金额", scopeI18key = "i18n_field_InXHf_5d7db7a6")
    private BigDecimal writtenOffAmount;
    /**
     * 本次核销金额
     */
    @ApiModelProperty(value = "本次核销金额",position = 10)
    @TableField("this_write_off_amount")
    @SrmLength(max = 12, scopeTitle = "本次核销金额", scopeI18key = "i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;
    /**
     * 来源系统(OA，ERP，SAP等)
     */
    @ApiModelProperty(value = "来源系统(OA，ERP，SAP等)",position = 11)
    @TableField("source_system")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**
     * 来源类型(采购订单，合同，对账等)
     */
    @ApiModelProperty(value = "来源类型(采购订单，合同，对账等)",position = 12)
    @TableField("source_type")
    @Dict(dicCode = "srmWriteOffCreateSource")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号",position = 13)
    @TableField("source_number")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;
    /**
     * 来源单含税金额
     */
    @ApiModelProperty(value = "来源单含税金额",position = 14)
    @TableField("source_tax_amount")
    @SrmLength(max = 12, scopeTitle = "来源单含税金额", scopeI18key = "i18n_field_wjtxfHf_e9e67b59")
    private BigDecimal sourceTaxAmount;
    /**
     * 来源单未税金额
     */
    @ApiModelProperty(value = "来源单未税金额",position = 15)
    @TableField("source_net_amount")
    @SrmLength(max = 12, scopeTitle = "来源单未税金额", scopeI18key = "i18n_field_wjtLfHf_f28913fa")
    private BigDecimal sourceNetAmount;
    /**
     * 来源单实付总额
     */
    @ApiModelProperty(value = "来源单实付总额",position = 16)
    @TableField("source_price")
    @SrmLength(max = 12, scopeTitle = "来源单实付总额", scopeI18key = "i18n_field_wjtKBkf_eca12426")
    private BigDecimal sourcePrice;
    /**
     * 来源单税额
     */
    @ApiModelProperty(value = "来源单税额",position = 17)
    @TableField("source_tax")
    @SrmLength(max = 12, scopeTitle = "来源单税额", scopeI18key = "i18n_field_wjtff_e48ea6b9")
    private BigDecimal sourceTax;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 18)
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**
     * 币别
     */
    @TableField("currency")
    @ApiModelProperty(value = "币别",position = 16)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
    /**
     * 核销付款单号
     */
    @TableField(value = "write_off_payment_number", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "核销付款单号",position = 10)
    @SrmLength(max = 100, scopeTitle = "核销付款单号", scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffPaymentNumber;
    /**
     * 核销状态(1未核销 2核销中 3已核销)
     */
    @TableField("write_off_status")
    @ApiModelProperty(value = "核销状态(1未核销 2核销中 3已核销)",position = 10)
    @Dict(dicCode = "srmWriteOffStatus")
    @SrmLength(max = 100, scopeTitle = "核销状态", scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffStatus;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position = 19)
    @TableField("extend_fields")
    private String extendFields;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1",position = 20)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2",position = 21)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3",position = 22)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4",position = 23)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5",position = 24)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6",position = 25)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7",position = 26)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8",position = 27)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9",position = 28)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10",position = 29)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * 是否被勾选
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "是否被勾选", position = 77)
    private Boolean isCheck;


}
