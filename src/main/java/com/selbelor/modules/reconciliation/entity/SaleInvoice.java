/*
 * Maps one row of the sale_invoice table to a Java object through MyBatis-Plus, so each field is
 * read from and written to the column named in its @TableField. Lombok generates getters, setters
 * that return the instance so calls can be chained, and toString. It also generates
 * equals/hashCode from the fields declared here only, because callSuper is false. The same object
 * is described to Swagger, turned into and read from JSON by Jackson, and bound from request
 * parameters by Spring. It carries @SrmLength limits and @Dict codes as declarative metadata;
 * nothing in the class computes, derives or cross-checks any value itself.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_invoice
 */
@Data
@TableName("sale_invoice")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_invoice对象", description = "销售发票")
@Accessors(chain = true)
@ToString
public class SaleInvoice extends BaseEntity {
    /**
     * Fixed serial version, so serialized instances stay readable by a class whose value is
     * unchanged, even after fields are added; changing it breaks that. Note that because callSuper
     * is false, fields inherited from BaseEntity are ignored by equals and hashCode. Two instances
     * that differ only there compare equal and share a hash code, which matters when instances are
     * put in sets or used as map keys.
     */
    private static final long serialVersionUID = 1L;

    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private java.lang.String headId;

    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private java.lang.String relationId;

