/*
 * Holds the header of a purchase order as plain values with no logic of its own. It covers
 * template and account references, supplier, order type and statuses, organisation codes, payment
 * and currency, the two totals, project and contract data, delivery contact, twenty fbk slots,
 * source and interface return data, document ids and e-sign fields. Lombok adds equals, hashCode,
 * toString and a no-argument constructor. The getters and chaining setters are written by hand, so
 * Lombok generates none of its own. Many String fields carry @Dict settings, but nothing in this
 * class reads them.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class PurchaseOrderHeadApiDTO extends BaseDTO {

    /**
     * Fixed serialization version number. If instances go through Java serialization, a stream
     * written with one value fails to read into a class declaring another, so change it only on
     * purpose.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编号 */
    private String templateNumber;

    /** 模板名称 */
    private String templateName;

    /** 模板版本 */
    private String templateVersion;

    /** 模板系统账号 */
    private String templateAccount;

    /** 业务系统账号 */
    private String busAccount;

    /** 业务系统单据ID */
    private String relationId;

    /** 部件数量 */
    private Integer participateQuantity;

    /** 采购订单号 */
    private String orderNumber;

    /** 供应商系统账号 */
    private String toElsAccount;

    /** 供应商编号 */
    private String supplierCode;

    /** 供应商名称 */
    private String supplierName;

    /** 采购员 */
    private String purchaseName;

    /** 订单类型 */
    @Dict(dicCode = "srmOrderType")
    private String orderType;

    /** 订单描述 */
    private String orderDesc;

    /** 订单发起时间 */
    private Date orderDate;

    /** 订单版本号 */
    private String orderVersion;

    /** 订单状态 */
    @Dict(dicCode = "srmOrderStatus")
    private String orderStatus;

    /** 订单发送状态 */
    @Dict(dicCode = "srmOrderSendStatus")
    private String sendStatus;

    /** 送货状态 */
    @Dict(dicCode = "srmOrderDeliveryStatus")
    private String deliveryStatus;

    /** 审批状态 */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /** 流程ID */
    private String flowId;

    /** 是否交货急件 */
    @Dict(dicCode = "yn")
    private String urgencyOrder;

    /** 公司代码 */
    @Dict(dicCode="org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable="purchase_organization_info",dicText="concat(org_code,'_',org_name)")
    private String company;

    /** 公司 */
    private String companyName;

    /** 采购组织 */
    @Dict(dicCode="org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable="purchase_organization_info",dicText="concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /** 采购组织名称 */
    private String purchaseOrgName;

    /** 采购组 */
    @Dict(dicCode = "MTA0020")
    private String purchaseGroup;

    /** 采购组名称 */
    private String purchaseGroupName;

    /** 工厂编码 */
    @Dict(dicCode="org_code = '${factory}' and org_category_code = 'factory'",
            dictTable="purchase_organization_info",dicText="concat(org_code,'_',org_name)")
    private String factory;

    /** 工厂名称 */
    private String factoryName;

    /** 付款条款 */
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;

    /** 付款方式 */
    @Dict(dicCode = "paymentMethod")
    private String paymentWay;

    /** 币种 */
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /** 是否冻结 */
    @Dict(dicCode = "srmOrderIsFreeze")
    private String freeze;

    /** 总金额（含税）*/
    private BigDecimal totalTaxAmount;

    /** 总金额（未税）*/
    private BigDecimal totalNetAmount;

    /** 项目编号 */
    private String projectNumber;

    /** 项目名称 */
    private String projectName;

    /** 合同号 */
    private String contractNumber;

    /** 合同名称 */
    private String contractName;

    /** 送货地址 */
    private String deliveryAddress;

    /** 收货联系人 */
    private String receiveContact;

    /** 收货电话 */
    private String receivePhone;

    /** 采购负责人 */
    private String purchasePrincipal;

    /** 供应商负责人 */
    private String supplierPrincipal;

    /** 采购备注 */
    private String purchaseRemark;

    /** 供应商备注 */
    private String supplierRemark;

    /** 是否能发送 */
    @Dict(dicCode = "yn")
    private String isSend;

    /** 是否需要审批 */
    @Dict(dicCode = "yn")
    private String isAudit;

    /** workFlow审批流程 */
    private String workFlowType;

    /** 是否需要发送BOM */
    @Dict(dicCode = "yn")
    private String isBom;

    /** 来源类型 */
    @Dict(dicCode = "srmOrderSourceType")
    private String sourceType;

    /** 发送时间 */
    private Date sendTime;

    /** 接收时间 (供应商接收订单时间) */
    private Date confirmTime;

    /** 供应商订单协同方式 */
    @Dict(dicCode = "srmSupplierCoordinationWay")
    private String isTeamwork;

    /** 加工费用订单号 */
    private String orderCostName;

    /** 是否加工费用订单 */
    private String isOrderCost;

    /**是否需要配套物料编码*/
    private String mustMaterialNumber;

    /**是否支持创建OEM订单*/
    private String createOem;

    /** fbk 字段*/
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    /**
     * fbk10 sits in the middle of the twenty slots, and nothing ties one slot to another. Filling
     * fbk10 leaves fbk1 through fbk9 as they were, null if never set.
     */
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

    /**
     * fbk20 is the last numbered slot. There is no fbk21 field or setter here, so more free values
     * would go into extendField or need new members.
     */
    private String fbk20;

    /** 扩展字段 */
    private String extendField;

    /** 创建人 */
    private String creator;

    /** 计价币种 */
    @Dict(dicCode = "srmCurrency")
    private String chargeCurrency;

    /** 汇率 */
    private BigDecimal exchange;

    /** 来源ID */
    private String sourceId;

    /** 来源系统 */
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /** 接口回传状态 */
    @Dict(dicCode = "returnState")
    private String returnState;

    /** 接口返回信息 */
    private String interfaceMsg;

    public String getTemplateNumber () { return templateNumber ;}
    public String getTemplateName () { return templateName ;}
    public String getTemplateVersion () { return templateVersion ;}
    public String getTemplateAccount () { return templateAccount ;}
    public String getBusAccount () { return busAccount ;}
    public String getRelationId () { return relationId ;}
    /**
     * Returns the Integer wrapper, so an unset count comes back as null. Unboxing it straight into
     * an int throws NullPointerException.
     */
    public Integer getParticipateQuantity () { return participateQuantity ;}
    public String getOrderNumber () { return orderNumber ;}
    public String getToElsAccount () { return toElsAccount ;}
    public String getSupplierCode () { return supplierCode ;}
    public String getSupplierName () { return supplierName ;}
    public String getPurchaseName () { return purchaseName ;}
    public String getOrderType () { return orderType ;}
    public String getOrderDesc () { return orderDesc ;}
    /**
     * Returns the stored Date object itself, not a copy. A caller doing getOrderDate().setTime(0)
     * changes the value this DTO holds.
     */
    public Date getOrderDate () {return orderDate ;}
    public String getOrderVersion () { return orderVersion ;}
    public String getOrderStatus () { return orderStatus ;}
    public String getSendStatus () { return sendStatus ;}
    public String getDeliveryStatus () { return deliveryStatus ;}
    public String getAuditStatus () { return auditStatus ;}
    public String getFlowId () { return flowId ;}
    public String getUrgencyOrder () { return urgencyOrder ;}
    /**
     * The company code and companyName are separate fields and neither is derived from the other.
     * Setting company to a new code leaves the old companyName in place until setCompanyName is
     * called too.
     */
    public String getCompany () { return company ;}
    public String getCompanyName () { return companyName ;}
    public String getPurchaseOrg () { return purchaseOrg ;}
    public String getPurchaseOrgName () { return purchaseOrgName ;}
    public String getPurchaseGroup () { return purchaseGroup ;}
    public String getPurchaseGroupName () { return purchaseGroupName ;}
    public String getFactory () { return factory ;}
    public String getFactoryName () { return factoryName ;}
    public String getPaymentClause () { return paymentClause ;}
    public String getPaymentWay () { return paymentWay ;}
    public String getCurrency () { return currency ;}
    public String getFreeze () { return freeze ;}
    /**
     * Both totals are stored exactly as they were set. No relation is checked between them, so a
     * tax-inclusive total below the net total is kept as given.
     */
    public BigDecimal getTotalTaxAmount () { return totalTaxAmount ;}
    public BigDecimal getTotalNetAmount () { return totalNetAmount ;}
    public String getProjectNumber () { return projectNumber ;}
    public String getProjectName () { return projectName ;}
    public String getContractNumber () { return contractNumber ;}
    public String getContractName () { return contractName ;}
    public String getDeliveryAddress () { return deliveryAddress ;}
    public String getReceiveContact () { return receiveContact ;}
    public String getReceivePhone () { return receivePhone ;}
    public String getPurchasePrincipal () { return purchasePrincipal ;}
    public String getSupplierPrincipal () { return supplierPrincipal ;}
    public String getPurchaseRemark () { return purchaseRemark ;}
    public String getSupplierRemark () { return supplierRemark ;}
    /**
     * The yes/no flags such as isSend, isAudit and isBom are Strings, not booleans. Their getters
     * are therefore named getIsSend and so on, and callers must compare text instead of testing a
     * boolean.
     */
    public String getIsSend () { return isSend ;}
    public String getIsAudit () { return isAudit ;}
    public String getWorkFlowType () { return workFlowType ;}
    public String getIsBom () { return isBom ;}
    public String getSourceType () { return sourceType ;}
    /**
     * sendTime and confirmTime are independent Date references returned as stored. Nothing checks
     * that the confirm time falls after the send time.
     */
    public Date getSendTime () { return sendTime ;}
    public Date getConfirmTime () { return confirmTime ;}
    public String getIsTeamwork () { return isTeamwork ;}
    public String getOrderCostName () { return orderCostName ;}
    public String getIsOrderCost () { return isOrderCost ;}
    public String getMustMaterialNumber () { return mustMaterialNumber ;}
    public String getCreateOem () { return createOem ;}
    /**
     * The twenty fbk getters are plain field reads with no defaults or trimming, so an empty
     * string and null come back as different values.
     */
    public String getFbk1 () { return fbk1 ;}
    public String getFbk2 () { return fbk2 ;}
    public String getFbk3 () { return fbk3 ;}
    public String getFbk4 () { return fbk4 ;}
    public String getFbk5 () { return fbk5 ;}
    public String getFbk6 () { return fbk6 ;}
    public String getFbk7 () { return fbk7 ;}
    public String getFbk8 () { return fbk8 ;}
    public String getFbk9 () { return fbk9 ;}
    public String getFbk10 () { return fbk10 ;}
    public String getFbk11 () { return fbk11 ;}
    public String getFbk12 () { return fbk12 ;}
    public String getFbk13 () { return fbk13 ;}
    public String getFbk14 () { return fbk14 ;}
    public String getFbk15 () { return fbk15 ;}
    public String getFbk16 () { return fbk16 ;}
    public String getFbk17 () { return fbk17 ;}
    public String getFbk18 () { return fbk18 ;}
    public String getFbk19 () { return fbk19 ;}
    public String getFbk20 () { return fbk20 ;}
    public String getExtendField () { return extendField ;}
    public String getCreator () { return creator ;}
    public String getChargeCurrency () { return chargeCurrency ;}
    /**
     * exchange is just carried as a value; no amount in this class is multiplied by it. A rate of
     * zero or null is returned as set, alongside chargeCurrency, which is independent of currency.
     */
    public BigDecimal getExchange () { return exchange ;}
    public String getSourceId () { return sourceId ;}
    public String getSourceSystem () { return sourceSystem ;}
    public String getReturnState () { return returnState ;}
    public String getInterfaceMsg () { return interfaceMsg ;}

    /**
     * documentId is declared after this method, which Java allows because method bodies can refer
     * to any field of the class whatever its position.
     */
    public String getDocumentId() {
        return documentId;
    }
    /** 文档ID */
    private String documentId;

    /** 父文档ID */
    private String documentParentId;

    /**
     * No link between documentId and documentParentId is checked. A document can name itself or an
     * unknown id as its parent, and this getter returns it as stored.
     */
    public String getDocumentParentId() {
        return documentParentId;
    }

    /** 是否需要电子签章 */
    @Dict(dicCode = "yn")
    private String isEsign;

    /** 签章类型 */
    private String signType;

    /** 发起电子签章状态 */
    @Dict(dicCode = "orderEsignStatus")
    private String esignStartStatus;

    /** 电子签章最终状态 */
    @Dict(dicCode = "esignFinalStatus")
    private String esignFinalStatus;

    /** 所属公司 */
    private String toCompany;

    /** SAP订单号*/
    private String sapOrderNumber;

    /** 是否提交申请 */
    private String submi;

    /** u8订单号 */
    private String u8OrderNumber;

    /**
     * The e-sign values are four independent fields. Setting isEsign to a no value does not clear
     * signType, esignStartStatus or esignFinalStatus, and a final status can be present without
     * any start status.
     */
    public String getIsEsign() {
        return isEsign;
    }

    public String getSignType() {
        return signType;
    }

    public String getEsignStartStatus() {
        return esignStartStatus;
    }

    public String getEsignFinalStatus() {
        return esignFinalStatus;
    }

    /**
     * toCompany is kept apart from company and companyName. The getter returns only what was set
     * on this field, with no fallback to the other two.
     */
    public String getToCompany() {
        return toCompany;
    }

    public String getSapOrderNumber() {
        return sapOrderNumber;
    }

    /**
     * submi is a plain String returned as stored, with no conversion or default.
     */
    public String getSubmi() {
        return submi;
    }

    /**
     * The external order numbers, sapOrderNumber and u8OrderNumber, are independent of orderNumber
     * and of each other. Any of them can be null while the others are set.
     */
    public String getU8OrderNumber() {
        return u8OrderNumber;
    }

    /**
     * Each setter assigns its argument and returns this, so values chain in one expression. For
     * example, new PurchaseOrderHeadApiDTO().setOrderNumber("PO1").setSupplierCode("S1") yields
     * one object with both fields set. Because the names already exist, Lombok adds no setters of
     * its own.
     */
    public PurchaseOrderHeadApiDTO setTemplateNumber(String templateNumber) { this.templateNumber = templateNumber; return this;}
    public PurchaseOrderHeadApiDTO setTemplateName(String templateName) { this.templateName = templateName; return this;}
    public PurchaseOrderHeadApiDTO setTemplateVersion(String templateVersion) { this.templateVersion = templateVersion; return this;}
    public PurchaseOrderHeadApiDTO setTemplateAccount(String templateAccount) { this.templateAccount = templateAccount; return this;}
    public PurchaseOrderHeadApiDTO setBusAccount(String busAccount) { this.busAccount = busAccount; return this;}
    public PurchaseOrderHeadApiDTO setRelationId(String relationId) { this.relationId = relationId; return this;}
    /**
     * Any Integer is accepted, including null, zero and negative counts; no range is enforced
     * here.
     */
    public PurchaseOrderHeadApiDTO setParticipateQuantity(Integer participateQuantity) { this.participateQuantity = participateQuantity; return this;}
    public PurchaseOrderHeadApiDTO setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; return this;}
    public PurchaseOrderHeadApiDTO setToElsAccount(String toElsAccount) { this.toElsAccount = toElsAccount; return this;}
    public PurchaseOrderHeadApiDTO setSupplierCode(String supplierCode) { this.supplierCode = supplierCode; return this;}
    public PurchaseOrderHeadApiDTO setSupplierName(String supplierName) { this.supplierName = supplierName; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseName(String purchaseName) { this.purchaseName = purchaseName; return this;}
    public PurchaseOrderHeadApiDTO setOrderType(String orderType) { this.orderType = orderType; return this;}
    public PurchaseOrderHeadApiDTO setOrderDesc(String orderDesc) { this.orderDesc = orderDesc; return this;}
    /**
     * The given Date reference is stored, not copied. Changing that Date afterwards through the
     * caller's own variable also changes orderDate here.
     */
    public PurchaseOrderHeadApiDTO setOrderDate(Date orderDate) {this.orderDate = orderDate; return this;}
    public PurchaseOrderHeadApiDTO setOrderVersion(String orderVersion) { this.orderVersion = orderVersion; return this;}
    public PurchaseOrderHeadApiDTO setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; return this;}
    public PurchaseOrderHeadApiDTO setSendStatus(String sendStatus) { this.sendStatus = sendStatus; return this;}
    public PurchaseOrderHeadApiDTO setDeliveryStatus(String deliveryStatus) { this.deliveryStatus = deliveryStatus; return this;}
    public PurchaseOrderHeadApiDTO setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; return this;}
    public PurchaseOrderHeadApiDTO setFlowId(String flowId) { this.flowId = flowId; return this;}
    public PurchaseOrderHeadApiDTO setUrgencyOrder(String urgencyOrder) { this.urgencyOrder = urgencyOrder; return this;}
    public PurchaseOrderHeadApiDTO setCompany(String company) { this.company = company; return this;}
    public PurchaseOrderHeadApiDTO setCompanyName(String companyName) { this.companyName = companyName; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseOrg(String purchaseOrg) { this.purchaseOrg = purchaseOrg; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseOrgName(String purchaseOrgName) { this.purchaseOrgName = purchaseOrgName; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseGroup(String purchaseGroup) { this.purchaseGroup = purchaseGroup; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseGroupName(String purchaseGroupName) { this.purchaseGroupName = purchaseGroupName; return this;}
    public PurchaseOrderHeadApiDTO setFactory(String factory) { this.factory = factory; return this;}
    public PurchaseOrderHeadApiDTO setFactoryName(String factoryName) { this.factoryName = factoryName; return this;}
    public PurchaseOrderHeadApiDTO setPaymentClause(String paymentClause) { this.paymentClause = paymentClause; return this;}
    public PurchaseOrderHeadApiDTO setPaymentWay(String paymentWay) { this.paymentWay = paymentWay; return this;}
    public PurchaseOrderHeadApiDTO setCurrency(String currency) { this.currency = currency; return this;}
    public PurchaseOrderHeadApiDTO setFreeze(String freeze) { this.freeze = freeze; return this;}
    /**
     * The BigDecimal is stored with its own scale and is not rounded. Setting 10 and later
     * comparing with an object holding 10.00 gives unequal objects under the generated equals.
     */
    public PurchaseOrderHeadApiDTO setTotalTaxAmount(BigDecimal totalTaxAmount) { this.totalTaxAmount = totalTaxAmount; return this;}
    public PurchaseOrderHeadApiDTO setTotalNetAmount(BigDecimal totalNetAmount) { this.totalNetAmount = totalNetAmount; return this;}
    public PurchaseOrderHeadApiDTO setProjectNumber(String projectNumber) { this.projectNumber = projectNumber; return this;}
    public PurchaseOrderHeadApiDTO setProjectName(String projectName) { this.projectName = projectName; return this;}
    public PurchaseOrderHeadApiDTO setContractNumber(String contractNumber) { this.contractNumber = contractNumber; return this;}
    public PurchaseOrderHeadApiDTO setContractName(String contractName) { this.contractName = contractName; return this;}
    public PurchaseOrderHeadApiDTO setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; return this;}
    public PurchaseOrderHeadApiDTO setReceiveContact(String receiveContact) { this.receiveContact = receiveContact; return this;}
    public PurchaseOrderHeadApiDTO setReceivePhone(String receivePhone) { this.receivePhone = receivePhone; return this;}
    public PurchaseOrderHeadApiDTO setPurchasePrincipal(String purchasePrincipal) { this.purchasePrincipal = purchasePrincipal; return this;}
    public PurchaseOrderHeadApiDTO setSupplierPrincipal(String supplierPrincipal) { this.supplierPrincipal = supplierPrincipal; return this;}
    public PurchaseOrderHeadApiDTO setPurchaseRemark(String purchaseRemark) { this.purchaseRemark = purchaseRemark; return this;}
    public PurchaseOrderHeadApiDTO setSupplierRemark(String supplierRemark) { this.supplierRemark = supplierRemark; return this;}
    public PurchaseOrderHeadApiDTO setIsSend(String isSend) { this.isSend = isSend; return this;}
    public PurchaseOrderHeadApiDTO setIsAudit(String isAudit) { this.isAudit = isAudit; return this;}
    public PurchaseOrderHeadApiDTO setWorkFlowType(String workFlowType) { this.workFlowType = workFlowType; return this;}
    public PurchaseOrderHeadApiDTO setIsBom(String isBom) { this.isBom = isBom; return this;}
    public PurchaseOrderHeadApiDTO setSourceType(String sourceType) { this.sourceType = sourceType; return this;}
    public PurchaseOrderHeadApiDTO setSendTime(Date sendTime) { this.sendTime = sendTime; return this;}
    public PurchaseOrderHeadApiDTO setConfirmTime(Date confirmTime) { this.confirmTime = confirmTime; return this;}
    public PurchaseOrderHeadApiDTO setIsTeamwork(String isTeamwork) { this.isTeamwork = isTeamwork; return this;}
    public PurchaseOrderHeadApiDTO setOrderCostName(String orderCostName) { this.orderCostName = orderCostName; return this;}
    public PurchaseOrderHeadApiDTO setIsOrderCost(String isOrderCost) { this.isOrderCost = isOrderCost; return this;}
    public PurchaseOrderHeadApiDTO setMustMaterialNumber(String mustMaterialNumber) { this.mustMaterialNumber = mustMaterialNumber; return this;}
    public PurchaseOrderHeadApiDTO setCreateOem(String createOem) { this.createOem = createOem; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk1 (String fbk1) { this.fbk1 = fbk1; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk2 (String fbk2) { this.fbk2 = fbk2; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk3 (String fbk3) { this.fbk3 = fbk3; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk4 (String fbk4) { this.fbk4 = fbk4; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk5 (String fbk5) { this.fbk5 = fbk5; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk6 (String fbk6) { this.fbk6 = fbk6; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk7 (String fbk7) { this.fbk7 = fbk7; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk8 (String fbk8) { this.fbk8 = fbk8; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk9 (String fbk9) { this.fbk9 = fbk9; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk10 (String fbk10) { this.fbk10 = fbk10; return this;}
    /**
     * Like the other overrides, setFbk11 replaces the inherited method outright and never calls
     * it, so only this class's fbk11 field receives the value.
     */
    @Override public PurchaseOrderHeadApiDTO setFbk11 (String fbk11) { this.fbk11 = fbk11; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk12 (String fbk12) { this.fbk12 = fbk12; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk13 (String fbk13) { this.fbk13 = fbk13; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk14 (String fbk14) { this.fbk14 = fbk14; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk15 (String fbk15) { this.fbk15 = fbk15; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk16 (String fbk16) { this.fbk16 = fbk16; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk17 (String fbk17) { this.fbk17 = fbk17; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk18 (String fbk18) { this.fbk18 = fbk18; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk19 (String fbk19) { this.fbk19 = fbk19; return this;}
    @Override public PurchaseOrderHeadApiDTO setFbk20 (String fbk20) { this.fbk20 = fbk20; return this;}
    /**
     * setExtendField stores free text with no parsing or validation of its format.
     */
    public PurchaseOrderHeadApiDTO setExtendField (String extendField) { this.extendField = extendField; return this;}
    public PurchaseOrderHeadApiDTO setCreator (String creator) { this.creator = creator; return this;}
    public PurchaseOrderHeadApiDTO setChargeCurrency (String chargeCurrency) { this.chargeCurrency = chargeCurrency; return this;}
    /**
     * No check on the rate is made, so zero, a negative rate or null is stored as given.
     */
    public PurchaseOrderHeadApiDTO setExchange (BigDecimal exchange) { this.exchange = exchange; return this;}
    public PurchaseOrderHeadApiDTO setSourceId (String sourceId) { this.sourceId = sourceId; return this;}
    public PurchaseOrderHeadApiDTO setSourceSystem (String sourceSystem) { this.sourceSystem = sourceSystem; return this;}
    /**
     * returnState and interfaceMsg are set separately. Updating one does not touch the other, so
     * callers that record an interface result set both.
     */
    public PurchaseOrderHeadApiDTO setReturnState (String returnState) { this.returnState = returnState; return this;}
    public PurchaseOrderHeadApiDTO setInterfaceMsg (String interfaceMsg) { this.interfaceMsg = interfaceMsg; return this;}
    /**
     * setDocumentId and setDocumentParentId store their ids without checking that they differ or
     * that either is non-null.
     */
    public PurchaseOrderHeadApiDTO setDocumentId (String documentId) { this.documentId = documentId; return this;}
    public PurchaseOrderHeadApiDTO setDocumentParentId (String documentParentId) { this.documentParentId = documentParentId; return this;}
    public PurchaseOrderHeadApiDTO setIsEsign (String isEsign) { this.isEsign = isEsign; return this;}
    public PurchaseOrderHeadApiDTO setSignType (String signType) { this.signType = signType; return this;}
    public PurchaseOrderHeadApiDTO setEsignStartStatus (String esignStartStatus) { this.esignStartStatus = esignStartStatus; return this;}
    /**
     * The e-sign status setters each write only their own field, so a caller moving a signing
     * forward updates each status it needs itself.
     */
    public PurchaseOrderHeadApiDTO setEsignFinalStatus (String esignFinalStatus) { this.esignFinalStatus = esignFinalStatus; return this;}
    public PurchaseOrderHeadApiDTO setToCompany (String toCompany) { this.toCompany = toCompany; return this;}
    public PurchaseOrderHeadApiDTO setSapOrderNumber (String sapOrderNumber) { this.sapOrderNumber = sapOrderNumber; return this;}
    public PurchaseOrderHeadApiDTO setSubmi (String submi) { this.submi = submi; return this;}
    /**
     * setU8OrderNumber is the last setter and, like the others, returns this so it can close a
     * chain of calls.
     */
    public PurchaseOrderHeadApiDTO setU8OrderNumber (String u8OrderNumber) { this.u8OrderNumber = u8OrderNumber; return this;}
}
