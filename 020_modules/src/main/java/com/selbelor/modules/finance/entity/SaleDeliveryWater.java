/*
 * Holds one row of the sale_finance_delivery_water table: MyBatis-Plus maps each field to the
 * column named in its @TableField, including cancellation to is_cancellation. Lombok generates
 * accessors and toString, and equals/hashCode use only the fields declared here, not those
 * inherited from BaseEntity, so two rows with identical business values compare equal even if
 * inherited fields differ. Amounts and tax rate are BigDecimal so sums keep their exact decimal
 * digits. The three Date fields are written to JSON and bound from request parameters as
 * yyyy-MM-dd HH:mm:ss, and JSON output uses GMT+8. Each @SrmLength pairs a maximum length with a
 * display title and i18n key.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_finance_delivery_water
 */
@Data
@TableName("sale_finance_delivery_water")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_finance_delivery_water对象", description = "销售交付流水")
@ToString
public class SaleDeliveryWater extends BaseEntity {

	/**
	 * Fixed serialization version: Java serialization compares this value when an instance is read
	 * back, so changing it makes earlier serialized instances fail to load, while adding or
	 * removing fields under the same value is tolerated, with missing fields left at their
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;

	// 关联id
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	// 采购els号
	@Schema(description = "采购ELS号")
	@TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

	/**
	 *业务账号
	 */
	@Schema(description = "业务账号(采购账号)")
	@TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private String busAccount;

	/**
	 *供应商名称
	 */
	@Schema(description = "供应商名称")
	@TableField("supplier_name")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
	private String supplierName;

	/**
	 *公司代码
     */
	@Schema(description = "公司代码")
	@TableField("company")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;

	/**
	 *采购组织
	 */
	@Schema(description = "采购组织")
	@TableField("purchase_org")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;

	/**
	 *供应商ERP编码
	 */
	@Schema(description = "供应商ERP编码")
	@TableField("supplier_code")
    @SrmLength(max = 100, scopeTitle = "供应商ERP编码", scopeI18key = "i18n_field_supplierCode")
	private String supplierCode;

	/**
	 *订单号
	 */
	@Schema(description = "订单号")
	@TableField("order_number")
    @SrmLength(max = 100, scopeTitle = "订单号", scopeI18key = "i18n_field_orderNumber")
	private String orderNumber;

	/**
	 *交付单据类别(0 收退货凭证, 1 扣款单, 2 附加费用单 3 付款单 4合同履约单劳务服务验收单)
	 */
	@Schema(description = "交付单据类别(0 收退货凭证, 1 扣款单, 2 附加费用单 3 付款单 4合同履约单劳务服务验收单)")
	@TableField("document_category")
	@Dict(value = "documentCategory")
    @SrmLength(max = 100, scopeTitle = "交付单据类别", scopeI18key = "i18n_field_JBtFAq_b04e703d")
	private String documentCategory;

	/**
	 *交付单据编号
	 */
	@KeyWord
	@Schema(description = "交付单据编号")
	@TableField("document_number")
    @SrmLength(max = 100, scopeTitle = "交付单据编号", scopeI18key = "i18n_field_JBtFAy_b04ec2ce")
	private String documentNumber;

	/**
	 *单据确认时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "单据确认时间")
	@TableField("confirm_time")
	private Date confirmTime;

	/**
	 *单据未税金额
	 */
	@Schema(description = "单据未税金额")
	@TableField("total_non_tax_amount")
    @SrmLength(max = 12, scopeTitle = "单据未税金额", scopeI18key = "i18n_field_tFLfHf_dd2e3649")
	private BigDecimal totalNonTaxAmount;

	/**
	 *单据含税金额
	 */
	@Schema(description = "单据含税金额")
	@TableField("total_amount")
    @SrmLength(max = 12, scopeTitle = "单据含税金额", scopeI18key = "i18n_field_tFxfHf_d48b9da8")
	private BigDecimal totalAmount;

	/**
	 *单据类型(0 收退货凭证 1 扣款单 2 付款单)
	 */
	@Schema(description = "单据类型(0 收退货凭证 1 扣款单 2 付款单)")
	@TableField("document_type")
    @SrmLength(max = 100, scopeTitle = "单据类型", scopeI18key = "i18n_field_standardType")
	private String documentType;