    @TableField("bus_account")
    @ApiModelProperty(value = "租户唯一标识", position = 4)
    @SrmLength(max = 50, scopeTitle = "租户唯一标识", scopeI18key = "i18n_field_VDLIBK_86dd2348")
    private java.lang.String busAccount;

    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 5)
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private java.lang.String toElsAccount;

    /**
     * Held as a free-form string with a declared max of 100, not a number. Leading zeros or
     * letters survive unchanged, and sorting by this column is lexical, so "10" comes before "9".
     */
    @TableField("reconciliation_number")
    @ApiModelProperty(value = "对账单号", position = 6)
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private java.lang.String reconciliationNumber;

    @TableField("item_number")
    @ApiModelProperty(value = "对账单行号", position = 7)
    @SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
    private java.lang.String itemNumber;

    @TableField("invoice_number")
    @ApiModelProperty(value = "发票单号", position = 8)
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private java.lang.String invoiceNumber;

    @TableField("invoice_distribution")
    @ApiModelProperty(value = "分配", position = 9)
    @SrmLength(max = 100, scopeTitle = "分配", scopeI18key = "i18n_field_invoiceDistribution")
    private java.lang.String invoiceDistribution;

    @TableField("invoice_time")
    @ApiModelProperty(value = "发票日期", position = 10)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private java.util.Date invoiceTime;

    @TableField("invoice_title")
    @ApiModelProperty(value = "抬头", position = 11)
    @SrmLength(max = 100, scopeTitle = "抬头", scopeI18key = "i18n_field_invoiceTitle")
    private java.lang.String invoiceTitle;

    @TableField("invoice_text")
    @ApiModelProperty(value = "文本", position = 12)
    @SrmLength(max = 100, scopeTitle = "文本", scopeI18key = "i18n_field_invoiceText")
    private java.lang.String invoiceText;

    @TableField("invoice_img")
    @ApiModelProperty(value = "发票图片", position = 13)
    @SrmLength(max = 100, scopeTitle = "发票图片", scopeI18key = "i18n_field_invoiceImg")
    private java.lang.String invoiceImg;

    /**
     * The taxed amount, the untaxed amount and taxAmount are three independent columns. The class
     * never derives one from the others, so a caller that changes one must set the others itself
     * if they are to stay consistent. BigDecimal keeps the scale it is given, so 100.0 and 100.00
     * are unequal under equals but equal under compareTo.
     */
    @TableField("include_tax_amount")
    @ApiModelProperty(value = "发票含税金额", position = 14)
    @SrmLength(max = 12, scopeTitle = "发票含税金额", scopeI18key = "i18n_field_includeTaxAmount")
    private java.math.BigDecimal includeTaxAmount;

    @TableField("not_include_tax_amount")
    @ApiModelProperty(value = "发票未含税金额", position = 15)
    @SrmLength(max = 12, scopeTitle = "发票未含税金额", scopeI18key = "i18n_field_notIncludeTaxAmount")
    private java.math.BigDecimal notIncludeTaxAmount;

    @TableField("tax_amount")
    @ApiModelProperty(value = "发票税额", position = 16)
    @SrmLength(max = 100, scopeTitle = "发票税额", scopeI18key = "i18n_title_invoiceAmountTax")
    private java.math.BigDecimal taxAmount;

    @TableField("sap_invoice_no")
    @ApiModelProperty(value = "ERP发票单号", position = 17)
    @SrmLength(max = 100, scopeTitle = "ERP发票单号", scopeI18key = "i18n_field_WWWhPty_fa4eacfc")
    private java.lang.String sapInvoiceNo;

    @TableField("tax_code")
    @ApiModelProperty(value = "税码", position = 18)
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private java.lang.String taxCode;

    /**
     * Stored as whatever BigDecimal the caller supplies, with no scale or range fixed here. A rate
     * given as 13 and one given as 0.13 are both kept as-is, and any arithmetic that uses it must
     * know which form the data holds.
     */
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率", position = 19)
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private java.math.BigDecimal taxRate;

    /**
     * The Java name differs from the column. Lombok produces getBack and setBack, while query
     * wrappers built from raw column names must use is_back. The value is a string, not a boolean,
     * so any check of it compares text.
     */
    @TableField("is_back")
    @ApiModelProperty(value = "是否退回", position = 20)
    @SrmLength(max = 100, scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
    private java.lang.String back;

    /**
     * Uses the same GMT+8, date-only JSON format as invoiceTime, with the same loss of time of day
     * and the same shift near midnight UTC.
     */
    @TableField("standard_date")
    @ApiModelProperty(value = "基准日期", position = 21)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private java.util.Date standardDate;

    @TableField("voucher")
    @ApiModelProperty(value = "会计凭证", position = 22)
    @SrmLength(max = 100, scopeTitle = "会计凭证", scopeI18key = "i18n_field_voucher")
    private java.lang.String voucher;

    @TableField("project")
    @ApiModelProperty(value = "总账科目", position = 23)
    @SrmLength(max = 100, scopeTitle = "总账科目", scopeI18key = "i18n_field_project")
    private java.lang.String project;

    /**
     * purchaseRemark and saleRemark are declared with the largest limit in the class, 1000. They
     * are the only two fields with that limit.
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "采购备注", position = 24)
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private java.lang.String purchaseRemark;

    @TableField("sale_remark")
    @ApiModelProperty(value = "销售备注", position = 25)
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private java.lang.String saleRemark;

    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 26)
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private java.lang.String templateNumber;

    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 27)
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private java.lang.String templateVersion;

    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 28)
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private java.lang.String templateName;

    @TableField("extendFields")
    @ApiModelProperty(value = "extendfields", position = 29)
    private java.lang.String extendfields;

    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 30)
    private java.lang.String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 31)
    private java.lang.String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 32)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 33)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 34)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 35)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 36)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 37)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 38)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 39)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 40)
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private java.lang.String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 41)
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private java.lang.String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 42)
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private java.lang.String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 43)
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private java.lang.String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 44)
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private java.lang.String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 45)
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private java.lang.String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 46)
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private java.lang.String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 47)
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private java.lang.String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 48)
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private java.lang.String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 49)
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private java.lang.String fbk20;

    @ApiModelProperty(value = "状态", position = 49)
    @Dict(dicCode = "srmInvoiceStatus")
    @TableField(value = "status")
    @SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "i18n_field_recordStatus")
    private java.lang.String status;

    /**
     * invoiceCode, invoiceNo and invoiceNumber are separate columns. Setting one never fills
     * another, so code that reads one of them gets null if only a different one was written.
     */
    @ApiModelProperty(value = "发票代码", position = 50)
    @TableField(value = "invoice_code")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private java.lang.String invoiceCode;

    @ApiModelProperty(value = "发票号码", position = 51)
    @TableField(value = "invoice_no")
    @SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
    private java.lang.String invoiceNo;

    /**
     * documentId, documentItemId and documentParentId carry no length metadata. They are plain
     * string columns that the class neither links nor validates against each other.
     */
    @ApiModelProperty(value = "联查id", position = 6)
    @TableField(value = "document_id")
    private java.lang.String documentId;

    @ApiModelProperty(value = "流程行Id", position = 6)
    @TableField(value = "document_item_id")
    private java.lang.String documentItemId;

    @ApiModelProperty(value = "父节点ID", position = 6)
    @TableField(value = "document_parent_id")
    private java.lang.String documentParentId;

    /**
     * Seller and buyer names each declare a max of 100. The credit-code columns below them carry
     * no length limit.
     */
    @TableField("vat_invoice_seller_name")
    @ApiModelProperty(value = "销售方名称", position = 11)
    @SrmLength(max = 100, scopeTitle = "销售方名称", scopeI18key = "i18n_field_XlCRL_5bef0c0e")
    private java.lang.String vatInvoiceSellerName;

    @TableField("vat_invoice_payer_name")
    @ApiModelProperty(value = "购买方名称", position = 15)
    @SrmLength(max = 100, scopeTitle = "购买方名称", scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private java.lang.String vatInvoicePayerName;

    @ApiModelProperty(value = "物料id", position = 57)
    @TableField(value = "material_id")
    private java.lang.String materialId;

    @ApiModelProperty(value = "采购物料编码", position = 58)
    @TableField(value = "material_number")
    private java.lang.String materialNumber;

    @ApiModelProperty(value = "采购物料描述", position = 59)
    @TableField(value = "material_desc")
    private java.lang.String materialDesc;

    @ApiModelProperty(value = "采购物料规格", position = 60)
    @TableField(value = "material_spec")
    private java.lang.String materialSpec;

    @ApiModelProperty(value = "项目名称", position = 61)
    @TableField(value = "material_name")
    private java.lang.String materialName;

    @ApiModelProperty(value = "单位", position = 62)
    @TableField(value = "purchase_unit")
    private java.lang.String purchaseUnit;

    /**
     * Quantity and unit price are stored side by side, but nothing here multiplies them or
     * compares the product with the amount columns. A mismatch between them is stored without
     * complaint.
     */
    @ApiModelProperty(value = "数量", position = 63)
    @TableField(value = "voucher_quantity")
    private java.math.BigDecimal voucherQuantity;

    @ApiModelProperty(value = "单价", position = 64)
    @TableField(value = "price")
    private java.math.BigDecimal price;

    /**
     * creditCodeSeller and creditCodePayer are plain strings with no format or length check in
     * this class. Any value, including an empty string, is persisted as given.
     */
    @ApiModelProperty(value = "销售方统一社会信用代码", position = 13)
    @TableField(value = "credit_code_seller")
    private java.lang.String creditCodeSeller;

    @ApiModelProperty(value = "购买方统一社会信用代码", position = 13)
    @TableField(value = "credit_code_payer")
    private java.lang.String creditCodePayer;

    @TableField("vat_invoice_drawer")
    @ApiModelProperty(value = "开票人", position = 37)
    private java.lang.String vatInvoiceDrawer;


    @TableField("is_rebate")
    @ApiModelProperty(value = "是否返利", position = 37)
    @Dict(dicCode = "yn")
    private java.lang.String rebate;

    @TableField("check_statu")
    @ApiModelProperty(value = "校验状态", position = 8)
    @Dict(dicCode = "invoiceStatusOcr")
    @SrmLength(max = 100, scopeTitle = "校验状态", scopeI18key = "i18n_field_JOzE_31a803d6")
    private java.lang.String checkStatu;

    /**
     * Stored as a string, so the codes listed in its description are text such as "1", not
     * integers. A comparison must use "1".equals(returnState), and an integer comparison would not
     * match. The declared max of 100 is far wider than any of those single-character codes.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 70)
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    @TableField(value = "return_state")
    private java.lang.String returnState;

    // 发票类型：0-电子普通发票，1-增值税专用发票
    @Excel(name = "发票类型：0-电子普通发票，1-增值税专用发票", width = 15)
    @TableField(value = "invoice_type")
    @ApiModelProperty(value = "发票类型：0-电子普通发票，1-增值税专用发票", position = 7)
    @Dict(dicCode = "srmInvoiceType")
    private String invoiceType;
    // 始发地
    @ApiModelProperty(value = "始发地",position = 71)
    @TableField(value = "departure_location")
    private String departureLocation;
    // 目的地
    @ApiModelProperty(value = "目的地",position = 72)
    @TableField(value = "destination_location")
    private String destinationLocation;
    // 席别
    @ApiModelProperty(value = "席别",position = 73)
    @TableField(value = "seat_class")
    private String seatClass;
    // 燃油附加
    @ApiModelProperty(value = "燃油附加",position = 74)
    @TableField(value = "fuel_surcharge")
    private BigDecimal fuelSurcharge;

}
