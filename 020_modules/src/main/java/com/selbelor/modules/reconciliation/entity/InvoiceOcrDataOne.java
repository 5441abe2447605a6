/*
 * Holds one OCR-read VAT invoice row as a MyBatis-Plus entity mapped to table
 * invoice_ocr_data_one, with head_id linking the row to a head record. Every field is a String,
 * including dates, amounts, rates and flags, so values stay exactly as recognised and no parsing
 * or number checks happen here. Each @JSONField name matches its column, so fastjson reads and
 * writes the same snake_case keys the table uses. fbk1 to fbk20 and extendField have no
 * @JSONField, so fastjson uses their Java property names. @SrmLength caps head_id at 50
 * characters, the remark, cipher area and remark check code at 1000, extendField not at all, and
 * all other fields at 100. Lombok @Data generates accessors plus equals and hashCode, which by
 * Lombok's default compare only the fields declared here and ignore BaseEntity's.
 */
package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: ocr识别发票行一
 */
@Data
@TableName("invoice_ocr_data_one")
@Tag(name = "invoice_ocr_data_one对象", description = "OCR识别发票行一")
public class InvoiceOcrDataOne extends BaseEntity {

    /**
     * The fixed UID keeps the serialized form compatible while fields are added or removed, so old
     * serialized copies still load: fields missing from the stream are left null and unknown ones
     * are skipped, with no error raised.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50,scopeTitle = "头id" ,scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 校验码
     */
    @TableField("vat_invoice_correct_code")
    @JSONField(name = "vat_invoice_correct_code")
    @Schema(description = "校验码")
    @SrmLength(max = 100,scopeTitle = "校验码" ,scopeI18key = "i18n_field_JOo_19a12d6")
    private String vatInvoiceCorrectCode;

    /**
     * 发票代码
     */
    @TableField("vat_invoice_daima")
    @JSONField(name = "vat_invoice_daima")
    @Schema(description = "发票代码")
    @SrmLength(max = 100,scopeTitle = "发票代码" ,scopeI18key = "i18n_field_invoiceCode")
    private String vatInvoiceDaima;

    /**
     * 发票号码
     */
    @TableField("vat_invoice_haoma")
    @JSONField(name = "vat_invoice_haoma")
    @Schema(description = "发票号码")
    @SrmLength(max = 100,scopeTitle = "发票号码" ,scopeI18key = "i18n_field_invoiceNo")
    private String vatInvoiceHaoma;

    /**
     * 增值税发票No号码
     */
    @TableField("vat_invoice_haoma_large_size")
    @JSONField(name = "vat_invoice_haoma_large_size")
    @Schema(description = "增值税发票No号码")
    @SrmLength(max = 100,scopeTitle = "增值税发票No号码" ,scopeI18key = "i18n_field_aRfhPWWyo_11eaeb32")
    private String vatInvoiceHaomaLargeSize;

    /**
     * 开票日期
     */
    @TableField("vat_invoice_issue_date")
    @JSONField(name = "vat_invoice_issue_date")
    @Schema(description = "开票日期")
    @SrmLength(max = 100,scopeTitle = "开票日期" ,scopeI18key = "i18n_field_vPBA_2d03be42")
    private String vatInvoiceIssueDate;

    /**
     * 纳税人识别号
     */
    @TableField("vat_invoice_rate_payer_id")
    @JSONField(name = "vat_invoice_rate_payer_id")
    @Schema(description = "纳税人识别号")
    @SrmLength(max = 100,scopeTitle = "纳税人识别号" ,scopeI18key = "i18n_field_taxNumber")
    private String vatInvoiceRatePayerId;

    /**
     * 合计
     */
    @TableField("vat_invoice_total")
    @JSONField(name = "vat_invoice_total")
    @Schema(description = "合计")
    @SrmLength(max = 100,scopeTitle = "合计" ,scopeI18key = "i18n_field_nt_ab899")
    private String vatInvoiceTotal;

    /**
     * 增值税税率
     */
    @TableField("vat_invoice_tax_rate")
    @JSONField(name = "vat_invoice_tax_rate")
    @Schema(description = "增值税税率")
    @SrmLength(max = 100,scopeTitle = "增值税税率" ,scopeI18key = "i18n_field_aRffI_71939a9")
    private String vatInvoiceTaxRate;

