/*
 * Carries one enterprise record as a flat set of nullable properties: mostly Strings, two Integers
 * and eight java.util.Date values that fastjson reads and writes with a seconds-only pattern.
 * Callers fill it through setters that each return the same instance, so writes can be chained,
 * and read it back through plain getters. equals, hashCode and toString each walk the declared
 * fields in one fixed order through the getters, so a field left out of any of them is ignored by
 * that method. No method here validates, trims or copies a value.
 */
package com.selbelor.modules.supplier.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

@SuppressWarnings("ALL")
public class ElsEnterpriseInfoDTO extends BaseDTO {

    /**
     * While this stays 1L, Java serialization treats older and newer shapes of the class as
     * compatible: a stream written before a field existed still reads, with that field left null.
     * Changing the number makes such streams fail with InvalidClassException. It matters only if a
     * supertype makes the class Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an absent score (null) stays distinct from 0 in equals. In hashCode an Integer
     * adds its own value and null adds 43, so a score of 43 and no score feed the same number into
     * that step; equals still tells them apart.
     */
    private Integer percentileScore;

    /**
     * staffNumRange
     */
    private String staffNumRange;

    /**
     * fromTime
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date fromTime;

    /**
     * type
     */
    private String type;

    /**
     * bondBame
     */
    private String bondBame;

    /**
     * microEnt
     */
    private String microEnt;

    /**
     * usedBondName
     */
    private String usedBondName;

    /**
     * regNumber
     */
    private String regNumber;

    /**
     * regCapital
     */
    private String regCapital;

    /**
     * name
     */
    private String name;

    /**
     * regInstitute
     */
    private String regInstitute;

    /**
     * regLocation
     */
    private String regLocation;

    /**
     * industry
     */
    private String industry;

    /**
     * approvedTime
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date approvedTime;

    /**
     * updateTimes
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimes;

    /**
     * socialStaffNum
     */
    private Integer socialStaffNum;

    /**
     * tags
     */
    private String tags;

    /**
     * taxNumber
     */
    private String taxNumber;

    /**
     * businessScope
     */
    private String businessScope;

    /**
     * property3
     */
    private String property3;

    /**
     * 别名
     */
    private String alias;

    /**
     * orgNumber
     */
    private String orgNumber;

    /**
     * regStatus
     */
    private String regStatus;

    /**
     * establishTime
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date establishTime;

    /**
     * bondType
     */
    private String bondType;

    /**
     * legalPersonName
     */
    private String legalPersonName;

    /**
     * toTime
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date toTime;

    /**
     * actualCapital
     */
    private String actualCapital;

    /**
     * companyOrgType
     */
    private String companyOrgType;

    /**
     * base
     */
    private String base;

    /**
     * area
     */
    private String area;

    /**
     * country
     */
    private String country;

    /**
     * creditCode
     */
    private String creditCode;

    /**
     * historyNames
     */
    private String historyNames;

    /**
     * historyNameList
     */
    private String historyNameList;

    /**
     * bondNum
     */
    private String bondNum;

    /**
     * regCapitalCurrency
     */
    private String regCapitalCurrency;

    /**
     * actualCapitalCurrency
     */
    private String actualCapitalCurrency;

    /**
     * email
     */
    private String email;

    /**
     * websiteList
     */
    private String websiteList;

    /**
     * phoneNumber
     */
    private String phoneNumber;

    /**
     * revokeDate
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date revokeDate;

    /**
     * revokeReason
     */
    private String revokeReason;

    /**
     * cancelDate
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date cancelDate;

    /**
     * cancelReason
     */
    private String cancelReason;

    /**
     * city
     */
    private String city;

    /**
     * district
     */
    private String district;

    /**
     * category
     */
    private String category;

    /**
     * categoryBig
     */
    private String categoryBig;

    /**
     * categoryMiddle
     */
    private String categoryMiddle;

    /**
     * categorySmall
     */
    private String categorySmall;

    /**
     * extendFields
     */
    private String extendFields;

    /**
     * 预留字段1
     */
    private String fbk1;

    /**
     * 预留字段2
     */
    private String fbk2;

    /**
     * 预留字段3
     */
    private String fbk3;

    /**
     * 预留字段4
     */
    private String fbk4;

    /**
     * 预留字段5
     */
    private String fbk5;

    /**
     * 预留字段6
     */
    private String fbk6;

    /**
     * 预留字段7
     */
    private String fbk7;

    /**
     * 预留字段8
     */
    private String fbk8;

    /**
     * 预留字段9
     */
    private String fbk9;

    /**
     * 预留字段10
     */
    private String fbk10;

    /**
     * 预留字段11
     */
    private String fbk11;

    /**
     * 预留字段12
     */
    private String fbk12;

    /**
     * 预留字段13
     */
    private String fbk13;

    /**
     * 预留字段14
     */
    private String fbk14;

    /**
     * 预留字段15
     */
    private String fbk15;

    /**
     * 预留字段16
     */
    private String fbk16;

    /**
     * 预留字段17
     */
    private String fbk17;

    /**
     * 预留字段18
     */
    private String fbk18;

    /**
     * 预留字段19
     */
    private String fbk19;

    /**
     * 预留字段20
     */
    private String fbk20;

    /**
     * 预留字段21
     */
    private String fbk21;

    /**
     * 预留字段22
     */
    private String fbk22;

    /**
     * 预留字段23
     */
    private String fbk23;

    /**
     * 预留字段24
     */
    private String fbk24;

    /**
     * 预留字段25
     */
    private String fbk25;

    /**
     * 预留字段26
     */
    private String fbk26;

    /**
     * 预留字段27
     */
    private String fbk27;

    /**
     * 预留字段28
     */
    private String fbk28;

    /**
     * 预留字段29
     */
    private String fbk29;

    /**
     * 预留字段30
     */
    private String fbk30;

    /**
     * 预留字段31
     */
    private String fbk31;

    /**
     * 预留字段32
     */
    private String fbk32;

    /**
     * 预留字段33
     */
    private String fbk33;

    /**
     * 预留字段34
     */
    private String fbk34;

    /**
     * 预留字段35
     */
    private String fbk35;

    /**
     * 预留字段36
     */
    private String fbk36;

    /**
     * 预留字段37
     */
    private String fbk37;

    /**
     * 预留字段38
     */
    private String fbk38;

    /**
     * 预留字段39
     */
    private String fbk39;

