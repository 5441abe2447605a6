/*
 * Carries one purchase voucher line item between layers as a plain data holder, with no logic
 * beyond storing and returning values. Values go in through setters that each return this same
 * instance, so calls can be chained, and come out through getters that return the stored
 * reference; nothing is validated, defaulted, rounded or converted on the way. Lombok's @Data and
 * @Accessors(chain = true) generate whatever is not written out: accessors for the fields declared
 * at the end of the class, plus equals, hashCode and toString over the instance fields of this
 * class. The setFbk1 to setFbk20 methods override setters inherited from BaseDTO, so a chain keeps
 * this type. No state is shared between instances and no call order is required.
 */
package com.selbelor.modules.delivery.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购凭证单据行dto
 */
@Data
@Accessors(chain = true)
public class PurchaseVoucherItemDTO extends BaseDTO {
	/**
	 * If instances go through Java serialization, this fixed value is what a stream is checked
	 * against, so data written before a field was added can still be read, with the new field left
	 * null. Because it is static, the equals, hashCode and toString that Lombok generates leave it
	 * out.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	private String headId;

	/**凭证编号*/
	private String voucherNumber;

	/**凭证行*/
	private String itemNumber;

	/**凭证状态*/
	private String voucherStatus;

	/**交货单号*/
	private String deliveryNumber;

	/**交货单行号*/
	private String deliveryItemNumber;

	/**交货单id*/
	private String deliveryId;

	/**交货单行id*/
	private String deliveryItemId;

	/**交货单来源*/
	private String deliverySourceId;

	/**供应商账号*/
	private String toElsAccount;

	/**供应商代码*/
	private String supplierCode;

	/**供应商名称*/
	private String supplierName;

	/**凭证日期**/
	private Date voucherDate;

	/**凭证中的记帐日期**/
	private Date receiveDate;

	/**移动类型*/
	private String moveType;

	/**借贷标识*/
	private String loanDirection;

	/**采购订单编号*/
	private String orderNumber;

	/**采购订单行号*/
	private String orderItemNumber;

	/**采购订单id*/
	private String orderId;

	/**采购订单行id*/
	private String orderItemId;

	/**工厂*/
	private String factory;

	/**工厂名称*/
	private String factoryName;

	/**采购组织*/
	private String purchaseOrg;

	/**采购组织名称*/
	private String purchaseOrgName;

	/**采购组*/
	private String purchaseGroup;

	/**采购组名称*/
	private String purchaseGroupName;

	/**公司代码*/
	private String company;

	/**公司代码名称*/
	private String companyName;

	/**库存地点*/
	private String storageLocation;

	/**库存地点名称*/
	private String storageLocationName;

	/**质检单号*/
	private String qualityNumber;

	/**质检单id*/
	private String qualityNumberId;

	/**质检单行id*/
	private String qualityItemId;

	/**退货*/
	private String refunds;

	/**退货单号*/
	private String refundsNumber;

	/**退货供应商id*/
	private String refundsNumberId;

	/**退货供应商行号id*/
	private String refundsNumberItemId;

	/**物料id*/
	private String materialId;

	/**物料编号*/
	private String materialNumber;

	/**物料描述*/
	private String materialDesc;

	/**物料规格*/
	private String materialSpec;

	/**数量*/
	private BigDecimal quantity;

	/**数量单位*/
	private String quantityUnit;

	/**单价*/
	private BigDecimal price;

	/**净价格*/
	private BigDecimal netPrice;

	/**税码*/
	private String taxCode;

	/**税率*/
	private String taxRate;

	/**货币*/
	private String currency;

	/**凭证数量*/
	private BigDecimal voucherQuantity;

	/**税行项目*/
	private BigDecimal taxAmount;

	/**交易货币*/
	private String transactionCurreny;

	/**交易货币金额*/
	private BigDecimal transactionAmount;

	/**来源类型*/
	private String sourceType;

	/**
	 * Has no description of its own. Like the other status fields it is free text that
	 * setWriteBackStatus stores and getWriteBackStatus returns unchanged, and it is null until
	 * set.
	 */
	private String writeBackStatus;

	/**
	 * No method in this class fills this in, so it stays null until setWriteBackDate is called.
	 */
	private Date writeBackDate;

	/**其他凭证*/
	private String otherVoucherNumber;

