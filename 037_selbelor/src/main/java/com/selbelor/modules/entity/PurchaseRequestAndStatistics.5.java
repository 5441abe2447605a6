package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Input for the page that gathers statistics over purchase orders and contracts. Many setters here
 * write fields that are not declared in this class (orderStatus, sendStatus, exchange, toCompany
 * and others), so they must be inherited from BaseHeadEntity. Every setter returns this, so calls
 * can be chained.
 */
@ApiModel(value = "统计采购订单和合同页面入参", description = "统计采购订单和合同页面入参")
public class PurchaseRequestAndStatistics extends BaseHeadEntity {

    /**
     * 订单类型
     */
    @Dict(dicCode = "srmOrderType")
    @TableField(value = "order_type")
    @ApiModelProperty(value = "订单类型", position = 11)
    @SrmLength(max = 100)
    private String orderType;

    /**
     * 订单描述
     */
    @TableField(value = "order_desc")
    @ApiModelProperty(value = "订单描述", position = 12)
    @SrmLength(max = 1000)
    private String orderDesc;

    /**
     * 订单日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "order_date")
    @ApiModelProperty(value = "订单日期", position = 13)
    private Date orderDate;

    /**
     * 订单版本
     */
    @TableField(value = "order_version")
    @ApiModelProperty(value = "订单版本", position = 14)
    @SrmLength(max = 100)
    private String orderVersion;

    /**
     * 工厂代码
     */
    @Dict(dicCode ="org_code = '${factory}' and org_category_code = 'factory'",dictTable ="purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 26)
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 27)
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 付款条件
     */
    @Dict(dicCode = "paymentTerm")
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件", position = 28)
    @SrmLength(max = 100)
    private String paymentClause;

    /**
     * 付款方式
     */
    @Dict(dicCode = "paymentMethod")
    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式", position = 29)
    @SrmLength(max = 100)
    private String paymentWay;

    /**
     * The column is is_freeze but the field is named freeze, so accessors are getFreeze and
     * setFreeze, and the JSON property is freeze. The value is a string code from the
     * srmOrderIsFreeze dictionary, not a boolean. Renaming the field changes the JSON key clients
     * send and receive.
     */
    @Dict(dicCode = "srmOrderIsFreeze")
    @TableField(value = "is_freeze")
    @ApiModelProperty(value = "是否冻结/暂挂",position = 31)
    @SrmLength(max = 100)
    private String  freeze;