    /**
     * 预留字段40
     */
    private String fbk40;

    /**
     * Like the other Date fields, fastjson writes and parses this with a pattern that stops at
     * seconds, so milliseconds are lost on the way through JSON. A value of 10:00:00.500 comes
     * back as 10:00:00.000, and the rebuilt object no longer equals the one it came from.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date registerDate;

    /**
     * Held as plain text with no format pattern; equals compares it with String.equals, so any
     * difference in letter case or surrounding spaces makes two objects unequal.
     */
    private String businessLicense;
    /**
     * staging and stagingReason are independent: nothing here sets, clears or checks one when the
     * other changes, so either can be null while the other holds text.
     */
    private String staging;
    private String stagingReason;

    /**
     * Plain text like businessLicense; it takes part in equals, hashCode and toString, and is the
     * last field each of them visits.
     */
    private String enterpriseLogo;

    /**
     * Builds a one-line text form that lists every declared field by name in declaration order,
     * reading each through its getter, so a subclass that overrides a getter changes what is
     * printed. Supertype fields are not included, and nothing from super.toString is used.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the word null and an Integer by its decimal
        // value. Date fields go through Date.toString, not the yyyy-MM-dd HH:mm:ss pattern used
        // for JSON, so the same instant reads differently here than in serialized output. Contact
        // values such as email and phoneNumber appear verbatim.
        return "ElsEnterpriseInfoDTO(percentileScore=" + this.getPercentileScore() + ", staffNumRange=" + this.getStaffNumRange() + ", fromTime=" + this.getFromTime() + ", type=" + this.getType() + ", bondBame=" + this.getBondBame() + ", microEnt=" + this.getMicroEnt() + ", usedBondName=" + this.getUsedBondName() + ", regNumber=" + this.getRegNumber() + ", regCapital=" + this.getRegCapital() + ", name=" + this.getName() + ", regInstitute=" + this.getRegInstitute() + ", regLocation=" + this.getRegLocation() + ", industry=" + this.getIndustry() + ", approvedTime=" + this.getApprovedTime() + ", updateTimes=" + this.getUpdateTimes() + ", socialStaffNum=" + this.getSocialStaffNum() + ", tags=" + this.getTags() + ", taxNumber=" + this.getTaxNumber() + ", businessScope=" + this.getBusinessScope() + ", property3=" + this.getProperty3() + ", alias=" + this.getAlias() + ", orgNumber=" + this.getOrgNumber() + ", regStatus=" + this.getRegStatus() + ", establishTime=" + this.getEstablishTime() + ", bondType=" + this.getBondType() + ", legalPersonName=" + this.getLegalPersonName() + ", toTime=" + this.getToTime() + ", actualCapital=" + this.getActualCapital() + ", companyOrgType=" + this.getCompanyOrgType() + ", base=" + this.getBase() + ", area=" + this.getArea() + ", country=" + this.getCountry() + ", creditCode=" + this.getCreditCode() + ", historyNames=" + this.getHistoryNames() + ", historyNameList=" + this.getHistoryNameList() + ", bondNum=" + this.getBondNum() + ", regCapitalCurrency=" + this.getRegCapitalCurrency() + ", actualCapitalCurrency=" + this.getActualCapitalCurrency() + ", email=" + this.getEmail() + ", websiteList=" + this.getWebsiteList() + ", phoneNumber=" + this.getPhoneNumber() + ", revokeDate=" + this.getRevokeDate() + ", revokeReason=" + this.getRevokeReason() + ", cancelDate=" + this.getCancelDate() + ", cancelReason=" + this.getCancelReason() + ", city=" + this.getCity() + ", district=" + this.getDistrict() + ", category=" + this.getCategory() + ", categoryBig=" + this.getCategoryBig() + ", categoryMiddle=" + this.getCategoryMiddle() + ", categorySmall=" + this.getCategorySmall() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", fbk21=" + this.getFbk21() + ", fbk22=" + this.getFbk22() + ", fbk23=" + this.getFbk23() + ", fbk24=" + this.getFbk24() + ", fbk25=" + this.getFbk25() + ", fbk26=" + this.getFbk26() + ", fbk27=" + this.getFbk27() + ", fbk28=" + this.getFbk28() + ", fbk29=" + this.getFbk29() + ", fbk30=" + this.getFbk30() + ", fbk31=" + this.getFbk31() + ", fbk32=" + this.getFbk32() + ", fbk33=" + this.getFbk33() + ", fbk34=" + this.getFbk34() + ", fbk35=" + this.getFbk35() + ", fbk36=" + this.getFbk36() + ", fbk37=" + this.getFbk37() + ", fbk38=" + this.getFbk38() + ", fbk39=" + this.getFbk39() + ", fbk40=" + this.getFbk40() + ", registerDate=" + this.getRegisterDate() + ", businessLicense=" + this.getBusinessLicense() + ", staging=" + this.getStaging() + ", stagingReason=" + this.getStagingReason() + ", enterpriseLogo=" + this.getEnterpriseLogo() + ")";
    }

    /**
     * Returns the boxed value as stored; assigning the result to an int unboxes it and throws
     * NullPointerException when no score was set.
     */
    public Integer getPercentileScore() {
        return percentileScore;
    }

    /**
     * The range is kept as one String, not as two numbers, so any comparison against a staff count
     * needs the caller to parse it first.
     */
    public String getStaffNumRange() {
        return staffNumRange;
    }