    /**
     * 销售方名称
     */
    @TableField("vat_invoice_seller_name")
    @JSONField(name = "vat_invoice_seller_name")
    @Schema(description = "销售方名称")
    @SrmLength(max = 100,scopeTitle = "销售方名称" ,scopeI18key = "i18n_field_XlCRL_5bef0c0e")
    private String vatInvoiceSellerName;

    /**
     * 销售方开户行及帐号
     */
    @TableField("vat_invoice_seller_bank_account")
    @JSONField(name = "vat_invoice_seller_bank_account")
    @Schema(description = "销售方开户行及帐号")
    @SrmLength(max = 100,scopeTitle = "销售方开户行及帐号" ,scopeI18key = "i18n_field_XlCvDctey_165ddc27")
    private String vatInvoiceSellerBankAccount;

    /**
     * 销售方纳税人识别号
     */
    @TableField("vat_invoice_seller_id")
    @JSONField(name = "vat_invoice_seller_id")
    @Schema(description = "销售方纳税人识别号")
    @SrmLength(max = 100,scopeTitle = "销售方纳税人识别号" ,scopeI18key = "i18n_field_XlCpfLKqy_64a41bbe")
    private String vatInvoiceSellerId;

    /**
     * 销售方地址、电话
     */
    @TableField("vat_invoice_seller_addr_tell")
    @JSONField(name = "vat_invoice_seller_addr_tell")
    @Schema(description = "销售方地址、电话")
    @SrmLength(max = 100,scopeTitle = "销售方地址、电话" ,scopeI18key = "i18n_field_XlCnRWCE_8c5ddc8e")
    private String vatInvoiceSellerAddrTell;

