/*
 * Extends the customer master record with its attached collections (contacts, bank, address,
 * certificate and ten numbered custom groups) and a flat set of enterprise registration fields, so
 * one object can carry a customer and everything linked to it. Values come in either one at a time
 * through the setters or all at once through the long positional constructor. They go out through
 * the getters and toString. Every accessor reads or writes its own field directly, with no
 * validation, conversion or copying, so whatever a caller stores, null included, comes back
 * unchanged. No method here needs another to be called first.
 */
package com.selbelor.modules.customers.vo;

import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;
import com.selbelor.modules.customers.entity.CustomerMasterCustom2;
import com.selbelor.modules.customers.entity.CustomerMasterCustom3;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;
import com.selbelor.modules.customers.entity.CustomerMasterCustom5;
import com.selbelor.modules.customers.entity.CustomerMasterCustom6;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;
import com.selbelor.modules.customers.entity.CustomerMasterData;

import java.util.Date;
import java.util.List;

/**
 * Adds fields only and declares no equals or hashCode, so comparing two instances uses whatever
 * CustomerMasterData provides and ignores every field declared here. Both constructors run the
 * parent's no-argument constructor implicitly, so inherited fields start at whatever defaults it
 * sets.
 */
public class CustomerMasterDataVO extends CustomerMasterData{

	/**
	 * Only matters when instances go through Java serialization. There it pins the stream version,
	 * so added or removed fields still deserialize, while changing this number makes previously
	 * written instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the list reference exactly as handed in. Null means nothing was set, and no code here
	 * turns null into an empty list or the reverse, so readers must handle both.
	 */
	private List<CustomerContactsInfo> customerContactsInfoList;
	
	/**
	 * Uses the CustomeBankInfo spelling of its entity type, and its getter and setter carry the
	 * same spelling, so the exposed property name is customeBankInfoList.
	 */
	private List<CustomeBankInfo> customeBankInfoList;
	
	/**
	 * Kept separate from the inherited record's own fields; nothing here copies an address from
	 * this list into the parent or checks that the two agree.
	 */
	private List<CustomerAddressInfo> customerAddressInfoList;
	
	/**
	 * Like the other lists, it may hold duplicates or null elements, since the setter stores the
	 * list without looking inside it.
	 */
	private List<CustomerCertificatedInfo> customerCertificatedInfoList;
	
	/**
	 * The ten custom lists are independent. Each has its own element type, setter and getter, and
	 * nothing keeps their sizes or contents in step with one another or with the lists above.
	 */
	private List<CustomerMasterCustom1> customerMasterCustom1List;
	private List<CustomerMasterCustom2> customerMasterCustom2List;
	private List<CustomerMasterCustom3> customerMasterCustom3List;
	private List<CustomerMasterCustom4> customerMasterCustom4List;
	private List<CustomerMasterCustom5> customerMasterCustom5List;
	private List<CustomerMasterCustom6> customerMasterCustom6List;
	private List<CustomerMasterCustom7> customerMasterCustom7List;
	private List<CustomerMasterCustom8> customerMasterCustom8List;
	private List<CustomerMasterCustom9> customerMasterCustom9List;
	private List<CustomerMasterCustom10> customerMasterCustom10List;
	
	//以下字段为企业工商信息
	private Integer percentileScore;     //百分制分数
	
	/**
	 * Held as free text, so no parsing, ordering or comparison of ranges happens in this class.
	 */
	private String staffNumRange;       //人员规模
	
	/**
	 * java.util.Date is mutable and is stored by reference. The same object comes back from
	 * getFromTime, so changing it through either side changes this record.
	 */
	private java.util.Date fromTime;        //营业起始日期
	
	/**
	 * Stored apart from companyOrgType further down; the two are set by separate setters and never
	 * compared or derived from each other.
	 */
	private String type;          //公司类型
	
	private String bondBame;     //股票名称
	
	/**
	 * A String, not a boolean, so any spelling a caller supplies is kept as is and no yes/no
	 * interpretation happens here.
	 */
	private String microEnt;     //是否属于小微企业
	
	private String usedBondName; //曾用名
	
	private String regNumber;    //注册号
	
	/**
	 * Amounts are Strings, so no numeric parsing, rounding or currency pairing is done; text and
	 * numbers alike pass through untouched.
	 */
	private String regCapital;   //注册资本
	
