/*
 * Maps one row of the sale_invoice table to a Java object through MyBatis-Plus, with every
 * persisted field bound to its column by an explicit @TableField name, so renaming a field does
 * not change the column it reads or writes. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, and the class also inherits whatever BaseEntity declares. Many fields
 * carry @SrmLength, which pairs a maximum length with a display title and a translation key. The
 * two date fields share a yyyy-MM-dd pattern for both JSON and form binding, and JSON output uses
 * GMT+8, so an instant at 20:00 UTC is written as the following calendar day. All fields are
 * columns except the last two, which live only on the object.
 */
package com.selbelor.modules.reconciliation.entity;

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
 * @Description: sale_invoice对象
 */
@Data
@TableName("sale_invoice")
@Tag(name = "sale_invoice对象",description = "销售发票")
public class SaleInvoice extends BaseEntity {

	/**
	 * Version stamp used by Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
    @TableField(value = "head_id")
	@Schema(description = "供应商主数据对应id")
	@SrmLength(max = 50 , scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

	/**关联id*/
    @TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50 , scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

	/**租户唯一标识*/
    @TableField(value = "bus_account")
	@Schema(description = "租户唯一标识")
	@SrmLength(max = 50 , scopeTitle = "租户唯一标识", scopeI18key = "i18n_field_VDLIBK_86dd2348")
    private String busAccount;

