/*
 * Holds one row of the sale_payment_apply_write_off table through MyBatis-Plus, with each field
 * mapped to the column named in its TableField: paid, outstanding, already written-off and current
 * write-off amounts, source document totals, bank, currency and status values. Lombok generates
 * getters, setters that return this for chaining, and equals/hashCode that ignore fields inherited
 * from BaseEntity. SrmLength caps field lengths, and Dict ties source type, currency and status to
 * dictionary codes. Only writeOffPaymentNumber uses the IGNORED update strategy, so an update by
 * entity writes it even when null and clears the column.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * 销售预付款核销表
 */
@Data
@TableName("sale_payment_apply_write_off")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_payment_apply_write_off对象", description = "销售预付款核销表")
public class SalePaymentApplyWriteOff extends BaseEntity  {

    /**
     * Java serialization compares this value when reading an object back, so keeping it fixed at
     * 1L lets copies written before a compatible field change still load, with any added fields
     * left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @ApiModelProperty(value = "headId",position = 2)
    @TableField("head_id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**关联id*/
    @ApiModelProperty(value = "relationId",position = 3)
    @TableField("relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**preHeadId*/
    @ApiModelProperty(value = "preHeadId",position = 3)
    @TableField("pre_head_id")
    @SrmLength(max = 50)
    private String preHeadId;
    /**采购ELS号*/
    @ApiModelProperty(value = "采购ELS号",position = 4)
    @TableField("to_els_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号",scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;
    /**businessId*/
    @ApiModelProperty(value = "businessId",position = 3)
    @TableField("business_id")
    @SrmLength(max = 50,scopeTitle = "businessId",scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;
    /**业务账号(采购账号)*/
    @ApiModelProperty(value = "业务账号(采购账号)",position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50,scopeTitle = "业务账号(采购账号)",scopeI18key = "i18n_field_ESeyWnReyW_7d0c922")
    private String busAccount;
    /**付款申请单号*/
    @ApiModelProperty(value = "付款申请单号",position = 6)
    @TableField("payment_apply_number")
    @SrmLength(max = 100,scopeTitle = "付款申请编号",scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;
    /**对账单号*/
    @ApiModelProperty(value = "对账单号",position = 6)
    @TableField("reconciliation_number")
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;
    /**申请行号*/
    @ApiModelProperty(value = "申请行号",position = 7)
    @TableField("item_number")
    @SrmLength(max = 100,scopeTitle = "申请行号",scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;
    /**实付金额*/
    @ApiModelProperty(value = "实付金额",position = 8)
    @TableField("pay_amount")
    @SrmLength(max = 12,scopeTitle = "实付金额",scopeI18key = "i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;
    /**未核销金额*/
    @ApiModelProperty(value = "未核销金额",position = 9)
    @TableField("un_written_off_amount")
    @SrmLength(max = 12,scopeTitle = "未核销金额",scopeI18key = "i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;
    /**已核销金额*/
    @ApiModelProperty(value = "已核销金额",position = 10)
    @TableField("written_off_amount")
    @SrmLength(max = 12,scopeTitle = "已核销金额",scopeI18key = "i18n_field_InXHf_5d7db7a6")
    private BigDecimal writtenOffAmount;
    /**本次核销金额*/
    @ApiModelProperty(value = "本次核销金额",position = 11)
    @TableField("this_write_off_amount")
    @SrmLength(max = 12,scopeTitle = "本次核销金额",scopeI18key = "i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;
    /**来源系统(OA，ERP，SAP等)*/
    @ApiModelProperty(value = "来源系统(OA，ERP，SAP等)",position = 12)
    @TableField("source_system")
    @SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**来源类型(采购订单，合同，对账等)*/
    @ApiModelProperty(value = "来源类型(采购订单，合同，对账等)",position = 13)
    @Dict(dicCode = "srmWriteOffCreateSource")
    @TableField("source_type")
    @SrmLength(max = 100,scopeTitle = "来源类型",scopeI18key = "i18n_title_sourceType")
    private String sourceType;
    /**来源单号*/
    @ApiModelProperty(value = "来源单号",position = 14)
    @TableField("source_number")
    @SrmLength(max = 100,scopeTitle = "来源单号",scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;
    /**来源单含税金额*/
    @ApiModelProperty(value = "来源单含税金额",position = 15)
    @TableField("tax_amount")
    @SrmLength(max = 12,scopeTitle = "来源单含税金额",scopeI18key = "i18n_field_wjtxfHf_e9e67b59")
    private BigDecimal taxAmount;
    /**来源单未税金额*/
    @ApiModelProperty(value = "来源单未税金额",position = 16)
    @TableField("net_amount")
    @SrmLength(max = 12,scopeTitle = "来源单未税金额",scopeI18key = "i18n_field_wjtLfHf_f28913fa")
    private BigDecimal netAmount;
    /**来源单实付总额*/
    @ApiModelProperty(value = "来源单实付总额",position = 17)
    @TableField("price")
    @SrmLength(max = 12,scopeTitle = "来源单实付总额",scopeI18key = "i18n_field_wjtKBkf_eca12426")
    private BigDecimal price;
    /**来源单税额*/
    @ApiModelProperty(value = "来源单税额",position = 18)
    @TableField("tax")
    @SrmLength(max = 12,scopeTitle = "来源单税额",scopeI18key = "i18n_field_wjtff_e48ea6b9")
    private BigDecimal tax;
    /**交易时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "交易时间",position = 19)
    @TableField("transaction_time")
    private Date transactionTime;
    /**付款账号*/
    @ApiModelProperty(value = "付款账号",position = 20)
    @TableField("payment_bank_account")
    @SrmLength(max = 50,scopeTitle = "付款账号",scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;
    /**付款开户行*/
    @ApiModelProperty(value = "付款开户行",position = 21)
    @TableField("payment_bank")
    @SrmLength(max = 100,scopeTitle = "付款开户行",scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;
    /**付款账户名*/
    @ApiModelProperty(value = "付款账户名",position = 22)
    @TableField("payment_bank_account_name")
    @SrmLength(max = 50,scopeTitle = "付款账户名",scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;
    /**结算方开户行*/
    @ApiModelProperty(value = "结算方开户行",position = 23)
    @TableField("settlement_bank")
    @SrmLength(max = 100,scopeTitle = "结算方开户行",scopeI18key = "i18n_field_ydCvDc_67f644c0")
    private String settlementBank;
    /**结算方账号名*/
    @ApiModelProperty(value = "结算方账号名",position = 24)
    @TableField("settlement_bank_account_name")
    @SrmLength(max = 100,scopeTitle = "结算方账号名",scopeI18key = "i18n_field_ydCeyR_68a19367")
    private String settlementBankAccountName;
    /**币别*/
    @ApiModelProperty(value = "币别",position = 25)
    @TableField("currency")
    @SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**本位币*/
    @ApiModelProperty(value = "本位币",position = 26)
    @TableField("standard_coin")
    @SrmLength(max = 100,scopeTitle = "本位币",scopeI18key = "i18n_field_localCurrency")
    private String standardCoin;
    /**汇率*/
    @ApiModelProperty(value = "汇率",position = 27)
    @TableField("exchange_rate")
    @SrmLength(max = 12,scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchangeRate;
    /**付款条件*/
    @ApiModelProperty(value = "付款条件",position = 28)
    @TableField("payment_clause")
    @SrmLength(max = 100,scopeTitle = "付款条件",scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
    /**付款方式*/
    @ApiModelProperty(value = "付款方式",position = 29)
    @TableField("pay_way")
    @SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
    private String payWay;
    /**对方系统付款申请单号*/
    @ApiModelProperty(value = "对方系统付款申请单号",position = 30)
    @TableField("peer_system_number")
    @SrmLength(max = 100,scopeTitle = "对方系统付款申请单号",scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;
    /**核销类型*/
    @ApiModelProperty(value = "核销类型",position = 28)
    @TableField("write_off_type")
    @SrmLength(max = 100,scopeTitle = "核销类型",scopeI18key = "i18n_field_paymentWay")
    private String writeOffType;
    /**核销付款单号*/
    @TableField(value="write_off_payment_number",updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "核销付款单号",position = 10)
    @SrmLength(max = 100,scopeTitle = "核销付款单号",scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffPaymentNumber;
    /**核销状态(1未核销 2核销中 3已核销)*/
    @TableField("write_off_status")
    @ApiModelProperty(value = "核销状态(1未核销 2核销中 3已核销)",position = 10)
    @Dict(dicCode="srmWriteOffStatus")
    @SrmLength(max = 100,scopeTitle = "核销状态",scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffStatus;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 31)
    @TableField("extend_fields")
    private String extendFields;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 32)
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 33)
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 34)
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 35)
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 36)
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 37)
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 38)
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 39)
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 40)
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 41)
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
}
