/*
 * Holds one OCR-read invoice as a flat row of text fields. MyBatis-Plus maps the row to the table
 * invoice_ocr_data_one, and headId ties it to a parent record. Each field carries three fixed
 * names: its column through @TableField, its fastjson key through @JSONField, and its Swagger
 * order through position; @SrmLength declares a maximum length. Every value, including amounts,
 * dates, rates and flags, is a String kept exactly as set, so nothing here parses, trims or
 * cross-checks fields. The getters and chaining setters are written out by hand. Lombok's @Data
 * supplies equals, hashCode and toString, and @EqualsAndHashCode(callSuper = false) leaves
 * BaseEntity's fields out of comparison.
 */
package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: OCR识别发票行一
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("invoice_ocr_data_one")
@ApiModel(value = "invoice_ocr_data_one对象", description = "OCR识别发票行一")
public class InvoiceOcrDataOne extends BaseEntity {

    /**
     * Pins the serialization version ID at 1L, so adding or removing fields here does not change
     * it. The value is compared only when instances pass through Java serialization, and a
     * mismatch at that point raises InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeI18key = "i18n_field_eWW_14ee94f", scopeTitle = "头id")
    private String headId;
    /**校验码*/
    @TableField(value = "vat_invoice_correct_code")
    @JSONField(name = "vat_invoice_correct_code")
    @ApiModelProperty(value = "校验码", position = 3)
    @SrmLength(max = 100, scopeI18key = "i18n_field_JOo_19a12d6", scopeTitle = "校验码")
    private String vatInvoiceCorrectCode;
    /**发票代码*/
    @TableField(value = "vat_invoice_daima")
    @JSONField(name = "vat_invoice_daima")
    @ApiModelProperty(value = "发票代码", position = 4)
    @SrmLength(max = 100, scopeI18key = "i18n_field_invoiceCode", scopeTitle = "发票代码")
    private String vatInvoiceDaima;
    /**发票号码*/
    @TableField(value = "vat_invoice_haoma")
    @JSONField(name = "vat_invoice_haoma")
    @ApiModelProperty(value = "发票号码", position = 5)
    @SrmLength(max = 100, scopeI18key = "i18n_field_invoiceNo", scopeTitle = "发票号码")
    private String vatInvoiceHaoma;
    /**增值税发票No号码*/
    @TableField(value = "vat_invoice_haoma_large_size")
    @JSONField(name = "vat_invoice_haoma_large_size")
    @ApiModelProperty(value = "增值税发票No号码", position = 6)
    @SrmLength(max = 100, scopeI18key = "i18n_field_aRfhPWWyo_11eaeb32", scopeTitle = "增值税发票No号码")
    private String vatInvoiceHaomaLargeSize;
    /**开票日期*/
    @TableField(value = "vat_invoice_issue_date")
    @JSONField(name = "vat_invoice_issue_date")
    @ApiModelProperty(value = "开票日期", position = 7)
    @SrmLength(max = 100, scopeI18key = "i18n_field_vPBA_2d03be42", scopeTitle = "开票日期")
    private String vatInvoiceIssueDate;
    /**纳税人识别号*/
    @TableField(value = "vat_invoice_rate_payer_id")
    @JSONField(name = "vat_invoice_rate_payer_id")
    @ApiModelProperty(value = "纳税人识别号", position = 8)
    @SrmLength(max = 100, scopeI18key = "i18n_field_taxNumber", scopeTitle = "纳税人识别号")
    private String vatInvoiceRatePayerId;
    /**合计*/
    @TableField(value = "vat_invoice_total")
    @JSONField(name = "vat_invoice_total")
    @ApiModelProperty(value = "合计", position = 9)
    @SrmLength(max = 100, scopeI18key = "i18n_field_nt_ab899", scopeTitle = "合计")
    private String vatInvoiceTotal;
    /**增值税税率*/
    @TableField(value = "vat_invoice_tax_rate")
    @JSONField(name = "vat_invoice_tax_rate")
    @ApiModelProperty(value = "增值税税率", position = 10)
    @SrmLength(max = 100, scopeI18key = "i18n_field_aRffI_71939a9", scopeTitle = "增值税税率")
    private String vatInvoiceTaxRate;
    /**销售方名称*/
    @TableField(value = "vat_invoice_seller_name")
    @JSONField(name = "vat_invoice_seller_name")
    @ApiModelProperty(value = "销售方名称", position = 11)
    @SrmLength(max = 100, scopeI18key = "i18n_field_XlCRL_5bef0c0e", scopeTitle = "销售方名称")
    private String vatInvoiceSellerName;
    /**销售方开户行及帐号*/
    @TableField(value = "vat_invoice_seller_bank_account")
    @JSONField(name = "vat_invoice_seller_bank_account")
    @ApiModelProperty(value = "销售方开户行及帐号", position = 12)
    @SrmLength(max = 100, scopeI18key = "i18n_field_XlCvDctey_165ddc27", scopeTitle = "销售方开户行及帐号")
    private String vatInvoiceSellerBankAccount;
    /**销售方纳税人识别号*/
    @TableField(value = "vat_invoice_seller_id")
    @JSONField(name = "vat_invoice_seller_id")
    @ApiModelProperty(value = "销售方纳税人识别号", position = 13)
    @SrmLength(max = 100, scopeI18key = "i18n_field_XlCpfLKqy_64a41bbe", scopeTitle = "销售方纳税人识别号")
    private String vatInvoiceSellerId;
    /**销售方地址、电话*/
    @TableField(value = "vat_invoice_seller_addr_tell")
    @JSONField(name = "vat_invoice_seller_addr_tell")
    @ApiModelProperty(value = "销售方地址、电话", position = 14)
    @SrmLength(max = 100, scopeI18key = "i18n_field_XlCnRWCE_8c5ddc8e", scopeTitle = "销售方地址、电话")
    private String vatInvoiceSellerAddrTell;
    /**购买方名称*/
    @TableField(value = "vat_invoice_payer_name")
    @JSONField(name = "vat_invoice_payer_name")
    @ApiModelProperty(value = "购买方名称", position = 15)
    @SrmLength(max = 100, scopeI18key = "i18n_field_RxCRL_ea9c8d39", scopeTitle = "购买方名称")
    private String vatInvoicePayerName;
    /**购买方开户行及帐号*/
    @TableField(value = "vat_invoice_payer_bank_account")
    @JSONField(name = "vat_invoice_payer_bank_account")
    @ApiModelProperty(value = "购买方开户行及帐号", position = 16)
    @SrmLength(max = 100, scopeI18key = "i18n_field_RxCvDctey_a2c0cfd2", scopeTitle = "购买方开户行及帐号")
    private String vatInvoicePayerBankAccount;
    /**购买方地址、电话*/
    @TableField(value = "vat_invoice_payer_addr_tell")
    @JSONField(name = "vat_invoice_payer_addr_tell")
    @ApiModelProperty(value = "购买方地址、电话", position = 17)
    @SrmLength(max = 100, scopeI18key = "i18n_field_RxCnRWCE_1d484783", scopeTitle = "购买方地址、电话")
    private String vatInvoicePayerAddrTell;
    /**价税合计大写*/
    @TableField(value = "vat_invoice_total_cover_tax")
    @JSONField(name = "vat_invoice_total_cover_tax")
    @ApiModelProperty(value = "价税合计大写", position = 18)
    @SrmLength(max = 100, scopeI18key = "i18n_field_ufntfM_9fc04a22", scopeTitle = "价税合计大写")
    private String vatInvoiceTotalCoverTax;
    /**价税合计小写*/
    @TableField(value = "vat_invoice_total_cover_tax_digits")
    @JSONField(name = "vat_invoice_total_cover_tax_digits")
    @ApiModelProperty(value = "价税合计小写", position = 19)
    @SrmLength(max = 100, scopeI18key = "i18n_field_ufntXM_9fc0a43a", scopeTitle = "价税合计小写")
    private String vatInvoiceTotalCoverTaxDigits;
    /**税额合计*/
    @TableField(value = "vat_invoice_tax_total")
    @JSONField(name = "vat_invoice_tax_total")
    @ApiModelProperty(value = "税额合计", position = 20)
    @SrmLength(max = 100, scopeI18key = "i18n_field_ffnt_39c34128", scopeTitle = "税额合计")
    private String vatInvoiceTaxTotal;
    /**货物或服务名称*/
    @TableField(value = "vat_invoice_goods_list")
    @JSONField(name = "vat_invoice_goods_list")
    @ApiModelProperty(value = "货物或服务名称", position = 21)
    @SrmLength(max = 100, scopeI18key = "i18n_field_SSSBSRL_afa7d9eb", scopeTitle = "货物或服务名称")
    private String vatInvoiceGoodsList;
    /**金额明细*/
    @TableField(value = "vat_invoice_price_list")
    @JSONField(name = "vat_invoice_price_list")
    @ApiModelProperty(value = "金额明细", position = 22)
    @SrmLength(max = 100, scopeI18key = "i18n_field_HfRH_44929064", scopeTitle = "金额明细")
    private String vatInvoicePriceList;
    /**税率明细*/
    @TableField(value = "vat_invoice_tax_rate_list")
    @JSONField(name = "vat_invoice_tax_rate_list")
    @ApiModelProperty(value = "税率明细", position = 23)
    @SrmLength(max = 100, scopeI18key = "i18n_field_fIRH_393a2b71", scopeTitle = "税率明细")
    private String vatInvoiceTaxRateList;
    /**税额明细*/
    @TableField(value = "vat_invoice_tax_list")
    @JSONField(name = "vat_invoice_tax_list")
    @ApiModelProperty(value = "税额明细", position = 24)
    @SrmLength(max = 100, scopeI18key = "i18n_field_ffRH_39c56307", scopeTitle = "税额明细")
    private String vatInvoiceTaxList;
    /**专票/普票*/
    @TableField(value = "vat_invoice_zhuan_yong_flag")
    @JSONField(name = "vat_invoice_zhuan_yong_flag")
    @ApiModelProperty(value = "专票/普票", position = 25)
    @SrmLength(max = 100, scopeI18key = "i18n_field_sPWLP_8372cb54", scopeTitle = "专票/普票")
    private String vatInvoiceZhuanYongFlag;
    /**代开(非代开条目为空)*/
    @TableField(value = "vat_invoice_dai_kai_flag")
    @JSONField(name = "vat_invoice_dai_kai_flag")
    @ApiModelProperty(value = "代开(非代开条目为空)", position = 26)
    @SrmLength(max = 100, scopeI18key = "i18n_field_ovWuovTILVW_29bacaac", scopeTitle = "代开(非代开条目为空)")
    private String vatInvoiceDaiKaiFlag;
    /**规格型号明细*/
    @TableField(value = "vat_invoice_plate_specific")
    @JSONField(name = "vat_invoice_plate_specific")
    @ApiModelProperty(value = "规格型号明细", position = 27)
    @SrmLength(max = 100, scopeI18key = "i18n_field_LmcyRH_fc50603c", scopeTitle = "规格型号明细")
    private String vatInvoicePlateSpecific;
    /**单位明细*/
    @TableField(value = "vat_invoice_electrans_unit")
    @JSONField(name = "vat_invoice_electrans_unit")
    @ApiModelProperty(value = "单位明细", position = 28)
    @SrmLength(max = 100, scopeI18key = "i18n_field_tLRH_2717fb10", scopeTitle = "单位明细")
    private String vatInvoiceElectransUnit;
    /**数量明细*/
    @TableField(value = "vat_invoice_electrans_quantity")
    @JSONField(name = "vat_invoice_electrans_quantity")
    @ApiModelProperty(value = "数量明细", position = 29)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WRRH_304c9917", scopeTitle = "数量明细")
    private String vatInvoiceElectransQuantity;
    /**单价明细*/
    @TableField(value = "vat_invoice_electrans_unit_price")
    @JSONField(name = "vat_invoice_electrans_unit_price")
    @ApiModelProperty(value = "单价明细", position = 30)
    @SrmLength(max = 100, scopeI18key = "i18n_field_tuRH_2716b83a", scopeTitle = "单价明细")
    private String vatInvoiceElectransUnitPrice;
    /**右侧打印发票代码*/
    @TableField(value = "vat_invoice_daima_right_side")
    @JSONField(name = "vat_invoice_daima_right_side")
    @ApiModelProperty(value = "右侧打印发票代码", position = 31)
    @SrmLength(max = 100, scopeI18key = "i18n_field_jifWhPoo_b3076386", scopeTitle = "右侧打印发票代码")
    private String vatInvoiceDaimaRightSide;
    /**右侧打印发票号码*/
    @TableField(value = "vat_invoice_haoma_right_side")
    @JSONField(name = "vat_invoice_haoma_right_side")
    @ApiModelProperty(value = "右侧打印发票号码", position = 32)
    @SrmLength(max = 100, scopeI18key = "i18n_field_jifWhPyo_b30800f2", scopeTitle = "右侧打印发票号码")
    private String vatInvoiceHaomaRightSide;
    /**抵扣联/发票联*/
    @TableField(value = "vat_invoice_page_number")
    @JSONField(name = "vat_invoice_page_number")
    @ApiModelProperty(value = "抵扣联/发票联", position = 33)
    @SrmLength(max = 100, scopeI18key = "i18n_field_nVKWhPK_7f12d5b4", scopeTitle = "抵扣联/发票联")
    private String vatInvoicePageNumber;
    /**发票类型*/
    @TableField(value = "vat_invoice_type")
    @JSONField(name = "vat_invoice_type")
    @ApiModelProperty(value = "发票类型", position = 34)
    @SrmLength(max = 100, scopeI18key = "i18n_field_invoiceType", scopeTitle = "发票类型")
    private String vatInvoiceType;
    /**备注*/
    @TableField(value = "vat_invoice_total_note")
    @JSONField(name = "vat_invoice_total_note")
    @ApiModelProperty(value = "备注", position = 35)
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String vatInvoiceTotalNote;
    /**密码区*/
    @TableField(value = "vat_invoice_cipher_field")
    @JSONField(name = "vat_invoice_cipher_field")
    @ApiModelProperty(value = "密码区", position = 36)
    @SrmLength(max = 1000, scopeI18key = "i18n_field_woM_1675d9f", scopeTitle = "密码区")
    private String vatInvoiceCipherField;
    /**开票人*/
    @TableField(value = "vat_invoice_drawer")
    @JSONField(name = "vat_invoice_drawer")
    @ApiModelProperty(value = "开票人", position = 37)
    @SrmLength(max = 100, scopeI18key = "i18n_field_vPL_173a152", scopeTitle = "开票人")
    private String vatInvoiceDrawer;
    /**复核*/
    @TableField(value = "vat_invoice_review")
    @JSONField(name = "vat_invoice_review")
    @ApiModelProperty(value = "复核", position = 38)
    @SrmLength(max = 100, scopeI18key = "i18n_field_Bn_b30cb", scopeTitle = "复核")
    private String vatInvoiceReview;
    /**收款人*/
    @TableField(value = "vat_invoice_payee")
    @JSONField(name = "vat_invoice_payee")
    @ApiModelProperty(value = "收款人", position = 39)
    @SrmLength(max = 100, scopeI18key = "i18n_field_lVL_1893af2", scopeTitle = "收款人")
    private String vatInvoicePayee;
    /**盖章存在性判断*/
    @TableField(value = "exist_stample")
    @JSONField(name = "exist_stample")
    @ApiModelProperty(value = "盖章存在性判断", position = 40)
    @SrmLength(max = 100, scopeI18key = "i18n_field_reMKcFO_35838116", scopeTitle = "盖章存在性判断")
    private String existStample;
    /**标题发票联*/
    @TableField(value = "vat_invoice_headline_page_number")
    @JSONField(name = "vat_invoice_headline_page_number")
    @ApiModelProperty(value = "标题发票联", position = 41)
    @SrmLength(max = 100, scopeI18key = "i18n_field_BDhPK_96646c", scopeTitle = "标题发票联")
    private String vatInvoiceHeadlinePageNumber;
    /**打印校验码*/
    @TableField(value = "vat_invoice_corrent_code_print")
    @JSONField(name = "vat_invoice_corrent_code_print")
    @ApiModelProperty(value = "打印校验码", position = 42)
    @SrmLength(max = 100, scopeI18key = "i18n_field_fWJOo_9118ca39", scopeTitle = "打印校验码")
    private String vatInvoiceCorrentCodePrint;
    /**打印合计*/
    @TableField(value = "vat_invoice_total_print")
    @JSONField(name = "vat_invoice_total_print")
    @ApiModelProperty(value = "打印合计", position = 43)
    @SrmLength(max = 100, scopeI18key = "i18n_field_fWnt_2df608d6", scopeTitle = "打印合计")
    private String vatInvoiceTotalPrint;
    /**备注校验码*/
    @TableField(value = "vat_invoice_note_correct_code")
    @JSONField(name = "vat_invoice_note_correct_code")
    @ApiModelProperty(value = "备注校验码", position = 44)
    @SrmLength(max = 1000, scopeI18key = "i18n_field_qdJOo_19aa1a75", scopeTitle = "备注校验码")
    private String vatInvoiceNoteCorrectCode;
    /**机器编号*/
    @TableField(value = "vat_invoice_machine_no")
    @JSONField(name = "vat_invoice_machine_no")
    @ApiModelProperty(value = "机器编号", position = 45)
    @SrmLength(max = 100, scopeI18key = "i18n_field_tAAy_3040aa8f", scopeTitle = "机器编号")
    private String vatInvoiceMachineNo;
    /**打印发票代码*/
    @TableField(value = "vat_invoice_daima_print")
    @JSONField(name = "vat_invoice_daima_print")
    @ApiModelProperty(value = "打印发票代码", position = 46)
    @SrmLength(max = 100, scopeI18key = "i18n_field_fWhPoo_8843c872", scopeTitle = "打印发票代码")
    private String vatInvoiceDaimaPrint;
    /**电子支付标识*/
    @TableField(value = "vat_invoice_elec_payment_id")
    @JSONField(name = "vat_invoice_elec_payment_id")
    @ApiModelProperty(value = "电子支付标识", position = 47)
    @SrmLength(max = 100, scopeI18key = "i18n_field_CJRBBK_3767ad23", scopeTitle = "电子支付标识")
    private String vatInvoiceElecPaymentId;
    /**右侧打印开票日期*/
    @TableField(value = "vat_invoice_issue_date_print")
    @JSONField(name = "vat_invoice_issue_date_print")
    @ApiModelProperty(value = "右侧打印开票日期", position = 48)
    @SrmLength(max = 100, scopeI18key = "i18n_field_jifWvPBA_b81f8e53", scopeTitle = "右侧打印开票日期")
    private String vatInvoiceIssueDatePrint;
    /**qr码*/
    @TableField(value = "vat_invoice_qr_code")
    @JSONField(name = "vat_invoice_qr_code")
    @ApiModelProperty(value = "qr码", position = 49)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWo_22e00", scopeTitle = "qr码")
    private String vatInvoiceQrCode;
    /**红冲/非红冲*/
    @TableField(value = "vat_invoice_credit_memo")
    @JSONField(name = "vat_invoice_credit_memo")
    @ApiModelProperty(value = "红冲/非红冲", position = 50)
    @SrmLength(max = 100, scopeI18key = "i18n_field_SVWuSV_98a8bbef", scopeTitle = "红冲/非红冲")
    private String vatInvoiceCreditMemo;
    /**发票专用章存在性判断*/
    @TableField(value = "exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 51)
    @SrmLength(max = 100, scopeI18key = "i18n_field_hPsjeMKcFO_8015392c", scopeTitle = "发票专用章存在性判断")
    private String existInvoiceSeal;
    /**备用字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 52)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
    private String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 53)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
    private String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 54)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
    private String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 55)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
    private String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 56)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
    private String fbk5;
    /**备用字段6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 57)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae7", scopeTitle = "fbk6")
    private String fbk6;
    /**备用字段7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 58)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae8", scopeTitle = "fbk7")
    private String fbk7;
    /**备用字段8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 59)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae9", scopeTitle = "fbk8")
    private String fbk8;
    /**备用字段9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 60)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdaea", scopeTitle = "fbk9")
    private String fbk9;
    /**备用字段10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 61)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb818e", scopeTitle = "fbk10")
    private String fbk10;
    /**备用字段11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11", position = 62)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb818f", scopeTitle = "fbk11")
    private String fbk11;
    /**备用字段12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12", position = 63)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8190", scopeTitle = "fbk12")
    private String fbk12;
    /**备用字段13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13", position = 64)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8191", scopeTitle = "fbk13")
    private String fbk13;
    /**备用字段14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14", position = 65)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8192", scopeTitle = "fbk14")
    private String fbk14;
    /**备用字段15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15", position = 66)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8193", scopeTitle = "fbk15")
    private String fbk15;
    /**备用字段16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16", position = 67)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8194", scopeTitle = "fbk16")
    private String fbk16;
    /**备用字段17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17", position = 68)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8195", scopeTitle = "fbk17")
    private String fbk17;
    /**备用字段18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18", position = 69)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8196", scopeTitle = "fbk18")
    private String fbk18;
    /**备用字段19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19", position = 70)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb8197", scopeTitle = "fbk19")
    private String fbk19;
    /**备用字段20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20", position = 71)
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb81ad", scopeTitle = "fbk20")
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 72)
    private String extendField;
    /**
     * Returns the link to the parent record. headId is the only field declared with a 50-character
     * cap; the others declare 100 or 1000. Because both the column and the JSON key are head_id, a
     * string-based query wrapper selecting one parent's rows must name head_id, not the Java
     * property.
     */
    public String getHeadId() {
        return headId;
    }

    /**
     * vat_invoice_correct_code, vat_invoice_corrent_code_print and vat_invoice_note_correct_code
     * are three independent columns. No getter falls back from one to another, so a null here does
     * not mean the other two are null.
     */
    public String getVatInvoiceCorrectCode() {
        return vatInvoiceCorrectCode;
    }

    /**
     * vat_invoice_daima, vat_invoice_daima_right_side and vat_invoice_daima_print are stored side
     * by side and never derived from one another. A caller that needs a single agreed value has to
     * choose among them itself.
     */
    public String getVatInvoiceDaima() {
        return vatInvoiceDaima;
    }

    /**
     * The same holds for vat_invoice_haoma, vat_invoice_haoma_large_size and
     * vat_invoice_haoma_right_side: three separate text columns that can disagree, with no
     * reconciliation in this class.
     */
    public String getVatInvoiceHaoma() {
        return vatInvoiceHaoma;
    }

    public String getVatInvoiceHaomaLargeSize() {
        return vatInvoiceHaomaLargeSize;
    }

    /**
     * Returns the date as raw text, so no format check or parsing happens on read or write.
     * vat_invoice_issue_date_print is a separate column that may hold a different string.
     */
    public String getVatInvoiceIssueDate() {
        return vatInvoiceIssueDate;
    }

    /**
     * vat_invoice_rate_payer_id and vat_invoice_seller_id are distinct columns, so filling one
     * does not fill the other.
     */
    public String getVatInvoiceRatePayerId() {
        return vatInvoiceRatePayerId;
    }

    /**
     * Returns an amount as text. Like vat_invoice_tax_total, vat_invoice_total_cover_tax_digits
     * and vat_invoice_total_print, it must be parsed before any arithmetic, and an empty or
     * malformed value passes through unchanged.
     */
    public String getVatInvoiceTotal() {
        return vatInvoiceTotal;
    }

    /**
     * The rate is kept exactly as the setter received it. Whether it reads as a percentage or a
     * decimal is not normalized here.
     */
    public String getVatInvoiceTaxRate() {
        return vatInvoiceTaxRate;
    }

    public String getVatInvoiceSellerName() {
        return vatInvoiceSellerName;
    }

    public String getVatInvoiceSellerBankAccount() {
        return vatInvoiceSellerBankAccount;
    }

    /**
     * Seller-side fields (name, bank account, id, address and phone) mirror the payer-side ones
     * below one for one, each pair under its own column. Nothing checks that the seller and payer
     * sets are both filled.
     */
    public String getVatInvoiceSellerId() {
        return vatInvoiceSellerId;
    }

    public String getVatInvoiceSellerAddrTell() {
        return vatInvoiceSellerAddrTell;
    }

    public String getVatInvoicePayerName() {
        return vatInvoicePayerName;
    }

    public String getVatInvoicePayerBankAccount() {
        return vatInvoicePayerBankAccount;
    }

    public String getVatInvoicePayerAddrTell() {
        return vatInvoicePayerAddrTell;
    }

    /**
     * Holds the written-out form of the total, while getVatInvoiceTotalCoverTaxDigits holds the
     * digit form. Both are plain text, and no code here checks that they state the same sum.
     */
    public String getVatInvoiceTotalCoverTax() {
        return vatInvoiceTotalCoverTax;
    }

    public String getVatInvoiceTotalCoverTaxDigits() {
        return vatInvoiceTotalCoverTaxDigits;
    }

    /**
     * Tax total as text. Comparing it with the per-item vat_invoice_tax_list entries requires the
     * caller to parse both, because this class holds no numeric view.
     */
    public String getVatInvoiceTaxTotal() {
        return vatInvoiceTaxTotal;
    }

    public String getVatInvoiceGoodsList() {
        return vatInvoiceGoodsList;
    }

    public String getVatInvoicePriceList() {
        return vatInvoicePriceList;
    }

    /**
     * The price, tax-rate and tax lists sit parallel to the goods list. Nothing here splits them
     * or checks that they hold the same number of items.
     */
    public String getVatInvoiceTaxRateList() {
        return vatInvoiceTaxRateList;
    }

    public String getVatInvoiceTaxList() {
        return vatInvoiceTaxList;
    }

    /**
     * Kept as a String rather than a boolean or enum, so its accepted values are set by the
     * producer, not by this type. Compare it with equals, not ==.
     */
    public String getVatInvoiceZhuanYongFlag() {
        return vatInvoiceZhuanYongFlag;
    }

    /**
     * The API description marks this entry as empty in the negative case. A null or empty result
     * is therefore an expected value, not a failed read.
     */
    public String getVatInvoiceDaiKaiFlag() {
        return vatInvoiceDaiKaiFlag;
    }

    /**
     * vat_invoice_plate_specific and the three vat_invoice_electrans_* columns form another group
     * of per-item text lists. Each is capped separately at 100 characters, so one long list does
     * not shorten the others.
     */
    public String getVatInvoicePlateSpecific() {
        return vatInvoicePlateSpecific;
    }

    public String getVatInvoiceElectransUnit() {
        return vatInvoiceElectransUnit;
    }

    public String getVatInvoiceElectransQuantity() {
        return vatInvoiceElectransQuantity;
    }

    public String getVatInvoiceElectransUnitPrice() {
        return vatInvoiceElectransUnitPrice;
    }

    public String getVatInvoiceDaimaRightSide() {
        return vatInvoiceDaimaRightSide;
    }

    public String getVatInvoiceHaomaRightSide() {
        return vatInvoiceHaomaRightSide;
    }

    /**
     * vat_invoice_page_number and vat_invoice_headline_page_number are separate columns that can
     * each be filled or empty independently.
     */
    public String getVatInvoicePageNumber() {
        return vatInvoicePageNumber;
    }

    /**
     * Free text under vat_invoice_type with no enum behind it, so any string the setter receives
     * is persisted as is.
     */
    public String getVatInvoiceType() {
        return vatInvoiceType;
    }

    /**
     * One of three fields declared with a 1000-character cap; the other two are
     * vat_invoice_cipher_field and vat_invoice_note_correct_code. extendField declares no cap at
     * all.
     */
    public String getVatInvoiceTotalNote() {
        return vatInvoiceTotalNote;
    }

    /**
     * Lombok's toString prints every field of this class through these getters. Long values such
     * as this one therefore appear in full wherever the object is logged.
     */
    public String getVatInvoiceCipherField() {
        return vatInvoiceCipherField;
    }

    public String getVatInvoiceDrawer() {
        return vatInvoiceDrawer;
    }

    public String getVatInvoiceReview() {
        return vatInvoiceReview;
    }

    public String getVatInvoicePayee() {
        return vatInvoicePayee;
    }

    /**
     * A presence result stored as text rather than boolean. Its values, like those of
     * existInvoiceSeal, are whatever the producer wrote, so tests must compare strings.
     */
    public String getExistStample() {
        return existStample;
    }

    public String getVatInvoiceHeadlinePageNumber() {
        return vatInvoiceHeadlinePageNumber;
    }

    public String getVatInvoiceCorrentCodePrint() {
        return vatInvoiceCorrentCodePrint;
    }

    public String getVatInvoiceTotalPrint() {
        return vatInvoiceTotalPrint;
    }

    /**
     * Declared with a 1000-character cap even though it sits among the 100-capped code fields, so
     * input that fits here may not fit the other correct-code columns.
     */
    public String getVatInvoiceNoteCorrectCode() {
        return vatInvoiceNoteCorrectCode;
    }

    public String getVatInvoiceMachineNo() {
        return vatInvoiceMachineNo;
    }

    public String getVatInvoiceDaimaPrint() {
        return vatInvoiceDaimaPrint;
    }

    /**
     * Stored as text under vat_invoice_elec_payment_id and never interpreted in this class.
     */
    public String getVatInvoiceElecPaymentId() {
        return vatInvoiceElecPaymentId;
    }

    public String getVatInvoiceIssueDatePrint() {
        return vatInvoiceIssueDatePrint;
    }

    public String getVatInvoiceQrCode() {
        return vatInvoiceQrCode;
    }

    /**
     * A two-way marker held as a String, so a null, an empty string and any unexpected text all
     * stay distinct values rather than collapsing to false.
     */
    public String getVatInvoiceCreditMemo() {
        return vatInvoiceCreditMemo;
    }

    /**
     * Same text-flag pattern as existStample, stored under its own column exist_invoice_seal.
     */
    public String getExistInvoiceSeal() {
        return existInvoiceSeal;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    /**
     * Swagger positions run in field order, from 2 for headId up to 71 for fbk20. Inserting a
     * field without adjusting the numbers changes the order shown in the generated documentation.
     */
    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    /**
     * Like every fbk getter, it returns the stored reference directly. Strings are immutable, so
     * callers cannot alter the entity through it.
     */
    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    /**
     * Lombok's equals and hashCode read fields through getters when they exist. Adding logic to
     * any getter here, this one included, would change comparison and hashing as well as printing.
     */
    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    /**
     * The last fbk field. Its scopeI18key, like that of fbk10 through fbk19, uses a different key
     * pattern from fbk1 to fbk9, and each key is distinct.
     */
    public String getFbk20() {
        return fbk20;
    }

    public String getExtendField() {
        return extendField;
    }

    public InvoiceOcrDataOne setHeadId(String headId) {
        this.headId = headId;
        // Returning the same instance is what lets calls chain. Changing the return type to void
        // would stop any chained call from compiling.
        return this;
    }

    /**
     * Accepts null and stores it without checks. Like every setter here, it performs no trimming
     * and no length check against the declared cap.
     */
    public InvoiceOcrDataOne setVatInvoiceCorrectCode(String vatInvoiceCorrectCode) {
        this.vatInvoiceCorrectCode = vatInvoiceCorrectCode;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceDaima(String vatInvoiceDaima) {
        this.vatInvoiceDaima = vatInvoiceDaima;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceHaoma(String vatInvoiceHaoma) {
        this.vatInvoiceHaoma = vatInvoiceHaoma;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceHaomaLargeSize(String vatInvoiceHaomaLargeSize) {
        this.vatInvoiceHaomaLargeSize = vatInvoiceHaomaLargeSize;
        return this;
    }

    /**
     * The date goes in as raw text, so a string in any format is accepted. Validation, if wanted,
     * has to happen before this call.
     */
    public InvoiceOcrDataOne setVatInvoiceIssueDate(String vatInvoiceIssueDate) {
        this.vatInvoiceIssueDate = vatInvoiceIssueDate;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceRatePayerId(String vatInvoiceRatePayerId) {
        this.vatInvoiceRatePayerId = vatInvoiceRatePayerId;
        return this;
    }

    /**
     * The amount is stored as given. Setting it does not update vat_invoice_total_print or the
     * other totals, which stay as they were.
     */
    public InvoiceOcrDataOne setVatInvoiceTotal(String vatInvoiceTotal) {
        this.vatInvoiceTotal = vatInvoiceTotal;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTaxRate(String vatInvoiceTaxRate) {
        this.vatInvoiceTaxRate = vatInvoiceTaxRate;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceSellerName(String vatInvoiceSellerName) {
        this.vatInvoiceSellerName = vatInvoiceSellerName;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceSellerBankAccount(String vatInvoiceSellerBankAccount) {
        this.vatInvoiceSellerBankAccount = vatInvoiceSellerBankAccount;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceSellerId(String vatInvoiceSellerId) {
        this.vatInvoiceSellerId = vatInvoiceSellerId;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceSellerAddrTell(String vatInvoiceSellerAddrTell) {
        this.vatInvoiceSellerAddrTell = vatInvoiceSellerAddrTell;
        return this;
    }

    /**
     * Replacing the payer name leaves the payer bank account and address untouched. Updating the
     * payer as a whole takes three calls.
     */
    public InvoiceOcrDataOne setVatInvoicePayerName(String vatInvoicePayerName) {
        this.vatInvoicePayerName = vatInvoicePayerName;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePayerBankAccount(String vatInvoicePayerBankAccount) {
        this.vatInvoicePayerBankAccount = vatInvoicePayerBankAccount;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePayerAddrTell(String vatInvoicePayerAddrTell) {
        this.vatInvoicePayerAddrTell = vatInvoicePayerAddrTell;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTotalCoverTax(String vatInvoiceTotalCoverTax) {
        this.vatInvoiceTotalCoverTax = vatInvoiceTotalCoverTax;
        return this;
    }

    /**
     * Sets only the digit form. The written-out form in vat_invoice_total_cover_tax is not derived
     * from it and must be set separately if the two should match.
     */
    public InvoiceOcrDataOne setVatInvoiceTotalCoverTaxDigits(String vatInvoiceTotalCoverTaxDigits) {
        this.vatInvoiceTotalCoverTaxDigits = vatInvoiceTotalCoverTaxDigits;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTaxTotal(String vatInvoiceTaxTotal) {
        this.vatInvoiceTaxTotal = vatInvoiceTaxTotal;
        return this;
    }

    /**
     * Equality uses this class's fields and skips BaseEntity's because of callSuper = false, so
     * two rows that differ only in base fields compare equal. Changing a field after the object is
     * in a HashSet changes its hash, and the set may no longer find it.
     */
    public InvoiceOcrDataOne setVatInvoiceGoodsList(String vatInvoiceGoodsList) {
        this.vatInvoiceGoodsList = vatInvoiceGoodsList;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePriceList(String vatInvoicePriceList) {
        this.vatInvoicePriceList = vatInvoicePriceList;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTaxRateList(String vatInvoiceTaxRateList) {
        this.vatInvoiceTaxRateList = vatInvoiceTaxRateList;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTaxList(String vatInvoiceTaxList) {
        this.vatInvoiceTaxList = vatInvoiceTaxList;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceZhuanYongFlag(String vatInvoiceZhuanYongFlag) {
        this.vatInvoiceZhuanYongFlag = vatInvoiceZhuanYongFlag;
        return this;
    }

    /**
     * An empty or null argument is a valid state for this field, so callers should not reject it
     * before calling.
     */
    public InvoiceOcrDataOne setVatInvoiceDaiKaiFlag(String vatInvoiceDaiKaiFlag) {
        this.vatInvoiceDaiKaiFlag = vatInvoiceDaiKaiFlag;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePlateSpecific(String vatInvoicePlateSpecific) {
        this.vatInvoicePlateSpecific = vatInvoicePlateSpecific;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceElectransUnit(String vatInvoiceElectransUnit) {
        this.vatInvoiceElectransUnit = vatInvoiceElectransUnit;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceElectransQuantity(String vatInvoiceElectransQuantity) {
        this.vatInvoiceElectransQuantity = vatInvoiceElectransQuantity;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceElectransUnitPrice(String vatInvoiceElectransUnitPrice) {
        this.vatInvoiceElectransUnitPrice = vatInvoiceElectransUnitPrice;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceDaimaRightSide(String vatInvoiceDaimaRightSide) {
        this.vatInvoiceDaimaRightSide = vatInvoiceDaimaRightSide;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceHaomaRightSide(String vatInvoiceHaomaRightSide) {
        this.vatInvoiceHaomaRightSide = vatInvoiceHaomaRightSide;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePageNumber(String vatInvoicePageNumber) {
        this.vatInvoicePageNumber = vatInvoicePageNumber;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceType(String vatInvoiceType) {
        this.vatInvoiceType = vatInvoiceType;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTotalNote(String vatInvoiceTotalNote) {
        this.vatInvoiceTotalNote = vatInvoiceTotalNote;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceCipherField(String vatInvoiceCipherField) {
        this.vatInvoiceCipherField = vatInvoiceCipherField;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceDrawer(String vatInvoiceDrawer) {
        this.vatInvoiceDrawer = vatInvoiceDrawer;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceReview(String vatInvoiceReview) {
        this.vatInvoiceReview = vatInvoiceReview;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoicePayee(String vatInvoicePayee) {
        this.vatInvoicePayee = vatInvoicePayee;
        return this;
    }

    /**
     * Takes the presence result as a String, so passing the text of a boolean stores that text,
     * not a boolean.
     */
    public InvoiceOcrDataOne setExistStample(String existStample) {
        this.existStample = existStample;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceHeadlinePageNumber(String vatInvoiceHeadlinePageNumber) {
        this.vatInvoiceHeadlinePageNumber = vatInvoiceHeadlinePageNumber;
        return this;
    }

    /**
     * Writes the field mapped to vat_invoice_corrent_code_print, not vat_invoice_correct_code.
     * Choosing the wrong setter silently fills the other column.
     */
    public InvoiceOcrDataOne setVatInvoiceCorrentCodePrint(String vatInvoiceCorrentCodePrint) {
        this.vatInvoiceCorrentCodePrint = vatInvoiceCorrentCodePrint;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceTotalPrint(String vatInvoiceTotalPrint) {
        this.vatInvoiceTotalPrint = vatInvoiceTotalPrint;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceNoteCorrectCode(String vatInvoiceNoteCorrectCode) {
        this.vatInvoiceNoteCorrectCode = vatInvoiceNoteCorrectCode;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceMachineNo(String vatInvoiceMachineNo) {
        this.vatInvoiceMachineNo = vatInvoiceMachineNo;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceDaimaPrint(String vatInvoiceDaimaPrint) {
        this.vatInvoiceDaimaPrint = vatInvoiceDaimaPrint;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceElecPaymentId(String vatInvoiceElecPaymentId) {
        this.vatInvoiceElecPaymentId = vatInvoiceElecPaymentId;
        return this;
    }

    /**
     * Independent of setVatInvoiceIssueDate, so the two date columns can be given different
     * strings.
     */
    public InvoiceOcrDataOne setVatInvoiceIssueDatePrint(String vatInvoiceIssueDatePrint) {
        this.vatInvoiceIssueDatePrint = vatInvoiceIssueDatePrint;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceQrCode(String vatInvoiceQrCode) {
        this.vatInvoiceQrCode = vatInvoiceQrCode;
        return this;
    }

    public InvoiceOcrDataOne setVatInvoiceCreditMemo(String vatInvoiceCreditMemo) {
        this.vatInvoiceCreditMemo = vatInvoiceCreditMemo;
        return this;
    }

    public InvoiceOcrDataOne setExistInvoiceSeal(String existInvoiceSeal) {
        this.existInvoiceSeal = existInvoiceSeal;
        return this;
    }

    public InvoiceOcrDataOne setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public InvoiceOcrDataOne setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public InvoiceOcrDataOne setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public InvoiceOcrDataOne setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public InvoiceOcrDataOne setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public InvoiceOcrDataOne setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public InvoiceOcrDataOne setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public InvoiceOcrDataOne setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public InvoiceOcrDataOne setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Accepts any string; the declared 100-character cap is not enforced here.
     */
    public InvoiceOcrDataOne setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public InvoiceOcrDataOne setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public InvoiceOcrDataOne setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public InvoiceOcrDataOne setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public InvoiceOcrDataOne setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public InvoiceOcrDataOne setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public InvoiceOcrDataOne setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public InvoiceOcrDataOne setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public InvoiceOcrDataOne setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public InvoiceOcrDataOne setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Last of the twenty fbk setters. Adding an fbk21 would need its own field, column mapping,
     * getter and setter, since nothing here generates them from a count.
     */
    public InvoiceOcrDataOne setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the value with no declared length cap, unlike every other field. Through fastjson it
     * is filled from the key extendField, not extend_field.
     */
    public InvoiceOcrDataOne setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

}
