/*
 * Carries one invoice row tied to a reconciliation line. It holds the ids that link the row to its
 * document, head and accumulated reconciliation, the invoice amounts and tax figures, template
 * details, twenty spare text fields, a status, and an invoice code and number. Lombok's @Data
 * supplies the getters, equals, hashCode and toString. With @Accessors(chain = true), setters
 * return the object itself, and the hand-written setters below keep that shape, so a caller can
 * fill an instance in one chained expression. No setter validates, converts or derives a value;
 * each stores its argument as given.
 */
package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Description: 发票清单Dto
 */
@Data
@Accessors(chain = true)
public class PurchaseInvoiceDTO extends BaseDTO {

	/**
	 * Keeping this fixed at 1L means that adding fields does not by itself stop previously
	 * serialized instances from being read back, while changing the value would.
	 */
	private static final long serialVersionUID = 1L;

	/**发票单号*/
	private java.lang.String documentId;
	/**发票单据行号*/
	private java.lang.String documenItemtId;
	/**发票上级id*/
	private java.lang.String documentParentId;
	/**抬头id*/
	private java.lang.String headId;
	/**累计对账id*/
	private java.lang.String relationId;
	/**客户Els账号*/
	private java.lang.String toElsAccount;
	/**累计对账单号*/
	private java.lang.String reconciliationNumber;
	/**累计对账单行号*/
	private java.lang.String itemNumber;
	/**发票号*/
	private java.lang.String invoiceNumber;
	/**发票分配*/
	private java.lang.String invoiceDistribution;
	/**日期*/
	private java.util.Date invoiceTime;
	/**发票抬头*/
	private java.lang.String invoiceTitle;
	/**发票名称*/
	private java.lang.String invoiceText;
	/**发票图片*/
	private java.lang.String invoiceImg;
	/**含税金额*/
	private BigDecimal includeTaxAmount;
	/**不含税金额*/
	private BigDecimal notIncludeTaxAmount;
	/**税额*/
	private BigDecimal taxAmount;
	/**SAP发票号*/
	private java.lang.String sapInvoiceNo;
	/**税码*/
	private java.lang.String taxCode;
	/**税率*/
	private BigDecimal taxRate;
	/**表头文本*/
	private java.lang.String back;
	/**基准日期*/
	private java.util.Date standardDate;
	/**参照行分录*/
	private java.lang.String voucher;
	/**项目*/
	private java.lang.String project;
	/**采购备注*/
	private java.lang.String purchaseRemark;
	/**销售备注*/
	private java.lang.String saleRemark;
	/**模板编号*/
	private java.lang.String templateNumber;
	/**模板版本*/
	private java.lang.String templateVersion;
	/**模版名称*/
	private java.lang.String templateName;
	/**扩展字段*/
	private java.lang.String extendfields;
	/**备用字段1*/
	private java.lang.String fbk1;
	/**备用字段2*/
	private java.lang.String fbk2;
	/**备用字段3*/
	private java.lang.String fbk3;
	/**备用字段4*/
	private java.lang.String fbk4;
	/**备用字段5*/
	private java.lang.String fbk5;
	/**备用字段6*/
	private java.lang.String fbk6;
	/**备用字段7*/
	private java.lang.String fbk7;
	/**备用字段8*/
	private java.lang.String fbk8;
	/**备用字段9*/
	private java.lang.String fbk9;
	/**备用字段10*/
	private java.lang.String fbk10;
	/**备用字段11*/
	private java.lang.String fbk11;
	/**备用字段12*/
	private java.lang.String fbk12;
	/**备用字段13*/
	private java.lang.String fbk13;
	/**备用字段14*/
	private java.lang.String fbk14;
	/**备用字段15*/
	private java.lang.String fbk15;
	/**备用字段16*/
	private java.lang.String fbk16;
	/**备用字段17*/
	private java.lang.String fbk17;
	/**备用字段18*/
	private java.lang.String fbk18;
	/**备用字段19*/
	private java.lang.String fbk19;
	/**备用字段20*/
	private java.lang.String fbk20;

	/**
	 * No setter or other code in this class restricts which status values are allowed; whatever
	 * setStatus receives, including null, is stored.
	 */
	private java.lang.String status;


	/**发票代码*/
	private java.lang.String invoiceCode;
	/**发票号码*/
	private java.lang.String invoiceNo;