	/**供应商ELS号*/
    @TableField(value = "to_els_account")
	@Schema(description = "供应商ELS号")
	@SrmLength(max = 50 , scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

	/**对账单号*/
    @TableField(value = "reconciliation_number")
	@Schema(description = "对账单号")
	@SrmLength(max = 100 , scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

	/**对账单行号*/
    @TableField(value = "item_number")
	@Schema(description = "对账单行号")
	@SrmLength(max = 100 , scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
    private String itemNumber;

	/**发票单号*/
    @TableField(value = "invoice_number")
	@Schema(description = "发票单号")
	@SrmLength(max = 100 , scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;

	/**分配*/
    @TableField(value = "invoice_distribution")
	@Schema(description = "分配")
	@SrmLength(max = 100 , scopeTitle = "分配", scopeI18key = "i18n_field_invoiceDistribution")
    private String invoiceDistribution;

	/**发票日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern ="yyyy-MM-dd")
    @TableField(value = "invoice_time")
	@Schema(description = "发票日期")
    private Date invoiceTime;

	/**抬头*/
    @TableField(value = "invoice_title")
	@Schema(description = "抬头")
	@SrmLength(max = 100 , scopeTitle = "抬头", scopeI18key = "i18n_field_invoiceTitle")
    private String invoiceTitle;

	/**文本*/
    @TableField(value = "invoice_text")
	@Schema(description = "文本")
	@SrmLength(max = 100 , scopeTitle = "文本", scopeI18key = "i18n_field_invoiceText")
    private String invoiceText;

	/**发票图片*/
    @TableField(value = "invoice_img")
	@Schema(description = "发票图片")
	@SrmLength(max = 100 , scopeTitle = "发票图片", scopeI18key = "i18n_field_invoiceImg")
    private String invoiceImg;

	/**发票含税金额*/
    @TableField(value = "include_tax_amount")
	@Schema(description = "发票含税金额")
	@SrmLength(max = 12 , scopeTitle = "发票含税金额", scopeI18key = "i18n_field_includeTaxAmount")
    private BigDecimal includeTaxAmount;

	/**发票未含税金额*/
    @TableField(value = "not_include_tax_amount")
	@Schema(description = "发票未含税金额")
	@SrmLength(max = 12 , scopeTitle = "发票未含税金额", scopeI18key = "i18n_field_notIncludeTaxAmount")
    private BigDecimal notIncludeTaxAmount;

	/**发票税额*/
    @TableField(value = "tax_amount")
	@Schema(description = "发票税额")
	@SrmLength(max = 100 , scopeTitle = "发票税额", scopeI18key = "i18n_title_invoiceAmountTax")
    private BigDecimal taxAmount;

	/**ERP发票单号*/
    @TableField(value = "sap_invoice_no")
	@Schema(description = "ERP发票单号")
	@SrmLength(max = 100 , scopeTitle = "ERP发票单号", scopeI18key = "i18n_field_WWWhPty_fa4eacfc")
    private String sapInvoiceNo;

	/**税码*/
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100 , scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;

	/**税率*/
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 12 , scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;

	/**是否退回*/
	@TableField(value = "is_back")
	@Schema(description = "是否退回")
	@SrmLength(max = 100 , scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
	private String back;

	/**基准日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern ="yyyy-MM-dd")
	@TableField(value = "standard_date")
	@Schema(description = "基准日期")
	private Date standardDate;

	/**会计凭证*/
	@TableField(value = "voucher")
	@Schema(description = "会计凭证")
	@SrmLength(max = 100 , scopeTitle = "会计凭证", scopeI18key = "i18n_field_voucher")
	private String voucher;

	/**总账科目*/
	@TableField(value = "project")
	@Schema(description = "总账科目")
	@SrmLength(max = 100 , scopeTitle = "总账科目", scopeI18key = "i18n_field_project")
	private String project;

	/**采方备注*/
	@TableField(value = "purchase_remark")
	@Schema(description = "采购备注")
	@SrmLength(max = 1000 , scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;

	/**销方备注*/
	@TableField(value = "sale_remark")
	@Schema(description = "销售备注")
	@SrmLength(max = 1000 , scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;

	/**模板编号*/
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100 , scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;

	/**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "版本")
	@SrmLength(max = 100 , scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;

	/**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100 , scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private String templateName;

    @TableField(value = "extendFields")
	@Schema(description = "extendfields")
    private String extendfields;

    @TableField(value = "fbk1")
	@Schema(description = "fbk1")
    private String fbk1;

    @TableField(value = "fbk2")
	@Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3 through fbk20 follow one shape: a column named exactly after the field, a schema
     * description equal to the name, and a declared maximum of 100 characters with a translation
     * key unique to that field. A new field of this kind needs all three annotations and a key not
     * already used by its neighbours.
     */
    @TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100 , scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100 , scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100 , scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100 , scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100 , scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100 , scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100 , scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100 , scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100 , scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    @TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100 , scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    @TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100 , scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    @TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100 , scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    @TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100 , scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    @TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100 , scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    @TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100 , scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    @TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100 , scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    @TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100 , scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    @TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100 , scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

	@Schema(description = "状态")
	@TableField(value = "status")
	@Dict("srmInvoiceStatus")
	@SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "i18n_field_recordStatus")
	private String status;

	/**
	 * Invoice code, stored in invoice_code and kept apart from the invoice number fields, each of
	 * which has its own column.
	 */
	@Schema(description = "发票代码")
	@TableField(value = "invoice_code")
	@SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
	private String invoiceCode;

	/**
	 * Maps invoice_no, a different column from invoice_number even though both fields describe an
	 * invoice number, so code that fills or reads one cannot assume the other holds the same
	 * value. The three document fields that follow are persisted columns that declare no length
	 * limit.
	 */
	@Schema(description = "发票号码")
	@TableField(value = "invoice_no")
	@SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
	private String invoiceNo;
	/**
	 * 联查id
	 */
	@Schema(description = "联查id")
	@TableField(value = "document_id")
	private String documentId;
	/**
	 * 流程行Id
	 */
	@Schema(description = "流程行Id")
	@TableField(value = "document_item_id")
	private String documentItemId;
	/**
	 * 父节点ID
	 */
	@Schema(description = "父节点ID")
	@TableField(value = "document_parent_id")
	private String documentParentId;

	@Schema(description = "销售方名称")
	@TableField(exist = false)
	@SrmLength(max = 100, scopeTitle = "销售方名称", scopeI18key = "i18n_field_XlCRL_5bef0c0e")
	private String vatInvoiceSellerName;

	/**
	 * Handled like the seller name above: not a column. After a generated MyBatis-Plus select it
	 * stays null unless other code sets it, and a generated update never writes it.
	 */
	@Schema(description = "购买方名称")
	@TableField(exist = false)
	@SrmLength(max = 100, scopeTitle = "购买方名称", scopeI18key = "i18n_field_RxCRL_ea9c8d39")
	private String vatInvoicePayerName;

}
