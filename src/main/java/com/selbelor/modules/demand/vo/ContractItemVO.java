/*
 * Widens a contract detail line with fields for the contract, supplier, buying organisation and
 * payment terms, plus paging and organisation-filter inputs. It is the type given to, and returned
 * by, the item service's material query, and it is the input to the matching count. Most added
 * fields carry a @TableField column name and a Swagger position that orders them in the API model,
 * but the last eight have no column name. Dates are read and written as yyyy-MM-dd in GMT+8, and
 * every setter stores its argument as given, so the object stays fully mutable.
 */
package com.selbelor.modules.demand.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.demand.entity.ContractItem;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 框架合同明细,框架合同主数据明细VO
 */
public class ContractItemVO extends ContractItem {

	@TableField(value = "bus_account")
	@ApiModelProperty(value = "",position = 2)
	private String busAccount;
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "",position = 3)
	private String purchaseName;
	/**
	 * Organisation id and name are kept as separate strings, and nothing here checks that they
	 * belong together.
	 */
	@TableField(value = "org_id")
	@ApiModelProperty(value = "",position = 4)
	private String orgId;
	@TableField(value = "org_name")
	@ApiModelProperty(value = "",position = 5)
	private String orgName;
	/**
	 * Contract code, name, description and type are plain strings with no format check.
	 */
	@TableField(value = "contract_code")
	@ApiModelProperty(value = "",position = 6)
	private String contractCode;
	@TableField(value = "contract_name")
	@ApiModelProperty(value = "",position = 7)
	private String contractName;
	@TableField(value = "contract_desc")
	@ApiModelProperty(value = "",position = 8)
	private String contractDesc;
	@TableField(value = "contract_type")
	@ApiModelProperty(value = "",position = 9)
	private String contractType;
	/**
	 * Supplier code and name are an id with its display name stored side by side, and the same
	 * holds for the company and department pairs below.
	 */
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "",position = 10)
	private String supplierCode;
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "",position = 11)
	private String supplierName;
	@TableField(value = "company")
	@ApiModelProperty(value = "",position = 12)
	private String company;
	@TableField(value = "company_name")
	@ApiModelProperty(value = "",position = 13)
	private String companyName;
	@TableField(value = "department")
	@ApiModelProperty(value = "",position = 14)
	private String department;
	@TableField(value = "department_name")
	@ApiModelProperty(value = "",position = 15)
	private String departmentName;
	/**
	 * Amounts use BigDecimal, so equals treats 1.0 and 1.00 as different while compareTo treats
	 * them as equal; compare them with compareTo.
	 */
	@TableField(value = "total_tax_amount")
	@ApiModelProperty(value = "",position = 16)
	private java.math.BigDecimal totalTaxAmount;
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "",position = 17)
	private java.math.BigDecimal totalNetAmount;
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "",position = 18)
	private String purchasePrincipal;
	/**合同生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "合同生效日期",position = 19)
	private java.util.Date effectiveDate;
	/**合同失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "合同失效日期",position = 20)
	private java.util.Date expiryDate;
	/**
	 * Business type, like payment type below, is held as an id plus a name, and setting one does
	 * not update the other.
	 */
	@TableField(value = "business_type_id")
	@ApiModelProperty(value = "",position = 21)
	private String businessTypeId;
	@TableField(value = "business_type_name")
	@ApiModelProperty(value = "",position = 22)
	private String businessTypeName;
	/**
	 * Holds only another contract's id as a string; no link to that record is loaded here.
	 */
	@TableField(value = "old_contract_id")
	@ApiModelProperty(value = "",position = 23)
	private String oldContractId;
	/**
	 * Status is a free string, so any value the caller or the query supplies is kept as it is.
	 */
	@TableField(value = "contract_status")
	@ApiModelProperty(value = "",position = 24)
	private String contractStatus;
	@TableField(value = "payment_type_id")
	@ApiModelProperty(value = "",position = 25)
	private String paymentTypeId;
	@TableField(value = "payment_type_name")
	@ApiModelProperty(value = "",position = 26)
	private String paymentTypeName;
	/**社会信用统一代码*/
	@ApiModelProperty(value = "社会信用统一代码",position = 27)
	private String creditCode;
	@ApiModelProperty(value = "",position = 28)
	private String userType;
	/**用户组织*/
	private List<String> orgList;
	/**
	 * Has neither a column name nor an API position.
	 */
	private String srmOrgCode;
	/**
	 * pageNo and pageSize have package access rather than private, so other classes in this
	 * package can read and write them directly as well as through the accessors below.
	 */
	Integer pageNo;
	Integer pageSize;
	/**是否框架合同，0否，1是*/
	@ApiModelProperty(value = "是否框架合同，0否，1是",position = 29)
	@Dict(dicCode = "yn")
	private String isAgreement;
	/**
	 * The contract total is a String, unlike the BigDecimal tax and net totals, so it must be
	 * parsed before any arithmetic.
	 */
	@ApiModelProperty(value = "",position = 30)
	private String contractTotalAmount;

	/**
	 * Setters store the argument unchanged, with no trimming, null check or validation.
	 */
	public void setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
	}

	public void setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public void setOrgId(final String orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(final String orgName) {
		this.orgName = orgName;
	}

	public void setContractCode(final String contractCode) {
		this.contractCode = contractCode;
	}

	public void setContractName(final String contractName) {
		this.contractName = contractName;
	}

	public void setContractDesc(final String contractDesc) {
		this.contractDesc = contractDesc;
	}

	public void setContractType(final String contractType) {
		this.contractType = contractType;
	}

	public void setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public void setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
	}

	public void setCompany(final String company) {
		this.company = company;
	}

	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}

	public void setDepartment(final String department) {
		this.department = department;
	}

	public void setDepartmentName(final String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * BigDecimal is immutable, so storing the caller's reference cannot let later changes leak in.
	 */
	public void setTotalTaxAmount(final java.math.BigDecimal totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public void setTotalNetAmount(final java.math.BigDecimal totalNetAmount) {
		this.totalNetAmount = totalNetAmount;
	}

	public void setPurchasePrincipal(final String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
	}

	/**
	 * The setter repeats the field's JsonFormat so Jackson reads incoming dates with the same
	 * pattern and zone, so a date-only string is read as midnight in GMT+8, which is 16:00 of the
	 * previous day in UTC.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setEffectiveDate(final java.util.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * Uses the same pattern and zone as the effective date, so both ends of the contract period
	 * are read the same way.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public void setExpiryDate(final java.util.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setBusinessTypeId(final String businessTypeId) {
		this.businessTypeId = businessTypeId;
	}

	public void setBusinessTypeName(final String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public void setOldContractId(final String oldContractId) {
		this.oldContractId = oldContractId;
	}

	public void setContractStatus(final String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public void setPaymentTypeId(final String paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public void setPaymentTypeName(final String paymentTypeName) {
		this.paymentTypeName = paymentTypeName;
	}

	public void setCreditCode(final String creditCode) {
		this.creditCode = creditCode;
	}

	public void setUserType(final String userType) {
		this.userType = userType;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getOrgList.
	 */
	public void setOrgList(final List<String> orgList) {
		this.orgList = orgList;
	}

	public void setSrmOrgCode(final String srmOrgCode) {
		this.srmOrgCode = srmOrgCode;
	}

	/**
	 * No range check: null, zero or negative page numbers are stored as given.
	 */
	public void setPageNo(final Integer pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(final Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setIsAgreement(final String isAgreement) {
		this.isAgreement = isAgreement;
	}

	public void setContractTotalAmount(final String contractTotalAmount) {
		this.contractTotalAmount = contractTotalAmount;
	}

	/**
	 * Getters return the stored field directly; none computes or defaults a value.
	 */
	public String getBusAccount() {
		return this.busAccount;
	}

	public String getPurchaseName() {
		return this.purchaseName;
	}

	public String getOrgId() {
		return this.orgId;
	}

	public String getOrgName() {
		return this.orgName;
	}

	public String getContractCode() {
		return this.contractCode;
	}

	public String getContractName() {
		return this.contractName;
	}

	public String getContractDesc() {
		return this.contractDesc;
	}

	public String getContractType() {
		return this.contractType;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public String getCompany() {
		return this.company;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public String getDepartment() {
		return this.department;
	}

	public String getDepartmentName() {
		return this.departmentName;
	}

	/**
	 * Returns null when no amount was set, so callers doing arithmetic must check first.
	 */
	public java.math.BigDecimal getTotalTaxAmount() {
		return this.totalTaxAmount;
	}

	public java.math.BigDecimal getTotalNetAmount() {
		return this.totalNetAmount;
	}

	public String getPurchasePrincipal() {
		return this.purchasePrincipal;
	}

	/**
	 * Date is mutable and the stored instance is returned, so changing it through the returned
	 * object changes this VO too.
	 */
	public java.util.Date getEffectiveDate() {
		return this.effectiveDate;
	}

	public java.util.Date getExpiryDate() {
		return this.expiryDate;
	}

	public String getBusinessTypeId() {
		return this.businessTypeId;
	}

	public String getBusinessTypeName() {
		return this.businessTypeName;
	}

	public String getOldContractId() {
		return this.oldContractId;
	}

	public String getContractStatus() {
		return this.contractStatus;
	}

	public String getPaymentTypeId() {
		return this.paymentTypeId;
	}

	public String getPaymentTypeName() {
		return this.paymentTypeName;
	}

	public String getCreditCode() {
		return this.creditCode;
	}

	public String getUserType() {
		return this.userType;
	}

	/**
	 * Returns the same list instance that was set, or null if none was.
	 */
	public List<String> getOrgList() {
		return this.orgList;
	}

	public String getSrmOrgCode() {
		return this.srmOrgCode;
	}

	/**
	 * The field is an Integer, so unboxing a missing page number to int throws
	 * NullPointerException.
	 */
	public Integer getPageNo() {
		return this.pageNo;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	/**
	 * Returns the flag as a String, so compare it with equals, not ==.
	 */
	public String getIsAgreement() {
		return this.isAgreement;
	}

	public String getContractTotalAmount() {
		return this.contractTotalAmount;
	}

	/**
	 * Needed explicitly because the all-arguments constructor below stops Java from supplying a
	 * default one, and frameworks such as Jackson build instances through a no-argument
	 * constructor.
	 */
	public ContractItemVO() {
	}

	/**
	 * Takes all 33 added fields in declaration order. Many neighbouring parameters are Strings, so
	 * arguments given in the wrong order still compile. Fields inherited from ContractItem are not
	 * set here.
	 */
	public ContractItemVO(final String busAccount, final String purchaseName, final String orgId, final String orgName, final String contractCode, final String contractName, final String contractDesc, final String contractType, final String supplierCode, final String supplierName, final String company, final String companyName, final String department, final String departmentName, final BigDecimal totalTaxAmount, final BigDecimal totalNetAmount, final String purchasePrincipal, final Date effectiveDate, final Date expiryDate, final String businessTypeId, final String businessTypeName, final String oldContractId, final String contractStatus, final String paymentTypeId, final String paymentTypeName, final String creditCode, final String userType, final List<String> orgList, final String srmOrgCode, final Integer pageNo, final Integer pageSize, final String isAgreement, final String contractTotalAmount) {
		this.busAccount = busAccount;
		this.purchaseName = purchaseName;
		this.orgId = orgId;
		this.orgName = orgName;
		this.contractCode = contractCode;
		this.contractName = contractName;
		this.contractDesc = contractDesc;
		this.contractType = contractType;
		this.supplierCode = supplierCode;
		this.supplierName = supplierName;
		this.company = company;
		this.companyName = companyName;
		this.department = department;
		this.departmentName = departmentName;
		this.totalTaxAmount = totalTaxAmount;
		this.totalNetAmount = totalNetAmount;
		this.purchasePrincipal = purchasePrincipal;
		this.effectiveDate = effectiveDate;
		this.expiryDate = expiryDate;
		this.businessTypeId = businessTypeId;
		this.businessTypeName = businessTypeName;
		this.oldContractId = oldContractId;
		this.contractStatus = contractStatus;
		this.paymentTypeId = paymentTypeId;
		this.paymentTypeName = paymentTypeName;
		this.creditCode = creditCode;
		this.userType = userType;
		this.orgList = orgList;
		this.srmOrgCode = srmOrgCode;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.isAgreement = isAgreement;
		this.contractTotalAmount = contractTotalAmount;
	}

	@Override
	public String toString() {
		// Prints the parent's toString and then every added field; dates come out through
		// Date.toString in the JVM default zone, not in the GMT+8 yyyy-MM-dd JSON form.
		return "ContractItemVO(super=" + super.toString() + ", busAccount=" + this.getBusAccount() + ", purchaseName=" + this.getPurchaseName() + ", orgId=" + this.getOrgId() + ", orgName=" + this.getOrgName() + ", contractCode=" + this.getContractCode() + ", contractName=" + this.getContractName() + ", contractDesc=" + this.getContractDesc() + ", contractType=" + this.getContractType() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", department=" + this.getDepartment() + ", departmentName=" + this.getDepartmentName() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", businessTypeId=" + this.getBusinessTypeId() + ", businessTypeName=" + this.getBusinessTypeName() + ", oldContractId=" + this.getOldContractId() + ", contractStatus=" + this.getContractStatus() + ", paymentTypeId=" + this.getPaymentTypeId() + ", paymentTypeName=" + this.getPaymentTypeName() + ", creditCode=" + this.getCreditCode() + ", userType=" + this.getUserType() + ", orgList=" + this.getOrgList() + ", srmOrgCode=" + this.getSrmOrgCode() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize() + ", isAgreement=" + this.getIsAgreement() + ", contractTotalAmount=" + this.getContractTotalAmount() + ")";
	}
}