	/**
	 * Because a setter with this name is written here, Lombok does not generate its own, so this
	 * body is what runs. Each setter returns this, so new
	 * PurchaseInvoiceDTO().setDocumentId("A").setHeadId("H") yields one object with both fields
	 * set.
	 */
	public PurchaseInvoiceDTO setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}

	public PurchaseInvoiceDTO setDocumenItemtId(String documenItemtId) {
		this.documenItemtId = documenItemtId;
		return this;
	}

	public PurchaseInvoiceDTO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseInvoiceDTO setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseInvoiceDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseInvoiceDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseInvoiceDTO setReconciliationNumber(String reconciliationNumber) {
		this.reconciliationNumber = reconciliationNumber;
		return this;
	}

	public PurchaseInvoiceDTO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public PurchaseInvoiceDTO setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
		return this;
	}

	public PurchaseInvoiceDTO setInvoiceDistribution(String invoiceDistribution) {
		this.invoiceDistribution = invoiceDistribution;
		return this;
	}

	/**
	 * The Date reference is assigned, not copied, so if the caller later mutates the same Date
	 * object, the change shows through invoiceTime.
	 */
	public PurchaseInvoiceDTO setInvoiceTime(Date invoiceTime) {
		this.invoiceTime = invoiceTime;
		return this;
	}

	public PurchaseInvoiceDTO setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
		return this;
	}

	public PurchaseInvoiceDTO setInvoiceText(String invoiceText) {
		this.invoiceText = invoiceText;
		return this;
	}

	public PurchaseInvoiceDTO setInvoiceImg(String invoiceImg) {
		this.invoiceImg = invoiceImg;
		return this;
	}

	/**
	 * The three amount setters are independent, and nothing here keeps them consistent. If
	 * includeTaxAmount is 113.00 and taxAmount is 13.00, the caller must set notIncludeTaxAmount
	 * to 100.00 itself.
	 */
	public PurchaseInvoiceDTO setIncludeTaxAmount(BigDecimal includeTaxAmount) {
		this.includeTaxAmount = includeTaxAmount;
		return this;
	}

	public PurchaseInvoiceDTO setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
		this.notIncludeTaxAmount = notIncludeTaxAmount;
		return this;
	}

	public PurchaseInvoiceDTO setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public PurchaseInvoiceDTO setSapInvoiceNo(String sapInvoiceNo) {
		this.sapInvoiceNo = sapInvoiceNo;
		return this;
	}

	public PurchaseInvoiceDTO setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * The BigDecimal is stored with its scale, so 0.13 and 0.130 stay distinct values.
	 * BigDecimal.equals treats them as unequal, so two otherwise identical DTOs compare unequal
	 * under the Lombok-generated equals.
	 */
	public PurchaseInvoiceDTO setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseInvoiceDTO setBack(String back) {
		this.back = back;
		return this;
	}

	/**
	 * Like invoiceTime, standardDate keeps the caller's Date instance rather than a copy.
	 */
	public PurchaseInvoiceDTO setStandardDate(Date standardDate) {
		this.standardDate = standardDate;
		return this;
	}

	public PurchaseInvoiceDTO setVoucher(String voucher) {
		this.voucher = voucher;
		return this;
	}

	public PurchaseInvoiceDTO setProject(String project) {
		this.project = project;
		return this;
	}

	public PurchaseInvoiceDTO setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseInvoiceDTO setSaleRemark(String saleRemark) {
		this.saleRemark = saleRemark;
		return this;
	}

	public PurchaseInvoiceDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseInvoiceDTO setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseInvoiceDTO setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	/**
	 * The extended fields arrive as one raw string that is neither parsed nor checked here, so any
	 * structure inside it is the caller's concern.
	 */
	public PurchaseInvoiceDTO setExtendfields(String extendfields) {
		this.extendfields = extendfields;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseInvoiceDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * The last of twenty spare-field overrides, all following the setFbk1 pattern: assign this
	 * class's field and return this.
	 */
	@Override
	public PurchaseInvoiceDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public PurchaseInvoiceDTO setStatus(String status) {
		this.status = status;
		return this;
	}

	/**
	 * invoiceCode and invoiceNo are stored apart from invoiceNumber and sapInvoiceNo, so setting
	 * one of them leaves the others unchanged.
	 */
	public PurchaseInvoiceDTO setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
		return this;
	}

	/**
	 * Last chaining setter. Like every setter here, it accepts null and simply clears the field.
	 */
	public PurchaseInvoiceDTO setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
		return this;
	}
}
