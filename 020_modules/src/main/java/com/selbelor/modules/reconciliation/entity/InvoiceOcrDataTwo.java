/*
 * Maps one row of table invoice_ocr_data_two to a Java object; the table holds the fields read
 * from a unified motor vehicle sales invoice (机动车销售统一发票). Each property is bound to a column
 * through MyBatis-Plus and to a JSON key through fastjson, and both use the same snake_case name.
 * SrmLength attaches a maximum length to most properties, and Lombok generates the accessors.
 * Every value is kept as a String, including amounts, rates, dates and counts.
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

@Data
@TableName("invoice_ocr_data_two")
@Tag(name = "invoice_ocr_data_two对象", description = "机动车销售统一发票")
public class InvoiceOcrDataTwo extends BaseEntity {

    /**
     * Fixed serialization version id. If it is changed, instances serialized under the old value
     * can no longer be deserialized.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField("head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50,scopeTitle="头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * The type column has a limit of 100 characters.
     */
    @TableField("type")
    @JSONField(name = "type")
    @Schema(description = "类型")
    @SrmLength(max = 100,scopeTitle="类型",scopeI18key = "i18n_field_transferType")
    private String type;

    @TableField("vehicle_invoice_buyer")
    @JSONField(name = "vehicle_invoice_buyer")
    @Schema(description = "购买方名称")
    @SrmLength(max = 100,scopeTitle="购买方名称",scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private String vehicleInvoiceBuyer;

    /**
     * The buyer's ID card number or organization code. This field has a tighter limit of 50
     * characters, while the buyer name above allows 100.
     */
    @TableField("vehicle_invoice_buyer_id")
    @JSONField(name = "vehicle_invoice_buyer_id")
    @Schema(description = "购买方名称的身份证号码或组织机构代码")
    @SrmLength(max = 50,scopeTitle="购买方名称的身份证号码或组织机构代码",scopeI18key = "i18n_field_RxCRLjUziyoSVRtRoo_f1063173")
    private String vehicleInvoiceBuyerId;

    @TableField("vehicle_invoice_car_model")
    @JSONField(name = "vehicle_invoice_car_model")
    @Schema(description = "厂牌型号")
    @SrmLength(max = 100,scopeTitle="厂牌型号",scopeI18key = "i18n_field_HAcy_27ade256")
    private String vehicleInvoiceCarModel;

    @TableField("vehicle_invoice_car_made_place")
    @JSONField(name = "vehicle_invoice_car_made_place")
    @Schema(description = "产地")
    @SrmLength(max = 100,scopeTitle="产地",scopeI18key = "i18n_field_An_9dd69")
    private String vehicleInvoiceCarMadePlace;

    /**
     * Number of the certificate of conformity, limited to 50 characters.
     */
    @TableField("vehicle_invoice_cert_id")
    @JSONField(name = "vehicle_invoice_cert_id")
    @Schema(description = "合格证号")
    @SrmLength(max = 50,scopeTitle="合格证号",scopeI18key = "i18n_field_nmiy_27cb588a")
    private String vehicleInvoiceCertId;

    @TableField("vehicle_invoice_engine_id")
    @JSONField(name = "vehicle_invoice_engine_id")
    @Schema(description = "发动机号码")
    @SrmLength(max = 50,scopeTitle="发动机号码",scopeI18key = "i18n_field_hOtyo_c440f34d")
    private String vehicleInvoiceEngineId;

    /**
     * The vehicle identification (frame) number is allowed up to 100 characters, double the 50
     * allowed for the engine number above.
     */
    @TableField("vehicle_invoice_car_vin")
    @JSONField(name = "vehicle_invoice_car_vin")
    @Schema(description = "车辆识别代号/车架号")
    @SrmLength(max = 100,scopeTitle="车辆识别代号/车架号",scopeI18key = "i18n_field_qRKqoyWquy_ad443211")
    private String vehicleInvoiceCarVin;

    /**
     * The total including tax. A separate numeric form follows in vehicleInvoiceTotalPriceDigits,
     * so one amount may appear in two text formats.
     */
    @TableField("vehicle_invoice_total_price")
    @JSONField(name = "vehicle_invoice_total_price")
    @Schema(description = "价税合计")
    @SrmLength(max = 100,scopeTitle="价税合计",scopeI18key = "i18n_field_ufnt_25ba20d0")
    private String vehicleInvoiceTotalPrice;

    /**
     * The total including tax in its lowercase, numeric (小写) form. It is stored as text, so it
     * must be parsed before any calculation.
     */
    @TableField("vehicle_invoice_total_price_digits")
    @JSONField(name = "vehicle_invoice_total_price_digits")
    @Schema(description = "价税合计小写")
    @SrmLength(max = 100,scopeTitle="价税合计小写",scopeI18key = "i18n_field_ufntXM_9fc0a43a")
    private String vehicleInvoiceTotalPriceDigits;

    /**
     * The net price, tax rate and tax amount are each held as free text of up to 100 characters.
     * No numeric type or format constraint applies here.
     */
    @TableField("vehicle_invoice_price_without_tax")
    @JSONField(name = "vehicle_invoice_price_without_tax")
    @Schema(description = "不含税价")
    @SrmLength(max = 100,scopeTitle="不含税价",scopeI18key = "i18n_title_netPrice")
    private String vehicleInvoicePriceWithoutTax;

    @TableField("vehicle_invoice_tax_rate")
    @JSONField(name = "vehicle_invoice_tax_rate")
    @Schema(description = "增值税税率")
    @SrmLength(max = 100,scopeTitle="增值税税率",scopeI18key = "i18n_field_aRffI_71939a9")
    private String vehicleInvoiceTaxRate;

    @TableField("vehicle_invoice_tax_amount")
    @JSONField(name = "vehicle_invoice_tax_amount")
    @Schema(description = "税额")
    @SrmLength(max = 100,scopeTitle="税额",scopeI18key = "i18n_title_taxAmount")
    private String vehicleInvoiceTaxAmount;

    @TableField("vehicle_invoice_telephone")
    @JSONField(name = "vehicle_invoice_telephone")
    @Schema(description = "电话")
    @SrmLength(max = 100,scopeTitle="电话",scopeI18key = "i18n_field_telephone")
    private String vehicleInvoiceTelephone;

    /**
     * The issue date is stored as a plain string and is not parsed into a date type.
     */
    @TableField("vehicle_invoice_issue_date")
    @JSONField(name = "vehicle_invoice_issue_date")
    @Schema(description = "开票日期")
    @SrmLength(max = 100,scopeTitle="开票日期",scopeI18key = "i18n_field_vPBA_2d03be42")
    private String vehicleInvoiceIssueDate;

    /**
     * The Schema description marks this field as the invoice code. The field that follows holds
     * the invoice number.
     */
    @TableField("vehicle_invoice_daima")
    @JSONField(name = "vehicle_invoice_daima")
    @Schema(description = "发票代码")
    @SrmLength(max = 100,scopeTitle="发票代码",scopeI18key = "i18n_field_invoiceCode")
    private String vehicleInvoiceDaima;

    @TableField("vehicle_invoice_haoma")
    @JSONField(name = "vehicle_invoice_haoma")
    @Schema(description = "发票号码")
    @SrmLength(max = 100,scopeTitle="发票号码",scopeI18key = "i18n_field_invoiceNo")
    private String vehicleInvoiceHaoma;

    @TableField("vehicle_invoice_dealer")
    @JSONField(name = "vehicle_invoice_dealer")
    @Schema(description = "销货单位")
    @SrmLength(max = 100,scopeTitle="销货单位",scopeI18key = "i18n_field_XStL_45d790ff")
    private String vehicleInvoiceDealer;

    /**
     * The machine-printed code and number below are limited to 50 characters, while the printed
     * code and number above allow 100.
     */
    @TableField("vehicle_invoice_jida_daima")
    @JSONField(name = "vehicle_invoice_jida_daima")
    @Schema(description = "机打代码")
    @SrmLength(max = 50,scopeTitle="机打代码",scopeI18key = "i18n_field_tfoo_3067b597")
    private String vehicleInvoiceJidaDaima;

    @TableField("vehicle_invoice_jida_haoma")
    @JSONField(name = "vehicle_invoice_jida_haoma")
    @Schema(description = "机打号码")
    @SrmLength(max = 50,scopeTitle="机打号码",scopeI18key = "i18n_field_tfyo_30685303")
    private String vehicleInvoiceJidaHaoma;

    /**
     * The machine code, limited to 50 characters.
     */
    @TableField("vehicle_invoice_machine_id")
    @JSONField(name = "vehicle_invoice_machine_id")
    @Schema(description = "机器编码")
    @SrmLength(max = 50,scopeTitle="机器编码",scopeI18key = "i18n_field_tAAo_3040ce99")
    private String vehicleInvoiceMachineId;

    /**
     * The code and name of the competent tax authority, each up to 100 characters.
     */
    @TableField("vehicle_invoice_tax_author_id")
    @JSONField(name = "vehicle_invoice_tax_author_id")
    @Schema(description = "主管税务代码")
    @SrmLength(max = 100,scopeTitle="主管税务代码",scopeI18key = "i18n_field_dRfSoo_8591f8d7")
    private String vehicleInvoiceTaxAuthorId;

    @TableField("vehicle_invoice_tax_author_name")
    @JSONField(name = "vehicle_invoice_tax_author_name")
    @Schema(description = "主管税务机关")
    @SrmLength(max = 100,scopeTitle="主管税务机关",scopeI18key = "i18n_field_dRfStR_8594c4d2")
    private String vehicleInvoiceTaxAuthorName;

    /**
     * Seller bank details. The account number that follows is limited to 50 characters.
     */
    @TableField("vehicle_invoice_seller_bank_name")
    @JSONField(name = "vehicle_invoice_seller_bank_name")
    @Schema(description = "开户银行")
    @SrmLength(max = 100,scopeTitle="开户银行",scopeI18key = "i18n_field_vDWE_2cb2838d")
    private String vehicleInvoiceSellerBankName;

    @TableField("vehicle_invoice_seller_bank_account")
    @JSONField(name = "vehicle_invoice_seller_bank_account")
    @Schema(description = "账号")
    @SrmLength(max = 50,scopeTitle="账号",scopeI18key = "i18n_alert_ey_116b91")
    private String vehicleInvoiceSellerBankAccount;

    /**
     * The seller's taxpayer identification number, limited to 50 characters. The buyer's
     * counterpart is vehicleInvoiceBuyerTaxId further down.
     */
    @TableField("vehicle_invoice_seller_tax_id")
    @JSONField(name = "vehicle_invoice_seller_tax_id")
    @Schema(description = "纳税人识别号")
    @SrmLength(max = 50,scopeTitle="纳税人识别号",scopeI18key = "i18n_field_taxNumber")
    private String vehicleInvoiceSellerTaxId;

    /**
     * The commodity inspection number and the import certificate number below share a limit of 50
     * characters.
     */
    @TableField("vehicle_invoice_commodity_inspection_id")
    @JSONField(name = "vehicle_invoice_commodity_inspection_id")
    @Schema(description = "商检单号")
    @SrmLength(max = 50,scopeTitle="商检单号",scopeI18key = "i18n_field_XIty_285700fc")
    private String vehicleInvoiceCommodityInspectionId;

    @TableField("vehicle_invoice_import_certificate_id")
    @JSONField(name = "vehicle_invoice_import_certificate_id")
    @Schema(description = "进口证明书号")
    @SrmLength(max = 50,scopeTitle="进口证明书号",scopeI18key = "i18n_field_HViRWy_59e408e6")
    private String vehicleInvoiceImportCertificateId;

    @TableField("vehicle_invoice_seller_address")
    @JSONField(name = "vehicle_invoice_seller_address")
    @Schema(description = "地址")
    @SrmLength(max = 100,scopeTitle="地址",scopeI18key = "i18n_field_address")
    private String vehicleInvoiceSellerAddress;

    /**
     * The tax payment certificate number, up to 100 characters.
     */
    @TableField("vehicle_invoice_tax_payment_certificate_number")
    @JSONField(name = "vehicle_invoice_tax_payment_certificate_number")
    @Schema(description = "完税凭证号")
    @SrmLength(max = 100,scopeTitle="完税凭证号",scopeI18key = "i18n_field_MfUiy_42d023c1")
    private String vehicleInvoiceTaxPaymentCertificateNumber;

    @TableField("vehicle_invoice_issued_by")
    @JSONField(name = "vehicle_invoice_issued_by")
    @Schema(description = "开票人")
    @SrmLength(max = 100,scopeTitle="开票人",scopeI18key = "i18n_field_vPL_173a152")
    private String vehicleInvoiceIssuedBy;

    /**
     * The tax control code, limited to 100 characters.
     */
    @TableField("vehicle_invoice_tax_code")
    @JSONField(name = "vehicle_invoice_tax_code")
    @Schema(description = "税控码")
    @SrmLength(max = 100,scopeTitle="税控码",scopeI18key = "i18n_field_fVo_1d6b7c8")
    private String vehicleInvoiceTaxCode;

    /**
     * The passenger limit. It is a count but is held as text.
     */
    @TableField("vehicle_invoice_limit_number")
    @JSONField(name = "vehicle_invoice_limit_number")
    @Schema(description = "限乘人数")
    @SrmLength(max = 100,scopeTitle="限乘人数",scopeI18key = "i18n_field_WLLW_45840dfe")
    private String vehicleInvoiceLimitNumber;

    @TableField("vehicle_invoice_vehicle_type")
    @JSONField(name = "vehicle_invoice_vehicle_type")
    @Schema(description = "车辆类型")
    @SrmLength(max = 100,scopeTitle="车辆类型",scopeI18key = "i18n_field_qRAc_43599f50")
    private String vehicleInvoiceVehicleType;

    /**
     * Tonnage, stored as text of up to 100 characters.
     */
    @TableField("vehicle_invoice_tonnage")
    @JSONField(name = "vehicle_invoice_tonnage")
    @Schema(description = "吨位")
    @SrmLength(max = 100,scopeTitle="吨位",scopeI18key = "i18n_field_NL_a8025")
    private String vehicleInvoiceTonnage;

    /**
     * Marks which copy (联) of the invoice this is.
     */
    @TableField("vehicle_invoice_page_number")
    @JSONField(name = "vehicle_invoice_page_number")
    @Schema(description = "发票联")
    @SrmLength(max = 100,scopeTitle="发票联",scopeI18key = "i18n_field_hPK_149d77d")
    private String vehicleInvoicePageNumber;

    /**
     * QR code content, with a declared limit of 100 characters.
     */
    @TableField("vehicle_invoice_qr_code")
    @JSONField(name = "vehicle_invoice_qr_code")
    @Schema(description = "二维码")
    @SrmLength(max = 100,scopeTitle="二维码",scopeI18key = "i18n_field_xLo_136b319")
    private String vehicleInvoiceQrCode;


    /**
     * The buyer's taxpayer identification number, limited to 50 characters.
     */
    @TableField("vehicle_invoice_buyer_tax_id")
    @JSONField(name = "vehicle_invoice_buyer_tax_id")
    @Schema(description = "购方纳税人识别号")
    @SrmLength(max = 50,scopeTitle="购方纳税人识别号",scopeI18key = "i18n_field_RCpfLKqy_69f821df")
    private String vehicleInvoiceBuyerTaxId;

    /**
     * Records whether the invoice seal is present. It is a yes/no judgment but is stored as a
     * string, not a boolean.
     */
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100,scopeTitle="发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * First of five spare columns, each with a 100-character limit. Their SrmLength titles are the
     * raw names fbk1 to fbk5 rather than descriptive labels.
     */
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100,scopeTitle="fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100,scopeTitle="fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100,scopeTitle="fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100,scopeTitle="fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100,scopeTitle="fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;


    /**
     * The extension field is the only one without an SrmLength annotation, so that validator sets
     * no length limit on it.
     */
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