    /**
     * Hands out the stored Date object itself. Calling setTime on the result changes this DTO too,
     * and if the DTO already sits in a HashSet or serves as a HashMap key, its hash code shifts
     * and lookups stop finding it.
     */
    public Date getFromTime() {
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

    /**
     * The amount is text, so equality is textual: "100" and "100.00" make two otherwise identical
     * objects unequal even though they read as the same number.
     */
    public String getRegCapital() {
        return regCapital;
    }

    /**
     * The name does not act as an identity key: two objects with the same name but any other
     * differing field are unequal, because equals checks every field.
     */
    public String getName() {
        return name;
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

    /**
     * Same shared-reference rule as getFromTime: the caller receives the live Date, not a
     * snapshot, so edits made through it land in this object.
     */
    public Date getApprovedTime() {
        return approvedTime;
    }

    /**
     * Returns null when the value was never set, so a caller that formats or compares the result
     * has to test for null first.
     */
    public Date getUpdateTimes() {
        return updateTimes;
    }

    /**
     * Kept independently of staffNumRange: setting one never updates the other, so a count that
     * falls outside the stored range text is accepted as is.
     */
    public Integer getSocialStaffNum() {
        return socialStaffNum;
    }

    /**
     * Tags are held as one String; two objects holding the same items written in a different order
     * compare unequal, because equals compares the whole text.
     */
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

    /**
     * alias is separate from name and historyNames; writing any one of them alters neither of the
     * others.
     */
    public String getAlias() {
        return alias;
    }

    public String getOrgNumber() {
        return orgNumber;
    }

    /**
     * Status is returned as stored text; revokeDate and cancelDate are not derived from it, so the
     * three values can disagree.
     */
    public String getRegStatus() {
        return regStatus;
    }

    /**
     * Like every Date getter here, returns null rather than a default date when nothing was set.
     */
    public Date getEstablishTime() {
        return establishTime;
    }

    public String getBondType() {
        return bondType;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    /**
     * Nothing in this class keeps fromTime before toTime; either may be null or later than the
     * other, and the DTO accepts it.
     */
    public Date getToTime() {
        return toTime;
    }

    /**
     * Text like regCapital, and linked to actualCapitalCurrency only by name: the amount and its
     * currency are stored, compared and hashed separately.
     */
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

    /**
     * Stored exactly as given; lookups keyed on this value must normalize case and spaces
     * themselves, since no setter does.
     */
    public String getCreditCode() {
        return creditCode;
    }

    public String getHistoryNames() {
        return historyNames;
    }

    /**
     * historyNames and historyNameList are two independent Strings; the class never derives one
     * from the other, so they can disagree.
     */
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

    /**
     * A single String, not a List; any splitting into individual entries is left to the caller.
     */
    public String getWebsiteList() {
        return websiteList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Date getRevokeDate() {
        return revokeDate;
    }

    public String getRevokeReason() {
        return revokeReason;
    }

    /**
     * cancelDate and cancelReason, like revokeDate and revokeReason, are set separately, so a date
     * may be present with no reason or a reason with no date.
     */
    public Date getCancelDate() {
        return cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * city, district, area and country are independent Strings; no method checks that one lies
     * within another.
     */
    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * category and the three sized category fields are stored side by side; nothing here derives
     * one from another or checks any relation between them.
     */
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

    /**
     * Returned as raw text; this class never parses it, so its inner structure is whatever the
     * writer stored.
     */
    public String getExtendFields() {
        return extendFields;
    }

    /**
     * fbk1 to fbk40 are forty interchangeable String slots with identical get, set, equals and
     * hash handling; no method here gives any one of them a meaning or a constraint.
     */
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

    public String getFbk31() {
        return fbk31;
    }

    public String getFbk32() {
        return fbk32;
    }

    public String getFbk33() {
        return fbk33;
    }

    public String getFbk34() {
        return fbk34;
    }

    public String getFbk35() {
        return fbk35;
    }

    public String getFbk36() {
        return fbk36;
    }

    public String getFbk37() {
        return fbk37;
    }

    public String getFbk38() {
        return fbk38;
    }

    public String getFbk39() {
        return fbk39;
    }

    /**
     * Highest slot; the numbering stops at 40, so a value that needs another slot has no field
     * here.
     */
    public String getFbk40() {
        return fbk40;
    }

    /**
     * Same live-reference behavior as the other Date getters; registerDate is declared after the
     * fbk slots but is handled exactly like fromTime.
     */
    public Date getRegisterDate() {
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
     * Every setter here assigns without checking and returns this, so a record can be built in one
     * expression such as new ElsEnterpriseInfoDTO().setName(n).setCity(c); passing null clears the
     * field.
     */
    public ElsEnterpriseInfoDTO setPercentileScore(Integer percentileScore) {
        this.percentileScore = percentileScore;
        return this;
    }

    public ElsEnterpriseInfoDTO setStaffNumRange(String staffNumRange) {
        this.staffNumRange = staffNumRange;
        return this;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so changing that object afterwards also
     * changes this field.
     */
    public ElsEnterpriseInfoDTO setFromTime(Date fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public ElsEnterpriseInfoDTO setType(String type) {
        this.type = type;
        return this;
    }

    public ElsEnterpriseInfoDTO setBondBame(String bondBame) {
        this.bondBame = bondBame;
        return this;
    }

    public ElsEnterpriseInfoDTO setMicroEnt(String microEnt) {
        this.microEnt = microEnt;
        return this;
    }

    public ElsEnterpriseInfoDTO setUsedBondName(String usedBondName) {
        this.usedBondName = usedBondName;
        return this;
    }

    public ElsEnterpriseInfoDTO setRegNumber(String regNumber) {
        this.regNumber = regNumber;
        return this;
    }

    /**
     * Accepts any text; regCapitalCurrency is a separate field and is left untouched by this call.
     */
    public ElsEnterpriseInfoDTO setRegCapital(String regCapital) {
        this.regCapital = regCapital;
        return this;
    }

    /**
     * No trimming or case folding: "A" and "A " are stored and compared as different names.
     */
    public ElsEnterpriseInfoDTO setName(String name) {
        this.name = name;
        return this;
    }

    public ElsEnterpriseInfoDTO setRegInstitute(String regInstitute) {
        this.regInstitute = regInstitute;
        return this;
    }

    public ElsEnterpriseInfoDTO setRegLocation(String regLocation) {
        this.regLocation = regLocation;
        return this;
    }

    public ElsEnterpriseInfoDTO setIndustry(String industry) {
        this.industry = industry;
        return this;
    }

    public ElsEnterpriseInfoDTO setApprovedTime(Date approvedTime) {
        this.approvedTime = approvedTime;
        return this;
    }

    public ElsEnterpriseInfoDTO setUpdateTimes(Date updateTimes) {
        this.updateTimes = updateTimes;
        return this;
    }

    /**
     * Stores any Integer, null included, exactly as given, with no range applied.
     */
    public ElsEnterpriseInfoDTO setSocialStaffNum(Integer socialStaffNum) {
        this.socialStaffNum = socialStaffNum;
        return this;
    }

    public ElsEnterpriseInfoDTO setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public ElsEnterpriseInfoDTO setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
        return this;
    }

    public ElsEnterpriseInfoDTO setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
        return this;
    }

    public ElsEnterpriseInfoDTO setProperty3(String property3) {
        this.property3 = property3;
        return this;
    }

    public ElsEnterpriseInfoDTO setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public ElsEnterpriseInfoDTO setOrgNumber(String orgNumber) {
        this.orgNumber = orgNumber;
        return this;
    }

    public ElsEnterpriseInfoDTO setRegStatus(String regStatus) {
        this.regStatus = regStatus;
        return this;
    }

    /**
     * Stored without copying; when fastjson later writes the DTO, the value is emitted with the
     * field's seconds-only pattern.
     */
    public ElsEnterpriseInfoDTO setEstablishTime(Date establishTime) {
        this.establishTime = establishTime;
        return this;
    }

    public ElsEnterpriseInfoDTO setBondType(String bondType) {
        this.bondType = bondType;
        return this;
    }

    public ElsEnterpriseInfoDTO setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
        return this;
    }

    public ElsEnterpriseInfoDTO setToTime(Date toTime) {
        this.toTime = toTime;
        return this;
    }

    public ElsEnterpriseInfoDTO setActualCapital(String actualCapital) {
        this.actualCapital = actualCapital;
        return this;
    }

    public ElsEnterpriseInfoDTO setCompanyOrgType(String companyOrgType) {
        this.companyOrgType = companyOrgType;
        return this;
    }

    public ElsEnterpriseInfoDTO setBase(String base) {
        this.base = base;
        return this;
    }

    public ElsEnterpriseInfoDTO setArea(String area) {
        this.area = area;
        return this;
    }

    public ElsEnterpriseInfoDTO setCountry(String country) {
        this.country = country;
        return this;
    }

    public ElsEnterpriseInfoDTO setCreditCode(String creditCode) {
        this.creditCode = creditCode;
        return this;
    }

    /**
     * Writing historyNames leaves historyNameList as it was; callers that keep both must set both.
     */
    public ElsEnterpriseInfoDTO setHistoryNames(String historyNames) {
        this.historyNames = historyNames;
        return this;
    }

    public ElsEnterpriseInfoDTO setHistoryNameList(String historyNameList) {
        this.historyNameList = historyNameList;
        return this;
    }

    public ElsEnterpriseInfoDTO setBondNum(String bondNum) {
        this.bondNum = bondNum;
        return this;
    }

    public ElsEnterpriseInfoDTO setRegCapitalCurrency(String regCapitalCurrency) {
        this.regCapitalCurrency = regCapitalCurrency;
        return this;
    }

    public ElsEnterpriseInfoDTO setActualCapitalCurrency(String actualCapitalCurrency) {
        this.actualCapitalCurrency = actualCapitalCurrency;
        return this;
    }

    /**
     * Stored as given with no format check; the value is also printed in full by toString.
     */
    public ElsEnterpriseInfoDTO setEmail(String email) {
        this.email = email;
        return this;
    }

    public ElsEnterpriseInfoDTO setWebsiteList(String websiteList) {
        this.websiteList = websiteList;
        return this;
    }

    public ElsEnterpriseInfoDTO setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public ElsEnterpriseInfoDTO setRevokeDate(Date revokeDate) {
        this.revokeDate = revokeDate;
        return this;
    }

    public ElsEnterpriseInfoDTO setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
        return this;
    }

    public ElsEnterpriseInfoDTO setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
        return this;
    }

    public ElsEnterpriseInfoDTO setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
        return this;
    }

    public ElsEnterpriseInfoDTO setCity(String city) {
        this.city = city;
        return this;
    }

    public ElsEnterpriseInfoDTO setDistrict(String district) {
        this.district = district;
        return this;
    }

    public ElsEnterpriseInfoDTO setCategory(String category) {
        this.category = category;
        return this;
    }

    public ElsEnterpriseInfoDTO setCategoryBig(String categoryBig) {
        this.categoryBig = categoryBig;
        return this;
    }

    public ElsEnterpriseInfoDTO setCategoryMiddle(String categoryMiddle) {
        this.categoryMiddle = categoryMiddle;
        return this;
    }

    public ElsEnterpriseInfoDTO setCategorySmall(String categorySmall) {
        this.categorySmall = categorySmall;
        return this;
    }

    /**
     * Replaces the whole text; there is no merge with what was stored before.
     */
    public ElsEnterpriseInfoDTO setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Through a reference typed as the supertype, the call still reaches this override, but the
     * chain's static type is then the supertype's declared return type, so later calls in that
     * chain see only the supertype's methods.
     */
    @Override
    public ElsEnterpriseInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public ElsEnterpriseInfoDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk31(String fbk31) {
        this.fbk31 = fbk31;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk32(String fbk32) {
        this.fbk32 = fbk32;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk33(String fbk33) {
        this.fbk33 = fbk33;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk34(String fbk34) {
        this.fbk34 = fbk34;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk35(String fbk35) {
        this.fbk35 = fbk35;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk36(String fbk36) {
        this.fbk36 = fbk36;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk37(String fbk37) {
        this.fbk37 = fbk37;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk38(String fbk38) {
        this.fbk38 = fbk38;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk39(String fbk39) {
        this.fbk39 = fbk39;
        return this;
    }

    public ElsEnterpriseInfoDTO setFbk40(String fbk40) {
        this.fbk40 = fbk40;
        return this;
    }

    /**
     * Takes the Date reference as is; a caller that reuses one Date object for several records and
     * then changes it changes all of them.
     */
    public ElsEnterpriseInfoDTO setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
        return this;
    }

    public ElsEnterpriseInfoDTO setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
        return this;
    }

    /**
     * Does not touch stagingReason; clearing staging leaves an earlier reason in place unless
     * setStagingReason(null) is also called.
     */
    public ElsEnterpriseInfoDTO setStaging(String staging) {
        this.staging = staging;
        return this;
    }

    public ElsEnterpriseInfoDTO setStagingReason(String stagingReason) {
        this.stagingReason = stagingReason;
        return this;
    }

    public ElsEnterpriseInfoDTO setEnterpriseLogo(String enterpriseLogo) {
        this.enterpriseLogo = enterpriseLogo;
        return this;
    }

    /**
     * Two instances are equal only when each declared field matches, compared in declaration order
     * through the getters; the first mismatch returns false. Supertype fields are not compared,
     * because super.equals is never called, so objects that differ only in inherited state compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, and this skips every field read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException; a subclass instance passes this test.
        if (!(o instanceof ElsEnterpriseInfoDTO)) return false;
        final ElsEnterpriseInfoDTO other = (ElsEnterpriseInfoDTO) o;
        // Asks the other object whether it accepts this class; a subclass that overrides canEqual
        // to require its own type returns false here, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through getters, not fields, so an overriding getter in a subclass
        // changes the comparison.
        final Object this$percentileScore = this.getPercentileScore();
        final Object other$percentileScore = other.getPercentileScore();
        // When this side is null, the pair differs only if the other is not null; otherwise equals
        // decides. Cases: null vs null continues, null vs 5 returns false, 5 vs null returns false
        // through Integer.equals(null), and 5 vs 5 continues.
        if (this$percentileScore == null ? other$percentileScore != null : !this$percentileScore.equals(other$percentileScore))
            return false;
        final Object this$staffNumRange = this.getStaffNumRange();
        final Object other$staffNumRange = other.getStaffNumRange();
        if (this$staffNumRange == null ? other$staffNumRange != null : !this$staffNumRange.equals(other$staffNumRange))
            return false;
        final Object this$fromTime = this.getFromTime();
        final Object other$fromTime = other.getFromTime();
        // Date.equals compares the millisecond count, so two dates that print the same to the
        // second but lie 1 ms apart are unequal.
        if (this$fromTime == null ? other$fromTime != null : !this$fromTime.equals(other$fromTime)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$bondBame = this.getBondBame();
        final Object other$bondBame = other.getBondBame();
        if (this$bondBame == null ? other$bondBame != null : !this$bondBame.equals(other$bondBame)) return false;
        final Object this$microEnt = this.getMicroEnt();
        final Object other$microEnt = other.getMicroEnt();
        if (this$microEnt == null ? other$microEnt != null : !this$microEnt.equals(other$microEnt)) return false;
        final Object this$usedBondName = this.getUsedBondName();
        final Object other$usedBondName = other.getUsedBondName();
        if (this$usedBondName == null ? other$usedBondName != null : !this$usedBondName.equals(other$usedBondName))
            return false;
        final Object this$regNumber = this.getRegNumber();
        final Object other$regNumber = other.getRegNumber();
        if (this$regNumber == null ? other$regNumber != null : !this$regNumber.equals(other$regNumber)) return false;
        final Object this$regCapital = this.getRegCapital();
        final Object other$regCapital = other.getRegCapital();
        // regCapital compares as text: "1000" against "1,000" returns false here.
        if (this$regCapital == null ? other$regCapital != null : !this$regCapital.equals(other$regCapital))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // A name match alone is not enough; the walk continues through every later field.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$regInstitute = this.getRegInstitute();
        final Object other$regInstitute = other.getRegInstitute();
        if (this$regInstitute == null ? other$regInstitute != null : !this$regInstitute.equals(other$regInstitute))
            return false;
        final Object this$regLocation = this.getRegLocation();
        final Object other$regLocation = other.getRegLocation();
        if (this$regLocation == null ? other$regLocation != null : !this$regLocation.equals(other$regLocation))
            return false;
        final Object this$industry = this.getIndustry();
        final Object other$industry = other.getIndustry();
        if (this$industry == null ? other$industry != null : !this$industry.equals(other$industry)) return false;
        final Object this$approvedTime = this.getApprovedTime();
        final Object other$approvedTime = other.getApprovedTime();
        if (this$approvedTime == null ? other$approvedTime != null : !this$approvedTime.equals(other$approvedTime))
            return false;
        final Object this$updateTimes = this.getUpdateTimes();
        final Object other$updateTimes = other.getUpdateTimes();
        if (this$updateTimes == null ? other$updateTimes != null : !this$updateTimes.equals(other$updateTimes))
            return false;
        final Object this$socialStaffNum = this.getSocialStaffNum();
        final Object other$socialStaffNum = other.getSocialStaffNum();
        // Integer.equals compares values, not identity, so two separate Integer objects holding
        // 300 match even though == on them would be false outside the small-value cache.
        if (this$socialStaffNum == null ? other$socialStaffNum != null : !this$socialStaffNum.equals(other$socialStaffNum))
            return false;
        final Object this$tags = this.getTags();
        final Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
        final Object this$taxNumber = this.getTaxNumber();
        final Object other$taxNumber = other.getTaxNumber();
        if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber)) return false;
        final Object this$businessScope = this.getBusinessScope();
        final Object other$businessScope = other.getBusinessScope();
        if (this$businessScope == null ? other$businessScope != null : !this$businessScope.equals(other$businessScope))
            return false;
        final Object this$property3 = this.getProperty3();
        final Object other$property3 = other.getProperty3();
        if (this$property3 == null ? other$property3 != null : !this$property3.equals(other$property3)) return false;
        final Object this$alias = this.getAlias();
        final Object other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) return false;
        final Object this$orgNumber = this.getOrgNumber();
        final Object other$orgNumber = other.getOrgNumber();
        if (this$orgNumber == null ? other$orgNumber != null : !this$orgNumber.equals(other$orgNumber)) return false;
        final Object this$regStatus = this.getRegStatus();
        final Object other$regStatus = other.getRegStatus();
        if (this$regStatus == null ? other$regStatus != null : !this$regStatus.equals(other$regStatus)) return false;
        final Object this$establishTime = this.getEstablishTime();
        final Object other$establishTime = other.getEstablishTime();
        if (this$establishTime == null ? other$establishTime != null : !this$establishTime.equals(other$establishTime))
            return false;
        final Object this$bondType = this.getBondType();
        final Object other$bondType = other.getBondType();
        if (this$bondType == null ? other$bondType != null : !this$bondType.equals(other$bondType)) return false;
        final Object this$legalPersonName = this.getLegalPersonName();
        final Object other$legalPersonName = other.getLegalPersonName();
        if (this$legalPersonName == null ? other$legalPersonName != null : !this$legalPersonName.equals(other$legalPersonName))
            return false;
        final Object this$toTime = this.getToTime();
        final Object other$toTime = other.getToTime();
        if (this$toTime == null ? other$toTime != null : !this$toTime.equals(other$toTime)) return false;
        final Object this$actualCapital = this.getActualCapital();
        final Object other$actualCapital = other.getActualCapital();
        if (this$actualCapital == null ? other$actualCapital != null : !this$actualCapital.equals(other$actualCapital))
            return false;
        final Object this$companyOrgType = this.getCompanyOrgType();
        final Object other$companyOrgType = other.getCompanyOrgType();
        if (this$companyOrgType == null ? other$companyOrgType != null : !this$companyOrgType.equals(other$companyOrgType))
            return false;
        final Object this$base = this.getBase();
        final Object other$base = other.getBase();
        if (this$base == null ? other$base != null : !this$base.equals(other$base)) return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        final Object this$historyNames = this.getHistoryNames();
        final Object other$historyNames = other.getHistoryNames();
        if (this$historyNames == null ? other$historyNames != null : !this$historyNames.equals(other$historyNames))
            return false;
        final Object this$historyNameList = this.getHistoryNameList();
        final Object other$historyNameList = other.getHistoryNameList();
        // historyNameList compares as a single String; the same names in a different order end the
        // comparison here.
        if (this$historyNameList == null ? other$historyNameList != null : !this$historyNameList.equals(other$historyNameList))
            return false;
        final Object this$bondNum = this.getBondNum();
        final Object other$bondNum = other.getBondNum();
        if (this$bondNum == null ? other$bondNum != null : !this$bondNum.equals(other$bondNum)) return false;
        final Object this$regCapitalCurrency = this.getRegCapitalCurrency();
        final Object other$regCapitalCurrency = other.getRegCapitalCurrency();
        if (this$regCapitalCurrency == null ? other$regCapitalCurrency != null : !this$regCapitalCurrency.equals(other$regCapitalCurrency))
            return false;
        final Object this$actualCapitalCurrency = this.getActualCapitalCurrency();
        final Object other$actualCapitalCurrency = other.getActualCapitalCurrency();
        if (this$actualCapitalCurrency == null ? other$actualCapitalCurrency != null : !this$actualCapitalCurrency.equals(other$actualCapitalCurrency))
            return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        // Email compares case-sensitively like every String here, so values differing only in
        // letter case give false.
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$websiteList = this.getWebsiteList();
        final Object other$websiteList = other.getWebsiteList();
        if (this$websiteList == null ? other$websiteList != null : !this$websiteList.equals(other$websiteList))
            return false;
        final Object this$phoneNumber = this.getPhoneNumber();
        final Object other$phoneNumber = other.getPhoneNumber();
        if (this$phoneNumber == null ? other$phoneNumber != null : !this$phoneNumber.equals(other$phoneNumber))
            return false;
        final Object this$revokeDate = this.getRevokeDate();
        final Object other$revokeDate = other.getRevokeDate();
        if (this$revokeDate == null ? other$revokeDate != null : !this$revokeDate.equals(other$revokeDate))
            return false;
        final Object this$revokeReason = this.getRevokeReason();
        final Object other$revokeReason = other.getRevokeReason();
        if (this$revokeReason == null ? other$revokeReason != null : !this$revokeReason.equals(other$revokeReason))
            return false;
        final Object this$cancelDate = this.getCancelDate();
        final Object other$cancelDate = other.getCancelDate();
        if (this$cancelDate == null ? other$cancelDate != null : !this$cancelDate.equals(other$cancelDate))
            return false;
        final Object this$cancelReason = this.getCancelReason();
        final Object other$cancelReason = other.getCancelReason();
        if (this$cancelReason == null ? other$cancelReason != null : !this$cancelReason.equals(other$cancelReason))
            return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$district = this.getDistrict();
        final Object other$district = other.getDistrict();
        if (this$district == null ? other$district != null : !this$district.equals(other$district)) return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$categoryBig = this.getCategoryBig();
        final Object other$categoryBig = other.getCategoryBig();
        if (this$categoryBig == null ? other$categoryBig != null : !this$categoryBig.equals(other$categoryBig))
            return false;
        final Object this$categoryMiddle = this.getCategoryMiddle();
        final Object other$categoryMiddle = other.getCategoryMiddle();
        if (this$categoryMiddle == null ? other$categoryMiddle != null : !this$categoryMiddle.equals(other$categoryMiddle))
            return false;
        final Object this$categorySmall = this.getCategorySmall();
        final Object other$categorySmall = other.getCategorySmall();
        if (this$categorySmall == null ? other$categorySmall != null : !this$categorySmall.equals(other$categorySmall))
            return false;
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        // extendFields text is compared character by character with no parsing, so equivalent
        // content written differently still returns false.
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
        // The forty fbk slots follow, each with the same null-safe check; a difference in any
        // single slot makes the objects unequal.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$fbk21 = this.getFbk21();
        final Object other$fbk21 = other.getFbk21();
        if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
        final Object this$fbk22 = this.getFbk22();
        final Object other$fbk22 = other.getFbk22();
        if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
        final Object this$fbk23 = this.getFbk23();
        final Object other$fbk23 = other.getFbk23();
        if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
        final Object this$fbk24 = this.getFbk24();
        final Object other$fbk24 = other.getFbk24();
        if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
        final Object this$fbk25 = this.getFbk25();
        final Object other$fbk25 = other.getFbk25();
        if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
        final Object this$fbk26 = this.getFbk26();
        final Object other$fbk26 = other.getFbk26();
        if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
        final Object this$fbk27 = this.getFbk27();
        final Object other$fbk27 = other.getFbk27();
        if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
        final Object this$fbk28 = this.getFbk28();
        final Object other$fbk28 = other.getFbk28();
        if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
        final Object this$fbk29 = this.getFbk29();
        final Object other$fbk29 = other.getFbk29();
        if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
        final Object this$fbk30 = this.getFbk30();
        final Object other$fbk30 = other.getFbk30();
        if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
        final Object this$fbk31 = this.getFbk31();
        final Object other$fbk31 = other.getFbk31();
        if (this$fbk31 == null ? other$fbk31 != null : !this$fbk31.equals(other$fbk31)) return false;
        final Object this$fbk32 = this.getFbk32();
        final Object other$fbk32 = other.getFbk32();
        if (this$fbk32 == null ? other$fbk32 != null : !this$fbk32.equals(other$fbk32)) return false;
        final Object this$fbk33 = this.getFbk33();
        final Object other$fbk33 = other.getFbk33();
        if (this$fbk33 == null ? other$fbk33 != null : !this$fbk33.equals(other$fbk33)) return false;
        final Object this$fbk34 = this.getFbk34();
        final Object other$fbk34 = other.getFbk34();
        if (this$fbk34 == null ? other$fbk34 != null : !this$fbk34.equals(other$fbk34)) return false;
        final Object this$fbk35 = this.getFbk35();
        final Object other$fbk35 = other.getFbk35();
        if (this$fbk35 == null ? other$fbk35 != null : !this$fbk35.equals(other$fbk35)) return false;
        final Object this$fbk36 = this.getFbk36();
        final Object other$fbk36 = other.getFbk36();
        if (this$fbk36 == null ? other$fbk36 != null : !this$fbk36.equals(other$fbk36)) return false;
        final Object this$fbk37 = this.getFbk37();
        final Object other$fbk37 = other.getFbk37();
        if (this$fbk37 == null ? other$fbk37 != null : !this$fbk37.equals(other$fbk37)) return false;
        final Object this$fbk38 = this.getFbk38();
        final Object other$fbk38 = other.getFbk38();
        if (this$fbk38 == null ? other$fbk38 != null : !this$fbk38.equals(other$fbk38)) return false;
        final Object this$fbk39 = this.getFbk39();
        final Object other$fbk39 = other.getFbk39();
        if (this$fbk39 == null ? other$fbk39 != null : !this$fbk39.equals(other$fbk39)) return false;
        final Object this$fbk40 = this.getFbk40();
        final Object other$fbk40 = other.getFbk40();
        if (this$fbk40 == null ? other$fbk40 != null : !this$fbk40.equals(other$fbk40)) return false;
        final Object this$registerDate = this.getRegisterDate();
        final Object other$registerDate = other.getRegisterDate();
        // registerDate is checked after the fbk slots, following declaration order; the order
        // affects only which mismatch ends the walk, not the result.
        if (this$registerDate == null ? other$registerDate != null : !this$registerDate.equals(other$registerDate))
            return false;
        final Object this$businessLicense = this.getBusinessLicense();
        final Object other$businessLicense = other.getBusinessLicense();
        if (this$businessLicense == null ? other$businessLicense != null : !this$businessLicense.equals(other$businessLicense))
            return false;
        final Object this$staging = this.getStaging();
        final Object other$staging = other.getStaging();
        if (this$staging == null ? other$staging != null : !this$staging.equals(other$staging)) return false;
        final Object this$stagingReason = this.getStagingReason();
        final Object other$stagingReason = other.getStagingReason();
        if (this$stagingReason == null ? other$stagingReason != null : !this$stagingReason.equals(other$stagingReason))
            return false;
        final Object this$enterpriseLogo = this.getEnterpriseLogo();
        final Object other$enterpriseLogo = other.getEnterpriseLogo();
        if (this$enterpriseLogo == null ? other$enterpriseLogo != null : !this$enterpriseLogo.equals(other$enterpriseLogo))
            return false;
        // Reached only when every field compared equal, including pairs where both sides were
        // null.
        return true;
    }

    /**
     * Hook that equals calls on the other object; it accepts any instance of this class or a
     * subclass. A subclass that adds its own state should override it together with equals and
     * hashCode, so mixed comparisons stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ElsEnterpriseInfoDTO;
    }

    /**
     * Folds every declared field into one int in the same order equals checks them, so objects
     * that equals accepts always get the same hash. Inherited fields are left out, matching
     * equals.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 before adding the next field's hash, so the
        // same values placed in different fields give different totals.
        final int PRIME = 59;
        // Seed of 1: with every field null the walk starts at 1*59+43 = 102, then 102*59+43 =
        // 6061, and so on for each later field.
        int result = 1;
        final Object $percentileScore = this.getPercentileScore();
        // Null contributes the constant 43 instead of throwing; an Integer contributes its int
        // value, so a score of 7 after the seed gives 1*59+7 = 66.
        result = result * PRIME + ($percentileScore == null ? 43 : $percentileScore.hashCode());
        final Object $staffNumRange = this.getStaffNumRange();
        result = result * PRIME + ($staffNumRange == null ? 43 : $staffNumRange.hashCode());
        final Object $fromTime = this.getFromTime();
        // Date.hashCode derives from the millisecond value, so it moves whenever the stored Date
        // is mutated through a shared reference.
        result = result * PRIME + ($fromTime == null ? 43 : $fromTime.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $bondBame = this.getBondBame();
        result = result * PRIME + ($bondBame == null ? 43 : $bondBame.hashCode());
        final Object $microEnt = this.getMicroEnt();
        result = result * PRIME + ($microEnt == null ? 43 : $microEnt.hashCode());
        final Object $usedBondName = this.getUsedBondName();
        result = result * PRIME + ($usedBondName == null ? 43 : $usedBondName.hashCode());
        final Object $regNumber = this.getRegNumber();
        result = result * PRIME + ($regNumber == null ? 43 : $regNumber.hashCode());
        final Object $regCapital = this.getRegCapital();
        result = result * PRIME + ($regCapital == null ? 43 : $regCapital.hashCode());
        final Object $name = this.getName();
        // String.hashCode depends only on the characters, so two separate but equal name strings
        // contribute the same number.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $regInstitute = this.getRegInstitute();
        result = result * PRIME + ($regInstitute == null ? 43 : $regInstitute.hashCode());
        final Object $regLocation = this.getRegLocation();
        result = result * PRIME + ($regLocation == null ? 43 : $regLocation.hashCode());
        final Object $industry = this.getIndustry();
        result = result * PRIME + ($industry == null ? 43 : $industry.hashCode());
        final Object $approvedTime = this.getApprovedTime();
        result = result * PRIME + ($approvedTime == null ? 43 : $approvedTime.hashCode());
        final Object $updateTimes = this.getUpdateTimes();
        result = result * PRIME + ($updateTimes == null ? 43 : $updateTimes.hashCode());
        final Object $socialStaffNum = this.getSocialStaffNum();
        result = result * PRIME + ($socialStaffNum == null ? 43 : $socialStaffNum.hashCode());
        final Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $taxNumber = this.getTaxNumber();
        result = result * PRIME + ($taxNumber == null ? 43 : $taxNumber.hashCode());
        final Object $businessScope = this.getBusinessScope();
        result = result * PRIME + ($businessScope == null ? 43 : $businessScope.hashCode());
        final Object $property3 = this.getProperty3();
        result = result * PRIME + ($property3 == null ? 43 : $property3.hashCode());
        final Object $alias = this.getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $orgNumber = this.getOrgNumber();
        result = result * PRIME + ($orgNumber == null ? 43 : $orgNumber.hashCode());
        final Object $regStatus = this.getRegStatus();
        result = result * PRIME + ($regStatus == null ? 43 : $regStatus.hashCode());
        final Object $establishTime = this.getEstablishTime();
        result = result * PRIME + ($establishTime == null ? 43 : $establishTime.hashCode());
        final Object $bondType = this.getBondType();
        result = result * PRIME + ($bondType == null ? 43 : $bondType.hashCode());
        final Object $legalPersonName = this.getLegalPersonName();
        result = result * PRIME + ($legalPersonName == null ? 43 : $legalPersonName.hashCode());
        final Object $toTime = this.getToTime();
        result = result * PRIME + ($toTime == null ? 43 : $toTime.hashCode());
        final Object $actualCapital = this.getActualCapital();
        result = result * PRIME + ($actualCapital == null ? 43 : $actualCapital.hashCode());
        final Object $companyOrgType = this.getCompanyOrgType();
        result = result * PRIME + ($companyOrgType == null ? 43 : $companyOrgType.hashCode());
        final Object $base = this.getBase();
        result = result * PRIME + ($base == null ? 43 : $base.hashCode());
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        final Object $historyNames = this.getHistoryNames();
        result = result * PRIME + ($historyNames == null ? 43 : $historyNames.hashCode());
        final Object $historyNameList = this.getHistoryNameList();
        result = result * PRIME + ($historyNameList == null ? 43 : $historyNameList.hashCode());
        final Object $bondNum = this.getBondNum();
        result = result * PRIME + ($bondNum == null ? 43 : $bondNum.hashCode());
        final Object $regCapitalCurrency = this.getRegCapitalCurrency();
        result = result * PRIME + ($regCapitalCurrency == null ? 43 : $regCapitalCurrency.hashCode());
        final Object $actualCapitalCurrency = this.getActualCapitalCurrency();
        result = result * PRIME + ($actualCapitalCurrency == null ? 43 : $actualCapitalCurrency.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $websiteList = this.getWebsiteList();
        result = result * PRIME + ($websiteList == null ? 43 : $websiteList.hashCode());
        final Object $phoneNumber = this.getPhoneNumber();
        result = result * PRIME + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
        final Object $revokeDate = this.getRevokeDate();
        result = result * PRIME + ($revokeDate == null ? 43 : $revokeDate.hashCode());
        final Object $revokeReason = this.getRevokeReason();
        result = result * PRIME + ($revokeReason == null ? 43 : $revokeReason.hashCode());
        final Object $cancelDate = this.getCancelDate();
        result = result * PRIME + ($cancelDate == null ? 43 : $cancelDate.hashCode());
        final Object $cancelReason = this.getCancelReason();
        result = result * PRIME + ($cancelReason == null ? 43 : $cancelReason.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $district = this.getDistrict();
        result = result * PRIME + ($district == null ? 43 : $district.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $categoryBig = this.getCategoryBig();
        result = result * PRIME + ($categoryBig == null ? 43 : $categoryBig.hashCode());
        final Object $categoryMiddle = this.getCategoryMiddle();
        result = result * PRIME + ($categoryMiddle == null ? 43 : $categoryMiddle.hashCode());
        final Object $categorySmall = this.getCategorySmall();
        result = result * PRIME + ($categorySmall == null ? 43 : $categorySmall.hashCode());
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
        final Object $fbk1 = this.getFbk1();
        // The fbk slots are mixed in one by one; since each step multiplies by 59 first, a value
        // held in fbk1 generally gives a different total than the same value held in fbk2.
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $fbk21 = this.getFbk21();
        result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
        final Object $fbk22 = this.getFbk22();
        result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
        final Object $fbk23 = this.getFbk23();
        result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
        final Object $fbk24 = this.getFbk24();
        result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
        final Object $fbk25 = this.getFbk25();
        result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
        final Object $fbk26 = this.getFbk26();
        result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
        final Object $fbk27 = this.getFbk27();
        result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
        final Object $fbk28 = this.getFbk28();
        result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
        final Object $fbk29 = this.getFbk29();
        result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
        final Object $fbk30 = this.getFbk30();
        result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
        final Object $fbk31 = this.getFbk31();
        result = result * PRIME + ($fbk31 == null ? 43 : $fbk31.hashCode());
        final Object $fbk32 = this.getFbk32();
        result = result * PRIME + ($fbk32 == null ? 43 : $fbk32.hashCode());
        final Object $fbk33 = this.getFbk33();
        result = result * PRIME + ($fbk33 == null ? 43 : $fbk33.hashCode());
        final Object $fbk34 = this.getFbk34();
        result = result * PRIME + ($fbk34 == null ? 43 : $fbk34.hashCode());
        final Object $fbk35 = this.getFbk35();
        result = result * PRIME + ($fbk35 == null ? 43 : $fbk35.hashCode());
        final Object $fbk36 = this.getFbk36();
        result = result * PRIME + ($fbk36 == null ? 43 : $fbk36.hashCode());
        final Object $fbk37 = this.getFbk37();
        result = result * PRIME + ($fbk37 == null ? 43 : $fbk37.hashCode());
        final Object $fbk38 = this.getFbk38();
        result = result * PRIME + ($fbk38 == null ? 43 : $fbk38.hashCode());
        final Object $fbk39 = this.getFbk39();
        result = result * PRIME + ($fbk39 == null ? 43 : $fbk39.hashCode());
        final Object $fbk40 = this.getFbk40();
        result = result * PRIME + ($fbk40 == null ? 43 : $fbk40.hashCode());
        final Object $registerDate = this.getRegisterDate();
        // registerDate enters after fbk40, mirroring the order equals uses.
        result = result * PRIME + ($registerDate == null ? 43 : $registerDate.hashCode());
        final Object $businessLicense = this.getBusinessLicense();
        result = result * PRIME + ($businessLicense == null ? 43 : $businessLicense.hashCode());
        final Object $staging = this.getStaging();
        result = result * PRIME + ($staging == null ? 43 : $staging.hashCode());
        final Object $stagingReason = this.getStagingReason();
        result = result * PRIME + ($stagingReason == null ? 43 : $stagingReason.hashCode());
        final Object $enterpriseLogo = this.getEnterpriseLogo();
        result = result * PRIME + ($enterpriseLogo == null ? 43 : $enterpriseLogo.hashCode());
        // The products overflow int and wrap around, so the result may be negative. It is
        // recomputed on every call and never cached, so it always reflects the current field
        // values.
        return result;
    }
}