	/**其他凭证行*/
	private String otherVoucherItemNumber;

	/**批次*/
	private String batchNumber;

	/**参照凭证编号*/
	private String refVoucherNumber;

	/**参照凭证行号*/
	private String refVoucherItemNumber;

	/**参照凭证id*/
	private String refVoucherId;

	/**参照凭证行id*/
	private String refVoucherItemId;

	/**参照会计年度*/
	private String refVoucherYear;

	/**是否有发票校验*/
	private String reconciliation;

	/**发票校验编号*/
	private String reconciliationNumber;

	/**过账日期*/
	private Date postDate;

	/**期间有效*/
	private Date beginDate;

	/**期间到*/
	private Date endDate;

    /**不合格类型**/
	private String checkType;

    /**不合格质量**/
	private String checkQuality;

	/**公共字段1*/
	private String fbk1;

	/**公共字段2*/
	private String fbk2;

	/**公共字段3*/
	private String fbk3;

	/**公共字段4*/
	private String fbk4;

	/**公共字段5*/
	private String fbk5;

	/**公共字段6*/
	private String fbk6;

	/**公共字段7*/
	private String fbk7;

	/**公共字段8*/
	private String fbk8;

	/**公共字段9*/
	private String fbk9;

	/**公共字段10*/
	private String fbk10;

    /**公共字段11 **/
	private String fbk11;

    /**公共字段12 **/
	private String fbk12;

    /**公共字段13 **/
	private String fbk13;

    /**公共字段14 **/
	private String fbk14;

    /**公共字段15 **/
	private String fbk15;

    /**公共字段16 **/
	private String fbk16;

    /**公共字段17 **/
	private String fbk17;

    /**公共字段18 **/
	private String fbk18;

    /**公共字段19 **/
	private String fbk19;

    /**公共字段20 **/
	private String fbk20;

	/** 扩展字段 */
	private String extendField;

	/** 采购单位*/
	private String purchaseUnit;

	/** 来源id*/
	private String documentId;

	/** 来源行id*/
	private String documenItemtId;
	/** 前序id*/
	private String documentParentId;
	/** 确认状态*/
	private String confirmStatus;
	/** 确认单号*/
	private String confirmNumber;
	/** 物料组名称*/
	private String cateName;
	/** 物料组编码*/
	private String cateCode;

	/** 物料描述*/
	private String materialName;
	/** 公司*/
	private String toCompany;

	/**
	 * Has no description; it is plain text that passes unchanged through setDeductNumber and
	 * getDeductNumber.
	 */
	private String deductNumber;

	/**说明*/
	private String adjustment;

	/**税行项目*/
	private BigDecimal adjustmentTaxAmount;
	/**净值*/
	private BigDecimal adjustmentNetAmount;
	/**单价*/
	private BigDecimal adjustmentPrice;
	/**净价格*/
	private BigDecimal adjustmentNetPrice;
	/** 合同编号*/
	private String contractNumber;
	/**合同名称*/
	private String contractName;
	/** 采购部门*/
	private String purchaseDepartment;
	/** erp收货请购单*/
    private String receiptERPNo;
	/** erp收货请购单行号*/
    private String receiptERPItemNo;
    /** erp入库请购单*/
    private String storageERPNo;
	/** erp入库请购单行号*/
    private String storageERPItemNo;

	/** 调整税码*/
	private String adjustmentTaxCode;
	/** 调整税率*/
	private String adjustmentTaxRate;


	/**
	 * Getters and setters follow the bean naming rule: getX or setX maps to property x. Any tool
	 * that copies or serializes by property name pairs values through these exact method names.
	 */
	public String getHeadId() {
		// Every hand-written getter returns its field directly and returns null if the field was
		// never set; nothing is computed, so each getter and its setter form one property. headId
		// holds only the header's id as text, and no header object is kept here.
		return headId;
	}

	public String getVoucherNumber() {
		return voucherNumber;
	}

	public String getItemNumber() {
		// voucherNumber and itemNumber are strings, so comparing or sorting them as strings puts
		// "10" before "9"; a caller that needs numeric order has to parse them first.
		return itemNumber;
	}

	public String getVoucherStatus() {
		return voucherStatus;
	}

	public String getDeliveryNumber() {
		return deliveryNumber;
	}

