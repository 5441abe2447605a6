/*
 * Holds one purchase order header as mutable state that callers fill and read through plain
 * setters and getters, with no validation, defaults or derived values, so totals, status codes and
 * flags stay exactly as set. The header carries two line lists and a delivery plan list, each
 * stored by reference and shared with whoever set it. equals and hashCode read each field declared
 * above toString through its getter, one field after another in the same order, and toString
 * prints that same set. The source field and the extend line list, declared after toString, are
 * read and written only through their own accessors.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Transfer object for a purchase order header. It carries the header fields together with its
 * order lines and line delivery plans, and adds e-signature status fields. Status and flag fields
 * hold codes as strings, so comparisons must use string values such as "1", not numbers.
 */
public class PurchaseOrderHeadExtendDTO extends BaseDTO {

    /**
     * Kept fixed so serialized forms stay compatible while fields change. Changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The four template fields (number, name, version, account) are independent strings. Nothing
     * here checks that a version belongs to the named template or keeps the four consistent when
     * only one is set.
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private String templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /**
     * Stored as an opaque string. Its format is not checked, and it is not resolved to any other
     * object here.
     */
    @FieldDescribe(name = "关联id")
    private String relationId;
    /**
     * Not used as an identity key: equality needs every compared field to match, so two headers
     * with the same order number but different remarks or statuses are unequal.
     */
    @FieldDescribe(name = "订单号")
    private String orderNumber;
    /**
     * The label marks this as the supplier id, kept apart from supplierCode (labelled the
     * supplier's ERP code) and supplierName. This class does not derive one from another or check
     * that they agree.
     */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    @FieldDescribe(name = "采购商名称")
    private String purchaseName;
    @FieldDescribe(name = "订单类型")
    private String orderType;
    @FieldDescribe(name = "订单描述")
    private String orderDesc;
    /**
     * A java.util.Date is a mutable instant with no time zone of its own, so the calendar day it
     * shows depends on the zone used to format it.
     */
    @FieldDescribe(name = "订单日期")
    private Date orderDate;
    /**
     * documentId and documentParentId have no label annotation, unlike most fields here. Nothing
     * in this class links the parent id to another header's documentId.
     */
    private String documentId;
    private String documentParentId;
    @FieldDescribe(name = "订单版本")
    private String orderVersion;
    /**
     * The label lists the codes as "0" new, "1" awaiting supplier confirmation, "2" awaiting buyer
     * confirmation of delivery date, "3" returned by supplier, "4" returned by buyer and "5"
     * confirmed. The setter accepts any string, including null or codes outside that list.
     */
    @FieldDescribe(name = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认")
    private String orderStatus;
    /**
     * Codes per the label: "0" unpublished, "1" published, "2" changed but unpublished, "3"
     * changed and published. This status is set independently of orderStatus, and no combination
     * of the two is checked here.
     */
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    private String sendStatus;
    /**
     * Codes per the label: "0" not delivered, "1" in transit, "2" partly received, "3" fully
     * received, "4" over-received. This status is not computed from the item or delivery plan
     * lists.
     */
    @FieldDescribe(name = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货")
    private String deliveryStatus;
    /**
     * Codes per the label: "0" not audited, "1" under audit, "2" approved, "3" rejected. The
     * separate isAudit flag is not kept in step with this value here.
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /**
     * Stored as given; this class never sets or clears it when auditStatus changes.
     */
    @FieldDescribe(name = "流程id")
    private String flowId;
    /**
     * Codes per the label are "0" not urgent and "1" urgent. A null value is neither, and equals
     * treats it as different from both.
     */
    @FieldDescribe(name = "紧急订单标识：0：不紧急、1：紧急")
    private String urgencyOrder;
    @FieldDescribe(name = "公司代码")
    private String company;
    @FieldDescribe(name = "公司名称")
    private String companyName;
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;
    @FieldDescribe(name = "工厂代码")
    private String factory;
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    @FieldDescribe(name = "付款条件")
    private String paymentClause;
    @FieldDescribe(name = "付款方式")
    private String paymentWay;
    @FieldDescribe(name = "币别")
    private String currency;
    /**
     * The label marks this as a frozen or on-hold flag, but its codes are not defined in this
     * class and no setter here blocks changes while it is set.
     */
    @FieldDescribe(name = "是否冻结/暂挂")
    private String freeze;
    /**
     * Neither total is recomputed from the order lines. Replacing purchaseOrderItemList leaves
     * both totals unchanged until a caller sets them.
     */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;
    /**
     * The label marks this as the untaxed total, beside the tax-inclusive total above. Any tax
     * figure is their difference, computed by the caller, for example 113.00 - 100.00 = 13.00.
     * Nothing here checks that the net total is not larger.
     */
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;
    @FieldDescribe(name = "项目编号")
    private String projectNumber;
    @FieldDescribe(name = "项目名称")
    private String projectName;
    @FieldDescribe(name = "合同编号")
    private String contractNumber;
    @FieldDescribe(name = "合同名称")
    private String contractName;
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;
    /**
     * Held as a string, so leading zeros and a leading plus sign are kept exactly as entered.
     */
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;
    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;
    @FieldDescribe(name = "供方负责人")
    private String supplierPrincipal;
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;
    /**
     * The label asks whether the order is sent automatically. Like the other is* fields, it is a
     * string code whose values are not defined in this class.
     */
    @FieldDescribe(name = "是否自动发送")
    private String isSend;
    /**
     * The label repeats the field name. It is compared as a plain string, so "1" and "Y" count as
     * different values.
     */
    @FieldDescribe(name = "isAudit")
    private String isAudit;
    @FieldDescribe(name = "isBom")
    private String isBom;
    @FieldDescribe(name = "sourceType")
    private String sourceType;
    /**
     * sendTime and confirmTime are independent of sendStatus and orderStatus. Changing a status
     * here does not stamp either time.
     */
    @FieldDescribe(name = "sendTime")
    private Date sendTime;
    @FieldDescribe(name = "confirmTime")
    private Date confirmTime;
    @FieldDescribe(name = "isTeamwork")
    private String isTeamwork;
    @FieldDescribe(name = "isOrderCost")
    private String isOrderCost;
    /**
     * No label annotation. It is compared and printed like the other string fields.
     */
    private String signType;
    /**
     * Free-form text; this class does not interpret it.
     */
    private String extendField; //扩展参数

    /**
     * The list is held by reference, so changes made through the getter or by the caller who set
     * it show up here.
     */
    private List<PurchaseOrderItemDTO> purchaseOrderItemList;//订单行集合
    /**
     * Held by reference like the item list. It is kept separately from the items, and this class
     * does not link plans to lines.
     */
    private List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList;//行交货计划集合

    /**
     * The three e-signature strings are set independently. No order between the intermediate and
     * the final status is enforced, so a final status may be present while the intermediate one is
     * null.
     */
    private String isEsign; //是否电子签章
    private String esignStartStatus; //电子签章中间状态
    private String esignFinalStatus; //电子签章最终状态

    /**
     * equals, hashCode and toString read values through the getters, not the fields, so a subclass
     * that overrides a getter changes equality, hashing and printing too.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getOrderNumber() {
        return orderNumber;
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

    public String getPurchaseName() {
        return purchaseName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    /**
     * Returns the stored Date itself. Calling setTime on the result changes this header, its
     * equality and its hash code.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentParentId() {
        return documentParentId;
    }

    public String getOrderVersion() {
        return orderVersion;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getUrgencyOrder() {
        return urgencyOrder;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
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

    public String getFactory() {
        return factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getPaymentClause() {
        return paymentClause;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFreeze() {
        return freeze;
    }

    /**
     * BigDecimal values are immutable, so handing out the stored reference cannot change this
     * header's amount. The result may be null.
     */
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public BigDecimal getTotalNetAmount() {
        return totalNetAmount;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractName() {
        return contractName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getReceiveContact() {
        return receiveContact;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    public String getSupplierPrincipal() {
        return supplierPrincipal;
    }

    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public String getIsSend() {
        return isSend;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getIsBom() {
        return isBom;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Returns the mutable Date itself, as getOrderDate does.
     */
    public Date getSendTime() {
        return sendTime;
    }

    /**
     * Returns the mutable Date itself; it may be null when no confirmation time was set.
     */
    public Date getConfirmTime() {
        return confirmTime;
    }

    public String getIsTeamwork() {
        return isTeamwork;
    }

    public String getIsOrderCost() {
        return isOrderCost;
    }

    public String getSignType() {
        return signType;
    }

    public String getExtendField() {
        return extendField;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null if it was never set.
     */
    public List<PurchaseOrderItemDTO> getPurchaseOrderItemList() {
        return purchaseOrderItemList;
    }

    /**
     * Returns the stored list itself, and it may be null.
     */
    public List<PurchaseOrderDeliveryPlanDTO> getPurchaseOrderDeliveryPlanList() {
        return purchaseOrderDeliveryPlanList;
    }

    /**
     * Returns the raw string code. Callers testing for a flag value must compare strings, for
     * example "1".equals(getIsEsign()), which also covers null.
     */
    public String getIsEsign() {
        return isEsign;
    }

    public String getEsignStartStatus() {
        return esignStartStatus;
    }

    public String getEsignFinalStatus() {
        return esignFinalStatus;
    }

    /**
     * The setters assign directly with no checks, so null and empty strings are accepted. Each
     * setter call can change the hash code.
     */
    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setBusAccount(String busAccount) {
        this.busAccount = busAccount;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * Stores the caller's Date reference. A later setTime on that same Date by the caller changes
     * this header as well.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
    }

    public void setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
    }

    /**
     * Any code is accepted in any order, for example moving from "5" straight back to "0".
     * Transition rules, if any, are not checked in this class.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setUrgencyOrder(String urgencyOrder) {
        this.urgencyOrder = urgencyOrder;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    /**
     * The amount is stored with the caller's scale as given; no rounding or scale change is
     * applied.
     */
    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setTotalNetAmount(BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
    }

    public void setSupplierPrincipal(String supplierPrincipal) {
        this.supplierPrincipal = supplierPrincipal;
    }

    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public void setIsBom(String isBom) {
        this.isBom = isBom;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date show up here.
     */
    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setIsTeamwork(String isTeamwork) {
        this.isTeamwork = isTeamwork;
    }

    public void setIsOrderCost(String isOrderCost) {
        this.isOrderCost = isOrderCost;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    /**
     * Stores the caller's list reference as it is; null is accepted.
     */
    public void setPurchaseOrderItemList(List<PurchaseOrderItemDTO> purchaseOrderItemList) {
        this.purchaseOrderItemList = purchaseOrderItemList;
    }

    /**
     * Stores the caller's list reference as it is; null is accepted.
     */
    public void setPurchaseOrderDeliveryPlanList(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        this.purchaseOrderDeliveryPlanList = purchaseOrderDeliveryPlanList;
    }

    /**
     * Accepts any string; the e-signature status fields are not reset when this flag changes.
     */
    public void setIsEsign(String isEsign) {
        this.isEsign = isEsign;
    }

    /**
     * Does not touch esignFinalStatus; the two statuses are written separately.
     */
    public void setEsignStartStatus(String esignStartStatus) {
        this.esignStartStatus = esignStartStatus;
    }

    /**
     * Does not read or check esignStartStatus first.
     */
    public void setEsignFinalStatus(String esignFinalStatus) {
        this.esignFinalStatus = esignFinalStatus;
    }

    /**
     * Equality compares every field of this class in declaration order and returns false at the
     * first mismatch. It never calls super.equals, so fields held in BaseDTO play no part. A new
     * field must be added here, in hashCode and in toString, or two objects that differ only in it
     * will count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short cut: an object always equals itself, so none of the field comparisons
        // below run.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (!(o instanceof PurchaseOrderHeadExtendDTO)) return false;
        // The cast cannot throw here, because the instanceof test above has already passed.
        PurchaseOrderHeadExtendDTO other = (PurchaseOrderHeadExtendDTO) o;
        // The reverse check through canEqual keeps equals symmetric when a subclass overrides
        // canEqual. Such a subclass refuses to equal a plain instance, even though the plain
        // instance's own instanceof test would accept it.
        if (!other.canEqual(this)) return false;
        // Comparisons run in declaration order and stop at the first mismatch. The order changes
        // only how soon a difference is found, never the result.
        Object this$templateNumber = this.getTemplateNumber();
        Object other$templateNumber = other.getTemplateNumber();
        // Each field follows the same rule: two nulls match, and null never matches a non-null
        // value.
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        Object this$templateName = this.getTemplateName();
        Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        Object this$templateVersion = this.getTemplateVersion();
        Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        Object this$templateAccount = this.getTemplateAccount();
        Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        Object this$busAccount = this.getBusAccount();
        Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        Object this$relationId = this.getRelationId();
        Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        // Order numbers compare with String.equals, which is case sensitive and counts spaces, so
        // "PO1" and "po1 " are unequal.
        Object this$orderNumber = this.getOrderNumber();
        Object other$orderNumber = other.getOrderNumber();
        if (this$orderNumber == null ? other$orderNumber != null : !this$orderNumber.equals(other$orderNumber))
            return false;
        Object this$toElsAccount = this.getToElsAccount();
        Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        Object this$supplierCode = this.getSupplierCode();
        Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        Object this$supplierName = this.getSupplierName();
        Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        Object this$purchaseName = this.getPurchaseName();
        Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        Object this$orderType = this.getOrderType();
        Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType))
            return false;
        Object this$orderDesc = this.getOrderDesc();
        Object other$orderDesc = other.getOrderDesc();
        if (this$orderDesc == null ? other$orderDesc != null : !this$orderDesc.equals(other$orderDesc))
            return false;
        // Date equality compares the instant to the millisecond, so two dates on the same day at
        // different times are unequal.
        Object this$orderDate = this.getOrderDate();
        Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate))
            return false;
        Object this$documentId = this.getDocumentId();
        Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        Object this$documentParentId = this.getDocumentParentId();
        Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        Object this$orderVersion = this.getOrderVersion();
        Object other$orderVersion = other.getOrderVersion();
        if (this$orderVersion == null ? other$orderVersion != null : !this$orderVersion.equals(other$orderVersion))
            return false;
        // Status codes compare as text, so "1" and "01" are different statuses here even though
        // both read as one.
        Object this$orderStatus = this.getOrderStatus();
        Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        Object this$sendStatus = this.getSendStatus();
        Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus))
            return false;
        Object this$deliveryStatus = this.getDeliveryStatus();
        Object other$deliveryStatus = other.getDeliveryStatus();
        if (this$deliveryStatus == null ? other$deliveryStatus != null : !this$deliveryStatus.equals(other$deliveryStatus))
            return false;
        Object this$auditStatus = this.getAuditStatus();
        Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        Object this$flowId = this.getFlowId();
        Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId))
            return false;
        Object this$urgencyOrder = this.getUrgencyOrder();
        Object other$urgencyOrder = other.getUrgencyOrder();
        if (this$urgencyOrder == null ? other$urgencyOrder != null : !this$urgencyOrder.equals(other$urgencyOrder))
            return false;
        Object this$company = this.getCompany();
        Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company))
            return false;
        Object this$companyName = this.getCompanyName();
        Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        Object this$purchaseOrg = this.getPurchaseOrg();
        Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        Object this$purchaseOrgName = this.getPurchaseOrgName();
        Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        Object this$purchaseGroup = this.getPurchaseGroup();
        Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        Object this$purchaseGroupName = this.getPurchaseGroupName();
        Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        Object this$factory = this.getFactory();
        Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory))
            return false;
        Object this$factoryName = this.getFactoryName();
        Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
            return false;
        Object this$paymentClause = this.getPaymentClause();
        Object other$paymentClause = other.getPaymentClause();
        if (this$paymentClause == null ? other$paymentClause != null : !this$paymentClause.equals(other$paymentClause))
            return false;
        Object this$paymentWay = this.getPaymentWay();
        Object other$paymentWay = other.getPaymentWay();
        if (this$paymentWay == null ? other$paymentWay != null : !this$paymentWay.equals(other$paymentWay))
            return false;
        Object this$currency = this.getCurrency();
        Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
            return false;
        Object this$freeze = this.getFreeze();
        Object other$freeze = other.getFreeze();
        if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze))
            return false;
        // BigDecimal.equals is sensitive to scale, so 100.0 and 100.00 make two orders unequal.
        // Use compareTo where only the amount matters.
        Object this$totalTaxAmount = this.getTotalTaxAmount();
        Object other$totalTaxAmount = other.getTotalTaxAmount();
        // With totals 100.0 and 100.00 the comparison fails here, before any later field is
        // checked.
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount))
            return false;
        // The same scale rule applies to the net total.
        Object this$totalNetAmount = this.getTotalNetAmount();
        Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount))
            return false;
        Object this$projectNumber = this.getProjectNumber();
        Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber))
            return false;
        Object this$projectName = this.getProjectName();
        Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        Object this$contractNumber = this.getContractNumber();
        Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
            return false;
        Object this$contractName = this.getContractName();
        Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        Object this$deliveryAddress = this.getDeliveryAddress();
        Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress))
            return false;
        Object this$receiveContact = this.getReceiveContact();
        Object other$receiveContact = other.getReceiveContact();
        if (this$receiveContact == null ? other$receiveContact != null : !this$receiveContact.equals(other$receiveContact))
            return false;
        Object this$receivePhone = this.getReceivePhone();
        Object other$receivePhone = other.getReceivePhone();
        if (this$receivePhone == null ? other$receivePhone != null : !this$receivePhone.equals(other$receivePhone))
            return false;
        Object this$purchasePrincipal = this.getPurchasePrincipal();
        Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        Object this$supplierPrincipal = this.getSupplierPrincipal();
        Object other$supplierPrincipal = other.getSupplierPrincipal();
        if (this$supplierPrincipal == null ? other$supplierPrincipal != null : !this$supplierPrincipal.equals(other$supplierPrincipal))
            return false;
        Object this$purchaseRemark = this.getPurchaseRemark();
        Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        Object this$supplierRemark = this.getSupplierRemark();
        Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark))
            return false;
        Object this$isSend = this.getIsSend();
        Object other$isSend = other.getIsSend();
        if (this$isSend == null ? other$isSend != null : !this$isSend.equals(other$isSend))
            return false;
        Object this$isAudit = this.getIsAudit();
        Object other$isAudit = other.getIsAudit();
        if (this$isAudit == null ? other$isAudit != null : !this$isAudit.equals(other$isAudit))
            return false;
        Object this$isBom = this.getIsBom();
        Object other$isBom = other.getIsBom();
        if (this$isBom == null ? other$isBom != null : !this$isBom.equals(other$isBom))
            return false;
        Object this$sourceType = this.getSourceType();
        Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        // If a java.sql.Timestamp is stored on one side and a plain Date on the other, Date.equals
        // and Timestamp.equals can disagree, so the result may depend on which object equals is
        // called on.
        Object this$sendTime = this.getSendTime();
        Object other$sendTime = other.getSendTime();
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime))
            return false;
        Object this$confirmTime = this.getConfirmTime();
        Object other$confirmTime = other.getConfirmTime();
        if (this$confirmTime == null ? other$confirmTime != null : !this$confirmTime.equals(other$confirmTime))
            return false;
        Object this$isTeamwork = this.getIsTeamwork();
        Object other$isTeamwork = other.getIsTeamwork();
        if (this$isTeamwork == null ? other$isTeamwork != null : !this$isTeamwork.equals(other$isTeamwork))
            return false;
        Object this$isOrderCost = this.getIsOrderCost();
        Object other$isOrderCost = other.getIsOrderCost();
        if (this$isOrderCost == null ? other$isOrderCost != null : !this$isOrderCost.equals(other$isOrderCost))
            return false;
        Object this$signType = this.getSignType();
        Object other$signType = other.getSignType();
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType))
            return false;
        Object this$extendField = this.getExtendField();
        Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        // List equality compares element by element in order, through PurchaseOrderItemDTO.equals.
        // The same lines in a different order make the orders unequal, and an empty list never
        // equals null.
        Object this$purchaseOrderItemList = this.getPurchaseOrderItemList();
        Object other$purchaseOrderItemList = other.getPurchaseOrderItemList();
        if (this$purchaseOrderItemList == null ? other$purchaseOrderItemList != null : !this$purchaseOrderItemList.equals(other$purchaseOrderItemList))
            return false;
        // Delivery plans compare by order and by PurchaseOrderDeliveryPlanDTO.equals, in the same
        // way as the item list.
        Object this$purchaseOrderDeliveryPlanList = this.getPurchaseOrderDeliveryPlanList();
        Object other$purchaseOrderDeliveryPlanList = other.getPurchaseOrderDeliveryPlanList();
        if (this$purchaseOrderDeliveryPlanList == null ? other$purchaseOrderDeliveryPlanList != null : !this$purchaseOrderDeliveryPlanList.equals(other$purchaseOrderDeliveryPlanList))
            return false;
        // The three e-signature fields are compared last, so a difference only there still means
        // every earlier field was read first.
        Object this$isEsign = this.getIsEsign();
        Object other$isEsign = other.getIsEsign();
        if (this$isEsign == null ? other$isEsign != null : !this$isEsign.equals(other$isEsign))
            return false;
        Object this$esignStartStatus = this.getEsignStartStatus();
        Object other$esignStartStatus = other.getEsignStartStatus();
        if (this$esignStartStatus == null ? other$esignStartStatus != null : !this$esignStartStatus.equals(other$esignStartStatus))
            return false;
        Object this$esignFinalStatus = this.getEsignFinalStatus();
        Object other$esignFinalStatus = other.getEsignFinalStatus();
        if (this$esignFinalStatus == null ? other$esignFinalStatus != null : !this$esignFinalStatus.equals(other$esignFinalStatus))
            return false;
        // Reached only when every field checked above matched, including both lists element by
        // element.
        return true;
    }

    /**
     * Subclasses that add fields to equality must override this to test for their own type.
     * Otherwise symmetry with this class breaks.
     */
    protected boolean canEqual(Object other) {
        // A subclass that does not override this accepts plain instances, so equality then rests
        // only on the fields compared in this class.
        return other instanceof PurchaseOrderHeadExtendDTO;
    }

    /**
     * The hash must stay consistent with equals: it mixes exactly the same fields, in the same
     * order, and ignores BaseDTO. Because every field is mutable, changing any of them after the
     * object has gone into a HashSet or has become a HashMap key leaves it unreachable there.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the field's hash, and a null field adds the fixed
        // value 43. With the first two fields null: 1*59+43 = 102, then 102*59+43 = 6061. The int
        // arithmetic silently wraps on overflow, which is harmless for a hash.
        int PRIME = 59;
        // Starting at 1 rather than 0 means an all-null header still gets a non-zero hash built
        // from the constant 43 at each step.
        int result = 1;
        Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        Object $orderNumber = this.getOrderNumber();
        result = result * PRIME + ($orderNumber == null ? 43 : $orderNumber.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        Object $orderDesc = this.getOrderDesc();
        result = result * PRIME + ($orderDesc == null ? 43 : $orderDesc.hashCode());
        // Date.hashCode is derived from the millisecond value, so moving a stored Date by one
        // millisecond changes this header's hash.
        Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        Object $documentId = this.getDocumentId();
        result = result * PRIME + ($documentId == null ? 43 : $documentId.hashCode());
        Object $documentParentId = this.getDocumentParentId();
        result = result * PRIME + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        Object $orderVersion = this.getOrderVersion();
        result = result * PRIME + ($orderVersion == null ? 43 : $orderVersion.hashCode());
        Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        Object $deliveryStatus = this.getDeliveryStatus();
        result = result * PRIME + ($deliveryStatus == null ? 43 : $deliveryStatus.hashCode());
        Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        Object $urgencyOrder = this.getUrgencyOrder();
        result = result * PRIME + ($urgencyOrder == null ? 43 : $urgencyOrder.hashCode());
        Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        Object $paymentClause = this.getPaymentClause();
        result = result * PRIME + ($paymentClause == null ? 43 : $paymentClause.hashCode());
        Object $paymentWay = this.getPaymentWay();
        result = result * PRIME + ($paymentWay == null ? 43 : $paymentWay.hashCode());
        Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        Object $freeze = this.getFreeze();
        result = result * PRIME + ($freeze == null ? 43 : $freeze.hashCode());
        // BigDecimal.hashCode depends on scale, matching equals: 100.0 and 100.00 usually hash
        // differently.
        Object $totalTaxAmount = this.getTotalTaxAmount();
        result = result * PRIME + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
        Object $totalNetAmount = this.getTotalNetAmount();
        result = result * PRIME + ($totalNetAmount == null ? 43 : $totalNetAmount.hashCode());
        Object $projectNumber = this.getProjectNumber();
        result = result * PRIME + ($projectNumber == null ? 43 : $projectNumber.hashCode());
        Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        Object $contractNumber = this.getContractNumber();
        result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
        Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        Object $deliveryAddress = this.getDeliveryAddress();
        result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        Object $receiveContact = this.getReceiveContact();
        result = result * PRIME + ($receiveContact == null ? 43 : $receiveContact.hashCode());
        Object $receivePhone = this.getReceivePhone();
        result = result * PRIME + ($receivePhone == null ? 43 : $receivePhone.hashCode());
        Object $purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + ($purchasePrincipal == null ? 43 : $purchasePrincipal.hashCode());
        Object $supplierPrincipal = this.getSupplierPrincipal();
        result = result * PRIME + ($supplierPrincipal == null ? 43 : $supplierPrincipal.hashCode());
        Object $purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        Object $supplierRemark = this.getSupplierRemark();
        result = result * PRIME + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
        Object $isSend = this.getIsSend();
        result = result * PRIME + ($isSend == null ? 43 : $isSend.hashCode());
        Object $isAudit = this.getIsAudit();
        result = result * PRIME + ($isAudit == null ? 43 : $isAudit.hashCode());
        Object $isBom = this.getIsBom();
        result = result * PRIME + ($isBom == null ? 43 : $isBom.hashCode());
        Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        Object $sendTime = this.getSendTime();
        result = result * PRIME + ($sendTime == null ? 43 : $sendTime.hashCode());
        Object $confirmTime = this.getConfirmTime();
        result = result * PRIME + ($confirmTime == null ? 43 : $confirmTime.hashCode());
        Object $isTeamwork = this.getIsTeamwork();
        result = result * PRIME + ($isTeamwork == null ? 43 : $isTeamwork.hashCode());
        Object $isOrderCost = this.getIsOrderCost();
        result = result * PRIME + ($isOrderCost == null ? 43 : $isOrderCost.hashCode());
        Object $signType = this.getSignType();
        result = result * PRIME + ($signType == null ? 43 : $signType.hashCode());
        Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        // The item and delivery plan lists hash every element, so hashing an order with many lines
        // costs time in proportion to its line count.
        Object $purchaseOrderItemList = this.getPurchaseOrderItemList();
        // List.hashCode combines element hashes in list order, matching List.equals, so reordering
        // the lines changes the hash.
        result = result * PRIME + ($purchaseOrderItemList == null ? 43 : $purchaseOrderItemList.hashCode());
        Object $purchaseOrderDeliveryPlanList = this.getPurchaseOrderDeliveryPlanList();
        result = result * PRIME + ($purchaseOrderDeliveryPlanList == null ? 43 : $purchaseOrderDeliveryPlanList.hashCode());
        Object $isEsign = this.getIsEsign();
        result = result * PRIME + ($isEsign == null ? 43 : $isEsign.hashCode());
        Object $esignStartStatus = this.getEsignStartStatus();
        result = result * PRIME + ($esignStartStatus == null ? 43 : $esignStartStatus.hashCode());
        Object $esignFinalStatus = this.getEsignFinalStatus();
        result = result * PRIME + ($esignFinalStatus == null ? 43 : $esignFinalStatus.hashCode());
        // No result is cached; every call recomputes from the current field values, including both
        // lists.
        return result;
    }

    /**
     * The output lists every field, including the contact phone, the address, the remarks and both
     * full lists with each element's own toString. It can get long, and it carries that data into
     * any log it is written to.
     */
    @Override
    public String toString() {
        // A null field prints as the text null. Dates print through Date.toString in the JVM's
        // default time zone, so the same header prints differently on hosts with different zones.
        // BigDecimal.toString can use exponent form, for example new BigDecimal("1E+3") prints
        // 1E+3.
        return "PurchaseOrderHeadExtendDTO(templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", orderNumber=" + this.getOrderNumber() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", purchaseName=" + this.getPurchaseName() + ", orderType=" + this.getOrderType() + ", orderDesc=" + this.getOrderDesc() + ", orderDate=" + this.getOrderDate() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", orderVersion=" + this.getOrderVersion() + ", orderStatus=" + this.getOrderStatus() + ", sendStatus=" + this.getSendStatus() + ", deliveryStatus=" + this.getDeliveryStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", urgencyOrder=" + this.getUrgencyOrder() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", paymentClause=" + this.getPaymentClause() + ", paymentWay=" + this.getPaymentWay() + ", currency=" + this.getCurrency() + ", freeze=" + this.getFreeze() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", projectNumber=" + this.getProjectNumber() + ", projectName=" + this.getProjectName() + ", contractNumber=" + this.getContractNumber() + ", contractName=" + this.getContractName() + ", deliveryAddress=" + this.getDeliveryAddress() + ", receiveContact=" + this.getReceiveContact() + ", receivePhone=" + this.getReceivePhone() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", supplierPrincipal=" + this.getSupplierPrincipal() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ", isSend=" + this.getIsSend() + ", isAudit=" + this.getIsAudit() + ", isBom=" + this.getIsBom() + ", sourceType=" + this.getSourceType() + ", sendTime=" + this.getSendTime() + ", confirmTime=" + this.getConfirmTime() + ", isTeamwork=" + this.getIsTeamwork() + ", isOrderCost=" + this.getIsOrderCost() + ", signType=" + this.getSignType() + ", extendField=" + this.getExtendField() + ", purchaseOrderItemList=" + this.getPurchaseOrderItemList() + ", purchaseOrderDeliveryPlanList=" + this.getPurchaseOrderDeliveryPlanList() + ", isEsign=" + this.getIsEsign() + ", esignStartStatus=" + this.getEsignStartStatus() + ", esignFinalStatus=" + this.getEsignFinalStatus() + ")";
    }

    /**
     * Declared after the generated methods: equals, hashCode and toString do not read this field,
     * so two headers that differ only here compare equal and print the same.
     */
    @FieldDescribe(name = "来源")
    private String source;

    /**
     * A second line list with its own element type, stored apart from purchaseOrderItemList.
     * Setting one list leaves the other untouched, and this list is not read by equals, hashCode
     * or toString.
     */
    @FieldDescribe(name = "订单行")
    private List<PurchaseOrderItemExtendDTO> purchaseOrderItemExtendList;

    /**
     * Returns the stored string as set; it may be null.
     */
    public String getSource() {
        return source;
    }

    /**
     * Stores the value with no checks. It does not alter the hash code, because hashCode does not
     * read it.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null if never set.
     */
    public List<PurchaseOrderItemExtendDTO> getPurchaseOrderItemExtendList() {
        return purchaseOrderItemExtendList;
    }

    /**
     * Stores the caller's list reference as it is; null is accepted, and later changes to that
     * list show up here.
     */
    public void setPurchaseOrderItemExtendList(List<PurchaseOrderItemExtendDTO> purchaseOrderItemExtendList) {
        this.purchaseOrderItemExtendList = purchaseOrderItemExtendList;
    }
}
