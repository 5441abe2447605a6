/*
 * Carries one manual-invoice head as a flat bean for fastjson. Each @JSONField maps a camelCase
 * Java field to the PascalCase key in the JSON payload, for both reading and writing. Dates,
 * codes, the currency rate and the URL are kept as plain strings and passed through unparsed. The
 * gross, net and tax amounts and the tax rate are BigDecimal, so decimal values keep their exact
 * scale with no binary rounding.
 */
package com.selbelor.modules.extend.api.dto.ifs.request.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure,
 * and adding, removing or retyping a field changes it. Lombok names accessors after the Java
 * fields. The invoice description is therefore reached through getVocherText and setVocherText,
 * while fastjson still uses the key VoucherText.
 */
@Data
public class IFSRequestGetManuakInvoiceHeadDTO implements Serializable {

	/**
	 * 法人主体
	 */
	@JSONField(name = "Company")
	private String company;
	/**
	 * 供应商编号
	 */
	@JSONField(name = "Identity")
	private String identity;
	/**
	 * 单据日期
	 */
	@JSONField(name = "VoucherDateRef")
	private String voucherDateRef;
	/**
	 * 发票描述
	 */
	@JSONField(name = "VoucherText")
	private String vocherText;
	/**
	 * 用户
	 */
	@JSONField(name = "UserGroup")
	private String userGroup;
	/**
	 * 采购单号
	 */
	@JSONField(name = "PoRefNumber")
	private String poRefNumber;

	/**
	 * 项目编码
	 */
	@JSONField(name = "ProjectId")
	private String projectId;
	/**
	 * 发票类型
	 */
	@JSONField(name = "InvoiceType")
	private String invoiceType;
	/**
	 * 发票号
	 */
	@JSONField(name = "InvoiceNo")
	private String invoiceNo;
	/**
	 * 币种代码
	 */
	@JSONField(name = "CurrencyCode")
	private String currencyCode;
	/**
	 * 汇率
	 */
	@JSONField(name = "CurrencyRate")
	private String currencyRate;
	/**
	 * 开票日期
	 */
	@JSONField(name = "InvoiceDate")
	private String invoiceDate;
	/**
	 * 到票日期
	 */
	@JSONField(name = "ArrivalDate")
	private String arrivalDate;
	/**
	 * 付款起算日
	 */
	@JSONField(name = "PayTermBaseDate")
	private String payTermBaseDate;
	/**
	 * 付款条件
	 */
	@JSONField(name = "PayTermId")
	private String payTermId;
	/**
	 * 到期日
	 */
	@JSONField(name = "DueDate")
	private String dueDate;
	/**
	 * 计划付款日期
	 */
	@JSONField(name = "PlanPayDate")
	private String planPayDate;
	/**
	 * 认证标识
	 */
	@JSONField(name = "AuthId")
	private String authId;
	/**
	 * 付款参考号
	 */
	@JSONField(name = "PayReferenceNo")
	private String payReferenceNo;
	/**
	 * 附件下载路径
	 */
	@JSONField(name = "DocDownloadUrl")
	private String docDownloadUrl;
	
	/**
	 * 发票货币总金额
	 */
	@JSONField(name = "InvGrossCurrAmt")
	private BigDecimal invGrossCurrAmt;
	/**
	 * 合计金额(货币金额)
	 */
	@JSONField(name = "InvActualNetCurrAmt")
	private BigDecimal invActualNetCurrAmt;
	/**
	 * 合计税额(货币金额)
	 */
	@JSONField(name = "InvVatCurrAmt")
	private BigDecimal invVatCurrAmt;
	/**
	 * 税码
	 */
	@JSONField(name = "VatCode")
	private String vatCode;
	/**
	 * 税率
	 */
	@JSONField(name = "VatRate")
	private BigDecimal vatRate;
}
