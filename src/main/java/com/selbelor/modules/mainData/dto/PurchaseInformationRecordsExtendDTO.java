/*
 * Holds one purchase price record as a mutable bean, with identifiers, supplier and material keys,
 * prices, validity dates, quantity bounds, ERP and audit data, and many extra text fields. Fields
 * are reached through plain getters and setters that return or store the value unchanged, with no
 * validation, defaults or derived values. Callers may fill it in any order, and no method depends
 * on another. Most fields carry a FieldDescribe label, a few carry Dict codes, and deliveryDate
 * carries Jackson, Spring and Swagger annotations that fix its text form as a day-only date.
 */
package com.selbelor.modules.mainData.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 采购信息记录扩展DTO类
 * </p>
 *
 */
public class PurchaseInformationRecordsExtendDTO{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing here generates or checks the id, so it stays null until a caller sets it. Since
	 * equals and hashCode are not overridden, two instances with the same id are still different
	 * objects to collections and comparisons.
	 */
	private String id;
	@FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /**
     * Held as an Integer rather than an int, so it is null when unset, and unboxing it into an int
     * expression then throws NullPointerException.
     */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;
    @FieldDescribe(name = "价格记录类型")
    private String recordType;
    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;
    /**
     * The four status codes are kept as text, so a check must compare strings, for example
     * "2".equals(getRecordStatus()), not numbers. A value outside "1" to "4", or null, is stored
     * just the same.
     */
    @FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
    private String recordStatus;
    private String elsAccount;
    @FieldDescribe(name = "供应商ELS号")
    private String toElsAccount;
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    @FieldDescribe(name = "公司代码")
    private String company;
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    @FieldDescribe(name = "工厂")
    private String factory;
    @FieldDescribe(name = "物料组")
    private String materialGroup;
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /**
     * The 1/0 flag is text, so null, "1" and "0" are three distinct states. A check written as
     * "1".equals(...) treats null as not temporary.
     */
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;
    /**
     * The labels mark netPrice as the price without tax and price as the price with tax. The two
     * fields are set separately and nothing here keeps them in step. Compare BigDecimal values
     * with compareTo rather than equals, because equals also compares scale: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    @FieldDescribe(name = "价格基数")
    private String priceBase;
    /**
     * The price type codes "1" and "2" are stored as text, so they must be compared as strings.
     */
    @FieldDescribe(name = "价格类型：1:物料, 2:物料组")
    private String priceType;
    @FieldDescribe(name = "币别")
    private String currencyCode;
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**
     * The tax rate is a String whose format is not fixed by this class, so it must be parsed
     * before any arithmetic. A value that is not numeric is still accepted and stored.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;
    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;
    /**
     * The validity window is held as two java.util.Date references. No check makes effectiveDate
     * come before expiryDate, and either one may be null.
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;
    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;
    /**
     * The quantity bounds of a condition level are held as BigDecimal. No ordering between start
     * and end is enforced, and either may be null.
     */
    @FieldDescribe(name = "条件等级开始数量")
    private BigDecimal startNumber;
    @FieldDescribe(name = "条件等级结束数量")
    private BigDecimal endNumber;
    @FieldDescribe(name = "计划交货天数")
    private Integer deliveryDays;
    @FieldDescribe(name = "通用数据删除")
    private String generalDataDel;
    @FieldDescribe(name = "组织数据删除")
    private String organizationDataDel;
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    @FieldDescribe(name = "最小订单数量")
    private BigDecimal minQuantity;
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**
     * The denominator and molecule are both nullable Integers, and nothing rejects zero. Any ratio
     * built from them must therefore guard against null before unboxing and against a zero
     * denominator before dividing.
     */
    @FieldDescribe(name = "订单单位的分母")
    private Integer denominator;
    @FieldDescribe(name = "订单单位的分子")
    private Integer molecule;
    @FieldDescribe(name = "资源组")
    private String resourceGroup;
    @FieldDescribe(name = "制造商编号")
    private String manufacturersCode;
    @FieldDescribe(name = "制造商零件号")
    private String manufacturersParts;
    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;
    @FieldDescribe(name = "供应商物料号")
    private String supplierMaterialCode;
    @FieldDescribe(name = "基本单位")
    private String basicUnit;
    /**
     * The quote date is held as a mutable Date, shared by reference with whoever set it.
     */
    @FieldDescribe(name = "报价日期")
    private Date quoteDate;
    @FieldDescribe(name = "报价单号")
    private String quoteNo;
    /**
     * These lead times are free text, not numbers or durations, so no unit is attached to them
     * here.
     */
    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;
    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;
    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;
    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;
    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;
    /**
     * Unlike the other timestamps, this value is a String, so no date pattern or time zone
     * annotation applies to it, and it passes through JSON exactly as set.
     */
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;
    @FieldDescribe(name = "到货地址")
    private String address;
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    @FieldDescribe(name = "付款条件")
    private String payTermsCode;
    @FieldDescribe(name = "上报意见")
    private String auditOpinion;
    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;
    /**
     * Both delivery tolerances are held as text, so they must be parsed before they can be
     * compared with any quantity.
     */
    @FieldDescribe(name = "过量交货容差")
    private String overDeliveryTolerance;
    @FieldDescribe(name = "不足交货容差")
    private String underDeliveryTolerance;
    @FieldDescribe(name = "运费")
    private BigDecimal freight;
    @FieldDescribe(name = "折扣")
    private BigDecimal discount;
    /**
     * The label defines this value as tax-inclusive price plus freight minus discount: price 100,
     * freight 5 and discount 3 give 102. The class only stores the number it is given and never
     * recomputes it from price, freight or discount. A caller that changes any of those three must
     * set this value as well.
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * The ladder price data is kept as raw JSON text. It is neither parsed nor validated here, so
     * malformed JSON is stored and returned unchanged.
     */
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;
    @FieldDescribe(name = "扩展字段")
    private String extendFields;
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;
    @FieldDescribe(name = "流程编号")
    private String flowId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**
     * These thirty String fields carry no annotations and pass through unchanged. Each one has its
     * own getter and setter further down.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;

