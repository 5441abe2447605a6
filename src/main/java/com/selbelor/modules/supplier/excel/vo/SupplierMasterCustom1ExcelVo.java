/*
 * Holds one spreadsheet row of supplier master data for Excel import or export through EasyExcel's
 * @ExcelProperty mapping. Each of the 30 fields is bound to a fixed column index from 0 to 29, in
 * declaration order. Several fields also carry the project's @Dict annotation, which names a
 * dictionary code or, for company, a table, a filter and a display expression. Every value is a
 * String except taxRate, which is a BigDecimal. Setters return the instance for chaining, and
 * equals, hashCode and toString all read the same 30 fields in the same order through the getters.
 */
package com.selbelor.modules.supplier.excel.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.selbelor.common.aspect.annotation.Dict;

import java.math.BigDecimal;

/**
 * @Description: 供应商主数据主表（客户化1）
 */
public class SupplierMasterCustom1ExcelVo {
	private static final long serialVersionUID = 1L;
	/******************************供应商主数据索引****************************/
	/**供应商ELS账号*/
	@ExcelProperty(value = "供应商ELS账号",index = 0)
	private String elsAccount;
	/**采购ELS账号*/
	@ExcelProperty(value = "采购ELS账号",index = 1)
	private String toElsAccount;
	/**供应商ERP编码*/
    @ExcelProperty(value = "供应商ERP编码",index = 2)
	private String supplierCode;
	/**公司代码，字典取自采购组织信息表*/
	@ExcelProperty(value = "公司代码",index = 3)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode' and els_account = '3078053'",
			dictTable = "purchase_organization_info",
			dicText  = "concat(org_code,'_',org_name)")
	private String company;
	/**交货方式*/
	@ExcelProperty(value = "交货方式",index = 4)
	@Dict(dicCode = "srmDeliveryMode")
	private String deliveryMode;
	/**总帐中的统驭科目  */
	@ExcelProperty(value = "总帐中的统驭科目 ",index = 5)
	@Dict(dicCode = "srmLedgerSubject")
	private String ledgerSubject;
	/**信用条款*/
	@ExcelProperty(value = "信用条款",index = 6)
	@Dict(dicCode = "paymentTerm")
	private String creditClause;
	/**交付条款*/
	@ExcelProperty(value = "交付条款",index = 7)
	private String deliveryClause;
	/**税率*/
	@ExcelProperty(value = "税率",index = 8)
	private BigDecimal taxRate;
	/**税码*/
	@ExcelProperty(value = "税码",index = 9)
	private String taxCode;
	/**币别*/
	@ExcelProperty(value = "币别",index = 10)
	@Dict(dicCode = "currencyInvoice")
	private String currency;
	/**是否月结 是/否*/
	@ExcelProperty(value = "是否月结",index = 11)
	@Dict(dicCode = "yn")
	private String monthlyStatement;
	/**原供应商编码*/
	@ExcelProperty(value = "原供应商编码",index = 12)
	private String originalSupplierCode;
	/**供应商名称*/
	@ExcelProperty(value = "供应商名称",index = 13)
	private String supplierName;
	/**供应商分组*/
	@ExcelProperty(value = "供应商分组",index = 14)
	private String accountGroup;
	/**OAD收货控制*/
	@ExcelProperty(value = "OAD收货控制",index = 15)
	@Dict(dicCode = "yn")
	private String oadSign;
	/**到货周期*/
	@ExcelProperty(value = "到货周期",index = 16)
	private String deliveryCycle;
	/**可提前（天）*/
	@ExcelProperty(value = "可提前（天）",index = 17)
	private String advancePeriod;
	/**欠料提前（天）*/
	@ExcelProperty(value = "欠料提前（天）",index = 18)
	private String leadTime;
	/**工厂编码     */
	@ExcelProperty(value = "工厂编码",index = 19)
	private String factory;
	/**少数表述*/
	@ExcelProperty(value = "少数表述",index = 20)
	@Dict(dicCode = "sapFrozenFunction")
	private String mindk;
	/**BP号码*/
	@ExcelProperty(value = "BP号码",index = 21)
	private String partner;
	/**交货地址*/
	@ExcelProperty(value = "交货地址",index = 22)
	@Dict(dicCode = "DeliveryAddress")
	private String deliveryAddress;
	/**运输时间（天）*/
	@ExcelProperty(value = "运输时间（天）",index = 23)
	private String transportationTime;
	/**公司冻结*/
	@ExcelProperty(value = "公司冻结",index = 24)
	@Dict(dicCode = "yn")
	private String sperr;
	/**月结批量付款标识   */
	@ExcelProperty(value = "月结批量付款标识",index = 25)
	private String paytrsn;
	/**采购冻结*/
	@ExcelProperty(value = "采购冻结",index = 26)
	private String sperm;
	/**事业部单元编码*/
	@ExcelProperty(value = "BU编码",index = 27)
	private String buCode;
	/**是否做需求预测*/
	@ExcelProperty(value = "是否做需求预测",index = 28)
	@Dict(dicCode = "yn")
	private String forecast;
	/**jit标识*/
	@ExcelProperty(value = "jit标识",index = 29)
	@Dict(dicCode = "yn")
	private String jit;

	/**
	 * Column index 0, and the first field compared in equals and folded into hashCode; a mismatch
	 * here ends equals before any other field is read.
	 */
	public String getElsAccount() {
		return elsAccount;
	}

	/**
	 * Column index 1; the value is kept exactly as set, with no check that it is non-empty or
	 * differs from elsAccount.
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}

	/**
	 * Column index 2; nothing in this class links it to originalSupplierCode at index 12, so the
	 * two are independent strings.
	 */
	public String getSupplierCode() {
		return supplierCode;
	}

	public String getCompany() {
		return company;
	}

	/**
	 * Column index 4, tied to dictionary code srmDeliveryMode; this class holds whatever string
	 * was set and does no code-to-text conversion itself.
	 */
	public String getDeliveryMode() {
		return deliveryMode;
	}

	public String getLedgerSubject() {
		return ledgerSubject;
	}

	public String getCreditClause() {
		return creditClause;
	}

	public String getDeliveryClause() {
		return deliveryClause;
	}

	/**
	 * Column index 8 and the only non-String field; equals and hashCode delegate to BigDecimal,
	 * which is scale-sensitive, so rows that differ only as 0.13 versus 0.130 compare unequal.
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * Column index 10 with dictionary code currencyInvoice; taxCode at index 9 has no dictionary.
	 */
	public String getCurrency() {
		return currency;
	}

	public String getMonthlyStatement() {
		return monthlyStatement;
	}

	public String getOriginalSupplierCode() {
		return originalSupplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getAccountGroup() {
		return accountGroup;
	}

	public String getOadSign() {
		return oadSign;
	}

	/**
	 * Column index 16; held as a String, so no numeric range is enforced here.
	 */
	public String getDeliveryCycle() {
		return deliveryCycle;
	}

	/**
	 * Column index 17; like leadTime (18) and transportationTime (23), its header names a day
	 * count but the type is String, so a value such as 3 is held as text and any arithmetic needs
	 * parsing by the caller.
	 */
	public String getAdvancePeriod() {
		return advancePeriod;
	}

	public String getLeadTime() {
		return leadTime;
	}

	/**
	 * Column index 19; a free string with no dictionary.
	 */
	public String getFactory() {
		return factory;
	}

	/**
	 * Column index 20 with dictionary code sapFrozenFunction.
	 */
	public String getMindk() {
		return mindk;
	}

	public String getPartner() {
		return partner;
	}

	/**
	 * Column index 22 with dictionary code DeliveryAddress, written with a leading capital unlike
	 * the other codes here.
	 */
	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getTransportationTime() {
		return transportationTime;
	}

	public String getSperr() {
		return sperr;
	}

	public String getPaytrsn() {
		return paytrsn;
	}

	public String getSperm() {
		return sperm;
	}

	/**
	 * Column index 27, whose header text is BU编码.
	 */
	public String getBuCode() {
		return buCode;
	}

	public String getForecast() {
		return forecast;
	}

	/**
	 * Column index 29, the last column and the last field read by equals, hashCode and toString.
	 */
	public String getJit() {
		return jit;
	}

	/**
	 * Each setter stores its argument unchanged, null included, and returns this so calls can
	 * chain, for example new SupplierMasterCustom1ExcelVo().setElsAccount(a).setSupplierCode(c).
	 * Because they return the instance rather than void, java.beans.Introspector does not treat
	 * them as property writers.
	 */
	public SupplierMasterCustom1ExcelVo setElsAccount(final String elsAccount) {
		this.elsAccount = elsAccount;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setCompany(final String company) {
		this.company = company;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setDeliveryMode(final String deliveryMode) {
		this.deliveryMode = deliveryMode;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setLedgerSubject(final String ledgerSubject) {
		this.ledgerSubject = ledgerSubject;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setCreditClause(final String creditClause) {
		this.creditClause = creditClause;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setDeliveryClause(final String deliveryClause) {
		this.deliveryClause = deliveryClause;
		return this;
	}

	/**
	 * Stores the caller's reference; BigDecimal is immutable, so sharing the instance cannot
	 * change this row later.
	 */
	public SupplierMasterCustom1ExcelVo setTaxRate(final BigDecimal taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setTaxCode(final String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setMonthlyStatement(final String monthlyStatement) {
		this.monthlyStatement = monthlyStatement;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setOriginalSupplierCode(final String originalSupplierCode) {
		this.originalSupplierCode = originalSupplierCode;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setAccountGroup(final String accountGroup) {
		this.accountGroup = accountGroup;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setOadSign(final String oadSign) {
		this.oadSign = oadSign;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setDeliveryCycle(final String deliveryCycle) {
		this.deliveryCycle = deliveryCycle;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setAdvancePeriod(final String advancePeriod) {
		this.advancePeriod = advancePeriod;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setLeadTime(final String leadTime) {
		this.leadTime = leadTime;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setFactory(final String factory) {
		this.factory = factory;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setMindk(final String mindk) {
		this.mindk = mindk;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setPartner(final String partner) {
		this.partner = partner;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setDeliveryAddress(final String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setTransportationTime(final String transportationTime) {
		this.transportationTime = transportationTime;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setSperr(final String sperr) {
		this.sperr = sperr;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setPaytrsn(final String paytrsn) {
		this.paytrsn = paytrsn;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setSperm(final String sperm) {
		this.sperm = sperm;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setBuCode(final String buCode) {
		this.buCode = buCode;
		return this;
	}

	public SupplierMasterCustom1ExcelVo setForecast(final String forecast) {
		this.forecast = forecast;
		return this;
	}

	/**
	 * Last of the 30 setters, all following the same store-and-return pattern with no validation.
	 */
	public SupplierMasterCustom1ExcelVo setJit(final String jit) {
		this.jit = jit;
		return this;
	}

	/**
	 * Builds the text from getters in declaration order, so a subclass overriding a getter changes
	 * the output. A null field prints as null, and taxRate uses BigDecimal.toString, so a value
	 * created as 1E+2 prints as 1E+2, not 100.
	 */
	@Override
    public String toString() {
        return "SupplierMasterCustom1ExcelVo(elsAccount=" + this.getElsAccount() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", company=" + this.getCompany() + ", deliveryMode=" + this.getDeliveryMode() + ", ledgerSubject=" + this.getLedgerSubject() + ", creditClause=" + this.getCreditClause() + ", deliveryClause=" + this.getDeliveryClause() + ", taxRate=" + this.getTaxRate() + ", taxCode=" + this.getTaxCode() + ", currency=" + this.getCurrency() + ", monthlyStatement=" + this.getMonthlyStatement() + ", originalSupplierCode=" + this.getOriginalSupplierCode() + ", supplierName=" + this.getSupplierName() + ", accountGroup=" + this.getAccountGroup() + ", oadSign=" + this.getOadSign() + ", deliveryCycle=" + this.getDeliveryCycle() + ", advancePeriod=" + this.getAdvancePeriod() + ", leadTime=" + this.getLeadTime() + ", factory=" + this.getFactory() + ", mindk=" + this.getMindk() + ", partner=" + this.getPartner() + ", deliveryAddress=" + this.getDeliveryAddress() + ", transportationTime=" + this.getTransportationTime() + ", sperr=" + this.getSperr() + ", paytrsn=" + this.getPaytrsn() + ", sperm=" + this.getSperm() + ", buCode=" + this.getBuCode() + ", forecast=" + this.getForecast() + ", jit=" + this.getJit() + ")";
    }

	/**
	 * Two rows are equal only when all 30 fields match under null-safe equals. Field order matters
	 * only for speed, since the first mismatch returns false immediately.
	 */
	@Override
    public boolean equals(final Object o) {
        // Identity shortcut: comparing an instance with itself returns true without reading any
        // field.
        if (o == this) return true;
        // A null argument fails instanceof, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof SupplierMasterCustom1ExcelVo)) return false;
        final SupplierMasterCustom1ExcelVo other = (SupplierMasterCustom1ExcelVo) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to accept only its own type then compares unequal to a plain instance in both
        // directions, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Each field uses the same pattern: two nulls match, exactly one null is a mismatch,
        // otherwise the field's own equals decides.
        final Object this$elsAccount = this.getElsAccount();
        final Object other$elsAccount = other.getElsAccount();
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$deliveryMode = this.getDeliveryMode();
        final Object other$deliveryMode = other.getDeliveryMode();
        if (this$deliveryMode == null ? other$deliveryMode != null : !this$deliveryMode.equals(other$deliveryMode))
            return false;
        final Object this$ledgerSubject = this.getLedgerSubject();
        final Object other$ledgerSubject = other.getLedgerSubject();
        if (this$ledgerSubject == null ? other$ledgerSubject != null : !this$ledgerSubject.equals(other$ledgerSubject))
            return false;
        final Object this$creditClause = this.getCreditClause();
        final Object other$creditClause = other.getCreditClause();
        if (this$creditClause == null ? other$creditClause != null : !this$creditClause.equals(other$creditClause))
            return false;
        final Object this$deliveryClause = this.getDeliveryClause();
        final Object other$deliveryClause = other.getDeliveryClause();
        if (this$deliveryClause == null ? other$deliveryClause != null : !this$deliveryClause.equals(other$deliveryClause))
            return false;
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 fail here even though compareTo
        // would report them equal.
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$monthlyStatement = this.getMonthlyStatement();
        final Object other$monthlyStatement = other.getMonthlyStatement();
        if (this$monthlyStatement == null ? other$monthlyStatement != null : !this$monthlyStatement.equals(other$monthlyStatement))
            return false;
        final Object this$originalSupplierCode = this.getOriginalSupplierCode();
        final Object other$originalSupplierCode = other.getOriginalSupplierCode();
        if (this$originalSupplierCode == null ? other$originalSupplierCode != null : !this$originalSupplierCode.equals(other$originalSupplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$accountGroup = this.getAccountGroup();
        final Object other$accountGroup = other.getAccountGroup();
        if (this$accountGroup == null ? other$accountGroup != null : !this$accountGroup.equals(other$accountGroup))
            return false;
        final Object this$oadSign = this.getOadSign();
        final Object other$oadSign = other.getOadSign();
        if (this$oadSign == null ? other$oadSign != null : !this$oadSign.equals(other$oadSign)) return false;
        final Object this$deliveryCycle = this.getDeliveryCycle();
        final Object other$deliveryCycle = other.getDeliveryCycle();
        if (this$deliveryCycle == null ? other$deliveryCycle != null : !this$deliveryCycle.equals(other$deliveryCycle))
            return false;
        final Object this$advancePeriod = this.getAdvancePeriod();
        final Object other$advancePeriod = other.getAdvancePeriod();
        if (this$advancePeriod == null ? other$advancePeriod != null : !this$advancePeriod.equals(other$advancePeriod))
            return false;
        final Object this$leadTime = this.getLeadTime();
        final Object other$leadTime = other.getLeadTime();
        if (this$leadTime == null ? other$leadTime != null : !this$leadTime.equals(other$leadTime)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$mindk = this.getMindk();
        final Object other$mindk = other.getMindk();
        if (this$mindk == null ? other$mindk != null : !this$mindk.equals(other$mindk)) return false;
        final Object this$partner = this.getPartner();
        final Object other$partner = other.getPartner();
        if (this$partner == null ? other$partner != null : !this$partner.equals(other$partner)) return false;
        final Object this$deliveryAddress = this.getDeliveryAddress();
        final Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress))
            return false;
        final Object this$transportationTime = this.getTransportationTime();
        final Object other$transportationTime = other.getTransportationTime();
        if (this$transportationTime == null ? other$transportationTime != null : !this$transportationTime.equals(other$transportationTime))
            return false;
        final Object this$sperr = this.getSperr();
        final Object other$sperr = other.getSperr();
        if (this$sperr == null ? other$sperr != null : !this$sperr.equals(other$sperr)) return false;
        final Object this$paytrsn = this.getPaytrsn();
        final Object other$paytrsn = other.getPaytrsn();
        if (this$paytrsn == null ? other$paytrsn != null : !this$paytrsn.equals(other$paytrsn)) return false;
        final Object this$sperm = this.getSperm();
        final Object other$sperm = other.getSperm();
        if (this$sperm == null ? other$sperm != null : !this$sperm.equals(other$sperm)) return false;
        final Object this$buCode = this.getBuCode();
        final Object other$buCode = other.getBuCode();
        if (this$buCode == null ? other$buCode != null : !this$buCode.equals(other$buCode)) return false;
        final Object this$forecast = this.getForecast();
        final Object other$forecast = other.getForecast();
        if (this$forecast == null ? other$forecast != null : !this$forecast.equals(other$forecast)) return false;
        final Object this$jit = this.getJit();
        final Object other$jit = other.getJit();
        if (this$jit == null ? other$jit != null : !this$jit.equals(other$jit)) return false;
        // Reached only after every one of the 30 fields matched.
        return true;
    }

	/**
	 * Part of the equals contract above; a subclass that adds compared state needs to override
	 * this together with equals and hashCode.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SupplierMasterCustom1ExcelVo;
	}

	/**
	 * Folds the same 30 fields that equals compares, in the same order, so equal rows always
	 * produce equal hashes.
	 */
	@Override
    public int hashCode() {
        // Each field's hash is added after the running total is multiplied by 59. With every field
        // null, the first step gives 1*59+43=102 and the second gives 102*59+43=6061, and so on.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps leading null or zero-hash fields from vanishing into
        // the total.
        int result = 1;
        final Object $elsAccount = this.getElsAccount();
        // A null field contributes the constant 43, so a null and a field whose hash is 0 still
        // produce different totals.
        result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $deliveryMode = this.getDeliveryMode();
        result = result * PRIME + ($deliveryMode == null ? 43 : $deliveryMode.hashCode());
        final Object $ledgerSubject = this.getLedgerSubject();
        result = result * PRIME + ($ledgerSubject == null ? 43 : $ledgerSubject.hashCode());
        final Object $creditClause = this.getCreditClause();
        result = result * PRIME + ($creditClause == null ? 43 : $creditClause.hashCode());
        final Object $deliveryClause = this.getDeliveryClause();
        result = result * PRIME + ($deliveryClause == null ? 43 : $deliveryClause.hashCode());
        final Object $taxRate = this.getTaxRate();
        // BigDecimal.hashCode depends on scale as well as value, matching the scale-sensitive
        // equals, so 0.13 and 0.130 usually hash differently.
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $monthlyStatement = this.getMonthlyStatement();
        result = result * PRIME + ($monthlyStatement == null ? 43 : $monthlyStatement.hashCode());
        final Object $originalSupplierCode = this.getOriginalSupplierCode();
        result = result * PRIME + ($originalSupplierCode == null ? 43 : $originalSupplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $accountGroup = this.getAccountGroup();
        result = result * PRIME + ($accountGroup == null ? 43 : $accountGroup.hashCode());
        final Object $oadSign = this.getOadSign();
        result = result * PRIME + ($oadSign == null ? 43 : $oadSign.hashCode());
        final Object $deliveryCycle = this.getDeliveryCycle();
        result = result * PRIME + ($deliveryCycle == null ? 43 : $deliveryCycle.hashCode());
        final Object $advancePeriod = this.getAdvancePeriod();
        result = result * PRIME + ($advancePeriod == null ? 43 : $advancePeriod.hashCode());
        final Object $leadTime = this.getLeadTime();
        result = result * PRIME + ($leadTime == null ? 43 : $leadTime.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $mindk = this.getMindk();
        result = result * PRIME + ($mindk == null ? 43 : $mindk.hashCode());
        final Object $partner = this.getPartner();
        result = result * PRIME + ($partner == null ? 43 : $partner.hashCode());
        final Object $deliveryAddress = this.getDeliveryAddress();
        result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        final Object $transportationTime = this.getTransportationTime();
        result = result * PRIME + ($transportationTime == null ? 43 : $transportationTime.hashCode());
        final Object $sperr = this.getSperr();
        result = result * PRIME + ($sperr == null ? 43 : $sperr.hashCode());
        final Object $paytrsn = this.getPaytrsn();
        result = result * PRIME + ($paytrsn == null ? 43 : $paytrsn.hashCode());
        final Object $sperm = this.getSperm();
        result = result * PRIME + ($sperm == null ? 43 : $sperm.hashCode());
        final Object $buCode = this.getBuCode();
        result = result * PRIME + ($buCode == null ? 43 : $buCode.hashCode());
        final Object $forecast = this.getForecast();
        result = result * PRIME + ($forecast == null ? 43 : $forecast.hashCode());
        final Object $jit = this.getJit();
        result = result * PRIME + ($jit == null ? 43 : $jit.hashCode());
        // Intermediate products overflow int and wrap silently, which is harmless because only
        // consistency between equal objects is required.
        return result;
    }
}
