/*
 * Maps one row of the purchase_invoice table to a Java object through MyBatis-Plus, with each
 * persisted field bound by @TableField to a named column. Lombok generates getters, setters,
 * toString, and equals/hashCode from this class's own fields only (callSuper = false), so two
 * instances that differ only in fields inherited from BaseEntity compare equal. @Accessors(chain =
 * true) makes each setter return this, so calls can be chained. Swagger annotations describe the
 * fields for the API docs, while project annotations attach length limits with i18n keys,
 * dictionary codes and keyword markers. Two date fields are read and written as yyyy-MM-dd, with
 * Jackson using GMT+8.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_invoice
 */
@Data
@Setter
@Getter
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_invoice")
@BusinessModuleItem(module = "invoice")
@ApiModel(value = "purchase_invoice对象", description = "发票管理")
@Accessors(chain = true)
@ToString
public class PurchaseInvoice extends BaseEntity {

	/**
	 * Fixed class version id that Java serialization checks when a serialized instance is read
	 * back. Changing it makes forms written under the old value fail to load.
	 */
	private static final long serialVersionUID = 1L;
    
	/**供应商主数据对应id*/
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
	@TableField(value = "head_id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private java.lang.String headId;
	/**关联id*/
    @ApiModelProperty(value = "关联id",position = 3)
	@TableField(value = "relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private java.lang.String relationId;
	/**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号",position = 4)
	@TableField(value = "to_els_account")
    @SrmLength(max = 50,scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private java.lang.String toElsAccount;
	/**对账单号*/
    @ApiModelProperty(value = "对账单号",position = 5)
	@TableField(value = "reconciliation_number")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private java.lang.String reconciliationNumber;
	/**对账单行号*/
    @ApiModelProperty(value = "对账单行号",position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100,scopeTitle = "对账单行号",scopeI18key = "i18n_title_statementLineNo")
    private java.lang.String itemNumber;
	/**发票单号*/
    @ApiModelProperty(value = "发票单号",position = 7)
	@TableField(value = "invoice_number")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "发票号",scopeI18key = "i18n_field_hPy_149ab20")
    private java.lang.String invoiceNumber;
	/**校验状态*/
	@TableField(value = "check_statu")
    @ApiModelProperty(value = "校验状态",position = 8)
    @Dict(dicCode = "invoiceStatusOcr")
    @SrmLength(max = 100,scopeTitle = "校验状态",scopeI18key = "i18n_field_JOzE_31a803d6")
    private java.lang.String checkStatu;
	/**分配*/
    @ApiModelProperty(value = "分配",position = 9)
	@TableField(value = "invoice_distribution")
    @SrmLength(max = 100,scopeTitle = "分配",scopeI18key = "i18n_field_invoiceDistribution")
    private java.lang.String invoiceDistribution;
	/**发票日期*/

    @ApiModelProperty(value = "发票日期",position = 10)
	@TableField(value = "invoice_time")
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private java.util.Date invoiceTime;
	/**抬头*/
    @ApiModelProperty(value = "抬头",position = 11)
	@TableField(value = "invoice_title")
    @SrmLength(max = 100,scopeTitle = "抬头",scopeI18key = "i18n_field_invoiceTitle")
    private java.lang.String invoiceTitle;
	/**文本*/
    @ApiModelProperty(value = "文本",position = 12)
	@TableField(value = "invoice_text")
    @SrmLength(max = 100,scopeTitle = "文本",scopeI18key = "i18n_field_invoiceText")
    private java.lang.String invoiceText;
	/**发票图片*/
    @ApiModelProperty(value = "发票图片",position = 13)
	@TableField(value = "invoice_img")
    @SrmLength(max = 100,scopeTitle = "发票图片",scopeI18key = "i18n_field_invoiceImg")
    private java.lang.String invoiceImg;
	/**发票含税金额*/
    @ApiModelProperty(value = "发票含税金额",position = 14)
	@TableField(value = "include_tax_amount")
    @SrmLength(max = 12,scopeTitle = "发票含税金额",scopeI18key = "i18n_field_includeTaxAmount")
    private java.math.BigDecimal includeTaxAmount;
	/**发票未含税金额*/
    @ApiModelProperty(value = "发票未含税金额",position = 15)
	@TableField(value = "not_include_tax_amount")
    @SrmLength(max = 12,scopeTitle = "发票未含税金额",scopeI18key = "i18n_field_notIncludeTaxAmount")
    private java.math.BigDecimal notIncludeTaxAmount;
	/**发票税额*/
    @ApiModelProperty(value = "发票税额",position = 16)
	@TableField(value = "tax_amount")
    @SrmLength(max = 100,scopeTitle = "发票税额",scopeI18key = "i18n_title_invoiceAmountTax")
    private java.math.BigDecimal taxAmount;
	/**ERP发票单号*/
    @ApiModelProperty(value = "ERP发票单号",position = 17)
	@TableField(value = "sap_invoice_no")
    @SrmLength(max = 100,scopeTitle = "ERP发票单号",scopeI18key = "i18n_field_WWWhPty_fa4eacfc")
    private java.lang.String sapInvoiceNo;
	/**税码*/
    @ApiModelProperty(value = "税码",position = 18)
	@TableField(value = "tax_code")
    @SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率",position = 19)
    @TableField(value = "tax_rate")
    @SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
    private java.math.BigDecimal  taxRate;
	/**是否退回*/
    @ApiModelProperty(value = "是否退回",position = 20)
	@TableField(value = "is_back")
    @SrmLength(max = 100,scopeTitle = "是否退回",scopeI18key = "i18n_field_back")
    private java.lang.String back;
	/**基准日期*/

    @ApiModelProperty(value = "基准日期",position = 21)
	@TableField(value = "standard_date")
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private java.util.Date standardDate;
	/**会计凭证*/
    @ApiModelProperty(value = "会计凭证",position = 22)
	@TableField(value = "voucher")
    @SrmLength(max = 100,scopeTitle = "会计凭证",scopeI18key = "i18n_field_voucher")
    private java.lang.String voucher;
	/**总账科目*/
    @ApiModelProperty(value = "总账科目",position = 23)
	@TableField(value = "project")
    @SrmLength(max = 100,scopeTitle = "总账科目",scopeI18key = "i18n_field_project")
    private java.lang.String project;
	/**采购备注*/
    @ApiModelProperty(value = "采购备注",position = 24)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
    private java.lang.String purchaseRemark;
    /**
     * 销售备注
     */
    @ApiModelProperty(value = "销售备注",position = 25)
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
    private java.lang.String saleRemark;

    @ApiModelProperty(value = "模板编号",position = 26)
    @TableField(value = "template_number")
    @SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
    private java.lang.String templateNumber;

    /**
     * The API label here is only "版本" (version), but the validation title says template version.
     * Both describe the template_version column that this field maps to.
     */
    @ApiModelProperty(value = "版本",position = 27)
    @TableField(value = "template_version")
    @SrmLength(max = 100,scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
    private java.lang.String templateVersion;

    /**
     * Pairs with templateNumber and templateVersion above. All three carry the same 100 limit, so
     * changing one limit does not carry over to the others.
     */
    @ApiModelProperty(value = "模板名称",position = 28)
    @TableField(value = "template_name")
    @SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
    private java.lang.String templateName;

    /**
     * exist = false tells MyBatis-Plus that no column backs this field, so it is left out of
     * generated inserts, updates and selects. It holds a value only while the object lives in
     * memory or travels as JSON, and a freshly loaded row always has it null until code fills it.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;
    /**扩展字段*/
    @ApiModelProperty(value = "extendfields",position = 29)
    @TableField(value = "extendFields")
    private java.lang.String extendfields;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 30)
	@TableField(value = "fbk1")
    private java.lang.String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 52)
    @TableField(value = "fbk2")
    private java.lang.String fbk2;

