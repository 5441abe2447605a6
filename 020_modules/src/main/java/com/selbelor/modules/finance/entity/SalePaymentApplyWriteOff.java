package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_payment_apply_write_off
 */
@Data
@TableName("sale_payment_apply_write_off")
@Tag(name = "sale_payment_apply_write_off对象", description = "销售预付款核销表")
public class SalePaymentApplyWriteOff extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

    /**headId*/
    @Schema(description = "headId")
    @TableField("head_id")
    @SrmLength(max = 50,scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**关联id*/
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**preHeadId*/
    @Schema(description = "preHeadId")
    @TableField("pre_head_id")
    @SrmLength(max = 50)
    private String preHeadId;

    /**采购ELS号*/
    @Schema(description = "采购ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;

    /**businessId*/
    @Schema(description = "businessId")
    @TableField("business_id")
    @SrmLength(max = 50,scopeTitle = "businessId", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;

    /**业务账号(采购账号)*/
    @Schema(description = "业务账号(采购账号)")
    @TableField("bus_account")
    @SrmLength(max = 50,scopeTitle = "业务账号(采购账号)", scopeI18key = "i18n_field_ESeyWnReyW_7d0c922")
    private String busAccount;

    /**付款申请单号*/
    @Schema(description = "付款申请单号")
    @TableField("payment_apply_number")
    @SrmLength(max = 100,scopeTitle = "付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    private String paymentApplyNumber;

    /**对账单号*/
    @Schema(description = "对账单号")
    @TableField("reconciliation_number")
    @SrmLength(max = 100,scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**申请行号*/
    @Schema(description = "申请行号")
    @TableField("item_number")
    @SrmLength(max = 100,scopeTitle = "申请行号", scopeI18key = "i18n_title_lineNueber")
    private String itemNumber;

    /**实付金额*/
    @Schema(description = "实付金额")
    @TableField("pay_amount")
    @SrmLength(max = 12,scopeTitle = "实付金额", scopeI18key = "i18n_field_KBHf_2adfd166")
    private BigDecimal payAmount;

    /**未核销金额*/
    @Schema(description = "未核销金额")
    @TableField("un_written_off_amount")
    @SrmLength(max = 12,scopeTitle = "未核销金额", scopeI18key = "i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;

    /**已核销金额*/
    @Schema(description = "已核销金额")
    @TableField("written_off_amount")
    @SrmLength(max = 12,scopeTitle = "已核销金额", scopeI18key = "i18n_field_InXHf_5d7db7a6")
    private BigDecimal writtenOffAmount;

    /**本次核销金额*/
    @Schema(description = "本次核销金额")
    @TableField("this_write_off_amount")
    @SrmLength(max = 12,scopeTitle = "本次核销金额", scopeI18key = "i18n_field_vmnXHf_2582c9a9")
    private BigDecimal thisWriteOffAmount;

    /**来源系统*/
    @Schema(description = "来源系统(OA，ERP，SAP等)")
    @TableField("source_system")
    @SrmLength(max = 100,scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**来源类型*/
    @Schema(description = "来源类型(采购订单，合同，对账等)")
    @TableField("source_type")
    @Dict("srmWriteOffCreateSource")
    @SrmLength(max = 100,scopeTitle = "来源类型", scopeI18key = "i18n_title_sourceType")
    private String sourceType;

    /**来源单号*/
    @Schema(description = "来源单号")
    @TableField("source_number")
    @SrmLength(max = 100,scopeTitle = "来源单号", scopeI18key = "i18n_title_sourceOrderNumber")
    private String sourceNumber;

    /**来源单含税金额*/
    @Schema(description = "来源单含税金额")
    @TableField("tax_amount")
    @SrmLength(max = 12,scopeTitle = "来源单含税金额", scopeI18key = "i18n_field_wjtxfHf_e9e67b59")
    private BigDecimal taxAmount;

    /**来源单未税金额*/
    @Schema(description = "来源单未税金额")
    @TableField("net_amount")
    @SrmLength(max = 12,scopeTitle = "来源单未税金额", scopeI18key = "i18n_field_wjtLfHf_f28913fa")
    private BigDecimal netAmount;

    /**来源单实付总额*/
    @Schema(description = "来源单实付总额")
    @TableField("price")
    @SrmLength(max = 12,scopeTitle = "来源单实付总额", scopeI18key = "i18n_field_wjtKBkf_eca12426")
    private BigDecimal price;

    /**来源单税额*/
    @Schema(description = "来源单税额")
    @TableField("tax")
    @SrmLength(max = 12,scopeTitle = "来源单税额", scopeI18key = "i18n_field_wjtff_e48ea6b9")
    private BigDecimal tax;

    /**交易时间*/
    @Schema(description = "交易时间")
    @TableField("transaction_time")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date transactionTime;

    /**付款账号*/
    @Schema(description = "付款账号")
    @TableField("payment_bank_account")
    @SrmLength(max = 50,scopeTitle = "付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;

    /**付款开户行*/
    @Schema(description = "付款开户行")
    @TableField("payment_bank")
    @SrmLength(max = 100,scopeTitle = "付款开户行", scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;

    /**付款账户名*/
    @Schema(description = "付款账户名")
    @TableField("payment_bank_account_name")
    @SrmLength(max = 50,scopeTitle = "付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;

    /**结算方开户行*/
    @Schema(description = "结算方开户行")
    @TableField("settlement_bank")
    @SrmLength(max = 100,scopeTitle = "结算方开户行", scopeI18key = "i18n_field_ydCvDc_67f644c0")
    private String settlementBank;

    /**结算方账号名*/
    @Schema(description = "结算方账号名")
    @TableField("settlement_bank_account_name")
    @SrmLength(max = 100,scopeTitle = "结算方账号名", scopeI18key = "i18n_field_ydCeyR_68a19367")
    private String settlementBankAccountName;

    /**币别*/
    @Schema(description = "币别")
    @TableField("currency")
    @SrmLength(max = 100,scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    @Dict("srmCurrency")
    private String currency;

    /**本位币*/
    @Schema(description = "本位币")
    @TableField("standard_coin")
    @SrmLength(max = 100,scopeTitle = "本位币", scopeI18key = "i18n_field_localCurrency")
    private String standardCoin;

    /**汇率*/
    @Schema(description = "汇率")
    @TableField("exchange_rate")
    @SrmLength(max = 12,scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchangeRate;

    /**付款条件*/
    @Schema(description = "付款条件")
    @TableField("payment_clause")
    @SrmLength(max = 100,scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;

    /**付款方式*/
    @Schema(description = "付款方式")
    @TableField("pay_way")
    @SrmLength(max = 100,scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**对方系统付款申请单号*/
    @Schema(description = "对方系统付款申请单号")
    @TableField("peer_system_number")
    @SrmLength(max = 100,scopeTitle = "对方系统付款申请单号", scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;

    /**核销类型*/
    @Schema(description = "核销类型")
    @TableField("write_off_type")
    @SrmLength(max = 100,scopeTitle = "核销类型", scopeI18key = "i18n_field_paymentWay")
    private String writeOffType;

    /**核销付款单号*/
    @TableField(value = "write_off_payment_number", updateStrategy = FieldStrategy.IGNORED)
    @Schema(description = "核销付款单号")
    @SrmLength(max = 100,scopeTitle = "核销付款单号", scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffPaymentNumber;

    /**核销状态*/
    @TableField(value = "write_off_status")
    @Schema(description = "核销状态(1未核销 2核销中 3已核销)")
    @Dict("srmWriteOffStatus")
    @SrmLength(max = 100,scopeTitle = "核销状态", scopeI18key = "i18n_field_nXzE_319da5d3")
    private String writeOffStatus;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