	private String materialId;

	private String sourceId;

	/**
	 * The Dict annotation tags this field with dictionary code srmSourceSystemType, and the field
	 * itself keeps the raw code string as set.
	 */
	@Dict(dicCode = "srmSourceSystemType")
	private String sourceSystem;

	/**
	 * This field is tagged with the Dict code returnState, and it holds the raw code as text.
	 */
	@Dict(dicCode = "returnState")
	private String returnState;

	private String interfaceMsg;

	private String sourceItemId;

	/**
	 * This field is tagged with the Dict code yn, but the stored value is plain text, so checks
	 * must compare strings.
	 */
	@Dict(dicCode = "yn")
	private String allowDuplicatePrice;

	/**
	 * This number is a BigDecimal, so it may hold fractions and may be null.
	 */
	private BigDecimal supplierBidNumber;

	/**
	 * Per its label, property3 holds the supplier's English name.
	 */
	@FieldDescribe(name = "供应商英文名称")
	private String property3;
	@FieldDescribe(name = "采购负责人")
	private String purchasePrincipal;
	@FieldDescribe(name = "原产地国")
	private String countryOfOrigin;
	@FieldDescribe(name = "样件阶段")
	private String sampleStage;
	@FieldDescribe(name = "提前期")
	private String leadTime;
	@FieldDescribe(name = "操作类型")
	private String materialAction;
	@FieldDescribe(name = "计量单位")
	private String baseUnit;
	@FieldDescribe(name = "询价类型")
	private String enquiryType;
	/**
	 * These strings carry no annotations, so no label or dictionary code is attached to them.
	 */
	private String whetherImportThing;
	private String carType;
	private String contractNumber;
	private String logisticsModel;
	private String coefficient;
	private String purchaseType;
	/**
	 * The label says this flag decides whether the record is sent to SAP. Its allowed values are
	 * not fixed here, so whatever text is set is kept.
	 */
	@FieldDescribe(name = "判断是否推送SAP")
	private String sapFlag;
	/**
	 * These audit fields are plain values. The class does not fill the create or update times or
	 * users itself, so they stay null unless a caller sets them.
	 */
	private Date createTime;
	private Date updateTime;
	private String createBy;
	private String createById;
	private String updateBy;
	private String updateById;
	private String informationListPersonId;
	private String whetherDelayPriceValidity;
	private Date enquiryCreateTime;
	private Date enquiryFinishTime;
	private String szFlag;
	/**
	 * These cost, rate and amount fields are Strings, so any arithmetic needs parsing first, for
	 * example new BigDecimal(getFactoryCost()). That call throws NumberFormatException on
	 * non-numeric text and NullPointerException on null.
	 */
	private String factoryCost;
	private String packageCost;
	private String transportCost;
	private String warehouseCost;
	private String oneWorkClothesApportionCost;
	private String oneWorkClothesApportionAmount;
	private String assembleRate;
	private String apportionCost;
	private String apportionAmount;
	private String projectPurchase;
	private String accountPeriod;
	private String acceptanceRatio;
	/**
	 * JsonFormat makes Jackson write and read this date as yyyy-MM-dd in GMT+8. A value at 01:00
	 * UTC therefore falls at 09:00 GMT+8 and is written as that same day, while 20:00 UTC is
	 * written as the next day. An incoming "yyyy-MM-dd" string becomes midnight GMT+8.
	 * DateTimeFormat applies the same pattern when Spring binds request parameters, but it names
	 * no time zone.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "交货日期", position = 25)
	private Date deliveryDate;

	/**
	 * This flag is text whose values are not defined here. It shares Swagger position 25 with
	 * deliveryDate and associationMoldCode, so the position does not order these three properties
	 * among themselves.
	 */
	@ApiModelProperty(value = "是否为分摊后价格", position = 25)
	private String shareAfterPrice;