    /**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 31)
	@TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 32)
	@TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 33)
	@TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 34)
	@TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 35)
	@TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 36)
	@TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 37)
	@TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 38)
	@TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11",position = 39)
	@TableField(value = "fbk11")
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
    private java.lang.String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12",position = 40)
	@TableField(value = "fbk12")
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
    private java.lang.String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13",position = 41)
	@TableField(value = "fbk13")
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
    private java.lang.String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14",position = 42)
	@TableField(value = "fbk14")
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
    private java.lang.String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15",position = 43)
	@TableField(value = "fbk15")
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
    private java.lang.String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16",position = 44)
	@TableField(value = "fbk16")
    @SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "i18n_field_WWWWW_5cb8194")
    private java.lang.String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17",position = 45)
	@TableField(value = "fbk17")
    @SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "i18n_field_WWWWW_5cb8195")
    private java.lang.String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18",position = 46)
	@TableField(value = "fbk18")
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
    private java.lang.String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19",position = 47)
	@TableField(value = "fbk19")
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
    private java.lang.String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20",position = 48)
	@TableField(value = "fbk20")
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private java.lang.String fbk20;
	/**状态*/
    @ApiModelProperty(value = "状态",position = 49)
	@TableField(value = "status")
    @Dict(dicCode = "srmInvoiceStatus")
    @SrmLength(max = 100,scopeTitle = "状态",scopeI18key = "i18n_field_recordStatus")
    private java.lang.String status;
	/**发票代码*/
    @ApiModelProperty(value = "发票代码",position = 50)
	@TableField(value = "invoice_code")
    @SrmLength(max = 100,scopeTitle = "发票代码",scopeI18key = "i18n_field_invoiceCode")
    private java.lang.String invoiceCode;
	/**发票号码*/
    @ApiModelProperty(value = "发票号码",position = 51)
	@TableField(value = "invoice_no")
    @SrmLength(max = 100,scopeTitle = "发票号码",scopeI18key = "i18n_field_invoiceNo")
    private java.lang.String invoiceNo;
	/**联查id*/
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position = 6)
    private java.lang.String documentId;
    /**流程行id*/
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id",position = 6)
    private java.lang.String documentItemId;
    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private java.lang.String documentParentId;

    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;


    /**物料id*/
    @ApiModelProperty(value = "物料id", position = 57)
    @TableField(value = "material_id")
    private java.lang.String materialId;
    /**采购物料编码*/
    @ApiModelProperty(position = 58, value = "采购物料编码")
    @TableField(value = "material_number")
    private java.lang.String materialNumber;
    @ApiModelProperty(value = "采购物料描述",position = 59)
    @TableField(value = "material_desc")
    private java.lang.String materialDesc;
    /**
     * Free-text material specification. It is kept next to materialDesc and materialName as a
     * separate column, so each of the three can be filled or left empty on its own.
     */
    @ApiModelProperty(value = "采购物料规格",position = 60)
    @TableField(value = "material_spec")
    private java.lang.String materialSpec;
    /**
     * The field is named materialName, but its API label reads project name. It maps to the
     * material_name column either way.
     */
    @ApiModelProperty(value = "项目名称",position = 61)
    @TableField(value = "material_name")
    private java.lang.String materialName;
    /**
     * The unit is stored as text. It is the unit in which voucherQuantity below is counted, and
     * this class never converts between units.
     */
    @ApiModelProperty(value = "单位",position = 62)
    @TableField(value = "purchase_unit")
    private java.lang.String purchaseUnit;

    /**
     * Quantity is a BigDecimal mapped to voucher_quantity, so fractional amounts keep their exact
     * decimal value instead of going through binary floating point.
     */
    @ApiModelProperty(position = 63, value = "数量")
    @TableField(value = "voucher_quantity")
    private java.math.BigDecimal voucherQuantity;
    /**
     * Unit price, also a BigDecimal. The class never derives it from, or checks it against,
     * quantity or the invoice amount fields. For example, quantity 3 and price 10.00 are stored as
     * given, even if includeTaxAmount holds a different total.
     */
    @ApiModelProperty(position = 64, value = "单价")
    @TableField(value = "price")
    private java.math.BigDecimal price;

    /**销售方名称*/
    @TableField(value = "vat_invoice_seller_name")
    @ApiModelProperty(value = "销售方名称",position = 11)
    @SrmLength(max = 100,scopeTitle = "销售方名称",scopeI18key = "i18n_field_XlCRL_5bef0c0e")
    private java.lang.String vatInvoiceSellerName;

    /**
     * Buyer-side counterpart of vatInvoiceSellerName above, with the same 100 limit. The buyer's
     * credit code is kept separately in creditCodePayer, and nothing here checks that the two
     * fields belong to the same party.
     */
    @TableField(value = "vat_invoice_payer_name")
    @ApiModelProperty(value = "购买方名称",position = 15)
    @SrmLength(max = 100,scopeTitle = "购买方名称",scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private java.lang.String vatInvoicePayerName;
    /**销售方统一社会信用代码*/

    @ApiModelProperty(value = "销售方统一社会信用代码", position = 13)
    @TableField(value = "credit_code_seller")
    private java.lang.String creditCodeSeller;
    /**购买方统一社会信用代码*/


    @ApiModelProperty(value = "购买方统一社会信用代码", position = 13)
    @TableField(value = "credit_code_payer")
    private java.lang.String creditCodePayer;

    /**开票人*/
    @TableField(value = "vat_invoice_drawer")
    @ApiModelProperty(value = "开票人",position = 37)
    private java.lang.String vatInvoiceDrawer;
    /**是否返利*/
    @TableField(value = "is_rebate")
    @ApiModelProperty(value = "是否返利",position = 37)
    @Dict(dicCode = "yn")
    private java.lang.String rebate;

    @Excel(name = "发票类型：0-电子普通发票，1-增值税专用发票", width = 15)
    @TableField(value = "invoice_type")
    @ApiModelProperty(value = "发票类型：0-电子普通发票，1-增值税专用发票",position = 7)
    @Dict(dicCode = "srmInvoiceType")
    private java.lang.String invoiceType;

    /**
     * This field and the three below (departure, destination, seat class and fuel surcharge) are
     * plain strings with no length limit or dictionary. They are filled only when an invoice
     * carries such details and stay null otherwise.
     */
    @ApiModelProperty(value = "始发地", position = 71)
    @TableField(value = "departure_location")
    private java.lang.String departureLocation;
    /**
     * Destination location. It mirrors departureLocation and follows the same rules, with no
     * validation here that the two differ.
     */
    @ApiModelProperty(value = "目的地", position = 72)
    @TableField(value = "destination_location")
    private java.lang.String destinationLocation;
    /**
     * The seat class is stored as free text rather than a dictionary code, so its values are not
     * limited to a fixed list by this class.
     */
    @ApiModelProperty(value = "席别", position = 73)
    @TableField(value = "seat_class")
    private java.lang.String seatClass;
    /**
     * The fuel surcharge is kept as a String, unlike the BigDecimal amount fields. Any arithmetic
     * with it needs explicit parsing, which fails on empty or non-numeric text.
     */
    @ApiModelProperty(value = "燃油附加", position = 74)
    @TableField(value = "fuel_surcharge")
    private java.lang.String fuelSurcharge;


}