	private String regInstitute;  //登记机关
	
	private String regLocation;    //注册地址
	
	private String industry;   //所属行业
	
	private java.util.Date approvedTime;   //核准日期
	
	private java.util.Date updateTimes;   //更新日期
	
	/**
	 * Boxed Integer, so it can be null when unknown. Unboxing it into an int without a check
	 * throws NullPointerException.
	 */
	private Integer socialStaffNum;   //参保人数
	
	private String tags;   //企业标签
	
	private String taxNumber;   //纳税人识别号
	
	private String businessScope;   //经营范围
	
	private String property3;
	
	private String alias;    //别名
	
	private String orgNumber;    //组织机构代码
	
	/**
	 * Free text with no set of allowed values checked here; it is not tied to revokeDate or
	 * cancelDate.
	 */
	private String regStatus;
	
	/**
	 * Another mutable Date shared by reference with whoever set or reads it.
	 */
	private java.util.Date establishTime;
	
	private String bondType;
	
	private String legalPersonName;
	
	/**
	 * Stored independently of fromTime. Nothing checks that one precedes the other or that either
	 * is set.
	 */
	private java.util.Date toTime;
	
	private String actualCapital;
	
	private String companyOrgType;
	
	private String base;
	
	private String area;
	
	private String country;
	
	/**
	 * Kept next to regNumber, orgNumber and taxNumber as separate Strings; none is checked for
	 * format or against the others.
	 */
	private String creditCode;
	
	/**
	 * historyNames and historyNameList are both plain Strings with separate setters, so neither is
	 * derived from or kept consistent with the other.
	 */
	private String historyNames;
	
	private String historyNameList;
	
	private String bondNum;
	
	/**
	 * The currency codes are kept apart from regCapital and actualCapital. A capital value may
	 * therefore be present with its currency null, or the reverse, and nothing here notices.
	 */
	private String regCapitalCurrency;
	
	private String actualCapitalCurrency;
	/**
	 * Contact details below are single Strings with no format checks, so an empty string and null
	 * are both stored as given.
	 */
	private String email;
	
	/**
	 * Despite the List suffix this is one String; any splitting into separate sites is left to the
	 * code that reads it.
	 */
	private String websiteList;
	
	private String phoneNumber;
	/**
	 * revokeDate and revokeReason are set independently, as are cancelDate and cancelReason, so a
	 * reason may exist without its date or the reverse.
	 */
	private java.util.Date revokeDate;
	
	private String revokeReason;
	private java.util.Date cancelDate;
	private String cancelReason;
	/**
	 * city, district, area and country are separate Strings; nothing checks that they describe the
	 * same place.
	 */
	private String city;
	private String district;
	private String category;
	/**
	 * The three category levels are not checked against category or each other, so any combination
	 * can be stored.
	 */
	private String categoryBig;
	private String categoryMiddle;
	private String categorySmall;
	/**
	 * Mutable Date shared by reference, like the other date fields.
	 */
	private java.util.Date registerDate;
	private String businessLicense;
	/**
	 * staging and stagingReason are independent, so a reason may be stored without a staging value
	 * and vice versa.
	 */
	private String staging;
	private String stagingReason;
	private String enterpriseLogo;


	/**
	 * Every setter below replaces its field with the given reference in one assignment: no null
	 * check, copy or validation. Later changes the caller makes to the list show through this
	 * object.
	 */
	public void setCustomerContactsInfoList(List<CustomerContactsInfo> customerContactsInfoList) {
		this.customerContactsInfoList = customerContactsInfoList;
	}

	public void setCustomeBankInfoList(List<CustomeBankInfo> customeBankInfoList) {
		this.customeBankInfoList = customeBankInfoList;
	}

	public void setCustomerAddressInfoList(List<CustomerAddressInfo> customerAddressInfoList) {
		this.customerAddressInfoList = customerAddressInfoList;
	}

	public void setCustomerCertificatedInfoList(List<CustomerCertificatedInfo> customerCertificatedInfoList) {
		this.customerCertificatedInfoList = customerCertificatedInfoList;
	}