    /**
     * 购买方名称
     */
    @TableField("vat_invoice_payer_name")
    @JSONField(name = "vat_invoice_payer_name")
    @Schema(description = "购买方名称")
    @SrmLength(max = 100,scopeTitle = "购买方名称" ,scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private String vatInvoicePayerName;

    /**
     * 购买方开户行及帐号
     */
    @TableField("vat_invoice_payer_bank_account")
    @JSONField(name = "vat_invoice_payer_bank_account")
    @Schema(description = "购买方开户行及帐号")
    @SrmLength(max = 100,scopeTitle = "购买方开户行及帐号" ,scopeI18key = "i18n_field_RxCvDctey_a2c0cfd2")
    private String vatInvoicePayerBankAccount;

    /**
     * 购买方地址、电话
     */
    @TableField("vat_invoice_payer_addr_tell")
    @JSONField(name = "vat_invoice_payer_addr_tell")
    @Schema(description = "购买方地址、电话")
    @SrmLength(max = 100,scopeTitle = "购买方地址、电话" ,scopeI18key = "i18n_field_RxCnRWCE_1d484783")
    private String vatInvoicePayerAddrTell;

    /**
     * 价税合计大写
     */
    @TableField("vat_invoice_total_cover_tax")
    @JSONField(name = "vat_invoice_total_cover_tax")
    @Schema(description = "价税合计大写")
    @SrmLength(max = 100,scopeTitle = "价税合计大写" ,scopeI18key = "i18n_field_ufntfM_9fc04a22")
    private String vatInvoiceTotalCoverTax;

    /**
     * 价税合计小写
     */
    @TableField("vat_invoice_total_cover_tax_digits")
    @JSONField(name = "vat_invoice_total_cover_tax_digits")
    @Schema(description = "价税合计小写")
    @SrmLength(max = 100,scopeTitle = "价税合计小写" ,scopeI18key = "i18n_field_ufntXM_9fc0a43a")
    private String vatInvoiceTotalCoverTaxDigits;

    /**
     * 税额合计
     */
    @TableField("vat_invoice_tax_total")
    @JSONField(name = "vat_invoice_tax_total")
    @Schema(description = "税额合计")
    @SrmLength(max = 100,scopeTitle = "税额合计" ,scopeI18key = "i18n_field_ffnt_39c34128")
    private String vatInvoiceTaxTotal;

    /**
     * 货物或服务名称
     */
    @TableField("vat_invoice_goods_list")
    @JSONField(name = "vat_invoice_goods_list")
    @Schema(description = "货物或服务名称")
    @SrmLength(max = 100,scopeTitle = "货物或服务名称" ,scopeI18key = "i18n_field_SSSBSRL_afa7d9eb")
    private String vatInvoiceGoodsList;

    /**
     * 金额明细
     */
    @TableField("vat_invoice_price_list")
    @JSONField(name = "vat_invoice_price_list")
    @Schema(description = "金额明细")
    @SrmLength(max = 100,scopeTitle = "金额明细" ,scopeI18key = "i18n_field_HfRH_44929064")
    private String vatInvoicePriceList;

    /**
     * 税率明细
     */
    @TableField("vat_invoice_tax_rate_list")
    @JSONField(name = "vat_invoice_tax_rate_list")
    @Schema(description = "税率明细")
    @SrmLength(max = 100,scopeTitle = "税率明细" ,scopeI18key = "i18n_field_fIRH_393a2b71")
    private String vatInvoiceTaxRateList;

    /**
     * 税额明细
     */
    @TableField("vat_invoice_tax_list")
    @JSONField(name = "vat_invoice_tax_list")
    @Schema(description = "税额明细")
    @SrmLength(max = 100,scopeTitle = "税额明细" ,scopeI18key = "i18n_field_ffRH_39c56307")
    private String vatInvoiceTaxList;

    /**
     * 专票/普票
     */
    @TableField("vat_invoice_zhuan_yong_flag")
    @JSONField(name = "vat_invoice_zhuan_yong_flag")
    @Schema(description = "专票/普票")
    @SrmLength(max = 100,scopeTitle = "专票/普票" ,scopeI18key = "i18n_field_sPWLP_8372cb54")
    private String vatInvoiceZhuanYongFlag;

    /**
     * 代开(非代开条目为空)
     */
    @TableField("vat_invoice_dai_kai_flag")
    @JSONField(name = "vat_invoice_dai_kai_flag")
    @Schema(description = "代开(非代开条目为空)")
    @SrmLength(max = 100,scopeTitle = "代开(非代开条目为空)" ,scopeI18key = "i18n_field_ovWuovTILVW_29bacaac")
    private String vatInvoiceDaiKaiFlag;

    /**
     * 规格型号明细
     */
    @TableField("vat_invoice_plate_specific")
    @JSONField(name = "vat_invoice_plate_specific")
    @Schema(description = "规格型号明细")
    @SrmLength(max = 100,scopeTitle = "规格型号明细" ,scopeI18key = "i18n_field_LmcyRH_fc50603c")
    private String vatInvoicePlateSpecific;

    /**
     * 单位明细
     */
    @TableField("vat_invoice_electrans_unit")
    @JSONField(name = "vat_invoice_electrans_unit")
    @Schema(description = "单位明细")
    @SrmLength(max = 100,scopeTitle = "单位明细" ,scopeI18key = "i18n_field_tLRH_2717fb10")
    private String vatInvoiceElectransUnit;

    /**
     * 数量明细
     */
    @TableField("vat_invoice_electrans_quantity")
    @JSONField(name = "vat_invoice_electrans_quantity")
    @Schema(description = "数量明细")
    @SrmLength(max = 100,scopeTitle = "数量明细" ,scopeI18key = "i18n_field_WRRH_304c9917")
    private String vatInvoiceElectransQuantity;

    /**
     * 单价明细
     */
    @TableField("vat_invoice_electrans_unit_price")
    @JSONField(name = "vat_invoice_electrans_unit_price")
    @Schema(description = "单价明细")
    @SrmLength(max = 100,scopeTitle = "单价明细" ,scopeI18key = "i18n_field_tuRH_2716b83a")
    private String vatInvoiceElectransUnitPrice;

    /**
     * 右侧打印发票代码
     */
    @TableField("vat_invoice_daima_right_side")
    @JSONField(name = "vat_invoice_daima_right_side")
    @Schema(description = "右侧打印发票代码")
    @SrmLength(max = 100,scopeTitle = "右侧打印发票代码" ,scopeI18key = "i18n_field_jifWhPoo_b3076386")
    private String vatInvoiceDaimaRightSide;

    /**
     * 右侧打印发票号码
     */
    @TableField("vat_invoice_haoma_right_side")
    @JSONField(name = "vat_invoice_haoma_right_side")
    @Schema(description = "右侧打印发票号码")
    @SrmLength(max = 100,scopeTitle = "右侧打印发票号码" ,scopeI18key = "i18n_field_jifWhPyo_b30800f2")
    private String vatInvoiceHaomaRightSide;

    /**
     * 抵扣联/发票联
     */
    @TableField("vat_invoice_page_number")
    @JSONField(name = "vat_invoice_page_number")
    @Schema(description = "抵扣联/发票联")
    @SrmLength(max = 100,scopeTitle = "抵扣联/发票联" ,scopeI18key = "i18n_field_nVKWhPK_7f12d5b4")
    private String vatInvoicePageNumber;

    /**
     * 发票类型
     */
    @TableField("vat_invoice_type")
    @JSONField(name = "vat_invoice_type")
    @Schema(description = "发票类型")
    @SrmLength(max = 100,scopeTitle = "发票类型" ,scopeI18key = "i18n_field_invoiceType")
    private String vatInvoiceType;

    /**
     * 备注
     */
    @TableField("vat_invoice_total_note")
    @JSONField(name = "vat_invoice_total_note")
    @Schema(description = "备注")
    @SrmLength(max = 1000,scopeTitle = "备注" ,scopeI18key = "i18n_field_remark")
    private String vatInvoiceTotalNote;

    /**
     * 密码区
     */
    @TableField("vat_invoice_cipher_field")
    @JSONField(name = "vat_invoice_cipher_field")
    @Schema(description = "密码区")
    @SrmLength(max = 1000,scopeTitle = "密码区" ,scopeI18key = "i18n_field_woM_1675d9f")
    private String vatInvoiceCipherField;

    /**
     * 开票人
     */
    @TableField("vat_invoice_drawer")
    @JSONField(name = "vat_invoice_drawer")
    @Schema(description = "开票人")
    @SrmLength(max = 100,scopeTitle = "开票人" ,scopeI18key = "i18n_field_vPL_173a152")
    private String vatInvoiceDrawer;

    /**
     * 复核
     */
    @TableField("vat_invoice_review")
    @JSONField(name = "vat_invoice_review")
    @Schema(description = "复核")
    @SrmLength(max = 100,scopeTitle = "复核" ,scopeI18key = "i18n_field_Bn_b30cb")
    private String vatInvoiceReview;

    /**
     * 收款人
     */
    @TableField("vat_invoice_payee")
    @JSONField(name = "vat_invoice_payee")
    @Schema(description = "收款人")
    @SrmLength(max = 100,scopeTitle = "收款人" ,scopeI18key = "i18n_field_lVL_1893af2")
    private String vatInvoicePayee;

    /**
     * 盖章存在性判断
     */
    @TableField("exist_stample")
    @JSONField(name = "exist_stample")
    @Schema(description = "盖章存在性判断")
    @SrmLength(max = 100,scopeTitle = "盖章存在性判断" ,scopeI18key = "i18n_field_reMKcFO_35838116")
    private String existStample;

    /**
     * 标题发票联
     */
    @TableField("vat_invoice_headline_page_number")
    @JSONField(name = "vat_invoice_headline_page_number")
    @Schema(description = "标题发票联")
    @SrmLength(max = 100,scopeTitle = "标题发票联" ,scopeI18key = "i18n_field_BDhPK_96646c")
    private String vatInvoiceHeadlinePageNumber;

    /**
     * 打印校验码
     */
    @TableField("vat_invoice_corrent_code_print")
    @JSONField(name = "vat_invoice_corrent_code_print")
    @Schema(description = "打印校验码")
    @SrmLength(max = 100,scopeTitle = "打印校验码" ,scopeI18key = "i18n_field_fWJOo_9118ca39")
    private String vatInvoiceCorrentCodePrint;

    /**
     * 打印合计
     */
    @TableField("vat_invoice_total_print")
    @JSONField(name = "vat_invoice_total_print")
    @Schema(description = "打印合计")
    @SrmLength(max = 100,scopeTitle = "打印合计" ,scopeI18key = "i18n_field_fWnt_2df608d6")
    private String vatInvoiceTotalPrint;

    /**
     * 备注校验码
     */
    @TableField("vat_invoice_note_correct_code")
    @JSONField(name = "vat_invoice_note_correct_code")
    @Schema(description = "备注校验码")
    @SrmLength(max = 1000,scopeTitle = "备注校验码" ,scopeI18key = "i18n_field_qdJOo_19aa1a75")
    private String vatInvoiceNoteCorrectCode;

    /**
     * 机器编号
     */
    @TableField("vat_invoice_machine_no")
    @JSONField(name = "vat_invoice_machine_no")
    @Schema(description = "机器编号")
    @SrmLength(max = 100,scopeTitle = "机器编号" ,scopeI18key = "i18n_field_tAAy_3040aa8f")
    private String vatInvoiceMachineNo;

    /**
     * 打印发票代码
     */
    @TableField("vat_invoice_daima_print")
    @JSONField(name = "vat_invoice_daima_print")
    @Schema(description = "打印发票代码")
    @SrmLength(max = 100,scopeTitle = "打印发票代码" ,scopeI18key = "i18n_field_fWhPoo_8843c872")
    private String vatInvoiceDaimaPrint;

    /**
     * 电子支付标识
     */
    @TableField("vat_invoice_elec_payment_id")
    @JSONField(name = "vat_invoice_elec_payment_id")
    @Schema(description = "电子支付标识")
    @SrmLength(max = 100,scopeTitle = "电子支付标识" ,scopeI18key = "i18n_field_CJRBBK_3767ad23")
    private String vatInvoiceElecPaymentId;

    /**
     * 右侧打印开票日期
     */
    @TableField("vat_invoice_issue_date_print")
    @JSONField(name = "vat_invoice_issue_date_print")
    @Schema(description = "右侧打印开票日期")
    @SrmLength(max = 100,scopeTitle = "右侧打印开票日期" ,scopeI18key = "i18n_field_jifWvPBA_b81f8e53")
    private String vatInvoiceIssueDatePrint;

    /**
     * qr码
     */
    @TableField("vat_invoice_qr_code")
    @JSONField(name = "vat_invoice_qr_code")
    @Schema(description = "qr码")
    @SrmLength(max = 100,scopeTitle = "qr码" ,scopeI18key = "i18n_field_WWo_22e00")
    private String vatInvoiceQrCode;

    /**
     * 红冲/非红冲
     */
    @TableField("vat_invoice_credit_memo")
    @JSONField(name = "vat_invoice_credit_memo")
    @Schema(description = "红冲/非红冲")
    @SrmLength(max = 100,scopeTitle = "红冲/非红冲" ,scopeI18key = "i18n_field_SVWuSV_98a8bbef")
    private String vatInvoiceCreditMemo;

    /**
     * 发票专用章存在性判断
     */
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100,scopeTitle = "发票专用章存在性判断" ,scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100,scopeTitle = "fbk1" ,scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100,scopeTitle = "fbk2" ,scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100,scopeTitle = "fbk3" ,scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100,scopeTitle = "fbk4" ,scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100,scopeTitle = "fbk5" ,scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100,scopeTitle = "fbk6" ,scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100,scopeTitle = "fbk7" ,scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100,scopeTitle = "fbk8" ,scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100,scopeTitle = "fbk9" ,scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100,scopeTitle = "fbk10" ,scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100,scopeTitle = "fbk11" ,scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100,scopeTitle = "fbk12" ,scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100,scopeTitle = "fbk13" ,scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100,scopeTitle = "fbk14" ,scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100,scopeTitle = "fbk15" ,scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100,scopeTitle = "fbk16" ,scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100,scopeTitle = "fbk17" ,scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100,scopeTitle = "fbk18" ,scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100,scopeTitle = "fbk19" ,scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100,scopeTitle = "fbk20" ,scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
