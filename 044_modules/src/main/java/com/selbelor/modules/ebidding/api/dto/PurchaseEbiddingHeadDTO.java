/*
 * Holds 118 independent values in a mutable bean: 91 Strings, 10 Integers, 9 BigDecimals and 8
 * Dates. Each instance field has one public getter and one public setter, and no logic ties any
 * field to another. Values enter only through setters, which store what they receive, and leave
 * through getters, which return those same references. toString, equals and hashCode read every
 * field through the getters rather than directly, so a subclass that overrides a getter changes
 * all three. equals and hashCode walk the same 118 fields, which keeps equal instances hashing
 * alike, and canEqual lets a subclass refuse equality with this class.
 */
package com.selbelor.modules.ebidding.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDTO but declares no constructor, so instances come from the implicit no-argument
 * constructor with every field here null. Nothing inherited takes part in equals, hashCode or
 * toString below, because none of them calls its super counterpart. A new field has to be added by
 * hand to the getters, setters, toString, equals and hashCode. Any of those it is left out of will
 * silently ignore it.
 */
public class PurchaseEbiddingHeadDTO extends BaseDTO {

    /**
     * Java serialization uses this constant as the stream version of the class. Keeping it at 1
     * lets streams written before a compatible field change still be read. Changing it makes every
     * earlier stream fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like the other 90 String fields, this starts null and accepts any text. equals compares
     * Strings with String.equals, so matching is exact and case-sensitive: values "A" and "a" make
     * two otherwise identical instances unequal.
     */
    private String busAccount;

    private String documentId;

    private String documentParentId;

    private String ebiddingNumber;

    private String ebiddingDesc;

    private String scopeDesc;

    private String templateName;

    private String templateNumber;

    /**
     * First of the 10 Integer fields. As a wrapper it can hold null, which is distinct from 0 in
     * both equals and hashCode: null contributes 43 to the hash and Integer 0 contributes 0.
     * Unboxing a null value from the getter into an int throws NullPointerException.
     */
    private Integer templateVersion;

    private String templateAccount;

    private String projectName;

    private String projectNumber;

    private String publishAudit;

    private String resultAudit;

    private String quoteType;

    /**
     * Held as a String rather than a number, so equals and hashCode work on the text. "0.13" and
     * "0.130" make two instances unequal, even though both parse to BigDecimals that compareTo
     * reports as equal.
     */
    private String supplierTaxRate;

    private String ebiddingScope;

    private String supplierScope;

    private String publicScope;

    private String needEcho;

    private String sendTargetPrice;

    private String quotaWay;

    private String pricingNotice;

    private String pricingNoticeWay;

    private String priceCreateWay;

    private String mustMaterialNumber;

    /**
     * First of 8 java.util.Date fields. Date is mutable and the setter stores the caller's
     * reference. A caller that later calls setTime on its Date therefore changes this object, its
     * toString text and its hashCode without going through any setter here.
     */
    private Date startTime;

    private Date echoEndTime;

    private Date applyEndTime;

    private String paymentCondition;

    private String paymentWay;

    private String qualificationReview;

    private String supplierQualification;

    private Date publishTime;

    private String publishUser;

    private String ebiddingType;

    private String ebiddingWay;

    /**
     * Status values are free Strings, and no set of allowed values is enforced here. Any text,
     * including an unknown code, is stored, printed and compared verbatim.
     */
    private String ebiddingStatus;

    private String auditStatus;

    private String flowId;

    private String resultAuditStatus;

    private String workFlowType;

    private String resultFlowId;

    /**
     * Treated like every other String field: it is printed by toString and included in equals and
     * hashCode. Any value left here affects equality.
     */
    private String test;

    private String setStartPrice;

    /**
     * First of 9 BigDecimal fields. BigDecimal.equals, used by equals below, counts scale as well
     * as value, so 100 and 100.00 are unequal. Two instances carrying the same amount at different
     * scales therefore compare unequal and usually hash differently.
     */
    private BigDecimal startTotalAmount;

    private BigDecimal targetTotalAmount;

    private String purchaseShow;

    private String supplierShow;

    /**
     * Free text compared exactly. Nothing here checks it against java.util.Currency codes or links
     * it to any of the BigDecimal amount fields.
     */
    private String currency;

    private String taxCode;

    /**
     * A numeric-looking value held as text, and no parsing happens in this class. A caller that
     * needs a number must parse it and handle null or malformed input; equals compares the raw
     * characters.
     */
    private String taxRate;

    /**
     * Stored as a String like taxRate. Nothing in this class converts it or ties it to currency,
     * which is stored and compared on its own.
     */
    private String exchangeRate;

    private String company;

    private String companyName;

    private String purchasePrincipal;

    private String purchaseOrg;

    private String purchaseOrgName;

    private String purchaseGroup;

    private String purchaseGroupName;

    private String contactNumber;

    /**
     * Stored without any format check and included verbatim in toString output, together with
     * contactNumber, fax and contactAddr.
     */
    private String email;

    private String fax;

    private String contactAddr;

    /**
     * An Integer, so it may be null. Arithmetic such as getCurrentRound() + 1 auto-unboxes and
     * throws NullPointerException while the field is unset, and no value above Integer.MAX_VALUE
     * can be held.
     */
    private Integer currentRound;

    private String currentItemNumber;

    private String currentMaterialDesc;

    /**
     * A Date like startTime. beginTime, endTime and startTime are independent fields: nothing here
     * orders them, and endTime is not derived from beginTime plus keepMinute.
     */
    private Date beginTime;

    /**
     * A BigDecimal, while the nearby minute counts beforeEndMinute and delayMinute are Integers,
     * so this one can carry a fraction such as 2.5. Its equality is scale-sensitive, so 5 and 5.0
     * differ.
     */
    private BigDecimal keepMinute;

    private Date endTime;

    /**
     * Also a BigDecimal, with the same scale-sensitive equality as keepMinute. Nothing here checks
     * that it is positive or relates it to beginTime or endTime.
     */
    private BigDecimal intervalMinute;

    private String startWay;

    /**
     * A BigDecimal stored separately from rangeUnit. This class never reads the two together, so
     * pairing an amount with its unit is left to callers.
     */
    private BigDecimal changeRange;

    private String rangeUnit;

    private String delayRule;

    /**
     * First of four consecutive Integer fields. Each may be null, and none is range-checked, so a
     * negative value is stored as given.
     */
    private Integer beforeEndMinute;

    private Integer delayMinute;

    private Integer delayCount;

    /**
     * Nothing here compares this with delayCount or increments it. Both are plain Integers set
     * independently through their own setters.
     */
    private Integer currentDelayCount;

    private String purchaseRemark;

    /**
     * inviteQuantity, replyQuantity and participateQuantity are three independent Integers. No
     * ordering between them is enforced here, so any combination of values is stored as given.
     */
    private Integer inviteQuantity;

    private Integer replyQuantity;

    private Integer participateQuantity;

    private String ebiddingClassification;

    private String ebiddingMethod;

    /**
     * An Integer like the counts above, so it is one of the ten fields equals compares before all
     * the others.
     */
    private Integer quoteRejections;

    private String respectiveQuotations;

    private String publishNewSupplier;

    private String purchaseAutoQuote;

    /**
     * Forms a Date pair with expiryDate. Nothing checks that one precedes the other, and both
     * setters keep the caller's Date references.
     */
    private Date effectiveDate;

    private Date expiryDate;

    /**
     * Only a String; no file is opened, resolved or checked in this class.
     */
    private String awardFile;