	/**
	 * Each numbered setter writes only its own list; setting Custom1 leaves Custom2 through
	 * Custom10 untouched.
	 */
	public void setCustomerMasterCustom1List(List<CustomerMasterCustom1> customerMasterCustom1List) {
		this.customerMasterCustom1List = customerMasterCustom1List;
	}

	public void setCustomerMasterCustom2List(List<CustomerMasterCustom2> customerMasterCustom2List) {
		this.customerMasterCustom2List = customerMasterCustom2List;
	}

	public void setCustomerMasterCustom3List(List<CustomerMasterCustom3> customerMasterCustom3List) {
		this.customerMasterCustom3List = customerMasterCustom3List;
	}

	public void setCustomerMasterCustom4List(List<CustomerMasterCustom4> customerMasterCustom4List) {
		this.customerMasterCustom4List = customerMasterCustom4List;
	}

	public void setCustomerMasterCustom5List(List<CustomerMasterCustom5> customerMasterCustom5List) {
		this.customerMasterCustom5List = customerMasterCustom5List;
	}

	public void setCustomerMasterCustom6List(List<CustomerMasterCustom6> customerMasterCustom6List) {
		this.customerMasterCustom6List = customerMasterCustom6List;
	}

	public void setCustomerMasterCustom7List(List<CustomerMasterCustom7> customerMasterCustom7List) {
		this.customerMasterCustom7List = customerMasterCustom7List;
	}

	public void setCustomerMasterCustom8List(List<CustomerMasterCustom8> customerMasterCustom8List) {
		this.customerMasterCustom8List = customerMasterCustom8List;
	}

	public void setCustomerMasterCustom9List(List<CustomerMasterCustom9> customerMasterCustom9List) {
		this.customerMasterCustom9List = customerMasterCustom9List;
	}

	public void setCustomerMasterCustom10List(List<CustomerMasterCustom10> customerMasterCustom10List) {
		this.customerMasterCustom10List = customerMasterCustom10List;
	}

	/**
	 * No range is enforced. For example, a score of 150 or -1 is stored as given, and passing null
	 * clears it.
	 */
	public void setPercentileScore(Integer percentileScore) {
		this.percentileScore = percentileScore;
	}

	public void setStaffNumRange(String staffNumRange) {
		this.staffNumRange = staffNumRange;
	}

	/**
	 * Keeps the caller's Date object, not a snapshot of its time.
	 */
	public void setFromTime(java.util.Date fromTime) {
		this.fromTime = fromTime;
	}

	/**
	 * Overwrites only this class's type field; the parent record is not touched.
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The setter name follows the field's bondBame spelling, so callers must use that exact name.
	 */
	public void setBondBame(String bondBame) {
		this.bondBame = bondBame;
	}

	public void setMicroEnt(String microEnt) {
		this.microEnt = microEnt;
	}

	public void setUsedBondName(String usedBondName) {
		this.usedBondName = usedBondName;
	}

	public void setRegNumber(String regNumber) {
		this.regNumber = regNumber;
	}

	public void setRegCapital(String regCapital) {
		this.regCapital = regCapital;
	}

	public void setRegInstitute(String regInstitute) {
		this.regInstitute = regInstitute;
	}