    /**
     * 项目编号
     */
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 34)
    @SrmLength(max = 100)
    private String projectNumber;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 35)
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 交货地址
     */
    @TableField(value = "delivery_address")
    @ApiModelProperty(value = "交货地址", position = 38)
    @SrmLength(max = 100)
    private String deliveryAddress;

    /**
     * 收货联系人
     */
    @TableField(value = "receive_contact")
    @ApiModelProperty(value = "收货联系人", position = 39)
    @SrmLength(max = 100)
    private String receiveContact;

    /**
     * 收货联系人电话
     */
    @TableField(value = "receive_phone")
    @ApiModelProperty(value = "收货联系人电话", position = 40)
    @SrmLength(max = 100)
    private String receivePhone;

    /**
     * 供方负责人
     */
    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 42)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 44)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /** 自动发送*/
    @TableField(value = "is_send")
    @ApiModelProperty(value = "是否自动发送", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isSend;
    /** 是否审计*/
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isAudit;

    /**
     * A string flag from the yn dictionary, not a boolean, so any comparison has to be against the
     * stored dictionary code. Its position 45 is shared with several other fields, so their order
     * in the generated API docs is not fixed by position alone.
     */
    @TableField(value = "is_bom")
    @ApiModelProperty(value = "isBom", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isBom;

    /**
     * A code from the srmOrderSourceType dictionary, capped at 100 characters. It also takes
     * position 45.
     */
    @Dict(dicCode = "srmOrderSourceType")
    @TableField(value = "source_type")
    @ApiModelProperty(value = "sourceType", position = 45)
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * Has no JsonFormat, unlike orderDate, so it is serialized and parsed with the mapper's
     * default date handling rather than a fixed pattern and zone.
     */
    @TableField(value = "send_time")
    @ApiModelProperty(value = "sendTime", position = 45)
    private Date sendTime;

    /**
     * Same as sendTime: no JsonFormat, so the mapper's default date format applies.
     */
    @TableField(value = "confirm_time")
    @ApiModelProperty(value = "confirmTime", position = 45)
    private Date confirmTime;

    /** 是否发起协同*/
    @TableField(value = "is_teamwork")
    @ApiModelProperty(value = "isTeamwork", position = 45)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isTeamwork;

    /**
     * Returns this so setters can be chained. Because the return type is not void, a tool that
     * only accepts void setters will not see this as a bean setter.
     */
    public PurchaseRequestAndStatistics setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public PurchaseRequestAndStatistics setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
        return this;
    }

    /**
     * The JSON format sits on the setter as well as on the field, which ties deserialization of
     * orderDate to the same pattern and GMT+8 zone as its serialization. An input with a time
     * part, or in another layout, will not match yyyy-MM-dd.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseRequestAndStatistics setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public PurchaseRequestAndStatistics setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
        return this;
    }

    /**
     * orderStatus is not declared in this class, so this setter writes an inherited field.
     */
    public PurchaseRequestAndStatistics setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    /**
     * sendStatus is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * deliveryStatus is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    /**
     * urgencyOrder is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setUrgencyOrder(String urgencyOrder) {
        this.urgencyOrder = urgencyOrder;
        return this;
    }

    /**
     * The factory dictionary looks the code up in purchase_organization_info and renders it as
     * code_name. Setting factory alone leaves factoryName unchanged, so the two can hold different
     * values.
     */
    public PurchaseRequestAndStatistics setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseRequestAndStatistics setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public PurchaseRequestAndStatistics setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    public PurchaseRequestAndStatistics setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
        return this;
    }

    /**
     * Stores the raw code. The text for it comes from the srmOrderIsFreeze dictionary, not from
     * this setter.
     */
    public PurchaseRequestAndStatistics setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }

    public PurchaseRequestAndStatistics setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestAndStatistics setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
        return this;
    }

    public PurchaseRequestAndStatistics setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierPrincipal(String supplierPrincipal) {
        this.supplierPrincipal = supplierPrincipal;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * Stores the raw yn dictionary code; nothing here checks that the value is one of its codes.
     */
    public PurchaseRequestAndStatistics setIsSend(String isSend) {
        this.isSend = isSend;
        return this;
    }

    /**
     * Stores the raw yn dictionary code, as for isSend.
     */
    public PurchaseRequestAndStatistics setIsAudit(String isAudit) {
        this.isAudit = isAudit;
        return this;
    }

    public PurchaseRequestAndStatistics setIsBom(String isBom) {
        this.isBom = isBom;
        return this;
    }

    public PurchaseRequestAndStatistics setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseRequestAndStatistics setSendTime(Date sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public PurchaseRequestAndStatistics setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
        return this;
    }

    /**
     * Despite the is prefix, this holds a code from srmSupplierCoordinationWay, not a yes/no
     * value.
     */
    public PurchaseRequestAndStatistics setIsTeamwork(String isTeamwork) {
        this.isTeamwork = isTeamwork;
        return this;
    }

    /**
     * This and all setters from here down write fields not declared in this class, so they depend
     * on the parent keeping those fields and their exact names.
     */
    public PurchaseRequestAndStatistics setOrderCostName(String orderCostName) {
        this.orderCostName = orderCostName;
        return this;
    }

    public PurchaseRequestAndStatistics setIsOrderCost(String isOrderCost) {
        this.isOrderCost = isOrderCost;
        return this;
    }

    public PurchaseRequestAndStatistics setMustMaterialNumber(String mustMaterialNumber) {
        this.mustMaterialNumber = mustMaterialNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setCreateOem(String createOem) {
        this.createOem = createOem;
        return this;
    }

    public PurchaseRequestAndStatistics setCreator(String creator) {
        this.creator = creator;
        return this;
    }

    public PurchaseRequestAndStatistics setChargeCurrency(String chargeCurrency) {
        this.chargeCurrency = chargeCurrency;
        return this;
    }

    /**
     * exchange is a BigDecimal, so scale is kept as given. 1.0 and 1.00 differ under equals but
     * are equal under compareTo.
     */
    public PurchaseRequestAndStatistics setExchange(BigDecimal exchange) {
        this.exchange = exchange;
        return this;
    }

    public PurchaseRequestAndStatistics setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestAndStatistics setErpOrderId(String erpOrderId) {
        this.erpOrderId = erpOrderId;
        return this;
    }

    public PurchaseRequestAndStatistics setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    public PurchaseRequestAndStatistics setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    public PurchaseRequestAndStatistics setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }
    public PurchaseRequestAndStatistics setIsEsign(String isEsign) {
        this.isEsign = isEsign;
        return this;
    }

    public PurchaseRequestAndStatistics setEsignStartStatus(String esignStartStatus) {
        this.esignStartStatus = esignStartStatus;
        return this;
    }

    public PurchaseRequestAndStatistics setEsignFinalStatus(String esignFinalStatus) {
        this.esignFinalStatus = esignFinalStatus;
        return this;
    }
    /**
     * toCompany is inherited, like the other fields written from here down.
     */
    public PurchaseRequestAndStatistics setToCompany(String toCompany) {
        this.toCompany = toCompany;
        return this;
    }


    public PurchaseRequestAndStatistics setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseRequestAndStatistics setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setPriceApprovalNumber(String priceApprovalNumber) {
        this.priceApprovalNumber = priceApprovalNumber;
        return this;
    }
    @Override
    public String toString() {
        // Concatenates every getter from the parent and from this class into one string, so a null
        // field prints as the text "null" and nothing here throws. Any field added to or removed
        // from either class must be edited here by hand. The output includes bank accounts, tax
        // numbers, phone numbers and addresses, so anything that logs this object writes those
        // values too.
        return "PurchaseRequestAndStatistics(id=" + this.getId() + ", number=" + this.getNumber() + ", supplierName=" + this.getSupplierName() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", date=" + this.getDate() + ", type=" + this.getType() + ", fbk1=" + this.getFbk1() + ", purchaseName=" + this.getPurchaseName() + ", participateQuantity=" + this.getParticipateQuantity() + ", participateSimpleQuantity=" + this.getParticipateSimpleQuantity() + ", busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", contractNumber=" + this.getContractNumber() + ", contractName=" + this.getContractName() + ", contractDesc=" + this.getContractDesc() + ", contractType=" + this.getContractType() + ", promiseType=" + this.getPromiseType() + ", contractVersion=" + this.getContractVersion() + ", contractSignAddress=" + this.getContractSignAddress() + ", contractSignDate=" + this.getContractSignDate() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", contractStatus=" + this.getContractStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", contractLevels=" + this.getContractLevels() + ", masterContractId=" + this.getMasterContractId() + ", masterContractNumber=" + this.getMasterContractNumber() + ", masterContractName=" + this.getMasterContractName() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", workFlowType=" + this.getWorkFlowType() + ", templateId=" + this.getTemplateId() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", contractTemplateNumber=" + this.getContractTemplateNumber() + ", contractTemplateName=" + this.getContractTemplateName() + ", contractTemplateVersion=" + this.getContractTemplateVersion() + ", auditRemark=" + this.getAuditRemark() + ", supplierAddress=" + this.getSupplierAddress() + ", supplierMail=" + this.getSupplierMail() + ", supplierPhone=" + this.getSupplierPhone() + ", supplierLegalPerson=" + this.getSupplierLegalPerson() + ", supplierTaxNumber=" + this.getSupplierTaxNumber() + ", supplierBankName=" + this.getSupplierBankName() + ", supplierBankAccount=" + this.getSupplierBankAccount() + ", address=" + this.getAddress() + ", phone=" + this.getPhone() + ", mail=" + this.getMail() + ", legalPerson=" + this.getLegalPerson() + ", taxNumber=" + this.getTaxNumber() + ", bankName=" + this.getBankName() + ", bankAccount=" + this.getBankAccount() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", sign=" + this.getSign() + ", signType=" + this.getSignType() + ", startSign=" + this.getStartSign() + ", endSign=" + this.getEndSign() + ", targetType=" + this.getTargetType() + ", targetQuantity=" + this.getTargetQuantity() + ", targetQuantityAlready=" + this.getTargetQuantityAlready() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", salePrincipal=" + this.getSalePrincipal() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", waterMark=" + this.getWaterMark() + ", waterMarkComment=" + this.getWaterMarkComment() + ", showItem=" + this.getShowItem() + ", showCustom1=" + this.getShowCustom1() + ", showCustom2=" + this.getShowCustom2() + ", showCustom3=" + this.getShowCustom3() + ", showCustom4=" + this.getShowCustom4() + ", showCustom5=" + this.getShowCustom5() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", performingPartyElsAccount=" + this.getPerformingPartyElsAccount() + ", performingPartyCode=" + this.getPerformingPartyCode() + ", performingPartyName=" + this.getPerformingPartyName() + ", performingPartyAddress=" + this.getPerformingPartyAddress() + ", performingPartyMail=" + this.getPerformingPartyMail() + ", performingPartyPhone=" + this.getPerformingPartyPhone() + ", invoicedElsAccount=" + this.getInvoicedElsAccount() + ", invoicedErpCode=" + this.getInvoicedErpCode() + ", invoicedName=" + this.getInvoicedName() + ", invoicedTaxNumber=" + this.getInvoicedTaxNumber() + ", invoicedPhone=" + this.getInvoicedPhone() + ", invoicedAddress=" + this.getInvoicedAddress() + ", invoicedBankName=" + this.getInvoicedBankName() + ", invoicedBankAccount=" + this.getInvoicedBankAccount() + ", reviewer=" + this.getReviewer() + ", billingClerk=" + this.getBillingClerk() + ", payeeElsAccount=" + this.getPayeeElsAccount() + ", payeeErpCode=" + this.getPayeeErpCode() + ", payeeName=" + this.getPayeeName() + ", payeeAddress=" + this.getPayeeAddress() + ", payeeMail=" + this.getPayeeMail() + ", payeePhone=" + this.getPayeePhone() + ", payeeBankName=" + this.getPayeeBankName() + ", payeeBankAccount=" + this.getPayeeBankAccount() + ", payee=" + this.getPayee() + ", paymentType=" + this.getPaymentType() + ", paymentCondition=" + this.getPaymentCondition() + ", refundRemark=" + this.getRefundRemark() + ", supplement=" + this.getSupplement() + ", subpackageId=" + this.getSubpackageId() + ", orderNumber=" + this.getOrderNumber() + ", orderType=" + this.getOrderType() + ", orderDesc=" + this.getOrderDesc() + ", orderDate=" + this.getOrderDate() + ", orderVersion=" + this.getOrderVersion() + ", orderStatus=" + this.getOrderStatus() + ", sendStatus=" + this.getSendStatus() + ", deliveryStatus=" + this.getDeliveryStatus() + ", urgencyOrder=" + this.getUrgencyOrder() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", paymentClause=" + this.getPaymentClause() + ", paymentWay=" + this.getPaymentWay() + ", freeze=" + this.getFreeze() + ", projectNumber=" + this.getProjectNumber() + ", projectName=" + this.getProjectName() + ", deliveryAddress=" + this.getDeliveryAddress() + ", receiveContact=" + this.getReceiveContact() + ", receivePhone=" + this.getReceivePhone() + ", supplierPrincipal=" + this.getSupplierPrincipal() + ", supplierRemark=" + this.getSupplierRemark() + ", isSend=" + this.getIsSend() + ", isAudit=" + this.getIsAudit() + ", isBom=" + this.getIsBom() + ", sourceType=" + this.getSourceType() + ", sendTime=" + this.getSendTime() + ", confirmTime=" + this.getConfirmTime() + ", isTeamwork=" + this.getIsTeamwork() + ", orderCostName=" + this.getOrderCostName() + ", isOrderCost=" + this.getIsOrderCost() + ", mustMaterialNumber=" + this.getMustMaterialNumber() + ", createOem=" + this.getCreateOem() + ", creator=" + this.getCreator() + ", chargeCurrency=" + this.getChargeCurrency() + ", exchange=" + this.getExchange() + ", sourceId=" + this.getSourceId() + ", erpOrderId=" + this.getErpOrderId() + ", sourceSystem=" + this.getSourceSystem() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", isEsign=" + this.getIsEsign() + ", esignStartStatus=" + this.getEsignStartStatus() + ", esignFinalStatus=" + this.getEsignFinalStatus() + ", toCompany=" + this.getToCompany() + ", applyDept=" + this.getApplyDept() + ", approvalNumber=" + this.getApprovalNumber() + ", priceApprovalNumber=" + this.getPriceApprovalNumber() + ")";
    }
}
