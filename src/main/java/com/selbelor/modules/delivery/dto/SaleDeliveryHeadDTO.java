/*
 * Holds the header data of a sales delivery note as 38 mutable properties layered on
 * BaseHeadEntity, with a plain getter and setter for each and no validation or derived values.
 * Four properties are Dates whose JSON text is fixed to a day-only pattern in GMT+8 by the Jackson
 * annotations, while Spring's DateTimeFormat governs binding from request parameters. equals,
 * hashCode and toString each walk the same 38 properties in declaration order, reading them
 * through the getters. None of the three touches state inherited from BaseHeadEntity. Calls may
 * come in any order, since every property starts null and can be set or read independently.
 */
package com.selbelor.modules.delivery.dto;

import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售送货单头
 */
public class SaleDeliveryHeadDTO extends BaseHeadEntity implements Serializable {

	/** 送货单号 */
	private String deliveryNumber;
	/** 多次收货 */
	private String multipleReceipt;
	/** 对方账号 */
	private String toElsAccount;
	/** 采购员名称 */
	private String purchaseName;
	/** 采购单位 */
	private String purchaseUnit;
	/** 供应商代码 */
	private String supplierCode;
	/** 供应商名称 */
	private String supplierName;
	/** 送货类型 */
	private String deliveryType;
	/** 送货描述 */
	private String deliveryDesc;
	/** 送货日期 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date deliveryTime;
	/** 计划到货日期 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date planArriveDate;
	/** 到货日期 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date arriveDate;
	/** 到货人 */
	private String arrivePerson;
	/** 收货日期 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date receiveTime;
	/** 送货状态 */
	private String deliveryStatus;
	/** 采购组 */
	private String purchaseGroup;
	/** 采购组名称 */
	private String purchaseGroupName;
	/** 采购组织 */
	private String purchaseOrg;
	/** 采购组织名称 */
	private String purchaseOrgName;
	/** 公司代码 */
	private String company;
	/** 公司名称 */
	private String companyName;
	/** 工厂 */
	private String factory;
	/** 工厂名称 */
	private String factoryName;
	/** 库存地点 */
	private String storageLocation;
	/** 库存地点名称 */
	private String storageLocationName;
	/** 送货方式 */
	private String deliveryWay;
	/** 物流公司 */
	private String logisticsCompany;
	/** 物流/快递单号 */
	private String trackingNumber;
	/** 车号 */
	private String carNumber;
	/** 车牌颜色 */
	private String licensePlateNumberColor;
	/** 司机姓名 */
	private String driverName;
	/** 司机身份证号 */
	private String driverIdNumber;
	/** 司机手机号码 */
	private String driverPhone;
	/** 收货地址 */
	private String deliveryAddress;
	/** 收货联系人 */
	private String receiveContact;
	/** 收货电话 */
	private String receivePhone;
	/** 采购方备注 */
	private String purchaseRemark;
	/** 供应商备注 */
	private String supplierRemark;

	/**
	 * Every getter returns the stored field as is, and returns null when it was never set. equals,
	 * hashCode and toString read values through these getters rather than the fields, so a
	 * subclass that overrides a getter changes all three at once.
	 */
	public String getDeliveryNumber() {
		return deliveryNumber;
	}

	/**
	 * Stored as free text rather than a boolean, so equals compares it by exact, case-sensitive
	 * string match; two spellings of the same answer count as different headers.
	 */
	public String getMultipleReceipt() {
		return multipleReceipt;
	}

	/**
	 * Returned exactly as set, with no lookup or normalisation of the account value.
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public String getPurchaseUnit() {
		return purchaseUnit;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	/**
	 * Any string is accepted and returned; this class holds no list of allowed delivery types, so
	 * checking the value is up to the code that uses it.
	 */
	public String getDeliveryType() {
		return deliveryType;
	}

	public String getDeliveryDesc() {
		return deliveryDesc;
	}

	/**
	 * Returns the stored Date reference itself, not a copy, so a caller that mutates it, for
	 * example with setTime, changes this header's state and its hashCode; the same holds for the
	 * other three Date getters.
	 */
	public Date getDeliveryTime() {
		return deliveryTime;
	}

	/**
	 * When Jackson writes this object, the field's JsonFormat renders this value as year-month-day
	 * text in GMT+8, so any time of day is dropped from the JSON.
	 */
	public Date getPlanArriveDate() {
		return planArriveDate;
	}