	public void setRegLocation(String regLocation) {
		this.regLocation = regLocation;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setApprovedTime(java.util.Date approvedTime) {
		this.approvedTime = approvedTime;
	}

	public void setUpdateTimes(java.util.Date updateTimes) {
		this.updateTimes = updateTimes;
	}

	/**
	 * Accepts null as well as negative numbers; no count check is made.
	 */
	public void setSocialStaffNum(Integer socialStaffNum) {
		this.socialStaffNum = socialStaffNum;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setOrgNumber(String orgNumber) {
		this.orgNumber = orgNumber;
	}

	public void setRegStatus(String regStatus) {
		this.regStatus = regStatus;
	}

	/**
	 * Shares the caller's Date like the other date setters.
	 */
	public void setEstablishTime(java.util.Date establishTime) {
		this.establishTime = establishTime;
	}

	public void setBondType(String bondType) {
		this.bondType = bondType;
	}

	public void setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
	}

	public void setToTime(java.util.Date toTime) {
		this.toTime = toTime;
	}

	public void setActualCapital(String actualCapital) {
		this.actualCapital = actualCapital;
	}

	public void setCompanyOrgType(String companyOrgType) {
		this.companyOrgType = companyOrgType;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public void setHistoryNames(String historyNames) {
		this.historyNames = historyNames;
	}

	/**
	 * Writes historyNameList alone; historyNames keeps whatever it held.
	 */
	public void setHistoryNameList(String historyNameList) {
		this.historyNameList = historyNameList;
	}

	public void setBondNum(String bondNum) {
		this.bondNum = bondNum;
	}

	public void setRegCapitalCurrency(String regCapitalCurrency) {
		this.regCapitalCurrency = regCapitalCurrency;
	}

	public void setActualCapitalCurrency(String actualCapitalCurrency) {
		this.actualCapitalCurrency = actualCapitalCurrency;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setWebsiteList(String websiteList) {
		this.websiteList = websiteList;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRevokeDate(java.util.Date revokeDate) {
		this.revokeDate = revokeDate;
	}

	public void setRevokeReason(String revokeReason) {
		this.revokeReason = revokeReason;
	}

	public void setCancelDate(java.util.Date cancelDate) {
		this.cancelDate = cancelDate;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCategoryBig(String categoryBig) {
		this.categoryBig = categoryBig;
	}

	public void setCategoryMiddle(String categoryMiddle) {
		this.categoryMiddle = categoryMiddle;
	}

	public void setCategorySmall(String categorySmall) {
		this.categorySmall = categorySmall;
	}

	/**
	 * The last date setter; like the rest it keeps the caller's Date reference.
	 */
	public void setRegisterDate(java.util.Date registerDate) {
		this.registerDate = registerDate;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public void setStaging(String staging) {
		this.staging = staging;
	}

	public void setStagingReason(String stagingReason) {
		this.stagingReason = stagingReason;
	}

	public void setEnterpriseLogo(String enterpriseLogo) {
		this.enterpriseLogo = enterpriseLogo;
	}

	/**
	 * Getters return the stored reference. Callers get null when nothing was set, and they change
	 * this object's state when they modify the returned list or Date.
	 */
	public List<CustomerContactsInfo> getCustomerContactsInfoList() {
		return customerContactsInfoList;
	}

	public List<CustomeBankInfo> getCustomeBankInfoList() {
		return customeBankInfoList;
	}

	public List<CustomerAddressInfo> getCustomerAddressInfoList() {
		return customerAddressInfoList;
	}

	public List<CustomerCertificatedInfo> getCustomerCertificatedInfoList() {
		return customerCertificatedInfoList;
	}

	/**
	 * Each numbered getter returns its own list only; there is no combined view of all ten.
	 */
	public List<CustomerMasterCustom1> getCustomerMasterCustom1List() {
		return customerMasterCustom1List;
	}

	public List<CustomerMasterCustom2> getCustomerMasterCustom2List() {
		return customerMasterCustom2List;
	}

	public List<CustomerMasterCustom3> getCustomerMasterCustom3List() {
		return customerMasterCustom3List;
	}

	public List<CustomerMasterCustom4> getCustomerMasterCustom4List() {
		return customerMasterCustom4List;
	}

	public List<CustomerMasterCustom5> getCustomerMasterCustom5List() {
		return customerMasterCustom5List;
	}

	public List<CustomerMasterCustom6> getCustomerMasterCustom6List() {
		return customerMasterCustom6List;
	}

	public List<CustomerMasterCustom7> getCustomerMasterCustom7List() {
		return customerMasterCustom7List;
	}

	public List<CustomerMasterCustom8> getCustomerMasterCustom8List() {
		return customerMasterCustom8List;
	}

	public List<CustomerMasterCustom9> getCustomerMasterCustom9List() {
		return customerMasterCustom9List;
	}

	public List<CustomerMasterCustom10> getCustomerMasterCustom10List() {
		return customerMasterCustom10List;
	}

	/**
	 * Returns the boxed value. Code doing int s = getPercentileScore() throws NullPointerException
	 * when the score was never set.
	 */
	public Integer getPercentileScore() {
		return percentileScore;
	}

	public String getStaffNumRange() {
		return staffNumRange;
	}

	/**
	 * Returns the very Date held in the field; calling setTime on it changes this record.
	 */
	public java.util.Date getFromTime() {
		return fromTime;
	}

	public String getType() {
		return type;
	}

	public String getBondBame() {
		return bondBame;
	}

	public String getMicroEnt() {
		return microEnt;
	}

	public String getUsedBondName() {
		return usedBondName;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public String getRegCapital() {
		return regCapital;
	}

	public String getRegInstitute() {
		return regInstitute;
	}

	public String getRegLocation() {
		return regLocation;
	}

	public String getIndustry() {
		return industry;
	}

	public java.util.Date getApprovedTime() {
		return approvedTime;
	}

	public java.util.Date getUpdateTimes() {
		return updateTimes;
	}

	/**
	 * Same unboxing hazard as getPercentileScore when the count is null.
	 */
	public Integer getSocialStaffNum() {
		return socialStaffNum;
	}

	public String getTags() {
		return tags;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public String getProperty3() {
		return property3;
	}

	public String getAlias() {
		return alias;
	}

	public String getOrgNumber() {
		return orgNumber;
	}

	public String getRegStatus() {
		return regStatus;
	}

	public java.util.Date getEstablishTime() {
		return establishTime;
	}

	public String getBondType() {
		return bondType;
	}

	public String getLegalPersonName() {
		return legalPersonName;
	}

	public java.util.Date getToTime() {
		return toTime;
	}

	public String getActualCapital() {
		return actualCapital;
	}

	public String getCompanyOrgType() {
		return companyOrgType;
	}

	public String getBase() {
		return base;
	}

	public String getArea() {
		return area;
	}

	public String getCountry() {
		return country;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public String getHistoryNames() {
		return historyNames;
	}

	public String getHistoryNameList() {
		return historyNameList;
	}

	public String getBondNum() {
		return bondNum;
	}

	public String getRegCapitalCurrency() {
		return regCapitalCurrency;
	}

	public String getActualCapitalCurrency() {
		return actualCapitalCurrency;
	}

	public String getEmail() {
		return email;
	}

	public String getWebsiteList() {
		return websiteList;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public java.util.Date getRevokeDate() {
		return revokeDate;
	}

	public String getRevokeReason() {
		return revokeReason;
	}

	public java.util.Date getCancelDate() {
		return cancelDate;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getCategory() {
		return category;
	}

	public String getCategoryBig() {
		return categoryBig;
	}

	public String getCategoryMiddle() {
		return categoryMiddle;
	}

	public String getCategorySmall() {
		return categorySmall;
	}

	public java.util.Date getRegisterDate() {
		return registerDate;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public String getStaging() {
		return staging;
	}

	public String getStagingReason() {
		return stagingReason;
	}

	public String getEnterpriseLogo() {
		return enterpriseLogo;
	}

	/**
	 * Parameters are positional, and many neighbouring ones share the String or Date type.
	 * Swapping two of them compiles and silently stores values in the wrong fields; passing
	 * regNumber and regCapital in reverse order, for example, gives no error. The fourteen list
	 * parameters come first, and the order follows the field declarations. Only fields of this
	 * class are filled, so inherited values must still be set through the parent's own methods.
	 */
	public CustomerMasterDataVO(List<CustomerContactsInfo> customerContactsInfoList,
								List<CustomeBankInfo> customeBankInfoList,
								List<CustomerAddressInfo> customerAddressInfoList,
								List<CustomerCertificatedInfo> customerCertificatedInfoList,
								List<CustomerMasterCustom1> customerMasterCustom1List,
								List<CustomerMasterCustom2> customerMasterCustom2List,
								List<CustomerMasterCustom3> customerMasterCustom3List,
								List<CustomerMasterCustom4> customerMasterCustom4List,
								List<CustomerMasterCustom5> customerMasterCustom5List,
								List<CustomerMasterCustom6> customerMasterCustom6List,
								List<CustomerMasterCustom7> customerMasterCustom7List,
								List<CustomerMasterCustom8> customerMasterCustom8List,
								List<CustomerMasterCustom9> customerMasterCustom9List,
								List<CustomerMasterCustom10> customerMasterCustom10List,
								Integer percentileScore,
								String staffNumRange, java.util.Date fromTime,
								String type, String bondBame, String microEnt,
								String usedBondName,String regNumber,String regCapital,
								String regInstitute,String regLocation,String industry,
								java.util.Date approvedTime,java.util.Date updateTimes,
								Integer socialStaffNum,
								String tags, String taxNumber,String businessScope,
								String property3, String alias, String orgNumber,
								String regStatus,java.util.Date establishTime,
								String bondType,String legalPersonName,java.util.Date toTime,
								String actualCapital,String companyOrgType,
								String base,String area,String country,
								String creditCode,String historyNames,
								String historyNameList,
								String bondNum,
								String regCapitalCurrency,
								String actualCapitalCurrency,
								String email,String websiteList,
								String phoneNumber,java.util.Date revokeDate,
								String revokeReason, java.util.Date cancelDate,String cancelReason,
								String city,String district,String category,
								String categoryBig,
								String categoryMiddle, String categorySmall,java.util.Date registerDate,String businessLicense,
								String staging,String stagingReason,String enterpriseLogo
	) {
		// Assignments copy references only, so lists and Dates end up shared with the caller just
		// as with the setters.
		this.customerContactsInfoList = customerContactsInfoList;
		this.customeBankInfoList = customeBankInfoList;
		this.customerAddressInfoList = customerAddressInfoList;
		this.customerCertificatedInfoList = customerCertificatedInfoList;
		this.customerMasterCustom1List = customerMasterCustom1List;
		this.customerMasterCustom2List = customerMasterCustom2List;
		this.customerMasterCustom3List = customerMasterCustom3List;
		this.customerMasterCustom4List = customerMasterCustom4List;
		this.customerMasterCustom5List = customerMasterCustom5List;
		this.customerMasterCustom6List = customerMasterCustom6List;
		this.customerMasterCustom7List = customerMasterCustom7List;
		this.customerMasterCustom8List = customerMasterCustom8List;
		this.customerMasterCustom9List = customerMasterCustom9List;
		this.customerMasterCustom10List = customerMasterCustom10List;
		// Boxed values are stored as passed, so a null Integer stays null rather than becoming
		// zero.
		this.percentileScore = percentileScore;
		this.staffNumRange = staffNumRange;
		// The constructor does not compare fromTime with toTime or any other date.
		this.fromTime = fromTime;
		this.type = type;
		this.bondBame = bondBame;
		this.microEnt = microEnt;
		this.usedBondName = usedBondName;
		this.regNumber = regNumber;
		this.regCapital = regCapital;
		this.regInstitute = regInstitute;
		this.regLocation = regLocation;
		this.industry = industry;
		this.approvedTime = approvedTime;
		this.updateTimes = updateTimes;
		this.socialStaffNum = socialStaffNum;
		this.tags = tags;
		this.taxNumber = taxNumber;
		this.businessScope = businessScope;
		this.property3 = property3;
		this.alias = alias;
		this.orgNumber = orgNumber;
		this.regStatus = regStatus;
		this.establishTime = establishTime;
		this.bondType = bondType;
		this.legalPersonName = legalPersonName;
		this.toTime = toTime;
		this.actualCapital = actualCapital;
		this.companyOrgType = companyOrgType;
		this.base = base;
		this.area = area;
		this.country = country;
		this.creditCode = creditCode;
		this.historyNames = historyNames;
		this.historyNameList = historyNameList;
		this.bondNum = bondNum;
		this.regCapitalCurrency = regCapitalCurrency;
		this.actualCapitalCurrency = actualCapitalCurrency;
		this.email = email;
		this.websiteList = websiteList;
		this.phoneNumber = phoneNumber;
		this.revokeDate = revokeDate;
		this.revokeReason = revokeReason;
		this.cancelDate = cancelDate;
		this.cancelReason = cancelReason;
		this.city = city;
		this.district = district;
		this.category = category;
		this.categoryBig = categoryBig;
		this.categoryMiddle = categoryMiddle;
		this.categorySmall = categorySmall;
		this.registerDate = registerDate;
		this.businessLicense = businessLicense;
		this.staging = staging;
		this.stagingReason = stagingReason;
		// The last assignment; adding a field means adding a parameter in the matching position
		// and an assignment here, or the constructor leaves it null.
		this.enterpriseLogo = enterpriseLogo;

	}

	/**
	 * Leaves every field declared here null, so the setters are then the only way to fill them,
	 * one by one.
	 */
	public CustomerMasterDataVO() {
	}

	/**
	 * Builds the text by putting the parent's toString first and then every field of this class,
	 * read through its getter, in declaration order.
	 */
	public String toString() {
		// String concatenation turns null fields into the word null and each list into its own
		// toString, which prints every element. Large lists or long element output make this
		// string large, and an element whose toString throws makes the whole call throw.
		return "CustomerMasterDataVO(super=" + super.toString() + ", customerContactsInfoList=" + this.getCustomerContactsInfoList() + ", customeBankInfoList=" + this.getCustomeBankInfoList() + ", customerAddressInfoList=" + this.getCustomerAddressInfoList() + ", customerCertificatedInfoList=" + this.getCustomerCertificatedInfoList() + ", customerMasterCustom1List=" + this.getCustomerMasterCustom1List() + ", customerMasterCustom2List=" + this.getCustomerMasterCustom2List() + ", customerMasterCustom3List=" + this.getCustomerMasterCustom3List() + ", customerMasterCustom4List=" + this.getCustomerMasterCustom4List() + ", customerMasterCustom5List=" + this.getCustomerMasterCustom5List() + ", customerMasterCustom6List=" + this.getCustomerMasterCustom6List() + ", customerMasterCustom7List=" + this.getCustomerMasterCustom7List() + ", customerMasterCustom8List=" + this.getCustomerMasterCustom8List() + ", customerMasterCustom9List=" + this.getCustomerMasterCustom9List() + ", customerMasterCustom10List=" + this.getCustomerMasterCustom10List() + ", percentileScore=" + this.getPercentileScore() + ", staffNumRange=" + this.getStaffNumRange() + ", fromTime=" + this.getFromTime() + ", type=" + this.getType() + ", bondBame=" + this.getBondBame() + ", microEnt=" + this.getMicroEnt() + ", usedBondName=" + this.getUsedBondName() + ", regNumber=" + this.getRegNumber() + ", regCapital=" + this.getRegCapital() + ", regInstitute=" + this.getRegInstitute() + ", regLocation=" + this.getRegLocation() + ", industry=" + this.getIndustry() + ", approvedTime=" + this.getApprovedTime() + ", updateTimes=" + this.getUpdateTimes() + ", socialStaffNum=" + this.getSocialStaffNum() + ", tags=" + this.getTags() + ", taxNumber=" + this.getTaxNumber() + ", businessScope=" + this.getBusinessScope() + ", property3=" + this.getProperty3() + ", alias=" + this.getAlias() + ", orgNumber=" + this.getOrgNumber() + ", regStatus=" + this.getRegStatus() + ", establishTime=" + this.getEstablishTime() + ", bondType=" + this.getBondType() + ", legalPersonName=" + this.getLegalPersonName() + ", toTime=" + this.getToTime() + ", actualCapital=" + this.getActualCapital() + ", companyOrgType=" + this.getCompanyOrgType() + ", base=" + this.getBase() + ", area=" + this.getArea() + ", country=" + this.getCountry() + ", creditCode=" + this.getCreditCode() + ", historyNames=" + this.getHistoryNames() + ", historyNameList=" + this.getHistoryNameList() + ", bondNum=" + this.getBondNum() + ", regCapitalCurrency=" + this.getRegCapitalCurrency() + ", actualCapitalCurrency=" + this.getActualCapitalCurrency() + ", email=" + this.getEmail() + ", websiteList=" + this.getWebsiteList() + ", phoneNumber=" + this.getPhoneNumber() + ", revokeDate=" + this.getRevokeDate() + ", revokeReason=" + this.getRevokeReason() + ", cancelDate=" + this.getCancelDate() + ", cancelReason=" + this.getCancelReason() + ", city=" + this.getCity() + ", district=" + this.getDistrict() + ", category=" + this.getCategory() + ", categoryBig=" + this.getCategoryBig() + ", categoryMiddle=" + this.getCategoryMiddle() + ", categorySmall=" + this.getCategorySmall() + ", registerDate=" + this.getRegisterDate() + ", businessLicense=" + this.getBusinessLicense() + ", staging=" + this.getStaging() + ", stagingReason=" + this.getStagingReason() + ", enterpriseLogo=" + this.getEnterpriseLogo() + ")";
	}
}
