/*
 * Holds one sales delivery record, mapped by MyBatis-Plus onto the table
 * sale_finance_delivery_water, with order, supplier, invoice, payment-term and template data in
 * one flat row. Each field's @TableField names its column; the field cancellation maps to
 * is_cancellation, so queries must use that column name. @SrmLength caps text at 50 or 100 and
 * amounts and tax rate at 12, with an i18n key for the message. The @Dict on company and
 * purchaseOrg gives a condition that inserts the field's own value into ${...}, a lookup table,
 * and a display text of org_code, an underscore and org_name. The three dates are parsed and
 * rendered as yyyy-MM-dd HH:mm:ss, and JSON output uses GMT+8.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * Lombok generates the getters, setters, toString, equals and hashCode. Because of chain = true,
 * each setter returns this, so a row can be built in one expression, for example new
 * SaleDeliveryWater().setOrderNumber(n).setTotalAmount(a). With callSuper = false, equals and
 * hashCode compare only the fields declared in this class and ignore those inherited from
 * BaseEntity. So two rows whose own fields all match are equal even if their inherited values
 * differ. Code that puts these objects in sets or map keys must allow for this.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_finance_delivery_water")
@ApiModel(value = "sale_finance_delivery_water对象", description = "销售交付流水")
public class SaleDeliveryWater extends BaseEntity {
	/**
	 * The version id is fixed, so Java serialization does not compute one from the class layout.
	 * Adding or removing fields then keeps existing serialized forms compatible until this value
	 * is changed on purpose.
	 */
	private static final long serialVersionUID = 1L;

	/** 关联id */
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField(value = "relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	/** 采购ELS号 */
	@ApiModelProperty(value = "采购ELS号", position = 3)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

	/** 业务账号(采购账号) */
	@ApiModelProperty(value = "业务账号(采购账号)", position = 4)
	@TableField(value = "bus_account")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private String busAccount;

	/** 供应商名称 */
	@ApiModelProperty(value = "供应商名称", position = 5)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
	private String supplierName;

	/** 公司代码 */
	@ApiModelProperty(value = "公司代码", position = 6)
	@TableField(value = "company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;

	/** 采购组织 */
	@ApiModelProperty(value = "采购组织", position = 7)
	@TableField(value = "purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;

	/** 供应商ERP编码 */
	@ApiModelProperty(value = "供应商ERP编码", position = 8)
	@TableField(value = "supplier_code")
	@SrmLength(max = 100, scopeTitle = "供应商ERP编码", scopeI18key = "i18n_field_supplierCode")
	private String supplierCode;

	/** 订单号 */
	@ApiModelProperty(value = "订单号", position = 9)
	@TableField(value = "order_number")
	@SrmLength(max = 100, scopeTitle = "订单号", scopeI18key = "i18n_field_orderNumber")
	private String orderNumber;

	/** 交付单据类别(0 收退货凭证, 1 扣款单, 2 附加费用单 3 付款单 4合同履约单劳务服务验收单) */
	@ApiModelProperty(value = "交付单据类别(0 收退货凭证, 1 扣款单, 2 附加费用单 3 付款单 4合同履约单劳务服务验收单)", position = 10)
	@TableField(value = "document_category")
	@Dict(dicCode = "documentCategory")
	@SrmLength(max = 100, scopeTitle = "交付单据类别", scopeI18key = "i18n_field_JBtFAq_b04e703d")
	private String documentCategory;

	/** 交付单据编号 */
	@ApiModelProperty(value = "交付单据编号", position = 11)
	@KeyWord
	@TableField(value = "document_number")
	@SrmLength(max = 100, scopeTitle = "交付单据编号", scopeI18key = "i18n_field_JBtFAy_b04ec2ce")
	private String documentNumber;

	/** 单据确认时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "单据确认时间", position = 12)
	@TableField(value = "confirm_time")
	private Date confirmTime;

	/** 单据未税金额 */
	@ApiModelProperty(value = "单据未税金额", position = 13)
	@TableField(value = "total_non_tax_amount")
	@SrmLength(max = 12, scopeTitle = "单据未税金额", scopeI18key = "i18n_field_tFLfHf_dd2e3649")
	private BigDecimal totalNonTaxAmount;

	/** 单据含税金额 */
	@ApiModelProperty(value = "单据含税金额", position = 14)
	@TableField(value = "total_amount")
	@SrmLength(max = 12, scopeTitle = "单据含税金额", scopeI18key = "i18n_field_tFxfHf_d48b9da8")
	private BigDecimal totalAmount;

	/** 单据类型(0 收退货凭证 1 扣款单 2 付款单) */
	@ApiModelProperty(value = "单据类型(0 收退货凭证 1 扣款单 2 付款单)", position = 15)
	@TableField(value = "document_type")
	@SrmLength(max = 100, scopeTitle = "单据类型", scopeI18key = "i18n_field_standardType")
	private String documentType;

	/** 单据状态 */
	@ApiModelProperty(value = "单据状态", position = 16)
	@TableField(value = "document_status")
	@SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
	private String documentStatus;

	/** 发票代码 */
	@ApiModelProperty(value = "发票代码", position = 17)
	@TableField(value = "invoice_code")
	@SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
	private String invoiceCode;

	/** 发票号码 */
	@ApiModelProperty(value = "发票号码", position = 18)
	@TableField(value = "invoice_no")
	@SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
	private String invoiceNo;

	/** 发票未税金额 */
	@ApiModelProperty(value = "发票未税金额", position = 19)
	@TableField(value = "not_include_tax_amount")
	@SrmLength(max = 12, scopeTitle = "发票未税金额", scopeI18key = "i18n_field_hPLfHf_e677ac47")
	private BigDecimal notIncludeTaxAmount;

	/** 发票含税金额 */
	@ApiModelProperty(value = "发票含税金额", position = 20)
	@TableField(value = "include_tax_amount")
	@SrmLength(max = 12, scopeTitle = "发票含税金额", scopeI18key = "i18n_field_includeTaxAmount")
	private BigDecimal includeTaxAmount;

	/** 税率 */
	@ApiModelProperty(value = "税率", position = 21)
	@TableField(value = "tax_rate")
	@SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;

	/** 发票税额 */
	@ApiModelProperty(value = "发票税额", position = 22)
	@TableField(value = "tax_amount")
	@SrmLength(max = 12, scopeTitle = "发票税额", scopeI18key = "i18n_title_invoiceAmountTax")
	private BigDecimal taxAmount;

	/** 付款方式 */
	@ApiModelProperty(value = "付款方式", position = 23)
	@TableField(value = "pay_way")
	@SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
	private String payWay;

	/** 付款条件 */
	@ApiModelProperty(value = "付款条件", position = 24)
	@TableField(value = "payment_clause")
	@SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
	private String paymentClause;

	/** 对账单号 */
	@ApiModelProperty(value = "对账单号", position = 25)
	@TableField(value = "reconciliation_number")
	@SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;

	/** 付款基准日期 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "付款基准日期", position = 26)
	@TableField(value = "payment_benchmark_date")
	private Date paymentBenchmarkDate;

	/** 付款到期日期 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "付款到期日期", position = 27)
	@TableField(value = "payment_expire_date")
	private Date paymentExpireDate;

	/** 账期（天） */
	@ApiModelProperty(value = "账期（天）", position = 28)
	@TableField(value = "pay_cycle")
	@SrmLength(max = 100, scopeTitle = "付款周期", scopeI18key = "i18n_field_paymentCycle")
	private String payCycle;

	/** 模板编码 */
	@ApiModelProperty(value = "模板编码", position = 29)
	@TableField(value = "template_number")
	@SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;

	/** 模板版本 */
	@ApiModelProperty(value = "模板版本", position = 30)
	@TableField(value = "template_version")
	@SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;

	/** 模板名称 */
	@ApiModelProperty(value = "模板名称", position = 31)
	@TableField(value = "template_name")
	@SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private String templateName;

	/** 模板账号 */
	@ApiModelProperty(value = "模板账号", position = 32)
	@TableField(value = "template_account")
	@SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
	private String templateAccount;

	/** 作废标识:0：未作废、1：已作废 */
	@ApiModelProperty(value = "作废标识:0：未作废、1：已作废", position = 33)
	@TableField(value = "is_cancellation")
	@SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
	private String cancellation;

	/** extendfields */
	@ApiModelProperty(value = "extendfields", position = 34)
	@TableField(value = "extendfields")
	private String extendfields;

	/** fbk1 */
	@ApiModelProperty(value = "fbk1", position = 35)
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/** fbk2 */
	@ApiModelProperty(value = "fbk2", position = 36)
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/** fbk3 */
	@ApiModelProperty(value = "fbk3", position = 37)
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/** fbk4 */
	@ApiModelProperty(value = "fbk4", position = 38)
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/** fbk5 */
	@ApiModelProperty(value = "fbk5", position = 39)
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/** fbk6 */
	@ApiModelProperty(value = "fbk6", position = 40)
	@TableField(value = "fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/** fbk7 */
	@ApiModelProperty(value = "fbk7", position = 41)
	@TableField(value = "fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/** fbk8 */
	@ApiModelProperty(value = "fbk8", position = 42)
	@TableField(value = "fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/** fbk9 */
	@ApiModelProperty(value = "fbk9", position = 43)
	@TableField(value = "fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/** fbk10 */
	@ApiModelProperty(value = "fbk10", position = 44)
	@TableField(value = "fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

}