	@ApiModelProperty(value = "关联模具编码", position = 25)
	private String associationMoldCode;

	/**
	 * This field has no annotation and is carried as plain text.
	 */
	private String requestAndItem;

	/**
	 * Each getter returns the stored reference unchanged, so an unset field yields null.
	 * BigDecimal and String values are immutable, but Date values are not.
	 */
	public String getId() {
		return id;
	}

	public String getTemplateNumber() {
		return templateNumber;
	}

	public String getTemplateName() {
		return templateName;
	}

	public Integer getTemplateVersion() {
		return templateVersion;
	}

	public String getTemplateAccount() {
		return templateAccount;
	}

	public String getBusAccount() {
		return busAccount;
	}

	public String getInfoRecordNumber() {
		return infoRecordNumber;
	}

	public String getRecordType() {
		return recordType;
	}

	public String getSaleMaterialNumber() {
		return saleMaterialNumber;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public String getElsAccount() {
		return elsAccount;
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

	public String getCompany() {
		return company;
	}

	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getFactory() {
		return factory;
	}

	public String getMaterialGroup() {
		return materialGroup;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialDesc() {
		return materialDesc;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getTemporaryPrice() {
		return temporaryPrice;
	}

	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot change this object.
	 */
	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public String getPriceBase() {
		return priceBase;
	}

	public String getPriceType() {
		return priceType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public String getOrderPriceUnit() {
		return orderPriceUnit;
	}

	/**
	 * This returns the stored Date itself, so calling setTime on the result changes this record's
	 * effective date.
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public BigDecimal getStartNumber() {
		return startNumber;
	}

	public BigDecimal getEndNumber() {
		return endNumber;
	}

	public Integer getDeliveryDays() {
		return deliveryDays;
	}

	public String getGeneralDataDel() {
		return generalDataDel;
	}

	public String getOrganizationDataDel() {
		return organizationDataDel;
	}

	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public BigDecimal getMinQuantity() {
		return minQuantity;
	}

	public BigDecimal getMinPackQuantity() {
		return minPackQuantity;
	}

	public Integer getDenominator() {
		return denominator;
	}

	public Integer getMolecule() {
		return molecule;
	}

	public String getResourceGroup() {
		return resourceGroup;
	}

	public String getManufacturersCode() {
		return manufacturersCode;
	}

	public String getManufacturersParts() {
		return manufacturersParts;
	}

	public String getManufacturersName() {
		return manufacturersName;
	}

	public String getSupplierMaterialCode() {
		return supplierMaterialCode;
	}

	public String getBasicUnit() {
		return basicUnit;
	}

	public Date getQuoteDate() {
		return quoteDate;
	}

	public String getQuoteNo() {
		return quoteNo;
	}

	public String getOrderChangeTime() {
		return orderChangeTime;
	}

	public String getOrderCancelTime() {
		return orderCancelTime;
	}

	public String getTradeCondition() {
		return tradeCondition;
	}

	public String getTradeCondition2() {
		return tradeCondition2;
	}

	public String getErpUpdateState() {
		return erpUpdateState;
	}

	public String getErpUpdateTime() {
		return erpUpdateTime;
	}

	public String getAddress() {
		return address;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceNumber() {
		return sourceNumber;
	}

	public String getSourceItemNumber() {
		return sourceItemNumber;
	}

	public String getPayTermsCode() {
		return payTermsCode;
	}

	public String getAuditOpinion() {
		return auditOpinion;
	}

	public String getSupplierSubScope() {
		return supplierSubScope;
	}

	public String getOverDeliveryTolerance() {
		return overDeliveryTolerance;
	}

	public String getUnderDeliveryTolerance() {
		return underDeliveryTolerance;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	/**
	 * This returns the stored value as last set, which may no longer match price plus freight
	 * minus discount if those fields changed afterwards.
	 */
	public BigDecimal getTheNetPrice() {
		return theNetPrice;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * This returns the JSON text unparsed, so the caller must parse it and handle malformed
	 * content.
	 */
	public String getLadderPriceJson() {
		return ladderPriceJson;
	}

	public String getExtendFields() {
		return extendFields;
	}

	public String getStretegyCode() {
		return stretegyCode;
	}

	public String getFlowId() {
		return flowId;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getFbk1() {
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

	public String getFbk21() {
		return fbk21;
	}

	public String getFbk22() {
		return fbk22;
	}

	public String getFbk23() {
		return fbk23;
	}

	public String getFbk24() {
		return fbk24;
	}

	public String getFbk25() {
		return fbk25;
	}

	public String getFbk26() {
		return fbk26;
	}

	public String getFbk27() {
		return fbk27;
	}

	public String getFbk28() {
		return fbk28;
	}

	public String getFbk29() {
		return fbk29;
	}

	public String getFbk30() {
		return fbk30;
	}

	public String getMaterialId() {
		return materialId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public String getReturnState() {
		return returnState;
	}

	public String getInterfaceMsg() {
		return interfaceMsg;
	}

	public String getSourceItemId() {
		return sourceItemId;
	}

	public String getAllowDuplicatePrice() {
		return allowDuplicatePrice;
	}

	public BigDecimal getSupplierBidNumber() {
		return supplierBidNumber;
	}

	public String getProperty3() {
		return property3;
	}

	public String getPurchasePrincipal() {
		return purchasePrincipal;
	}

	public String getCountryOfOrigin() {
		return countryOfOrigin;
	}

	public String getSampleStage() {
		return sampleStage;
	}

	public String getLeadTime() {
		return leadTime;
	}

	public String getMaterialAction() {
		return materialAction;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public String getEnquiryType() {
		return enquiryType;
	}

	public String getWhetherImportThing() {
		return whetherImportThing;
	}

	public String getCarType() {
		return carType;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public String getLogisticsModel() {
		return logisticsModel;
	}

	public String getCoefficient() {
		return coefficient;
	}

	public String getPurchaseType() {
		return purchaseType;
	}

	public String getSapFlag() {
		return sapFlag;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getCreateById() {
		return createById;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public String getUpdateById() {
		return updateById;
	}

	public String getInformationListPersonId() {
		return informationListPersonId;
	}

	public String getWhetherDelayPriceValidity() {
		return whetherDelayPriceValidity;
	}

	public Date getEnquiryCreateTime() {
		return enquiryCreateTime;
	}

	public Date getEnquiryFinishTime() {
		return enquiryFinishTime;
	}

	public String getSzFlag() {
		return szFlag;
	}

	public String getFactoryCost() {
		return factoryCost;
	}

	public String getPackageCost() {
		return packageCost;
	}

	public String getTransportCost() {
		return transportCost;
	}

	public String getWarehouseCost() {
		return warehouseCost;
	}

	public String getOneWorkClothesApportionCost() {
		return oneWorkClothesApportionCost;
	}

	public String getOneWorkClothesApportionAmount() {
		return oneWorkClothesApportionAmount;
	}

	public String getAssembleRate() {
		return assembleRate;
	}

	public String getApportionCost() {
		return apportionCost;
	}

	public String getApportionAmount() {
		return apportionAmount;
	}

	public String getProjectPurchase() {
		return projectPurchase;
	}

	public String getAccountPeriod() {
		return accountPeriod;
	}

	public String getAcceptanceRatio() {
		return acceptanceRatio;
	}

	/**
	 * The Date is returned as stored, and Jackson applies the field's yyyy-MM-dd GMT+8 format when
	 * this property is serialized.
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public String getShareAfterPrice() {
		return shareAfterPrice;
	}

	public String getAssociationMoldCode() {
		return associationMoldCode;
	}

	public String getRequestAndItem() {
		return requestAndItem;
	}

	/**
	 * Each setter stores its argument as is, with no null check, trimming, range check or copy.
	 * Setters can be called in any order and repeatedly, with the last call winning.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public void setTemplateVersion(Integer templateVersion) {
		this.templateVersion = templateVersion;
	}

	public void setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
	}

	public void setBusAccount(String busAccount) {
		this.busAccount = busAccount;
	}

	public void setInfoRecordNumber(String infoRecordNumber) {
		this.infoRecordNumber = infoRecordNumber;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setSaleMaterialNumber(String saleMaterialNumber) {
		this.saleMaterialNumber = saleMaterialNumber;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setElsAccount(String elsAccount) {
		this.elsAccount = elsAccount;
	}

	public void setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
	}

	public void setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public void setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public void setTemporaryPrice(String temporaryPrice) {
		this.temporaryPrice = temporaryPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public void setPriceBase(String priceBase) {
		this.priceBase = priceBase;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public void setOrderPriceUnit(String orderPriceUnit) {
		this.orderPriceUnit = orderPriceUnit;
	}

	/**
	 * The caller's Date is kept by reference, so later changes the caller makes to that Date also
	 * change this record.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setStartNumber(BigDecimal startNumber) {
		this.startNumber = startNumber;
	}

	public void setEndNumber(BigDecimal endNumber) {
		this.endNumber = endNumber;
	}

	public void setDeliveryDays(Integer deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public void setGeneralDataDel(String generalDataDel) {
		this.generalDataDel = generalDataDel;
	}

	public void setOrganizationDataDel(String organizationDataDel) {
		this.organizationDataDel = organizationDataDel;
	}

	public void setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
	}

	public void setMinQuantity(BigDecimal minQuantity) {
		this.minQuantity = minQuantity;
	}

	public void setMinPackQuantity(BigDecimal minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
	}

	/**
	 * Zero and null are accepted, so code that divides by this value must check for both.
	 */
	public void setDenominator(Integer denominator) {
		this.denominator = denominator;
	}

	public void setMolecule(Integer molecule) {
		this.molecule = molecule;
	}

	public void setResourceGroup(String resourceGroup) {
		this.resourceGroup = resourceGroup;
	}

	public void setManufacturersCode(String manufacturersCode) {
		this.manufacturersCode = manufacturersCode;
	}

	public void setManufacturersParts(String manufacturersParts) {
		this.manufacturersParts = manufacturersParts;
	}

	public void setManufacturersName(String manufacturersName) {
		this.manufacturersName = manufacturersName;
	}

	public void setSupplierMaterialCode(String supplierMaterialCode) {
		this.supplierMaterialCode = supplierMaterialCode;
	}

	public void setBasicUnit(String basicUnit) {
		this.basicUnit = basicUnit;
	}

	public void setQuoteDate(Date quoteDate) {
		this.quoteDate = quoteDate;
	}

	public void setQuoteNo(String quoteNo) {
		this.quoteNo = quoteNo;
	}

	public void setOrderChangeTime(String orderChangeTime) {
		this.orderChangeTime = orderChangeTime;
	}

	public void setOrderCancelTime(String orderCancelTime) {
		this.orderCancelTime = orderCancelTime;
	}

	public void setTradeCondition(String tradeCondition) {
		this.tradeCondition = tradeCondition;
	}

	public void setTradeCondition2(String tradeCondition2) {
		this.tradeCondition2 = tradeCondition2;
	}

	public void setErpUpdateState(String erpUpdateState) {
		this.erpUpdateState = erpUpdateState;
	}

	public void setErpUpdateTime(String erpUpdateTime) {
		this.erpUpdateTime = erpUpdateTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
	}

	public void setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
	}

	public void setPayTermsCode(String payTermsCode) {
		this.payTermsCode = payTermsCode;
	}

	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	public void setSupplierSubScope(String supplierSubScope) {
		this.supplierSubScope = supplierSubScope;
	}

	public void setOverDeliveryTolerance(String overDeliveryTolerance) {
		this.overDeliveryTolerance = overDeliveryTolerance;
	}

	public void setUnderDeliveryTolerance(String underDeliveryTolerance) {
		this.underDeliveryTolerance = underDeliveryTolerance;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	/**
	 * This stores the value exactly as given and does not check it against price, freight or
	 * discount.
	 */
	public void setTheNetPrice(BigDecimal theNetPrice) {
		this.theNetPrice = theNetPrice;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Any string is accepted, including invalid JSON and null, and it is stored without parsing.
	 */
	public void setLadderPriceJson(String ladderPriceJson) {
		this.ladderPriceJson = ladderPriceJson;
	}

	public void setExtendFields(String extendFields) {
		this.extendFields = extendFields;
	}

	public void setStretegyCode(String stretegyCode) {
		this.stretegyCode = stretegyCode;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public void setFbk1(String fbk1) {
		this.fbk1 = fbk1;
	}

	public void setFbk2(String fbk2) {
		this.fbk2 = fbk2;
	}

	public void setFbk3(String fbk3) {
		this.fbk3 = fbk3;
	}

	public void setFbk4(String fbk4) {
		this.fbk4 = fbk4;
	}

	public void setFbk5(String fbk5) {
		this.fbk5 = fbk5;
	}

	public void setFbk6(String fbk6) {
		this.fbk6 = fbk6;
	}

	public void setFbk7(String fbk7) {
		this.fbk7 = fbk7;
	}

	public void setFbk8(String fbk8) {
		this.fbk8 = fbk8;
	}

	public void setFbk9(String fbk9) {
		this.fbk9 = fbk9;
	}

	public void setFbk10(String fbk10) {
		this.fbk10 = fbk10;
	}

	public void setFbk11(String fbk11) {
		this.fbk11 = fbk11;
	}

	public void setFbk12(String fbk12) {
		this.fbk12 = fbk12;
	}

	public void setFbk13(String fbk13) {
		this.fbk13 = fbk13;
	}

	public void setFbk14(String fbk14) {
		this.fbk14 = fbk14;
	}

	public void setFbk15(String fbk15) {
		this.fbk15 = fbk15;
	}

	public void setFbk16(String fbk16) {
		this.fbk16 = fbk16;
	}

	public void setFbk17(String fbk17) {
		this.fbk17 = fbk17;
	}

	public void setFbk18(String fbk18) {
		this.fbk18 = fbk18;
	}

	public void setFbk19(String fbk19) {
		this.fbk19 = fbk19;
	}

	public void setFbk20(String fbk20) {
		this.fbk20 = fbk20;
	}

	public void setFbk21(String fbk21) {
		this.fbk21 = fbk21;
	}

	public void setFbk22(String fbk22) {
		this.fbk22 = fbk22;
	}

	public void setFbk23(String fbk23) {
		this.fbk23 = fbk23;
	}

	public void setFbk24(String fbk24) {
		this.fbk24 = fbk24;
	}

	public void setFbk25(String fbk25) {
		this.fbk25 = fbk25;
	}

	public void setFbk26(String fbk26) {
		this.fbk26 = fbk26;
	}

	public void setFbk27(String fbk27) {
		this.fbk27 = fbk27;
	}

	public void setFbk28(String fbk28) {
		this.fbk28 = fbk28;
	}

	public void setFbk29(String fbk29) {
		this.fbk29 = fbk29;
	}

	public void setFbk30(String fbk30) {
		this.fbk30 = fbk30;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public void setReturnState(String returnState) {
		this.returnState = returnState;
	}

	public void setInterfaceMsg(String interfaceMsg) {
		this.interfaceMsg = interfaceMsg;
	}

	public void setSourceItemId(String sourceItemId) {
		this.sourceItemId = sourceItemId;
	}

	public void setAllowDuplicatePrice(String allowDuplicatePrice) {
		this.allowDuplicatePrice = allowDuplicatePrice;
	}

	public void setSupplierBidNumber(BigDecimal supplierBidNumber) {
		this.supplierBidNumber = supplierBidNumber;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public void setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
	}

	public void setCountryOfOrigin(String countryOfOrigin) {
		this.countryOfOrigin = countryOfOrigin;
	}

	public void setSampleStage(String sampleStage) {
		this.sampleStage = sampleStage;
	}

	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}

	public void setMaterialAction(String materialAction) {
		this.materialAction = materialAction;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public void setEnquiryType(String enquiryType) {
		this.enquiryType = enquiryType;
	}

	public void setWhetherImportThing(String whetherImportThing) {
		this.whetherImportThing = whetherImportThing;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public void setLogisticsModel(String logisticsModel) {
		this.logisticsModel = logisticsModel;
	}

	public void setCoefficient(String coefficient) {
		this.coefficient = coefficient;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	public void setSapFlag(String sapFlag) {
		this.sapFlag = sapFlag;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setCreateById(String createById) {
		this.createById = createById;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateById(String updateById) {
		this.updateById = updateById;
	}

	public void setInformationListPersonId(String informationListPersonId) {
		this.informationListPersonId = informationListPersonId;
	}

	public void setWhetherDelayPriceValidity(String whetherDelayPriceValidity) {
		this.whetherDelayPriceValidity = whetherDelayPriceValidity;
	}

	public void setEnquiryCreateTime(Date enquiryCreateTime) {
		this.enquiryCreateTime = enquiryCreateTime;
	}

	public void setEnquiryFinishTime(Date enquiryFinishTime) {
		this.enquiryFinishTime = enquiryFinishTime;
	}

	public void setSzFlag(String szFlag) {
		this.szFlag = szFlag;
	}

	public void setFactoryCost(String factoryCost) {
		this.factoryCost = factoryCost;
	}

	public void setPackageCost(String packageCost) {
		this.packageCost = packageCost;
	}

	public void setTransportCost(String transportCost) {
		this.transportCost = transportCost;
	}

	public void setWarehouseCost(String warehouseCost) {
		this.warehouseCost = warehouseCost;
	}

	public void setOneWorkClothesApportionCost(String oneWorkClothesApportionCost) {
		this.oneWorkClothesApportionCost = oneWorkClothesApportionCost;
	}

	public void setOneWorkClothesApportionAmount(String oneWorkClothesApportionAmount) {
		this.oneWorkClothesApportionAmount = oneWorkClothesApportionAmount;
	}

	public void setAssembleRate(String assembleRate) {
		this.assembleRate = assembleRate;
	}

	public void setApportionCost(String apportionCost) {
		this.apportionCost = apportionCost;
	}

	public void setApportionAmount(String apportionAmount) {
		this.apportionAmount = apportionAmount;
	}

	public void setProjectPurchase(String projectPurchase) {
		this.projectPurchase = projectPurchase;
	}

	public void setAccountPeriod(String accountPeriod) {
		this.accountPeriod = accountPeriod;
	}

	public void setAcceptanceRatio(String acceptanceRatio) {
		this.acceptanceRatio = acceptanceRatio;
	}

	/**
	 * This setter carries the same JsonFormat as the field, so reading and writing JSON share the
	 * yyyy-MM-dd GMT+8 form. If one annotation is changed without the other, the two directions
	 * could disagree.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setShareAfterPrice(String shareAfterPrice) {
		this.shareAfterPrice = shareAfterPrice;
	}

	public void setAssociationMoldCode(String associationMoldCode) {
		this.associationMoldCode = associationMoldCode;
	}

	/**
	 * The text is stored unchanged. Like every other setter here, this one accepts null.
	 */
	public void setRequestAndItem(String requestAndItem) {
		this.requestAndItem = requestAndItem;
	}
}