	/**
	 *单据状态
	 */
	@Schema(description = "单据状态")
	@TableField("document_status")
    @SrmLength(max = 100, scopeTitle = "单据状态", scopeI18key = "i18n_field_standardStatus")
	private String documentStatus;

	/**
	 *发票代码
	 */
	@Schema(description = "发票代码")
	@TableField("invoice_code")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
	private String invoiceCode;

	/**
	 *发票号码
	 */
	@Schema(description = "发票号码")
	@TableField("invoice_no")
    @SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
	private String invoiceNo;

	/**
	 *发票未税金额
	 */
	@Schema(description = "发票未税金额")
	@TableField("not_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票未税金额", scopeI18key = "i18n_field_hPLfHf_e677ac47")
	private BigDecimal notIncludeTaxAmount;

	/**
	 *发票含税金额
	 */
	@Schema(description = "发票含税金额")
	@TableField("include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票含税金额", scopeI18key = "i18n_field_includeTaxAmount")
	private BigDecimal includeTaxAmount;

	/**
	 *税率
	 */
	@Schema(description = "税率")
	@TableField("tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;

	/**
	 *发票税额
	 */
	@Schema(description = "发票税额")
	@TableField("tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票税额", scopeI18key = "i18n_title_invoiceAmountTax")
	private BigDecimal taxAmount;

	/**
	 *付款方式
	 */
	@Schema(description = "付款方式")
	@TableField("pay_way")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
	private String payWay;

	/**
	 *付款条件
	 */
	@Schema(description = "付款条件")
	@TableField("payment_clause")
    @SrmLength(max = 100, scopeTitle = "付款条件", scopeI18key = "i18n_field_paymentClause")
	private String paymentClause;

	/**
	 *对账单号
	 */
	@Schema(description = "对账单号")
	@TableField("reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;

	/**
	 *付款基准日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "付款基准日期")
	@TableField("payment_benchmark_date")
	private Date paymentBenchmarkDate;

	/**
	 *付款到期时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "付款到期日期")
	@TableField("payment_expire_date")
	private Date paymentExpireDate;

	/**
	 *账期（天）
	 */
	@Schema(description = "账期（天）")
	@TableField("pay_cycle")
    @SrmLength(max = 100, scopeTitle = "付款周期", scopeI18key = "i18n_field_paymentCycle")
	private String payCycle;



	/**
	 *模板编号
	 */
	@Schema(description = "模板编码")
	@TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
	private String templateNumber;

	/**
	 *模板版本
	 */
	@Schema(description = "模板版本")
	@TableField("template_version")
	@SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
	private String templateVersion;

	/**
	 *模板名称
	 */
	@Schema(description = "模板名称")
	@TableField("template_name")
	@SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private String templateName;

	/**
	 *模板账号
	 */
	@Schema(description = "模板账号")
	@TableField("template_account")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_title_templateNumber")
	private String templateAccount;

	/**
	 *作废标识:0：未作废、1：已作废
	 */
	@Schema(description = "作废标识:0：未作废、1：已作废")
	@TableField("is_cancellation")
    @SrmLength(max = 100, scopeTitle = "作废标识", scopeI18key = "i18n_field_cancellation")
	private String cancellation;

	/**
	 *扩展字段
	 */
	@Schema(description = "extendfields")
	@TableField("extendfields")
	private String extendfields;

	/**
	 *备用字段1
	 */
	@Schema(description = "fbk1")
	@TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**
	 *备用字段2
	 */
	@Schema(description = "fbk2")
	@TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**
	 *备用字段3
	 */
	@Schema(description = "fbk3")
	@TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**
	 *备用字段4
	 */
	@Schema(description = "fbk4")
	@TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**
	 *备用字段5
	 */
	@Schema(description = "fbk5")
	@TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**
	 *备用字段6
	 */
	@Schema(description = "fbk6")
	@TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**
	 * 备用字段7
	 */
	@Schema(description = "fbk7")
	@TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**
	 * 备用字段8
	 */
	@Schema(description = "fbk8")
	@TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**
	 * 备用字段9
	 */
	@Schema(description = "fbk9")
	@TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**
	 * 备用字段10
	 */
	@Schema(description = "fbk10")
	@TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

}