	public String getDeliveryItemNumber() {
		return deliveryItemNumber;
	}

	public String getDeliveryId() {
		// Linked documents are held both as a number and as an id, for example deliveryNumber with
		// deliveryId and orderNumber with orderId. Each of these is set separately, and nothing
		// checks that the two values refer to the same record.
		return deliveryId;
	}

	public String getDeliveryItemId() {
		return deliveryItemId;
	}

	public String getDeliverySourceId() {
		return deliverySourceId;
	}

	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public Date getVoucherDate() {
		// The stored Date object is returned itself, not a copy, so changing it through the
		// returned reference also changes this item's voucherDate. The same holds for every Date
		// getter in this class.
		return voucherDate;
	}

	public Date getReceiveDate() {
		// receiveDate and postDate are separate fields; nothing keeps them equal or derives one
		// from the other.
		return receiveDate;
	}

	public String getMoveType() {
		return moveType;
	}

	public String getLoanDirection() {
		return loanDirection;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderItemNumber() {
		return orderItemNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderItemId() {
		return orderItemId;
	}

	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		// Code and name pairs such as factory and factoryName are independent. Setting a code does
		// not look up or fill in the matching name, so the two can disagree.
		return factoryName;
	}

	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	public String getPurchaseOrgName() {
		return purchaseOrgName;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getStorageLocation() {
		return storageLocation;
	}

	public String getStorageLocationName() {
		return storageLocationName;
	}

	public String getQualityNumber() {
		// qualityNumber, qualityNumberId and qualityItemId are three separate strings, and no link
		// between them is enforced here.
		return qualityNumber;
	}

	public String getQualityNumberId() {
		return qualityNumberId;
	}

	public String getQualityItemId() {
		return qualityItemId;
	}

	public String getRefunds() {
		return refunds;
	}

	public String getRefundsNumber() {
		return refundsNumber;
	}

	public String getRefundsNumberId() {
		return refundsNumberId;
	}

	public String getRefundsNumberItemId() {
		// The refund fields are text as well; refunds itself is a String, not a boolean, so a test
		// on it has to compare strings and allow for null.
		return refundsNumberItemId;
	}

	public String getMaterialId() {
		return materialId;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public String getMaterialSpec() {
		return materialSpec;
	}

	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal. Because of this, two
	 * items whose quantities differ only in scale are not equal under the generated equals.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public BigDecimal getPrice() {
		// price and netPrice are stored independently; neither is derived from the other, so
		// updating one leaves the other at its old value.
		return price;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public String getTaxCode() {
		// taxCode and adjustmentTaxCode are separate properties; setting the adjustment code does
		// not replace this one.
		return taxCode;
	}

	/**
	 * The tax rate is held as text, not as a number. It has to be parsed before it is used with
	 * the BigDecimal amounts, and text that does not parse must be dealt with by the caller.
	 */
	public String getTaxRate() {
		return taxRate;
	}

	public String getCurrency() {
		// currency and transactionCurreny are two separate fields, and nothing here ties any
		// amount to either of them.
		return currency;
	}

	/**
	 * A null is returned as null. The value is never defaulted to zero here, so callers that add
	 * amounts must check for null first.
	 */
	public BigDecimal getVoucherQuantity() {
		return voucherQuantity;
	}

	public BigDecimal getTaxAmount() {
		// Not computed from quantity, price or taxRate. It holds whatever was last set, so an item
		// with quantity 10 and price 2 still reads null here until a caller sets a tax amount.
		return taxAmount;
	}

	/**
	 * The property name comes from this getter's spelling. If the getter is renamed, the property
	 * name changes with it for every caller that maps by name.
	 */
	public String getTransactionCurreny() {
		return transactionCurreny;
	}

	public BigDecimal getTransactionAmount() {
		return transactionAmount;
	}

	public String getSourceType() {
		// sourceType is free text, and no set of allowed values is checked in this class.
		return sourceType;
	}

	public String getWriteBackStatus() {
		return writeBackStatus;
	}

	public Date getWriteBackDate() {
		return writeBackDate;
	}

	public String getOtherVoucherNumber() {
		return otherVoucherNumber;
	}

	public String getOtherVoucherItemNumber() {
		return otherVoucherItemNumber;
	}

	public String getBatchNumber() {
		// batchNumber and the batch field declared at the end of the class are separate
		// properties; setting one leaves the other unchanged.
		return batchNumber;
	}

	public String getRefVoucherNumber() {
		return refVoucherNumber;
	}

	public String getRefVoucherItemNumber() {
		return refVoucherItemNumber;
	}

	public String getRefVoucherId() {
		return refVoucherId;
	}

	public String getRefVoucherItemId() {
		return refVoucherItemId;
	}

	public String getRefVoucherYear() {
		// Held as text, so a year such as 2024 comes back as the string "2024" and has to be
		// parsed before any arithmetic.
		return refVoucherYear;
	}

	public String getReconciliation() {
		// reconciliation is text, not a boolean, so a check on it compares strings and must allow
		// for null.
		return reconciliation;
	}

	public String getReconciliationNumber() {
		return reconciliationNumber;
	}

	public Date getPostDate() {
		return postDate;
	}

	public Date getBeginDate() {
		// Returned by reference like the other Date getters, with no check against endDate.
		return beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getCheckType() {
		// checkType and checkQuality are plain strings with no validation here.
		return checkType;
	}

	public String getCheckQuality() {
		return checkQuality;
	}

	public String getFbk1() {
		// The getFbk getters carry no @Override annotation. They read the fields declared in this
		// class, which the overriding setFbk setters below write, so a value set through either a
		// BaseDTO or a PurchaseVoucherItemDTO reference is read back through this getter.
		return fbk1;
	}

	public String getFbk2() {
		return fbk2;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getFbk7() {
		return fbk7;
	}

	public String getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	public String getExtendField() {
		// extendField is a single string returned as stored; any structure inside it is left to
		// the caller to parse.
		return extendField;
	}

	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public String getDocumentId() {
		return documentId;
	}

	/**
	 * The property name comes from this getter's spelling. If the getter is renamed, the property
	 * name changes with it for every caller that maps by name.
	 */
	public String getDocumenItemtId() {
		return documenItemtId;
	}

	public String getDocumentParentId() {
		return documentParentId;
	}

	public String getConfirmStatus() {
		return confirmStatus;
	}

	public String getConfirmNumber() {
		return confirmNumber;
	}

	public String getCateName() {
		return cateName;
	}

	public String getCateCode() {
		return cateCode;
	}

	public String getMaterialName() {
		// materialName and materialDesc are separate properties, and neither getter falls back to
		// the other when its own value is null.
		return materialName;
	}

	public String getToCompany() {
		// toCompany and company are independent fields; setting one does not change the other.
		return toCompany;
	}

	public String getDeductNumber() {
		return deductNumber;
	}

	public String getAdjustment() {
		return adjustment;
	}

	public BigDecimal getAdjustmentTaxAmount() {
		// The adjustment amounts stand apart from taxAmount, price and netPrice; no method here
		// applies an adjustment to the base values.
		return adjustmentTaxAmount;
	}

	public BigDecimal getAdjustmentNetAmount() {
		return adjustmentNetAmount;
	}

	public BigDecimal getAdjustmentPrice() {
		return adjustmentPrice;
	}

	public BigDecimal getAdjustmentNetPrice() {
		return adjustmentNetPrice;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public String getContractName() {
		return contractName;
	}

	public String getPurchaseDepartment() {
		return purchaseDepartment;
	}

	public String getReceiptERPNo() {
		return receiptERPNo;
	}

	public String getReceiptERPItemNo() {
		return receiptERPItemNo;
	}

	public String getStorageERPNo() {
		return storageERPNo;
	}

	public String getStorageERPItemNo() {
		return storageERPItemNo;
	}

	public String getAdjustmentTaxCode() {
		return adjustmentTaxCode;
	}

	public String getAdjustmentTaxRate() {
		// Like taxRate, this is text; it has to be parsed before it can be used with BigDecimal
		// amounts.
		return adjustmentTaxRate;
	}

	public PurchaseVoucherItemDTO setHeadId(String headId) {
		this.headId = headId;
		// Returning this lets calls chain, for example new
		// PurchaseVoucherItemDTO().setHeadId(h).setVoucherNumber(v). Each setter writes only one
		// field and leaves the others untouched, so the order of calls within a chain does not
		// change the result.
		return this;
	}

	public PurchaseVoucherItemDTO setVoucherNumber(String voucherNumber) {
		this.voucherNumber = voucherNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setVoucherStatus(String voucherStatus) {
		this.voucherStatus = voucherStatus;
		return this;
	}

	public PurchaseVoucherItemDTO setDeliveryNumber(String deliveryNumber) {
		this.deliveryNumber = deliveryNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setDeliveryItemNumber(String deliveryItemNumber) {
		this.deliveryItemNumber = deliveryItemNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setDeliveryId(String deliveryId) {
		this.deliveryId = deliveryId;
		return this;
	}

	public PurchaseVoucherItemDTO setDeliveryItemId(String deliveryItemId) {
		this.deliveryItemId = deliveryItemId;
		return this;
	}

	public PurchaseVoucherItemDTO setDeliverySourceId(String deliverySourceId) {
		this.deliverySourceId = deliverySourceId;
		return this;
	}

	public PurchaseVoucherItemDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseVoucherItemDTO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseVoucherItemDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseVoucherItemDTO setVoucherDate(Date voucherDate) {
		this.voucherDate = voucherDate;
		// The given Date is kept by reference, so later changes the caller makes to that same
		// object show up in this item.
		return this;
	}

	public PurchaseVoucherItemDTO setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
		return this;
	}

	public PurchaseVoucherItemDTO setMoveType(String moveType) {
		this.moveType = moveType;
		return this;
	}

	public PurchaseVoucherItemDTO setLoanDirection(String loanDirection) {
		this.loanDirection = loanDirection;
		return this;
	}

	public PurchaseVoucherItemDTO setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setOrderItemNumber(String orderItemNumber) {
		this.orderItemNumber = orderItemNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public PurchaseVoucherItemDTO setOrderItemId(String orderItemId) {
		this.orderItemId = orderItemId;
		return this;
	}

	public PurchaseVoucherItemDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseVoucherItemDTO setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchaseVoucherItemDTO setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchaseVoucherItemDTO setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	public PurchaseVoucherItemDTO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		// storageLocation and the location field declared at the end are separate; setting one
		// does not fill in the other.
		return this;
	}

	public PurchaseVoucherItemDTO setStorageLocationName(String storageLocationName) {
		this.storageLocationName = storageLocationName;
		return this;
	}

	public PurchaseVoucherItemDTO setQualityNumber(String qualityNumber) {
		this.qualityNumber = qualityNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setQualityNumberId(String qualityNumberId) {
		this.qualityNumberId = qualityNumberId;
		return this;
	}

	public PurchaseVoucherItemDTO setQualityItemId(String qualityItemId) {
		this.qualityItemId = qualityItemId;
		return this;
	}

	public PurchaseVoucherItemDTO setRefunds(String refunds) {
		this.refunds = refunds;
		return this;
	}

	public PurchaseVoucherItemDTO setRefundsNumber(String refundsNumber) {
		this.refundsNumber = refundsNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setRefundsNumberId(String refundsNumberId) {
		this.refundsNumberId = refundsNumberId;
		return this;
	}

	public PurchaseVoucherItemDTO setRefundsNumberItemId(String refundsNumberItemId) {
		this.refundsNumberItemId = refundsNumberItemId;
		return this;
	}

	public PurchaseVoucherItemDTO setMaterialId(String materialId) {
		this.materialId = materialId;
		return this;
	}

	public PurchaseVoucherItemDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseVoucherItemDTO setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	/**
	 * The value is stored as given, with no scale or rounding applied. Any rounding for quantities
	 * and amounts is left to the caller.
	 */
	public PurchaseVoucherItemDTO setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}

	public PurchaseVoucherItemDTO setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
		return this;
	}

	/**
	 * The value is stored as given, with no scale or rounding applied. Any rounding for prices is
	 * left to the caller.
	 */
	public PurchaseVoucherItemDTO setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public PurchaseVoucherItemDTO setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchaseVoucherItemDTO setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * The value is stored as text, exactly as given. No check is made here that it parses as a
	 * number.
	 */
	public PurchaseVoucherItemDTO setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseVoucherItemDTO setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseVoucherItemDTO setVoucherQuantity(BigDecimal voucherQuantity) {
		// voucherQuantity and quantity are separate fields, and neither setter updates the other.
		this.voucherQuantity = voucherQuantity;
		return this;
	}

	public PurchaseVoucherItemDTO setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	/**
	 * The setter name has to match the getter spelling, so that both bind to the same bean
	 * property.
	 */
	public PurchaseVoucherItemDTO setTransactionCurreny(String transactionCurreny) {
		this.transactionCurreny = transactionCurreny;
		return this;
	}

	public PurchaseVoucherItemDTO setTransactionAmount(BigDecimal transactionAmount) {
		this.transactionAmount = transactionAmount;
		// Null is accepted here. A caller summing amounts across items must skip nulls or treat
		// them as zero itself, or the addition throws a NullPointerException.
		return this;
	}

	public PurchaseVoucherItemDTO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseVoucherItemDTO setWriteBackStatus(String writeBackStatus) {
		this.writeBackStatus = writeBackStatus;
		return this;
	}

	public PurchaseVoucherItemDTO setWriteBackDate(Date writeBackDate) {
		this.writeBackDate = writeBackDate;
		return this;
	}

	public PurchaseVoucherItemDTO setOtherVoucherNumber(String otherVoucherNumber) {
		this.otherVoucherNumber = otherVoucherNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setOtherVoucherItemNumber(String otherVoucherItemNumber) {
		this.otherVoucherItemNumber = otherVoucherItemNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setRefVoucherNumber(String refVoucherNumber) {
		this.refVoucherNumber = refVoucherNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setRefVoucherItemNumber(String refVoucherItemNumber) {
		this.refVoucherItemNumber = refVoucherItemNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setRefVoucherId(String refVoucherId) {
		this.refVoucherId = refVoucherId;
		return this;
	}

	public PurchaseVoucherItemDTO setRefVoucherItemId(String refVoucherItemId) {
		this.refVoucherItemId = refVoucherItemId;
		return this;
	}

	public PurchaseVoucherItemDTO setRefVoucherYear(String refVoucherYear) {
		this.refVoucherYear = refVoucherYear;
		return this;
	}

	public PurchaseVoucherItemDTO setReconciliation(String reconciliation) {
		this.reconciliation = reconciliation;
		return this;
	}

	public PurchaseVoucherItemDTO setReconciliationNumber(String reconciliationNumber) {
		this.reconciliationNumber = reconciliationNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setPostDate(Date postDate) {
		this.postDate = postDate;
		// postDate is stored by reference, with no check against voucherDate or receiveDate.
		return this;
	}

	/**
	 * The begin and end dates are stored on their own, with no check that the begin date comes
	 * before the end date.
	 */
	public PurchaseVoucherItemDTO setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
		return this;
	}

	/**
	 * The value is stored without any check against the begin date.
	 */
	public PurchaseVoucherItemDTO setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public PurchaseVoucherItemDTO setCheckType(String checkType) {
		this.checkType = checkType;
		return this;
	}

	public PurchaseVoucherItemDTO setCheckQuality(String checkQuality) {
		this.checkQuality = checkQuality;
		return this;
	}

	/**
	 * This override narrows the return type to PurchaseVoucherItemDTO, so a chain that starts from
	 * this class keeps the subtype. A call through a BaseDTO reference also ends up here and
	 * writes the fbk1 field of this class.
	 */
	@Override
	public PurchaseVoucherItemDTO setFbk1(String fbk1) {
		// The method is overridden, so Java dispatches every call on an instance of this class
		// here, whatever the declared type of the reference, and the field written is always this
		// class's fbk1.
		this.fbk1 = fbk1;
		return this;
	}

	/**
	 * Like setFbk1, this override writes the field of this class and returns this subtype for
	 * chaining.
	 */
	@Override
	public PurchaseVoucherItemDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseVoucherItemDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * The last of the twenty overridden fbk setters. Any new fbk field that BaseDTO declares a
	 * setter for needs a matching override here if chaining is to keep the subtype.
	 */
	@Override
	public PurchaseVoucherItemDTO setFbk20(String fbk20) {
		// Returns this as PurchaseVoucherItemDTO, so a chain that ends on setFbk20 can still call
		// setters that only this class declares.
		this.fbk20 = fbk20;
		return this;
	}

	public PurchaseVoucherItemDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchaseVoucherItemDTO setDocumentId(String documentId) {
		// documentId, documenItemtId and documentParentId are set one by one, and nothing checks
		// that they belong together.
		this.documentId = documentId;
		return this;
	}

	/**
	 * The setter name has to match the getter spelling, so that both bind to the same bean
	 * property.
	 */
	public PurchaseVoucherItemDTO setDocumenItemtId(String documenItemtId) {
		this.documenItemtId = documenItemtId;
		return this;
	}

	public PurchaseVoucherItemDTO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseVoucherItemDTO setConfirmStatus(String confirmStatus) {
		this.confirmStatus = confirmStatus;
		return this;
	}

	public PurchaseVoucherItemDTO setConfirmNumber(String confirmNumber) {
		this.confirmNumber = confirmNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setCateName(String cateName) {
		this.cateName = cateName;
		return this;
	}

	public PurchaseVoucherItemDTO setCateCode(String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public PurchaseVoucherItemDTO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseVoucherItemDTO setToCompany(String toCompany) {
		this.toCompany = toCompany;
		return this;
	}

	public PurchaseVoucherItemDTO setDeductNumber(String deductNumber) {
		// Stored as given; an empty string and null are kept as two different values.
		this.deductNumber = deductNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustment(String adjustment) {
		this.adjustment = adjustment;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentTaxAmount(BigDecimal adjustmentTaxAmount) {
		// Set independently of adjustmentNetAmount; no total is worked out from the two.
		this.adjustmentTaxAmount = adjustmentTaxAmount;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentNetAmount(BigDecimal adjustmentNetAmount) {
		this.adjustmentNetAmount = adjustmentNetAmount;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentPrice(BigDecimal adjustmentPrice) {
		this.adjustmentPrice = adjustmentPrice;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentNetPrice(BigDecimal adjustmentNetPrice) {
		this.adjustmentNetPrice = adjustmentNetPrice;
		return this;
	}

	public PurchaseVoucherItemDTO setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}

	public PurchaseVoucherItemDTO setContractName(String contractName) {
		this.contractName = contractName;
		return this;
	}

	public PurchaseVoucherItemDTO setPurchaseDepartment(String purchaseDepartment) {
		this.purchaseDepartment = purchaseDepartment;
		return this;
	}

	public PurchaseVoucherItemDTO setReceiptERPNo(String receiptERPNo) {
		this.receiptERPNo = receiptERPNo;
		return this;
	}

	public PurchaseVoucherItemDTO setReceiptERPItemNo(String receiptERPItemNo) {
		this.receiptERPItemNo = receiptERPItemNo;
		return this;
	}

	public PurchaseVoucherItemDTO setStorageERPNo(String storageERPNo) {
		this.storageERPNo = storageERPNo;
		return this;
	}

	public PurchaseVoucherItemDTO setStorageERPItemNo(String storageERPItemNo) {
		this.storageERPItemNo = storageERPItemNo;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentTaxCode(String adjustmentTaxCode) {
		this.adjustmentTaxCode = adjustmentTaxCode;
		return this;
	}

	public PurchaseVoucherItemDTO setAdjustmentTaxRate(String adjustmentTaxRate) {
		this.adjustmentTaxRate = adjustmentTaxRate;
		// The last hand-written setter. The fields declared below it have no written accessors and
		// get theirs from Lombok.
		return this;
	}

    private String batch;

    /**
     * Null until set. Lombok's getter returns the stored list itself, so callers see null until
     * setBatchList is called, and a list passed in is kept by reference.
     */
    private java.util.List<String> batchList;

    /**
     * location is separate from storageLocation; the generated setter changes only this field.
     */
    private String location;

    /**
     * Held as text and never applied to price or netPrice by any method in this class.
     */
    private String priceUnit;

    /**
     * Lombok generates its accessors, and no checks are made. Nothing ties this value to quantity
     * or voucherQuantity.
     */
    private java.math.BigDecimal reconciliationQuantity;

    /**
     * Not derived from reconciliationQuantity. With quantity 10 and reconciliationQuantity 4, this
     * still reads null until a caller sets it, for example to 6.
     */
    private java.math.BigDecimal canReconciliationQuantity;

    /**
     * reconciledAmount and unreconciledAmount are set independently, and their sum is not checked
     * against any total.
     */
    private java.math.BigDecimal reconciledAmount;

    /**
     * The last field declared. The Lombok-generated toString lists fields in declaration order, so
     * this value comes last in that output.
     */
    private java.math.BigDecimal unreconciledAmount;
}
