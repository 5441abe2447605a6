/*
 * Holds one row of OCR results for a motor vehicle sales unified invoice, mapped by MyBatis-Plus
 * to the invoice_ocr_data_two table. Every invoice value is a String, including amounts, tax rate,
 * issue date and passenger count, so the text is kept as read and any numeric or date handling
 * falls to callers. Each field carries the same snake_case name three times: as the table column,
 * as the fastjson key and, through @SrmLength, it also gets a length cap of 50 or 100 characters
 * plus an i18n key for error messages. extendField is the one field with no length cap. headId
 * ties the row to a header record, as its label says.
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
import lombok.experimental.Accessors;

@Data
@TableName("invoice_ocr_data_two")
@ApiModel(value="invoice_ocr_data_two对象", description="机动车销售统一发票")
@Accessors(chain = true)
public class InvoiceOcrDataTwo extends BaseEntity {
    /**
     * Fixed version id for Java serialization, used when instances are serialized through the
     * parent type. Changing it makes bytes written under the old value fail to deserialize. The
     * Swagger positions below run from 2 to 47 and set the display order of the properties in the
     * generated API docs.
     */
    private static final long serialVersionUID = 1L;

        //表头id
        @TableField("head_id")
        @JSONField(name = "head_id")
        @ApiModelProperty(value = "headId", position = 2)
        @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
        private String headId;

        //类型
        @TableField("type")
        @JSONField(name = "type")
        @ApiModelProperty(value = "类型", position = 3)
        @SrmLength(max = 100, scopeTitle = "类型", scopeI18key = "i18n_field_transferType")
        private String type;

        //购买方名称
        @TableField("vehicle_invoice_buyer")
        @JSONField(name = "vehicle_invoice_buyer")
        @ApiModelProperty(value = "购买方名称", position = 4)
        @SrmLength(max = 100, scopeTitle = "购买方名称", scopeI18key = "i18n_field_RxCRL_ea9c8d39")
        private String vehicleInvoiceBuyer;

        //购买方名称的身份证号码或组织机构代码
        @TableField("vehicle_invoice_buyer_id")
        @JSONField(name = "vehicle_invoice_buyer_id")
        @ApiModelProperty(value = "购买方名称的身份证号码或组织机构代码", position = 5)
        @SrmLength(max = 50, scopeTitle = "购买方名称的身份证号码或组织机构代码", scopeI18key = "i18n_field_RxCRLjUziyoSVRtRoo_f1063173")
        private String vehicleInvoiceBuyerId;

        //厂牌型号
        @TableField("vehicle_invoice_car_model")
        @JSONField(name = "vehicle_invoice_car_model")
        @ApiModelProperty(value = "厂牌型号", position = 6)
        @SrmLength(max = 100, scopeTitle = "厂牌型号", scopeI18key = "i18n_field_HAcy_27ade256")
        private String vehicleInvoiceCarModel;

        //产地
        @TableField("vehicle_invoice_car_made_place")
        @JSONField(name = "vehicle_invoice_car_made_place")
        @ApiModelProperty(value = "产地", position = 7)
        @SrmLength(max = 100, scopeTitle = "产地", scopeI18key = "i18n_field_An_9dd69")
        private String vehicleInvoiceCarMadePlace;

        //合格证号
        @TableField("vehicle_invoice_cert_id")
        @JSONField(name = "vehicle_invoice_cert_id")
        @ApiModelProperty(value = "合格证号", position = 8)
        @SrmLength(max = 50, scopeTitle = "合格证号", scopeI18key = "i18n_field_nmiy_27cb588a")
        private String vehicleInvoiceCertId;

        //发动机号码
        @TableField("vehicle_invoice_engine_id")
        @JSONField(name = "vehicle_invoice_engine_id")
        @ApiModelProperty(value = "发动机号码", position = 9)
        @SrmLength(max = 50, scopeTitle = "发动机号码", scopeI18key = "i18n_field_hOtyo_c440f34d")
        private String vehicleInvoiceEngineId;

        //车辆识别代号/车架号
        @TableField("vehicle_invoice_car_vin")
        @JSONField(name = "vehicle_invoice_car_vin")
        @ApiModelProperty(value = "车辆识别代号/车架号", position = 10)
        @SrmLength(max = 100, scopeTitle = "车辆识别代号/车架号", scopeI18key = "i18n_field_qRKqoyWquy_ad443211")
        private String vehicleInvoiceCarVin;

        //价税合计
        @TableField("vehicle_invoice_total_price")
        @JSONField(name = "vehicle_invoice_total_price")
        @ApiModelProperty(value = "价税合计", position = 11)
        @SrmLength(max = 100, scopeTitle = "价税合计", scopeI18key = "i18n_field_ufnt_25ba20d0")
        private String vehicleInvoiceTotalPrice;

        //价税合计小写
        @TableField("vehicle_invoice_total_price_digits")
        @JSONField(name = "vehicle_invoice_total_price_digits")
        @ApiModelProperty(value = "价税合计小写", position = 12)
        @SrmLength(max = 100, scopeTitle = "价税合计小写", scopeI18key = "i18n_field_ufntXM_9fc0a43a")
        private String vehicleInvoiceTotalPriceDigits;

        //不含税价
        @TableField("vehicle_invoice_price_without_tax")
        @JSONField(name = "vehicle_invoice_price_without_tax")
        @ApiModelProperty(value = "不含税价", position = 13)
        @SrmLength(max = 100, scopeTitle = "不含税价", scopeI18key = "i18n_title_netPrice")
        private String vehicleInvoicePriceWithoutTax;

        //增值税税率
        @TableField("vehicle_invoice_tax_rate")
        @JSONField(name = "vehicle_invoice_tax_rate")
        @ApiModelProperty(value = "增值税税率", position = 14)
        @SrmLength(max = 100, scopeTitle = "增值税税率", scopeI18key = "i18n_field_aRffI_71939a9")
        private String vehicleInvoiceTaxRate;

        //税额
        @TableField("vehicle_invoice_tax_amount")
        @JSONField(name = "vehicle_invoice_tax_amount")
        @ApiModelProperty(value = "税额", position = 15)
        @SrmLength(max = 100, scopeTitle = "税额", scopeI18key = "i18n_title_taxAmount")
        private String vehicleInvoiceTaxAmount;

        //电话
        @TableField("vehicle_invoice_telephone")
        @JSONField(name = "vehicle_invoice_telephone")
        @ApiModelProperty(value = "电话", position = 16)
        @SrmLength(max = 100, scopeTitle = "电话", scopeI18key = "i18n_field_telephone")
        private String vehicleInvoiceTelephone;

        //开票日期
        @TableField("vehicle_invoice_issue_date")
        @JSONField(name = "vehicle_invoice_issue_date")
        @ApiModelProperty(value = "开票日期", position = 17)
        @SrmLength(max = 100, scopeTitle = "开票日期", scopeI18key = "i18n_field_vPBA_2d03be42")
        private String vehicleInvoiceIssueDate;

        //发票代码
        @TableField("vehicle_invoice_daima")
        @JSONField(name = "vehicle_invoice_daima")
        @ApiModelProperty(value = "发票代码", position = 18)
        @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
        private String vehicleInvoiceDaima;

        //发票号码
        @TableField("vehicle_invoice_haoma")
        @JSONField(name = "vehicle_invoice_haoma")
        @ApiModelProperty(value = "发票号码", position = 19)
        @SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
        private String vehicleInvoiceHaoma;

        //销货单位
        @TableField("vehicle_invoice_dealer")
        @JSONField(name = "vehicle_invoice_dealer")
        @ApiModelProperty(value = "销货单位", position = 20)
        @SrmLength(max = 100, scopeTitle = "销货单位", scopeI18key = "i18n_field_XStL_45d790ff")
        private String vehicleInvoiceDealer;

        //机打代码
        @TableField("vehicle_invoice_jida_daima")
        @JSONField(name = "vehicle_invoice_jida_daima")
        @ApiModelProperty(value = "机打代码", position = 21)
        @SrmLength(max = 50, scopeTitle = "机打代码", scopeI18key = "i18n_field_tfoo_3067b597")
        private String vehicleInvoiceJidaDaima;

        //机打号码
        @TableField("vehicle_invoice_jida_haoma")
        @JSONField(name = "vehicle_invoice_jida_haoma")
        @ApiModelProperty(value = "机打号码", position = 22)
        @SrmLength(max = 50, scopeTitle = "机打号码", scopeI18key = "i18n_field_tfyo_30685303")
        private String vehicleInvoiceJidaHaoma;

        // 机器编码
        @TableField("vehicle_invoice_machine_id")
        @JSONField(name = "vehicle_invoice_machine_id")
        @ApiModelProperty(value = "机器编码", position = 23)
        @SrmLength(max = 50, scopeTitle = "机器编码", scopeI18key = "i18n_field_tAAo_3040ce99")
        private String vehicleInvoiceMachineId;

        //主管税务代码
        @TableField("vehicle_invoice_tax_author_id")
        @JSONField(name = "vehicle_invoice_tax_author_id")
        @ApiModelProperty(value = "主管税务代码", position = 24)
        @SrmLength(max = 100, scopeTitle = "主管税务代码", scopeI18key = "i18n_field_dRfSoo_8591f8d7")
        private String vehicleInvoiceTaxAuthorId;

        //主管税务机关
        @TableField("vehicle_invoice_tax_author_name")
        @JSONField(name = "vehicle_invoice_tax_author_name")
        @ApiModelProperty(value = "主管税务机关", position = 25)
        @SrmLength(max = 100, scopeTitle = "主管税务机关", scopeI18key = "i18n_field_dRfStR_8594c4d2")
        private String vehicleInvoiceTaxAuthorName;

        //开户银行
        @TableField("vehicle_invoice_seller_bank_name")
        @JSONField(name = "vehicle_invoice_seller_bank_name")
        @ApiModelProperty(value = "开户银行", position = 26)
        @SrmLength(max = 100, scopeTitle = "开户银行", scopeI18key = "i18n_field_vDWE_2cb2838d")
        private String vehicleInvoiceSellerBankName;

        //卖家账号
        @TableField("vehicle_invoice_seller_bank_account")
        @JSONField(name = "vehicle_invoice_seller_bank_account")
        @ApiModelProperty(value = "账号", position = 27)
        @SrmLength(max = 50, scopeTitle = "账号", scopeI18key = "i18n_alert_ey_116b91")
        private String vehicleInvoiceSellerBankAccount;

        //卖家纳税人识别号
        @TableField("vehicle_invoice_seller_tax_id")
        @JSONField(name = "vehicle_invoice_seller_tax_id")
        @ApiModelProperty(value = "纳税人识别号", position = 28)
        @SrmLength(max = 50, scopeTitle = "纳税人识别号", scopeI18key = "i18n_field_taxNumber")
        private String vehicleInvoiceSellerTaxId;

        //商检单号
        @TableField("vehicle_invoice_commodity_inspection_id")
        @JSONField(name = "vehicle_invoice_commodity_inspection_id")
        @ApiModelProperty(value = "商检单号", position = 29)
        @SrmLength(max = 50, scopeTitle = "商检单号", scopeI18key = "i18n_field_XIty_285700fc")
        private String vehicleInvoiceCommodityInspectionId;

        //进口证明书号
        @TableField("vehicle_invoice_import_certificate_id")
        @JSONField(name = "vehicle_invoice_import_certificate_id")
        @ApiModelProperty(value = "进口证明书号", position = 30)
        @SrmLength(max = 50, scopeTitle = "进口证明书号", scopeI18key = "i18n_field_HViRWy_59e408e6")
        private String vehicleInvoiceImportCertificateId;

        //地址
        @TableField("vehicle_invoice_seller_address")
        @JSONField(name = "vehicle_invoice_seller_address")
        @ApiModelProperty(value = "地址", position = 31)
        @SrmLength(max = 100, scopeTitle = "地址", scopeI18key = "i18n_field_address")
        private String vehicleInvoiceSellerAddress;

        //完税凭证号
        @TableField("vehicle_invoice_tax_payment_certificate_number")
        @JSONField(name = "vehicle_invoice_tax_payment_certificate_number")
        @ApiModelProperty(value = "完税凭证号", position = 32)
        @SrmLength(max = 100, scopeTitle = "完税凭证号", scopeI18key = "i18n_field_MfUiy_42d023c1")
        private String vehicleInvoiceTaxPaymentCertificateNumber;

        //开票人
        @TableField("vehicle_invoice_issued_by")
        @JSONField(name = "vehicle_invoice_issued_by")
        @ApiModelProperty(value = "开票人", position = 33)
        @SrmLength(max = 100, scopeTitle = "开票人", scopeI18key = "i18n_field_vPL_173a152")
        private String vehicleInvoiceIssuedBy;

        //税控码
        @TableField("vehicle_invoice_tax_code")
        @JSONField(name = "vehicle_invoice_tax_code")
        @ApiModelProperty(value = "税控码", position = 34)
        @SrmLength(max = 100, scopeTitle = "税控码", scopeI18key = "i18n_field_fVo_1d6b7c8")
        private String vehicleInvoiceTaxCode;

        //限乘人数
        @TableField("vehicle_invoice_limit_number")
        @JSONField(name = "vehicle_invoice_limit_number")
        @ApiModelProperty(value = "限乘人数", position = 35)
        @SrmLength(max = 100, scopeTitle = "限乘人数", scopeI18key = "i18n_field_WLLW_45840dfe")
        private String vehicleInvoiceLimitNumber;

        //车辆类型
        @TableField("vehicle_invoice_vehicle_type")
        @JSONField(name = "vehicle_invoice_vehicle_type")
        @ApiModelProperty(value = "车辆类型", position = 36)
        @SrmLength(max = 100, scopeTitle = "车辆类型", scopeI18key = "i18n_field_qRAc_43599f50")
        private String vehicleInvoiceVehicleType;

        //吨位
        @TableField("vehicle_invoice_tonnage")
        @JSONField(name = "vehicle_invoice_tonnage")
        @ApiModelProperty(value = "吨位", position = 37)
        @SrmLength(max = 100, scopeTitle = "吨位", scopeI18key = "i18n_field_NL_a8025")
        private String vehicleInvoiceTonnage;

        //发票联
        @TableField("vehicle_invoice_page_number")
        @JSONField(name = "vehicle_invoice_page_number")
        @ApiModelProperty(value = "发票联", position = 38)
        @SrmLength(max = 100, scopeTitle = "发票联", scopeI18key = "i18n_field_hPK_149d77d")
        private String vehicleInvoicePageNumber;

        //二维码
        @TableField("vehicle_invoice_qr_code")
        @JSONField(name = "vehicle_invoice_qr_code")
        @ApiModelProperty(value = "二维码", position = 39)
        @SrmLength(max = 100, scopeTitle = "二维码", scopeI18key = "i18n_field_xLo_136b319")
        private String vehicleInvoiceQrCode;

        //购方纳税人识别号
        @TableField("vehicle_invoice_buyer_tax_id")
        @JSONField(name = "vehicle_invoice_buyer_tax_id")
        @ApiModelProperty(value = "购方纳税人识别号", position = 40)
        @SrmLength(max = 50, scopeTitle = "购方纳税人识别号", scopeI18key = "i18n_field_RCpfLKqy_69f821df")
        private String vehicleInvoiceBuyerTaxId;

        // 发票专用章存在性判断
        @TableField("exist_invoice_seal")
        @JSONField(name = "exist_invoice_seal")
        @ApiModelProperty(value = "发票专用章存在性判断", position = 41)
        @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
        private String existInvoiceSeal;

        /**备用字段1*/
        @TableField("fbk1")
        @JSONField(name = "fbk1")
        @ApiModelProperty(value = "备用字段1", position = 42)
        @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
        private String fbk1;

        /**备用字段2*/
        @TableField("fbk2")
        @JSONField(name = "fbk2")
        @ApiModelProperty(value = "备用字段2", position = 43)
        @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
        private String fbk2;

        /**备用字段3*/
        @TableField("fbk3")
        @JSONField(name = "fbk3")
        @ApiModelProperty(value = "备用字段3", position = 44)
        @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
        private String fbk3;

        /**备用字段4*/
        @TableField("fbk4")
        @JSONField(name = "fbk4")
        @ApiModelProperty(value = "备用字段4", position = 45)
        @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
        private String fbk4;

        /**备用字段5*/
        @TableField("fbk5")
        @JSONField(name = "fbk5")
        @ApiModelProperty(value = "备用字段5", position = 46)
        @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
        private String fbk5;

        /**扩展字段*/
        @TableField("extend_field")
        @JSONField(name = "extend_field")
        @ApiModelProperty(value = "扩展字段", position = 47)
        private String extendField;

}