	public Date getArriveDate() {
		return arriveDate;
	}

	public String getArrivePerson() {
		return arrivePerson;
	}

	/**
	 * Despite the Time suffix, this uses the same day-only pattern as the other dates. A value at
	 * 23:30 UTC is 07:30 the next day in GMT+8, so it is written as the following day's text.
	 */
	public Date getReceiveTime() {
		return receiveTime;
	}

	/**
	 * Kept as an unrestricted string; nothing here limits which status values exist or which may
	 * follow which.
	 */
	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	/**
	 * Name and code pairs, such as group and group name, are separate fields, and no method keeps
	 * a name in step with its code.
	 */
	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	public String getPurchaseOrgName() {
		return purchaseOrgName;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Returned without any check that the factory belongs to the company held in the company
	 * field; the two are independent values.
	 */
	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public String getStorageLocation() {
		return storageLocation;
	}

	public String getStorageLocationName() {
		return storageLocationName;
	}

	/**
	 * Plain text like the other logistics fields; nothing ties the way of delivery to whether
	 * tracking or vehicle fields are filled in.
	 */
	public String getDeliveryWay() {
		return deliveryWay;
	}

	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public String getCarNumber() {
		return carNumber;
	}

	/**
	 * The plate colour is stored apart from the car number, so changing one leaves the other as it
	 * was.
	 */
	public String getLicensePlateNumberColor() {
		return licensePlateNumberColor;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getDriverIdNumber() {
		return driverIdNumber;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	/**
	 * The address is one free-text string, not split into parts, and is compared whole by equals.
	 */
	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getReceiveContact() {
		return receiveContact;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	/**
	 * The buyer's and supplier's remarks are two separate fields, so writing one never overwrites
	 * the other.
	 */
	public String getPurchaseRemark() {
		return purchaseRemark;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	/**
	 * Every setter stores the argument as given, null included, with no trimming, length check or
	 * format check, so any rules about required or well-formed values must be enforced by the
	 * caller.
	 */
	public void setDeliveryNumber(String deliveryNumber) {
		this.deliveryNumber = deliveryNumber;
	}

	/**
	 * Accepts any string, including null, which equals then treats as different from every
	 * non-null value.
	 */
	public void setMultipleReceipt(String multipleReceipt) {
		this.multipleReceipt = multipleReceipt;
	}

	public void setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public void setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * No check against known delivery types; an unknown value is stored and later compared and
	 * hashed like any other.
	 */
	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDeliveryDesc(String deliveryDesc) {
		this.deliveryDesc = deliveryDesc;
	}

	/**
	 * Repeats the field's JsonFormat on the setter, and Jackson applies it when reading JSON into
	 * this property: day text is parsed as midnight of that day in GMT+8. Keeping this pattern and
	 * zone identical to the field's makes the text written and the text read agree. Spring's
	 * DateTimeFormat on the field sets no zone, so form or query binding falls back to the JVM
	 * default zone.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	/**
	 * Same day pattern and GMT+8 zone as the other three date setters, so all four dates
	 * round-trip through JSON in one format.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	public void setPlanArriveDate(Date planArriveDate) {
		this.planArriveDate = planArriveDate;
	}

	/**
	 * Parsing day text gives midnight GMT+8, which is 16:00 UTC on the previous day; code
	 * comparing this value with server-side dates in another zone must allow for that offset.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public void setArrivePerson(String arrivePerson) {
		this.arrivePerson = arrivePerson;
	}

	/**
	 * Even though the name suggests a timestamp, JSON input through this setter carries only a
	 * day, so the stored time is always midnight GMT+8 when it comes from JSON.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	/**
	 * Any status string is stored; no order of status changes is enforced, so moving a header
	 * forward or back is entirely up to the caller.
	 */
	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
	}

	public void setPurchaseGroupName(String purchaseGroupName) {
		this.purchaseGroupName = purchaseGroupName;
	}

	public void setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
	}

	public void setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
	}

	/**
	 * Setting the company code leaves companyName untouched; callers that change one must set the
	 * other themselves, or the pair will disagree.
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	/**
	 * Like the other code fields, the storage location is taken as given, with no check that it
	 * belongs to the factory held in the factory field.
	 */
	public void setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
	}

	public void setStorageLocationName(String storageLocationName) {
		this.storageLocationName = storageLocationName;
	}

	public void setDeliveryWay(String deliveryWay) {
		this.deliveryWay = deliveryWay;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * The car number is stored as text exactly as entered, so spaces or case differences make
	 * otherwise equal headers unequal.
	 */
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setLicensePlateNumberColor(String licensePlateNumberColor) {
		this.licensePlateNumberColor = licensePlateNumberColor;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	/**
	 * Stored and returned in full with no masking; toString prints the value as is.
	 */
	public void setDriverIdNumber(String driverIdNumber) {
		this.driverIdNumber = driverIdNumber;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public void setReceiveContact(String receiveContact) {
		this.receiveContact = receiveContact;
	}

	/**
	 * Stored as a plain string with no format check on the phone number.
	 */
	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}

	public void setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
	}

	/**
	 * The last property, in the order that equals, hashCode and toString all follow.
	 */
	public void setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
	}

	/**
	 * Two instances are equal only when every one of the 38 fields declared here matches. Fields
	 * are checked in declaration order, stopping at the first difference. Fields inherited from
	 * BaseHeadEntity are not compared, so two headers that differ only there count as equal.
	 */
	public boolean equals(final Object o) {
		// The same instance is equal to itself without comparing any fields.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here rather than throwing.
		if (!(o instanceof SaleDeliveryHeadDTO)) return false;
		final SaleDeliveryHeadDTO other = (SaleDeliveryHeadDTO) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// require its own type, a base instance and a subclass instance are unequal whichever side
		// calls, which keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$deliveryNumber = this.getDeliveryNumber();
		final Object other$deliveryNumber = other.getDeliveryNumber();
		// Null-safe comparison used for every field: two nulls match, null against a value does
		// not, and otherwise String.equals decides, which is case-sensitive.
		if (this$deliveryNumber == null ? other$deliveryNumber != null : !this$deliveryNumber.equals(other$deliveryNumber))
			return false;
		final Object this$multipleReceipt = this.getMultipleReceipt();
		final Object other$multipleReceipt = other.getMultipleReceipt();
		if (this$multipleReceipt == null ? other$multipleReceipt != null : !this$multipleReceipt.equals(other$multipleReceipt))
			return false;
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
			return false;
		final Object this$purchaseName = this.getPurchaseName();
		final Object other$purchaseName = other.getPurchaseName();
		if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
			return false;
		final Object this$purchaseUnit = this.getPurchaseUnit();
		final Object other$purchaseUnit = other.getPurchaseUnit();
		if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
			return false;
		final Object this$supplierCode = this.getSupplierCode();
		final Object other$supplierCode = other.getSupplierCode();
		if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
			return false;
		final Object this$supplierName = this.getSupplierName();
		final Object other$supplierName = other.getSupplierName();
		if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
			return false;
		final Object this$deliveryType = this.getDeliveryType();
		final Object other$deliveryType = other.getDeliveryType();
		if (this$deliveryType == null ? other$deliveryType != null : !this$deliveryType.equals(other$deliveryType))
			return false;
		final Object this$deliveryDesc = this.getDeliveryDesc();
		final Object other$deliveryDesc = other.getDeliveryDesc();
		if (this$deliveryDesc == null ? other$deliveryDesc != null : !this$deliveryDesc.equals(other$deliveryDesc))
			return false;
		// Date.equals compares millisecond values, so two dates on the same calendar day at
		// different times are unequal, even though both serialize to the same day text.
		final Object this$deliveryTime = this.getDeliveryTime();
		final Object other$deliveryTime = other.getDeliveryTime();
		if (this$deliveryTime == null ? other$deliveryTime != null : !this$deliveryTime.equals(other$deliveryTime))
			return false;
		final Object this$planArriveDate = this.getPlanArriveDate();
		final Object other$planArriveDate = other.getPlanArriveDate();
		if (this$planArriveDate == null ? other$planArriveDate != null : !this$planArriveDate.equals(other$planArriveDate))
			return false;
		final Object this$arriveDate = this.getArriveDate();
		final Object other$arriveDate = other.getArriveDate();
		if (this$arriveDate == null ? other$arriveDate != null : !this$arriveDate.equals(other$arriveDate))
			return false;
		final Object this$arrivePerson = this.getArrivePerson();
		final Object other$arrivePerson = other.getArrivePerson();
		if (this$arrivePerson == null ? other$arrivePerson != null : !this$arrivePerson.equals(other$arrivePerson))
			return false;
		final Object this$receiveTime = this.getReceiveTime();
		final Object other$receiveTime = other.getReceiveTime();
		if (this$receiveTime == null ? other$receiveTime != null : !this$receiveTime.equals(other$receiveTime))
			return false;
		final Object this$deliveryStatus = this.getDeliveryStatus();
		final Object other$deliveryStatus = other.getDeliveryStatus();
		if (this$deliveryStatus == null ? other$deliveryStatus != null : !this$deliveryStatus.equals(other$deliveryStatus))
			return false;
		final Object this$purchaseGroup = this.getPurchaseGroup();
		final Object other$purchaseGroup = other.getPurchaseGroup();
		if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
			return false;
		final Object this$purchaseGroupName = this.getPurchaseGroupName();
		final Object other$purchaseGroupName = other.getPurchaseGroupName();
		if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
			return false;
		// Codes and names are compared separately, so two headers with the same purchase org code
		// but different names are unequal.
		final Object this$purchaseOrg = this.getPurchaseOrg();
		final Object other$purchaseOrg = other.getPurchaseOrg();
		if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
			return false;
		final Object this$purchaseOrgName = this.getPurchaseOrgName();
		final Object other$purchaseOrgName = other.getPurchaseOrgName();
		if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
			return false;
		final Object this$company = this.getCompany();
		final Object other$company = other.getCompany();
		if (this$company == null ? other$company != null : !this$company.equals(other$company))
			return false;
		final Object this$companyName = this.getCompanyName();
		final Object other$companyName = other.getCompanyName();
		if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
			return false;
		final Object this$factory = this.getFactory();
		final Object other$factory = other.getFactory();
		if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory))
			return false;
		final Object this$factoryName = this.getFactoryName();
		final Object other$factoryName = other.getFactoryName();
		if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
			return false;
		final Object this$storageLocation = this.getStorageLocation();
		final Object other$storageLocation = other.getStorageLocation();
		if (this$storageLocation == null ? other$storageLocation != null : !this$storageLocation.equals(other$storageLocation))
			return false;
		final Object this$storageLocationName = this.getStorageLocationName();
		final Object other$storageLocationName = other.getStorageLocationName();
		if (this$storageLocationName == null ? other$storageLocationName != null : !this$storageLocationName.equals(other$storageLocationName))
			return false;
		final Object this$deliveryWay = this.getDeliveryWay();
		final Object other$deliveryWay = other.getDeliveryWay();
		if (this$deliveryWay == null ? other$deliveryWay != null : !this$deliveryWay.equals(other$deliveryWay))
			return false;
		final Object this$logisticsCompany = this.getLogisticsCompany();
		final Object other$logisticsCompany = other.getLogisticsCompany();
		if (this$logisticsCompany == null ? other$logisticsCompany != null : !this$logisticsCompany.equals(other$logisticsCompany))
			return false;
		final Object this$trackingNumber = this.getTrackingNumber();
		final Object other$trackingNumber = other.getTrackingNumber();
		if (this$trackingNumber == null ? other$trackingNumber != null : !this$trackingNumber.equals(other$trackingNumber))
			return false;
		final Object this$carNumber = this.getCarNumber();
		final Object other$carNumber = other.getCarNumber();
		if (this$carNumber == null ? other$carNumber != null : !this$carNumber.equals(other$carNumber))
			return false;
		final Object this$licensePlateNumberColor = this.getLicensePlateNumberColor();
		final Object other$licensePlateNumberColor = other.getLicensePlateNumberColor();
		if (this$licensePlateNumberColor == null ? other$licensePlateNumberColor != null : !this$licensePlateNumberColor.equals(other$licensePlateNumberColor))
			return false;
		// Driver fields are compared as exact strings like the rest; a name with extra whitespace
		// makes the headers differ.
		final Object this$driverName = this.getDriverName();
		final Object other$driverName = other.getDriverName();
		if (this$driverName == null ? other$driverName != null : !this$driverName.equals(other$driverName))
			return false;
		final Object this$driverIdNumber = this.getDriverIdNumber();
		final Object other$driverIdNumber = other.getDriverIdNumber();
		if (this$driverIdNumber == null ? other$driverIdNumber != null : !this$driverIdNumber.equals(other$driverIdNumber))
			return false;
		final Object this$driverPhone = this.getDriverPhone();
		final Object other$driverPhone = other.getDriverPhone();
		if (this$driverPhone == null ? other$driverPhone != null : !this$driverPhone.equals(other$driverPhone))
			return false;
		final Object this$deliveryAddress = this.getDeliveryAddress();
		final Object other$deliveryAddress = other.getDeliveryAddress();
		if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress))
			return false;
		final Object this$receiveContact = this.getReceiveContact();
		final Object other$receiveContact = other.getReceiveContact();
		if (this$receiveContact == null ? other$receiveContact != null : !this$receiveContact.equals(other$receiveContact))
			return false;
		final Object this$receivePhone = this.getReceivePhone();
		final Object other$receivePhone = other.getReceivePhone();
		if (this$receivePhone == null ? other$receivePhone != null : !this$receivePhone.equals(other$receivePhone))
			return false;
		final Object this$purchaseRemark = this.getPurchaseRemark();
		final Object other$purchaseRemark = other.getPurchaseRemark();
		if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
			return false;
		// The last check; reaching the end means all 38 fields matched.
		final Object this$supplierRemark = this.getSupplierRemark();
		final Object other$supplierRemark = other.getSupplierRemark();
		if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark))
			return false;
		// Getting here also means every pair of fields was null on both sides or equal by value.
		return true;
	}

	/**
	 * Returns true for this class and every subclass. A subclass that overrides it to test for its
	 * own type stops base instances from equaling subclass instances, and equals relies on this
	 * when it calls canEqual on the other object.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SaleDeliveryHeadDTO;
	}

	/**
	 * Combines the same 38 fields that equals compares, in the same order, so equal headers always
	 * get equal codes; like equals, it leaves inherited fields out.
	 */
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the field's hash, so field order
		// matters: swapping two values between fields usually changes the result.
		final int PRIME = 59;
		// A null field contributes 43. With every field null, the value is 1*59+43 = 102 after the
		// first field and 102*59+43 = 6061 after the second, and so on. The int silently wraps on
		// overflow, which is acceptable for a hash code.
		int result = 1;
		final Object $deliveryNumber = this.getDeliveryNumber();
		result = result * PRIME + ($deliveryNumber == null ? 43 : $deliveryNumber.hashCode());
		final Object $multipleReceipt = this.getMultipleReceipt();
		result = result * PRIME + ($multipleReceipt == null ? 43 : $multipleReceipt.hashCode());
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $purchaseName = this.getPurchaseName();
		result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
		final Object $purchaseUnit = this.getPurchaseUnit();
		result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
		final Object $supplierCode = this.getSupplierCode();
		result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
		final Object $supplierName = this.getSupplierName();
		result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
		final Object $deliveryType = this.getDeliveryType();
		result = result * PRIME + ($deliveryType == null ? 43 : $deliveryType.hashCode());
		final Object $deliveryDesc = this.getDeliveryDesc();
		result = result * PRIME + ($deliveryDesc == null ? 43 : $deliveryDesc.hashCode());
		// Date.hashCode is derived from the millisecond value, so mutating a Date taken from a
		// getter while this header is in a HashSet, or used as a HashMap key, leaves it in the
		// wrong bucket.
		final Object $deliveryTime = this.getDeliveryTime();
		result = result * PRIME + ($deliveryTime == null ? 43 : $deliveryTime.hashCode());
		final Object $planArriveDate = this.getPlanArriveDate();
		result = result * PRIME + ($planArriveDate == null ? 43 : $planArriveDate.hashCode());
		final Object $arriveDate = this.getArriveDate();
		result = result * PRIME + ($arriveDate == null ? 43 : $arriveDate.hashCode());
		final Object $arrivePerson = this.getArrivePerson();
		result = result * PRIME + ($arrivePerson == null ? 43 : $arrivePerson.hashCode());
		// Same treatment as the other dates: a null receive time adds 43, and a set one adds its
		// millisecond-based hash.
		final Object $receiveTime = this.getReceiveTime();
		result = result * PRIME + ($receiveTime == null ? 43 : $receiveTime.hashCode());
		final Object $deliveryStatus = this.getDeliveryStatus();
		result = result * PRIME + ($deliveryStatus == null ? 43 : $deliveryStatus.hashCode());
		final Object $purchaseGroup = this.getPurchaseGroup();
		result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
		final Object $purchaseGroupName = this.getPurchaseGroupName();
		result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
		final Object $purchaseOrg = this.getPurchaseOrg();
		result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
		final Object $purchaseOrgName = this.getPurchaseOrgName();
		result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
		final Object $company = this.getCompany();
		result = result * PRIME + ($company == null ? 43 : $company.hashCode());
		final Object $companyName = this.getCompanyName();
		result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
		final Object $factory = this.getFactory();
		result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
		final Object $factoryName = this.getFactoryName();
		result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
		final Object $storageLocation = this.getStorageLocation();
		result = result * PRIME + ($storageLocation == null ? 43 : $storageLocation.hashCode());
		final Object $storageLocationName = this.getStorageLocationName();
		result = result * PRIME + ($storageLocationName == null ? 43 : $storageLocationName.hashCode());
		final Object $deliveryWay = this.getDeliveryWay();
		result = result * PRIME + ($deliveryWay == null ? 43 : $deliveryWay.hashCode());
		final Object $logisticsCompany = this.getLogisticsCompany();
		result = result * PRIME + ($logisticsCompany == null ? 43 : $logisticsCompany.hashCode());
		final Object $trackingNumber = this.getTrackingNumber();
		result = result * PRIME + ($trackingNumber == null ? 43 : $trackingNumber.hashCode());
		final Object $carNumber = this.getCarNumber();
		result = result * PRIME + ($carNumber == null ? 43 : $carNumber.hashCode());
		final Object $licensePlateNumberColor = this.getLicensePlateNumberColor();
		result = result * PRIME + ($licensePlateNumberColor == null ? 43 : $licensePlateNumberColor.hashCode());
		final Object $driverName = this.getDriverName();
		result = result * PRIME + ($driverName == null ? 43 : $driverName.hashCode());
		final Object $driverIdNumber = this.getDriverIdNumber();
		result = result * PRIME + ($driverIdNumber == null ? 43 : $driverIdNumber.hashCode());
		final Object $driverPhone = this.getDriverPhone();
		result = result * PRIME + ($driverPhone == null ? 43 : $driverPhone.hashCode());
		final Object $deliveryAddress = this.getDeliveryAddress();
		result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
		final Object $receiveContact = this.getReceiveContact();
		result = result * PRIME + ($receiveContact == null ? 43 : $receiveContact.hashCode());
		final Object $receivePhone = this.getReceivePhone();
		result = result * PRIME + ($receivePhone == null ? 43 : $receivePhone.hashCode());
		final Object $purchaseRemark = this.getPurchaseRemark();
		result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
		// The final field folds in; adding a new field means extending equals, hashCode and
		// toString together, or equal objects may hash differently.
		final Object $supplierRemark = this.getSupplierRemark();
		result = result * PRIME + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
		// The result may be negative once the repeated multiplications overflow.
		return result;
	}

	/**
	 * Prints every one of the 38 fields, showing null as null. Driver identity and phone and the
	 * receiving contact details are included, so anything that logs this object writes them out.
	 * Inherited fields are not printed.
	 */
	public String toString() {
		// Dates appear through Date.toString, in the JVM default zone and with a time of day, not
		// in the yyyy-MM-dd GMT+8 form used for JSON.
		return "SaleDeliveryHeadDTO(deliveryNumber=" + this.getDeliveryNumber() + ", multipleReceipt=" + this.getMultipleReceipt() + ", toElsAccount=" + this.getToElsAccount() + ", purchaseName=" + this.getPurchaseName() + ", purchaseUnit=" + this.getPurchaseUnit() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", deliveryType=" + this.getDeliveryType() + ", deliveryDesc=" + this.getDeliveryDesc() + ", deliveryTime=" + this.getDeliveryTime() + ", planArriveDate=" + this.getPlanArriveDate() + ", arriveDate=" + this.getArriveDate() + ", arrivePerson=" + this.getArrivePerson() + ", receiveTime=" + this.getReceiveTime() + ", deliveryStatus=" + this.getDeliveryStatus() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", deliveryWay=" + this.getDeliveryWay() + ", logisticsCompany=" + this.getLogisticsCompany() + ", trackingNumber=" + this.getTrackingNumber() + ", carNumber=" + this.getCarNumber() + ", licensePlateNumberColor=" + this.getLicensePlateNumberColor() + ", driverName=" + this.getDriverName() + ", driverIdNumber=" + this.getDriverIdNumber() + ", driverPhone=" + this.getDriverPhone() + ", deliveryAddress=" + this.getDeliveryAddress() + ", receiveContact=" + this.getReceiveContact() + ", receivePhone=" + this.getReceivePhone() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ")";
	}
}