    /**
     * projectBudget, ebiddingAmount, savingAmount and savingRate are four separate BigDecimals,
     * and this class derives none of them from the others. A caller that changes one must update
     * any related value itself.
     */
    private BigDecimal projectBudget;

    private BigDecimal ebiddingAmount;

    private BigDecimal savingAmount;

    private BigDecimal savingRate;

    /**
     * First of twenty String slots, fbk1 to fbk20, each with its own getter and setter and each
     * compared and hashed separately. The slot a value sits in therefore matters: "x" in fbk1 and
     * "x" in fbk2 make two unequal instances.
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

    /**
     * A single String, and any structure inside it is not parsed here. equals compares it
     * character for character.
     */
    private String extendField;

    /**
     * The last field declared, so it is the last one toString prints, equals compares and hashCode
     * folds in.
     */
    private String allowModifyQuantity;

    /**
     * Returns the stored reference with no copy and no default, so it yields null until
     * setBusAccount is called. Every getter here has this shape. Because toString, equals and
     * hashCode call getters instead of reading fields, overriding a getter in a subclass changes
     * those three methods too.
     */
    public String getBusAccount() {
        return this.busAccount;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    public String getEbiddingNumber() {
        return this.ebiddingNumber;
    }

    public String getEbiddingDesc() {
        return this.ebiddingDesc;
    }

    public String getScopeDesc() {
        return this.scopeDesc;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    /**
     * Returns the Integer wrapper, possibly null, so a caller that needs an int must test for null
     * before unboxing.
     */
    public Integer getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateAccount() {
        return this.templateAccount;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getProjectNumber() {
        return this.projectNumber;
    }

    public String getPublishAudit() {
        return this.publishAudit;
    }

    public String getResultAudit() {
        return this.resultAudit;
    }

    public String getQuoteType() {
        return this.quoteType;
    }

    public String getSupplierTaxRate() {
        return this.supplierTaxRate;
    }

    public String getEbiddingScope() {
        return this.ebiddingScope;
    }

    public String getSupplierScope() {
        return this.supplierScope;
    }

    public String getPublicScope() {
        return this.publicScope;
    }

    public String getNeedEcho() {
        return this.needEcho;
    }

    public String getSendTargetPrice() {
        return this.sendTargetPrice;
    }

    public String getQuotaWay() {
        return this.quotaWay;
    }

    public String getPricingNotice() {
        return this.pricingNotice;
    }

    public String getPricingNoticeWay() {
        return this.pricingNoticeWay;
    }

    public String getPriceCreateWay() {
        return this.priceCreateWay;
    }

    public String getMustMaterialNumber() {
        return this.mustMaterialNumber;
    }

    /**
     * Hands out the same Date instance that is stored, so calling setTime on the result alters
     * this object. A caller that wants an independent value must clone it.
     */
    public Date getStartTime() {
        return this.startTime;
    }

    public Date getEchoEndTime() {
        return this.echoEndTime;
    }

    public Date getApplyEndTime() {
        return this.applyEndTime;
    }

    public String getPaymentCondition() {
        return this.paymentCondition;
    }

    public String getPaymentWay() {
        return this.paymentWay;
    }

    public String getQualificationReview() {
        return this.qualificationReview;
    }

    public String getSupplierQualification() {
        return this.supplierQualification;
    }

    public Date getPublishTime() {
        return this.publishTime;
    }

    public String getPublishUser() {
        return this.publishUser;
    }

    public String getEbiddingType() {
        return this.ebiddingType;
    }

    public String getEbiddingWay() {
        return this.ebiddingWay;
    }

    public String getEbiddingStatus() {
        return this.ebiddingStatus;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public String getResultAuditStatus() {
        return this.resultAuditStatus;
    }

    public String getWorkFlowType() {
        return this.workFlowType;
    }

    public String getResultFlowId() {
        return this.resultFlowId;
    }

    public String getTest() {
        return this.test;
    }

    public String getSetStartPrice() {
        return this.setStartPrice;
    }

    /**
     * BigDecimal is immutable, so the returned reference cannot be used to alter this object's
     * amount. A new amount only lands here through the setter.
     */
    public BigDecimal getStartTotalAmount() {
        return this.startTotalAmount;
    }

    public BigDecimal getTargetTotalAmount() {
        return this.targetTotalAmount;
    }

    public String getPurchaseShow() {
        return this.purchaseShow;
    }

    public String getSupplierShow() {
        return this.supplierShow;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * Returns the raw text exactly as set. A caller converting it with new BigDecimal(...) must
     * handle both null and NumberFormatException.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    public String getExchangeRate() {
        return this.exchangeRate;
    }

    public String getCompany() {
        return this.company;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getPurchasePrincipal() {
        return this.purchasePrincipal;
    }

    public String getPurchaseOrg() {
        return this.purchaseOrg;
    }

    public String getPurchaseOrgName() {
        return this.purchaseOrgName;
    }

    public String getPurchaseGroup() {
        return this.purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return this.purchaseGroupName;
    }

    public String getContactNumber() {
        return this.contactNumber;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFax() {
        return this.fax;
    }

    public String getContactAddr() {
        return this.contactAddr;
    }

    public Integer getCurrentRound() {
        return this.currentRound;
    }

    public String getCurrentItemNumber() {
        return this.currentItemNumber;
    }

    public String getCurrentMaterialDesc() {
        return this.currentMaterialDesc;
    }

    public Date getBeginTime() {
        return this.beginTime;
    }

    /**
     * Returns the BigDecimal at whatever scale it was set with. Comparing it with compareTo
     * instead of equals ignores scale, so 5 and 5.00 compare as 0.
     */
    public BigDecimal getKeepMinute() {
        return this.keepMinute;
    }

    /**
     * Follows the same shared-reference rule as getStartTime, and nothing here ensures the value
     * lies after beginTime.
     */
    public Date getEndTime() {
        return this.endTime;
    }

    public BigDecimal getIntervalMinute() {
        return this.intervalMinute;
    }

    public String getStartWay() {
        return this.startWay;
    }

    public BigDecimal getChangeRange() {
        return this.changeRange;
    }

    public String getRangeUnit() {
        return this.rangeUnit;
    }

    public String getDelayRule() {
        return this.delayRule;
    }

    public Integer getBeforeEndMinute() {
        return this.beforeEndMinute;
    }

    public Integer getDelayMinute() {
        return this.delayMinute;
    }

    public Integer getDelayCount() {
        return this.delayCount;
    }

    public Integer getCurrentDelayCount() {
        return this.currentDelayCount;
    }

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public Integer getInviteQuantity() {
        return this.inviteQuantity;
    }

    public Integer getReplyQuantity() {
        return this.replyQuantity;
    }

    public Integer getParticipateQuantity() {
        return this.participateQuantity;
    }

    public String getEbiddingClassification() {
        return this.ebiddingClassification;
    }

    public String getEbiddingMethod() {
        return this.ebiddingMethod;
    }

    public Integer getQuoteRejections() {
        return this.quoteRejections;
    }

    public String getRespectiveQuotations() {
        return this.respectiveQuotations;
    }

    public String getPublishNewSupplier() {
        return this.publishNewSupplier;
    }

    public String getPurchaseAutoQuote() {
        return this.purchaseAutoQuote;
    }

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public String getAwardFile() {
        return this.awardFile;
    }

    public BigDecimal getProjectBudget() {
        return this.projectBudget;
    }

    public BigDecimal getEbiddingAmount() {
        return this.ebiddingAmount;
    }

    public BigDecimal getSavingAmount() {
        return this.savingAmount;
    }

    public BigDecimal getSavingRate() {
        return this.savingRate;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    public String getExtendField() {
        return this.extendField;
    }

    /**
     * Returns the String as set, with no conversion to a boolean or any other type, so callers
     * decide how to read its text.
     */
    public String getAllowModifyQuantity() {
        return this.allowModifyQuantity;
    }

    /**
     * Stores the argument as given, with no trimming, validation or null check, and a second call
     * simply replaces the first. hashCode reads the current field values, so calling any setter on
     * an instance already held in a HashSet, or used as a HashMap key, changes its hash and leaves
     * it unreachable by lookup.
     */
    public void setBusAccount(String busAccount) {
        this.busAccount = busAccount;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
    }

    public void setEbiddingNumber(String ebiddingNumber) {
        this.ebiddingNumber = ebiddingNumber;
    }

    public void setEbiddingDesc(String ebiddingDesc) {
        this.ebiddingDesc = ebiddingDesc;
    }

    public void setScopeDesc(String scopeDesc) {
        this.scopeDesc = scopeDesc;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    /**
     * Accepts null, which is how a caller clears the value; equals then matches it only against
     * another null.
     */
    public void setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setPublishAudit(String publishAudit) {
        this.publishAudit = publishAudit;
    }

    public void setResultAudit(String resultAudit) {
        this.resultAudit = resultAudit;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public void setSupplierTaxRate(String supplierTaxRate) {
        this.supplierTaxRate = supplierTaxRate;
    }

    public void setEbiddingScope(String ebiddingScope) {
        this.ebiddingScope = ebiddingScope;
    }

    public void setSupplierScope(String supplierScope) {
        this.supplierScope = supplierScope;
    }

    public void setPublicScope(String publicScope) {
        this.publicScope = publicScope;
    }

    public void setNeedEcho(String needEcho) {
        this.needEcho = needEcho;
    }

    public void setSendTargetPrice(String sendTargetPrice) {
        this.sendTargetPrice = sendTargetPrice;
    }

    public void setQuotaWay(String quotaWay) {
        this.quotaWay = quotaWay;
    }

    public void setPricingNotice(String pricingNotice) {
        this.pricingNotice = pricingNotice;
    }

    public void setPricingNoticeWay(String pricingNoticeWay) {
        this.pricingNoticeWay = pricingNoticeWay;
    }

    public void setPriceCreateWay(String priceCreateWay) {
        this.priceCreateWay = priceCreateWay;
    }

    public void setMustMaterialNumber(String mustMaterialNumber) {
        this.mustMaterialNumber = mustMaterialNumber;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so the caller and this object
     * share one mutable instance from then on. A caller wanting them kept apart can pass new
     * Date(d.getTime()) instead.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEchoEndTime(Date echoEndTime) {
        this.echoEndTime = echoEndTime;
    }

    public void setApplyEndTime(Date applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setPaymentCondition(String paymentCondition) {
        this.paymentCondition = paymentCondition;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setQualificationReview(String qualificationReview) {
        this.qualificationReview = qualificationReview;
    }

    public void setSupplierQualification(String supplierQualification) {
        this.supplierQualification = supplierQualification;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setEbiddingType(String ebiddingType) {
        this.ebiddingType = ebiddingType;
    }

    public void setEbiddingWay(String ebiddingWay) {
        this.ebiddingWay = ebiddingWay;
    }

    public void setEbiddingStatus(String ebiddingStatus) {
        this.ebiddingStatus = ebiddingStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setResultAuditStatus(String resultAuditStatus) {
        this.resultAuditStatus = resultAuditStatus;
    }

    public void setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
    }

    public void setResultFlowId(String resultFlowId) {
        this.resultFlowId = resultFlowId;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setSetStartPrice(String setStartPrice) {
        this.setStartPrice = setStartPrice;
    }

    /**
     * The argument's scale is preserved, and it matters later. If one instance gets new
     * BigDecimal("10") and another gets new BigDecimal("10.0"), the two instances are unequal
     * under equals.
     */
    public void setStartTotalAmount(BigDecimal startTotalAmount) {
        this.startTotalAmount = startTotalAmount;
    }

    public void setTargetTotalAmount(BigDecimal targetTotalAmount) {
        this.targetTotalAmount = targetTotalAmount;
    }

    public void setPurchaseShow(String purchaseShow) {
        this.purchaseShow = purchaseShow;
    }

    public void setSupplierShow(String supplierShow) {
        this.supplierShow = supplierShow;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * Stores the text unparsed, so an invalid number is accepted here and only fails in whichever
     * caller later parses it.
     */
    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setContactAddr(String contactAddr) {
        this.contactAddr = contactAddr;
    }

    /**
     * Takes an Integer, so autoboxing lets callers pass an int literal. There is no range check,
     * so 0 or a negative value is stored as given.
     */
    public void setCurrentRound(Integer currentRound) {
        this.currentRound = currentRound;
    }

    public void setCurrentItemNumber(String currentItemNumber) {
        this.currentItemNumber = currentItemNumber;
    }

    public void setCurrentMaterialDesc(String currentMaterialDesc) {
        this.currentMaterialDesc = currentMaterialDesc;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Accepts any BigDecimal, including negative or fractional values. For example, new
     * BigDecimal("1.5") is kept as 1.5 with scale 1.
     */
    public void setKeepMinute(BigDecimal keepMinute) {
        this.keepMinute = keepMinute;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setIntervalMinute(BigDecimal intervalMinute) {
        this.intervalMinute = intervalMinute;
    }

    public void setStartWay(String startWay) {
        this.startWay = startWay;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
    }

    public void setRangeUnit(String rangeUnit) {
        this.rangeUnit = rangeUnit;
    }

    public void setDelayRule(String delayRule) {
        this.delayRule = delayRule;
    }

    public void setBeforeEndMinute(Integer beforeEndMinute) {
        this.beforeEndMinute = beforeEndMinute;
    }

    public void setDelayMinute(Integer delayMinute) {
        this.delayMinute = delayMinute;
    }

    /**
     * Independent of setCurrentDelayCount: setting one never changes the other.
     */
    public void setDelayCount(Integer delayCount) {
        this.delayCount = delayCount;
    }

    public void setCurrentDelayCount(Integer currentDelayCount) {
        this.currentDelayCount = currentDelayCount;
    }

    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    public void setInviteQuantity(Integer inviteQuantity) {
        this.inviteQuantity = inviteQuantity;
    }

    public void setReplyQuantity(Integer replyQuantity) {
        this.replyQuantity = replyQuantity;
    }

    public void setParticipateQuantity(Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
    }

    public void setEbiddingClassification(String ebiddingClassification) {
        this.ebiddingClassification = ebiddingClassification;
    }

    public void setEbiddingMethod(String ebiddingMethod) {
        this.ebiddingMethod = ebiddingMethod;
    }

    public void setQuoteRejections(Integer quoteRejections) {
        this.quoteRejections = quoteRejections;
    }

    public void setRespectiveQuotations(String respectiveQuotations) {
        this.respectiveQuotations = respectiveQuotations;
    }

    public void setPublishNewSupplier(String publishNewSupplier) {
        this.publishNewSupplier = publishNewSupplier;
    }

    public void setPurchaseAutoQuote(String purchaseAutoQuote) {
        this.purchaseAutoQuote = purchaseAutoQuote;
    }

    /**
     * Stores the reference like the other Date setters, and no ordering against expiryDate is
     * checked.
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setAwardFile(String awardFile) {
        this.awardFile = awardFile;
    }

    public void setProjectBudget(BigDecimal projectBudget) {
        this.projectBudget = projectBudget;
    }

    public void setEbiddingAmount(BigDecimal ebiddingAmount) {
        this.ebiddingAmount = ebiddingAmount;
    }

    /**
     * Setting this does not recompute savingRate or check anything against projectBudget or
     * ebiddingAmount.
     */
    public void setSavingAmount(BigDecimal savingAmount) {
        this.savingAmount = savingAmount;
    }

    public void setSavingRate(BigDecimal savingRate) {
        this.savingRate = savingRate;
    }

    /**
     * Writes only the fbk1 slot. The twenty slots are unrelated fields, so filling fbk1 leaves
     * fbk2 to fbk20 untouched, and null if they were never set.
     */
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

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained on the result.
     */
    public void setAllowModifyQuantity(String allowModifyQuantity) {
        this.allowModifyQuantity = allowModifyQuantity;
    }

    /**
     * Builds one string of the form PurchaseEbiddingHeadDTO(name=value, ...) covering all 118
     * fields in declaration order. Nothing inherited from BaseDTO appears, since super.toString is
     * not called.
     */
    public String toString() {
        // String concatenation turns each null into the text null, so a fresh instance prints as
        // PurchaseEbiddingHeadDTO(busAccount=null, documentId=null, ...). Dates print through
        // Date.toString in the JVM default time zone. BigDecimals print through
        // BigDecimal.toString, which can use exponent form such as 1E+3.
        return "PurchaseEbiddingHeadDTO(busAccount=" + getBusAccount() + ", documentId=" + getDocumentId() + ", documentParentId=" + getDocumentParentId() + ", ebiddingNumber=" + getEbiddingNumber() + ", ebiddingDesc=" + getEbiddingDesc() + ", scopeDesc=" + getScopeDesc() + ", templateName=" + getTemplateName() + ", templateNumber=" + getTemplateNumber() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", projectName=" + getProjectName() + ", projectNumber=" + getProjectNumber() + ", publishAudit=" + getPublishAudit() + ", resultAudit=" + getResultAudit() + ", quoteType=" + getQuoteType() + ", supplierTaxRate=" + getSupplierTaxRate() + ", ebiddingScope=" + getEbiddingScope() + ", supplierScope=" + getSupplierScope() + ", publicScope=" + getPublicScope() + ", needEcho=" + getNeedEcho() + ", sendTargetPrice=" + getSendTargetPrice() + ", quotaWay=" + getQuotaWay() + ", pricingNotice=" + getPricingNotice() + ", pricingNoticeWay=" + getPricingNoticeWay() + ", priceCreateWay=" + getPriceCreateWay() + ", mustMaterialNumber=" + getMustMaterialNumber() + ", startTime=" + getStartTime() + ", echoEndTime=" + getEchoEndTime() + ", applyEndTime=" + getApplyEndTime() + ", paymentCondition=" + getPaymentCondition() + ", paymentWay=" + getPaymentWay() + ", qualificationReview=" + getQualificationReview() + ", supplierQualification=" + getSupplierQualification() + ", publishTime=" + getPublishTime() + ", publishUser=" + getPublishUser() + ", ebiddingType=" + getEbiddingType() + ", ebiddingWay=" + getEbiddingWay() + ", ebiddingStatus=" + getEbiddingStatus() + ", auditStatus=" + getAuditStatus() + ", flowId=" + getFlowId() + ", resultAuditStatus=" + getResultAuditStatus() + ", workFlowType=" + getWorkFlowType() + ", resultFlowId=" + getResultFlowId() + ", test=" + getTest() + ", setStartPrice=" + getSetStartPrice() + ", startTotalAmount=" + getStartTotalAmount() + ", targetTotalAmount=" + getTargetTotalAmount() + ", purchaseShow=" + getPurchaseShow() + ", supplierShow=" + getSupplierShow() + ", currency=" + getCurrency() + ", taxCode=" + getTaxCode() + ", taxRate=" + getTaxRate() + ", exchangeRate=" + getExchangeRate() + ", company=" + getCompany() + ", companyName=" + getCompanyName() + ", purchasePrincipal=" + getPurchasePrincipal() + ", purchaseOrg=" + getPurchaseOrg() + ", purchaseOrgName=" + getPurchaseOrgName() + ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName() + ", contactNumber=" + getContactNumber() + ", email=" + getEmail() + ", fax=" + getFax() + ", contactAddr=" + getContactAddr() + ", currentRound=" + getCurrentRound() + ", currentItemNumber=" + getCurrentItemNumber() + ", currentMaterialDesc=" + getCurrentMaterialDesc() + ", beginTime=" + getBeginTime() + ", keepMinute=" + getKeepMinute() + ", endTime=" + getEndTime() + ", intervalMinute=" + getIntervalMinute() + ", startWay=" + getStartWay() + ", changeRange=" + getChangeRange() + ", rangeUnit=" + getRangeUnit() + ", delayRule=" + getDelayRule() + ", beforeEndMinute=" + getBeforeEndMinute() + ", delayMinute=" + getDelayMinute() + ", delayCount=" + getDelayCount() + ", currentDelayCount=" + getCurrentDelayCount() + ", purchaseRemark=" + getPurchaseRemark() + ", inviteQuantity=" + getInviteQuantity() + ", replyQuantity=" + getReplyQuantity() + ", participateQuantity=" + getParticipateQuantity() + ", ebiddingClassification=" + getEbiddingClassification() + ", ebiddingMethod=" + getEbiddingMethod() + ", quoteRejections=" + getQuoteRejections() + ", respectiveQuotations=" + getRespectiveQuotations() + ", publishNewSupplier=" + getPublishNewSupplier() + ", purchaseAutoQuote=" + getPurchaseAutoQuote() + ", effectiveDate=" + getEffectiveDate() + ", expiryDate=" + getExpiryDate() + ", awardFile=" + getAwardFile() + ", projectBudget=" + getProjectBudget() + ", ebiddingAmount=" + getEbiddingAmount() + ", savingAmount=" + getSavingAmount() + ", savingRate=" + getSavingRate() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", extendField=" + getExtendField() + ", allowModifyQuantity=" + getAllowModifyQuantity() + ")";
    }

    /**
     * Returns true only when o is a PurchaseEbiddingHeadDTO that accepts this class through
     * canEqual and all 118 fields match, with two nulls counting as a match. Fields are read
     * through their getters, so subclass getter overrides take part, and no field of BaseDTO is
     * compared.
     */
    public boolean equals(final Object o) {
        // Identity shortcut: comparing an instance with itself returns true without reading any
        // field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof PurchaseEbiddingHeadDTO)) return false;
        final PurchaseEbiddingHeadDTO other = (PurchaseEbiddingHeadDTO) o;
        // Asks the other object whether it accepts this class. A subclass whose canEqual accepts
        // only its own type makes base.equals(sub) false, which keeps it symmetric with
        // sub.equals(base).
        if (!other.canEqual((Object) this)) return false;
        // The ten Integer fields are checked first, before any String, Date or BigDecimal. The
        // result does not depend on this order, since the method returns false at the first
        // mismatch and true only when every field matches.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Each check follows one pattern: if this side is null the other must be null too,
        // otherwise Integer.equals must hold. So 5 and 5 match, null and null match, and null and
        // 0 do not.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$currentRound = this.getCurrentRound();
        final Object other$currentRound = other.getCurrentRound();
        if (this$currentRound == null ? other$currentRound != null : !this$currentRound.equals(other$currentRound))
            return false;
        final Object this$beforeEndMinute = this.getBeforeEndMinute();
        final Object other$beforeEndMinute = other.getBeforeEndMinute();
        if (this$beforeEndMinute == null ? other$beforeEndMinute != null : !this$beforeEndMinute.equals(other$beforeEndMinute))
            return false;
        final Object this$delayMinute = this.getDelayMinute();
        final Object other$delayMinute = other.getDelayMinute();
        if (this$delayMinute == null ? other$delayMinute != null : !this$delayMinute.equals(other$delayMinute))
            return false;
        final Object this$delayCount = this.getDelayCount();
        final Object other$delayCount = other.getDelayCount();
        if (this$delayCount == null ? other$delayCount != null : !this$delayCount.equals(other$delayCount))
            return false;
        final Object this$currentDelayCount = this.getCurrentDelayCount();
        final Object other$currentDelayCount = other.getCurrentDelayCount();
        if (this$currentDelayCount == null ? other$currentDelayCount != null : !this$currentDelayCount.equals(other$currentDelayCount))
            return false;
        final Object this$inviteQuantity = this.getInviteQuantity();
        final Object other$inviteQuantity = other.getInviteQuantity();
        if (this$inviteQuantity == null ? other$inviteQuantity != null : !this$inviteQuantity.equals(other$inviteQuantity))
            return false;
        final Object this$replyQuantity = this.getReplyQuantity();
        final Object other$replyQuantity = other.getReplyQuantity();
        if (this$replyQuantity == null ? other$replyQuantity != null : !this$replyQuantity.equals(other$replyQuantity))
            return false;
        final Object this$participateQuantity = this.getParticipateQuantity();
        final Object other$participateQuantity = other.getParticipateQuantity();
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
            return false;
        final Object this$quoteRejections = this.getQuoteRejections();
        final Object other$quoteRejections = other.getQuoteRejections();
        if (this$quoteRejections == null ? other$quoteRejections != null : !this$quoteRejections.equals(other$quoteRejections))
            return false;
        // From here the remaining 108 fields are compared in declaration order, skipping the ten
        // Integers already done. Strings match only when their characters are identical.
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        final Object this$ebiddingNumber = this.getEbiddingNumber();
        final Object other$ebiddingNumber = other.getEbiddingNumber();
        if (this$ebiddingNumber == null ? other$ebiddingNumber != null : !this$ebiddingNumber.equals(other$ebiddingNumber))
            return false;
        final Object this$ebiddingDesc = this.getEbiddingDesc();
        final Object other$ebiddingDesc = other.getEbiddingDesc();
        if (this$ebiddingDesc == null ? other$ebiddingDesc != null : !this$ebiddingDesc.equals(other$ebiddingDesc))
            return false;
        final Object this$scopeDesc = this.getScopeDesc();
        final Object other$scopeDesc = other.getScopeDesc();
        if (this$scopeDesc == null ? other$scopeDesc != null : !this$scopeDesc.equals(other$scopeDesc)) return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$projectNumber = this.getProjectNumber();
        final Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber))
            return false;
        final Object this$publishAudit = this.getPublishAudit();
        final Object other$publishAudit = other.getPublishAudit();
        if (this$publishAudit == null ? other$publishAudit != null : !this$publishAudit.equals(other$publishAudit))
            return false;
        final Object this$resultAudit = this.getResultAudit();
        final Object other$resultAudit = other.getResultAudit();
        if (this$resultAudit == null ? other$resultAudit != null : !this$resultAudit.equals(other$resultAudit))
            return false;
        final Object this$quoteType = this.getQuoteType();
        final Object other$quoteType = other.getQuoteType();
        if (this$quoteType == null ? other$quoteType != null : !this$quoteType.equals(other$quoteType)) return false;
        final Object this$supplierTaxRate = this.getSupplierTaxRate();
        final Object other$supplierTaxRate = other.getSupplierTaxRate();
        if (this$supplierTaxRate == null ? other$supplierTaxRate != null : !this$supplierTaxRate.equals(other$supplierTaxRate))
            return false;
        final Object this$ebiddingScope = this.getEbiddingScope();
        final Object other$ebiddingScope = other.getEbiddingScope();
        if (this$ebiddingScope == null ? other$ebiddingScope != null : !this$ebiddingScope.equals(other$ebiddingScope))
            return false;
        final Object this$supplierScope = this.getSupplierScope();
        final Object other$supplierScope = other.getSupplierScope();
        if (this$supplierScope == null ? other$supplierScope != null : !this$supplierScope.equals(other$supplierScope))
            return false;
        final Object this$publicScope = this.getPublicScope();
        final Object other$publicScope = other.getPublicScope();
        if (this$publicScope == null ? other$publicScope != null : !this$publicScope.equals(other$publicScope))
            return false;
        final Object this$needEcho = this.getNeedEcho();
        final Object other$needEcho = other.getNeedEcho();
        if (this$needEcho == null ? other$needEcho != null : !this$needEcho.equals(other$needEcho)) return false;
        final Object this$sendTargetPrice = this.getSendTargetPrice();
        final Object other$sendTargetPrice = other.getSendTargetPrice();
        if (this$sendTargetPrice == null ? other$sendTargetPrice != null : !this$sendTargetPrice.equals(other$sendTargetPrice))
            return false;
        final Object this$quotaWay = this.getQuotaWay();
        final Object other$quotaWay = other.getQuotaWay();
        if (this$quotaWay == null ? other$quotaWay != null : !this$quotaWay.equals(other$quotaWay)) return false;
        final Object this$pricingNotice = this.getPricingNotice();
        final Object other$pricingNotice = other.getPricingNotice();
        if (this$pricingNotice == null ? other$pricingNotice != null : !this$pricingNotice.equals(other$pricingNotice))
            return false;
        final Object this$pricingNoticeWay = this.getPricingNoticeWay();
        final Object other$pricingNoticeWay = other.getPricingNoticeWay();
        if (this$pricingNoticeWay == null ? other$pricingNoticeWay != null : !this$pricingNoticeWay.equals(other$pricingNoticeWay))
            return false;
        final Object this$priceCreateWay = this.getPriceCreateWay();
        final Object other$priceCreateWay = other.getPriceCreateWay();
        if (this$priceCreateWay == null ? other$priceCreateWay != null : !this$priceCreateWay.equals(other$priceCreateWay))
            return false;
        final Object this$mustMaterialNumber = this.getMustMaterialNumber();
        final Object other$mustMaterialNumber = other.getMustMaterialNumber();
        if (this$mustMaterialNumber == null ? other$mustMaterialNumber != null : !this$mustMaterialNumber.equals(other$mustMaterialNumber))
            return false;
        // Date.equals compares the millisecond values returned by getTime, so two distinct Date
        // objects holding the same instant count as equal here.
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$echoEndTime = this.getEchoEndTime();
        final Object other$echoEndTime = other.getEchoEndTime();
        if (this$echoEndTime == null ? other$echoEndTime != null : !this$echoEndTime.equals(other$echoEndTime))
            return false;
        final Object this$applyEndTime = this.getApplyEndTime();
        final Object other$applyEndTime = other.getApplyEndTime();
        if (this$applyEndTime == null ? other$applyEndTime != null : !this$applyEndTime.equals(other$applyEndTime))
            return false;
        final Object this$paymentCondition = this.getPaymentCondition();
        final Object other$paymentCondition = other.getPaymentCondition();
        if (this$paymentCondition == null ? other$paymentCondition != null : !this$paymentCondition.equals(other$paymentCondition))
            return false;
        final Object this$paymentWay = this.getPaymentWay();
        final Object other$paymentWay = other.getPaymentWay();
        if (this$paymentWay == null ? other$paymentWay != null : !this$paymentWay.equals(other$paymentWay))
            return false;
        final Object this$qualificationReview = this.getQualificationReview();
        final Object other$qualificationReview = other.getQualificationReview();
        if (this$qualificationReview == null ? other$qualificationReview != null : !this$qualificationReview.equals(other$qualificationReview))
            return false;
        final Object this$supplierQualification = this.getSupplierQualification();
        final Object other$supplierQualification = other.getSupplierQualification();
        if (this$supplierQualification == null ? other$supplierQualification != null : !this$supplierQualification.equals(other$supplierQualification))
            return false;
        final Object this$publishTime = this.getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        final Object this$publishUser = this.getPublishUser();
        final Object other$publishUser = other.getPublishUser();
        if (this$publishUser == null ? other$publishUser != null : !this$publishUser.equals(other$publishUser))
            return false;
        final Object this$ebiddingType = this.getEbiddingType();
        final Object other$ebiddingType = other.getEbiddingType();
        if (this$ebiddingType == null ? other$ebiddingType != null : !this$ebiddingType.equals(other$ebiddingType))
            return false;
        final Object this$ebiddingWay = this.getEbiddingWay();
        final Object other$ebiddingWay = other.getEbiddingWay();
        if (this$ebiddingWay == null ? other$ebiddingWay != null : !this$ebiddingWay.equals(other$ebiddingWay))
            return false;
        final Object this$ebiddingStatus = this.getEbiddingStatus();
        final Object other$ebiddingStatus = other.getEbiddingStatus();
        if (this$ebiddingStatus == null ? other$ebiddingStatus != null : !this$ebiddingStatus.equals(other$ebiddingStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$resultAuditStatus = this.getResultAuditStatus();
        final Object other$resultAuditStatus = other.getResultAuditStatus();
        if (this$resultAuditStatus == null ? other$resultAuditStatus != null : !this$resultAuditStatus.equals(other$resultAuditStatus))
            return false;
        final Object this$workFlowType = this.getWorkFlowType();
        final Object other$workFlowType = other.getWorkFlowType();
        if (this$workFlowType == null ? other$workFlowType != null : !this$workFlowType.equals(other$workFlowType))
            return false;
        final Object this$resultFlowId = this.getResultFlowId();
        final Object other$resultFlowId = other.getResultFlowId();
        if (this$resultFlowId == null ? other$resultFlowId != null : !this$resultFlowId.equals(other$resultFlowId))
            return false;
        final Object this$test = this.getTest();
        final Object other$test = other.getTest();
        if (this$test == null ? other$test != null : !this$test.equals(other$test)) return false;
        final Object this$setStartPrice = this.getSetStartPrice();
        final Object other$setStartPrice = other.getSetStartPrice();
        if (this$setStartPrice == null ? other$setStartPrice != null : !this$setStartPrice.equals(other$setStartPrice))
            return false;
        // BigDecimal.equals checks both value and scale, so a startTotalAmount of 100 against one
        // of 100.00 makes the instances unequal, even though compareTo would return 0.
        final Object this$startTotalAmount = this.getStartTotalAmount();
        final Object other$startTotalAmount = other.getStartTotalAmount();
        if (this$startTotalAmount == null ? other$startTotalAmount != null : !this$startTotalAmount.equals(other$startTotalAmount))
            return false;
        final Object this$targetTotalAmount = this.getTargetTotalAmount();
        final Object other$targetTotalAmount = other.getTargetTotalAmount();
        if (this$targetTotalAmount == null ? other$targetTotalAmount != null : !this$targetTotalAmount.equals(other$targetTotalAmount))
            return false;
        final Object this$purchaseShow = this.getPurchaseShow();
        final Object other$purchaseShow = other.getPurchaseShow();
        if (this$purchaseShow == null ? other$purchaseShow != null : !this$purchaseShow.equals(other$purchaseShow))
            return false;
        final Object this$supplierShow = this.getSupplierShow();
        final Object other$supplierShow = other.getSupplierShow();
        if (this$supplierShow == null ? other$supplierShow != null : !this$supplierShow.equals(other$supplierShow))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        // taxRate is compared as text, not as a number, so "13" and "13.0" differ.
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$exchangeRate = this.getExchangeRate();
        final Object other$exchangeRate = other.getExchangeRate();
        if (this$exchangeRate == null ? other$exchangeRate != null : !this$exchangeRate.equals(other$exchangeRate))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$contactNumber = this.getContactNumber();
        final Object other$contactNumber = other.getContactNumber();
        if (this$contactNumber == null ? other$contactNumber != null : !this$contactNumber.equals(other$contactNumber))
            return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$fax = this.getFax();
        final Object other$fax = other.getFax();
        if (this$fax == null ? other$fax != null : !this$fax.equals(other$fax)) return false;
        final Object this$contactAddr = this.getContactAddr();
        final Object other$contactAddr = other.getContactAddr();
        if (this$contactAddr == null ? other$contactAddr != null : !this$contactAddr.equals(other$contactAddr))
            return false;
        final Object this$currentItemNumber = this.getCurrentItemNumber();
        final Object other$currentItemNumber = other.getCurrentItemNumber();
        if (this$currentItemNumber == null ? other$currentItemNumber != null : !this$currentItemNumber.equals(other$currentItemNumber))
            return false;
        final Object this$currentMaterialDesc = this.getCurrentMaterialDesc();
        final Object other$currentMaterialDesc = other.getCurrentMaterialDesc();
        if (this$currentMaterialDesc == null ? other$currentMaterialDesc != null : !this$currentMaterialDesc.equals(other$currentMaterialDesc))
            return false;
        final Object this$beginTime = this.getBeginTime();
        final Object other$beginTime = other.getBeginTime();
        if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime)) return false;
        // keepMinute is a BigDecimal, so this comparison is scale-sensitive like the amount
        // fields.
        final Object this$keepMinute = this.getKeepMinute();
        final Object other$keepMinute = other.getKeepMinute();
        if (this$keepMinute == null ? other$keepMinute != null : !this$keepMinute.equals(other$keepMinute))
            return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$intervalMinute = this.getIntervalMinute();
        final Object other$intervalMinute = other.getIntervalMinute();
        if (this$intervalMinute == null ? other$intervalMinute != null : !this$intervalMinute.equals(other$intervalMinute))
            return false;
        final Object this$startWay = this.getStartWay();
        final Object other$startWay = other.getStartWay();
        if (this$startWay == null ? other$startWay != null : !this$startWay.equals(other$startWay)) return false;
        final Object this$changeRange = this.getChangeRange();
        final Object other$changeRange = other.getChangeRange();
        if (this$changeRange == null ? other$changeRange != null : !this$changeRange.equals(other$changeRange))
            return false;
        final Object this$rangeUnit = this.getRangeUnit();
        final Object other$rangeUnit = other.getRangeUnit();
        if (this$rangeUnit == null ? other$rangeUnit != null : !this$rangeUnit.equals(other$rangeUnit)) return false;
        final Object this$delayRule = this.getDelayRule();
        final Object other$delayRule = other.getDelayRule();
        if (this$delayRule == null ? other$delayRule != null : !this$delayRule.equals(other$delayRule)) return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$ebiddingClassification = this.getEbiddingClassification();
        final Object other$ebiddingClassification = other.getEbiddingClassification();
        if (this$ebiddingClassification == null ? other$ebiddingClassification != null : !this$ebiddingClassification.equals(other$ebiddingClassification))
            return false;
        final Object this$ebiddingMethod = this.getEbiddingMethod();
        final Object other$ebiddingMethod = other.getEbiddingMethod();
        if (this$ebiddingMethod == null ? other$ebiddingMethod != null : !this$ebiddingMethod.equals(other$ebiddingMethod))
            return false;
        final Object this$respectiveQuotations = this.getRespectiveQuotations();
        final Object other$respectiveQuotations = other.getRespectiveQuotations();
        if (this$respectiveQuotations == null ? other$respectiveQuotations != null : !this$respectiveQuotations.equals(other$respectiveQuotations))
            return false;
        final Object this$publishNewSupplier = this.getPublishNewSupplier();
        final Object other$publishNewSupplier = other.getPublishNewSupplier();
        if (this$publishNewSupplier == null ? other$publishNewSupplier != null : !this$publishNewSupplier.equals(other$publishNewSupplier))
            return false;
        final Object this$purchaseAutoQuote = this.getPurchaseAutoQuote();
        final Object other$purchaseAutoQuote = other.getPurchaseAutoQuote();
        if (this$purchaseAutoQuote == null ? other$purchaseAutoQuote != null : !this$purchaseAutoQuote.equals(other$purchaseAutoQuote))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$awardFile = this.getAwardFile();
        final Object other$awardFile = other.getAwardFile();
        if (this$awardFile == null ? other$awardFile != null : !this$awardFile.equals(other$awardFile)) return false;
        final Object this$projectBudget = this.getProjectBudget();
        final Object other$projectBudget = other.getProjectBudget();
        if (this$projectBudget == null ? other$projectBudget != null : !this$projectBudget.equals(other$projectBudget))
            return false;
        final Object this$ebiddingAmount = this.getEbiddingAmount();
        final Object other$ebiddingAmount = other.getEbiddingAmount();
        if (this$ebiddingAmount == null ? other$ebiddingAmount != null : !this$ebiddingAmount.equals(other$ebiddingAmount))
            return false;
        final Object this$savingAmount = this.getSavingAmount();
        final Object other$savingAmount = other.getSavingAmount();
        if (this$savingAmount == null ? other$savingAmount != null : !this$savingAmount.equals(other$savingAmount))
            return false;
        final Object this$savingRate = this.getSavingRate();
        final Object other$savingRate = other.getSavingRate();
        if (this$savingRate == null ? other$savingRate != null : !this$savingRate.equals(other$savingRate))
            return false;
        // The twenty fbk slots are compared by position only: fbk1 with fbk1, fbk2 with fbk2, and
        // so on.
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
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$allowModifyQuantity = this.getAllowModifyQuantity();
        final Object other$allowModifyQuantity = other.getAllowModifyQuantity();
        if (this$allowModifyQuantity == null ? other$allowModifyQuantity != null : !this$allowModifyQuantity.equals(other$allowModifyQuantity))
            return false;
        // Reached only after all 118 comparisons have passed.
        return true;
    }

    /**
     * Read by equals on the other object; it returns true for this class and for any subclass. A
     * subclass that adds fields and overrides equals must also override this to accept only its
     * own type. Otherwise a base instance and a subclass instance can compare equal in one
     * direction but not the other.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseEbiddingHeadDTO;
    }

    /**
     * Folds the same 118 fields that equals compares into one int, in the same order, so two
     * instances that are equal under equals always produce the same hash.
     */
    public int hashCode() {
        // Each step multiplies the running result by 59 before adding the next field's hash, so
        // the same value placed in a different field gives a different total.
        final int PRIME = 59;
        // Starts at 1. int arithmetic wraps on overflow without any error, so large and negative
        // results are normal here.
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // A null field adds the fixed 43, and an Integer adds its own value. Worked:
        // templateVersion null gives 1 * 59 + 43 = 102; currentRound 2 then gives 102 * 59 + 2 =
        // 6020.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $currentRound = this.getCurrentRound();
        result = result * PRIME + ($currentRound == null ? 43 : $currentRound.hashCode());
        final Object $beforeEndMinute = this.getBeforeEndMinute();
        result = result * PRIME + ($beforeEndMinute == null ? 43 : $beforeEndMinute.hashCode());
        final Object $delayMinute = this.getDelayMinute();
        result = result * PRIME + ($delayMinute == null ? 43 : $delayMinute.hashCode());
        final Object $delayCount = this.getDelayCount();
        result = result * PRIME + ($delayCount == null ? 43 : $delayCount.hashCode());
        final Object $currentDelayCount = this.getCurrentDelayCount();
        result = result * PRIME + ($currentDelayCount == null ? 43 : $currentDelayCount.hashCode());
        final Object $inviteQuantity = this.getInviteQuantity();
        result = result * PRIME + ($inviteQuantity == null ? 43 : $inviteQuantity.hashCode());
        final Object $replyQuantity = this.getReplyQuantity();
        result = result * PRIME + ($replyQuantity == null ? 43 : $replyQuantity.hashCode());
        final Object $participateQuantity = this.getParticipateQuantity();
        result = result * PRIME + ($participateQuantity == null ? 43 : $participateQuantity.hashCode());
        final Object $quoteRejections = this.getQuoteRejections();
        result = result * PRIME + ($quoteRejections == null ? 43 : $quoteRejections.hashCode());
        // String hashes follow String.hashCode, which depends on every character, so a difference
        // in case or whitespace usually changes the result. For example, the one-character String
        // "A" contributes 65.
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $documentId = this.getDocumentId();
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        final Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        final Object $ebiddingNumber = this.getEbiddingNumber();
        result = result * PRIME + ($ebiddingNumber == null ? 43 : $ebiddingNumber.hashCode());
        final Object $ebiddingDesc = this.getEbiddingDesc();
        result = result * PRIME + ($ebiddingDesc == null ? 43 : $ebiddingDesc.hashCode());
        final Object $scopeDesc = this.getScopeDesc();
        result = result * PRIME + ($scopeDesc == null ? 43 : $scopeDesc.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $projectNumber = this.getProjectNumber();
        result = result * PRIME + ($projectNumber == null ? 43 : $projectNumber.hashCode());
        final Object $publishAudit = this.getPublishAudit();
        result = result * PRIME + ($publishAudit == null ? 43 : $publishAudit.hashCode());
        final Object $resultAudit = this.getResultAudit();
        result = result * PRIME + ($resultAudit == null ? 43 : $resultAudit.hashCode());
        final Object $quoteType = this.getQuoteType();
        result = result * PRIME + ($quoteType == null ? 43 : $quoteType.hashCode());
        final Object $supplierTaxRate = this.getSupplierTaxRate();
        result = result * PRIME + ($supplierTaxRate == null ? 43 : $supplierTaxRate.hashCode());
        final Object $ebiddingScope = this.getEbiddingScope();
        result = result * PRIME + ($ebiddingScope == null ? 43 : $ebiddingScope.hashCode());
        final Object $supplierScope = this.getSupplierScope();
        result = result * PRIME + ($supplierScope == null ? 43 : $supplierScope.hashCode());
        final Object $publicScope = this.getPublicScope();
        result = result * PRIME + ($publicScope == null ? 43 : $publicScope.hashCode());
        final Object $needEcho = this.getNeedEcho();
        result = result * PRIME + ($needEcho == null ? 43 : $needEcho.hashCode());
        final Object $sendTargetPrice = this.getSendTargetPrice();
        result = result * PRIME + ($sendTargetPrice == null ? 43 : $sendTargetPrice.hashCode());
        final Object $quotaWay = this.getQuotaWay();
        result = result * PRIME + ($quotaWay == null ? 43 : $quotaWay.hashCode());
        final Object $pricingNotice = this.getPricingNotice();
        result = result * PRIME + ($pricingNotice == null ? 43 : $pricingNotice.hashCode());
        final Object $pricingNoticeWay = this.getPricingNoticeWay();
        result = result * PRIME + ($pricingNoticeWay == null ? 43 : $pricingNoticeWay.hashCode());
        final Object $priceCreateWay = this.getPriceCreateWay();
        result = result * PRIME + ($priceCreateWay == null ? 43 : $priceCreateWay.hashCode());
        final Object $mustMaterialNumber = this.getMustMaterialNumber();
        result = result * PRIME + ($mustMaterialNumber == null ? 43 : $mustMaterialNumber.hashCode());
        final Object $startTime = this.getStartTime();
        // Date.hashCode is (int)(t ^ (t >>> 32)) for t = getTime(). A Date at the epoch instant
        // therefore contributes 0, which still differs from the 43 of a null field.
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $echoEndTime = this.getEchoEndTime();
        result = result * PRIME + ($echoEndTime == null ? 43 : $echoEndTime.hashCode());
        final Object $applyEndTime = this.getApplyEndTime();
        result = result * PRIME + ($applyEndTime == null ? 43 : $applyEndTime.hashCode());
        final Object $paymentCondition = this.getPaymentCondition();
        result = result * PRIME + ($paymentCondition == null ? 43 : $paymentCondition.hashCode());
        final Object $paymentWay = this.getPaymentWay();
        result = result * PRIME + ($paymentWay == null ? 43 : $paymentWay.hashCode());
        final Object $qualificationReview = this.getQualificationReview();
        result = result * PRIME + ($qualificationReview == null ? 43 : $qualificationReview.hashCode());
        final Object $supplierQualification = this.getSupplierQualification();
        result = result * PRIME + ($supplierQualification == null ? 43 : $supplierQualification.hashCode());
        final Object $publishTime = this.getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $publishUser = this.getPublishUser();
        result = result * PRIME + ($publishUser == null ? 43 : $publishUser.hashCode());
        final Object $ebiddingType = this.getEbiddingType();
        result = result * PRIME + ($ebiddingType == null ? 43 : $ebiddingType.hashCode());
        final Object $ebiddingWay = this.getEbiddingWay();
        result = result * PRIME + ($ebiddingWay == null ? 43 : $ebiddingWay.hashCode());
        final Object $ebiddingStatus = this.getEbiddingStatus();
        result = result * PRIME + ($ebiddingStatus == null ? 43 : $ebiddingStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $resultAuditStatus = this.getResultAuditStatus();
        result = result * PRIME + ($resultAuditStatus == null ? 43 : $resultAuditStatus.hashCode());
        final Object $workFlowType = this.getWorkFlowType();
        result = result * PRIME + ($workFlowType == null ? 43 : $workFlowType.hashCode());
        final Object $resultFlowId = this.getResultFlowId();
        result = result * PRIME + ($resultFlowId == null ? 43 : $resultFlowId.hashCode());
        final Object $test = this.getTest();
        result = result * PRIME + ($test == null ? 43 : $test.hashCode());
        final Object $setStartPrice = this.getSetStartPrice();
        result = result * PRIME + ($setStartPrice == null ? 43 : $setStartPrice.hashCode());
        final Object $startTotalAmount = this.getStartTotalAmount();
        // BigDecimal.hashCode depends on scale as well as value, matching its scale-sensitive
        // equals, so 100 and 100.00 usually add different amounts.
        result = result * PRIME + ($startTotalAmount == null ? 43 : $startTotalAmount.hashCode());
        final Object $targetTotalAmount = this.getTargetTotalAmount();
        result = result * PRIME + ($targetTotalAmount == null ? 43 : $targetTotalAmount.hashCode());
        final Object $purchaseShow = this.getPurchaseShow();
        result = result * PRIME + ($purchaseShow == null ? 43 : $purchaseShow.hashCode());
        final Object $supplierShow = this.getSupplierShow();
        result = result * PRIME + ($supplierShow == null ? 43 : $supplierShow.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $exchangeRate = this.getExchangeRate();
        result = result * PRIME + ($exchangeRate == null ? 43 : $exchangeRate.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        final Object $contactNumber = this.getContactNumber();
        result = result * PRIME + ($contactNumber == null ? 43 : $contactNumber.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $fax = this.getFax();
        result = result * PRIME + ($fax == null ? 43 : $fax.hashCode());
        final Object $contactAddr = this.getContactAddr();
        result = result * PRIME + ($contactAddr == null ? 43 : $contactAddr.hashCode());
        final Object $currentItemNumber = this.getCurrentItemNumber();
        result = result * PRIME + ($currentItemNumber == null ? 43 : $currentItemNumber.hashCode());
        final Object $currentMaterialDesc = this.getCurrentMaterialDesc();
        result = result * PRIME + ($currentMaterialDesc == null ? 43 : $currentMaterialDesc.hashCode());
        final Object $beginTime = this.getBeginTime();
        result = result * PRIME + ($beginTime == null ? 43 : $beginTime.hashCode());
        final Object $keepMinute = this.getKeepMinute();
        result = result * PRIME + ($keepMinute == null ? 43 : $keepMinute.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $intervalMinute = this.getIntervalMinute();
        result = result * PRIME + ($intervalMinute == null ? 43 : $intervalMinute.hashCode());
        final Object $startWay = this.getStartWay();
        result = result * PRIME + ($startWay == null ? 43 : $startWay.hashCode());
        final Object $changeRange = this.getChangeRange();
        result = result * PRIME + ($changeRange == null ? 43 : $changeRange.hashCode());
        final Object $rangeUnit = this.getRangeUnit();
        result = result * PRIME + ($rangeUnit == null ? 43 : $rangeUnit.hashCode());
        final Object $delayRule = this.getDelayRule();
        result = result * PRIME + ($delayRule == null ? 43 : $delayRule.hashCode());
        final Object $purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        final Object $ebiddingClassification = this.getEbiddingClassification();
        result = result * PRIME + ($ebiddingClassification == null ? 43 : $ebiddingClassification.hashCode());
        final Object $ebiddingMethod = this.getEbiddingMethod();
        result = result * PRIME + ($ebiddingMethod == null ? 43 : $ebiddingMethod.hashCode());
        final Object $respectiveQuotations = this.getRespectiveQuotations();
        result = result * PRIME + ($respectiveQuotations == null ? 43 : $respectiveQuotations.hashCode());
        final Object $publishNewSupplier = this.getPublishNewSupplier();
        result = result * PRIME + ($publishNewSupplier == null ? 43 : $publishNewSupplier.hashCode());
        final Object $purchaseAutoQuote = this.getPurchaseAutoQuote();
        result = result * PRIME + ($purchaseAutoQuote == null ? 43 : $purchaseAutoQuote.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $awardFile = this.getAwardFile();
        result = result * PRIME + ($awardFile == null ? 43 : $awardFile.hashCode());
        final Object $projectBudget = this.getProjectBudget();
        result = result * PRIME + ($projectBudget == null ? 43 : $projectBudget.hashCode());
        final Object $ebiddingAmount = this.getEbiddingAmount();
        result = result * PRIME + ($ebiddingAmount == null ? 43 : $ebiddingAmount.hashCode());
        final Object $savingAmount = this.getSavingAmount();
        result = result * PRIME + ($savingAmount == null ? 43 : $savingAmount.hashCode());
        final Object $savingRate = this.getSavingRate();
        result = result * PRIME + ($savingRate == null ? 43 : $savingRate.hashCode());
        final Object $fbk1 = this.getFbk1();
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
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $allowModifyQuantity = this.getAllowModifyQuantity();
        result = result * PRIME + ($allowModifyQuantity == null ? 43 : $allowModifyQuantity.hashCode());
        // Recomputed from the current fields on each call and never cached, so it changes as soon
        // as any setter alters a field.
        return result;
    }
}
