/*
 * Carries the header of a purchase order between layers: template and account data, supplier,
 * company and purchasing-organisation codes, status codes held as strings, money totals, reserved
 * fbk slots, and the child lists of order lines and delivery plans. Lombok's @Data supplies the
 * getters, toString, equals and hashCode. The hand-written setters each assign one field and
 * return this, so calls chain, for example new
 * PurchaseOrderHeadDTO().setOrderNumber(n).setOrderStatus("0"). Because a setter with that name
 * already exists, Lombok generates no setter of its own for those fields. No setter here validates
 * or copies its argument, so null and any string are stored as given.
 */
package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class, so
 * two DTOs that differ only in fields inherited from BaseDTO are equal. The two child lists take
 * part in both methods, so changing a list after putting the DTO in a HashSet or HashMap key
 * changes its hash.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderHeadDTO extends BaseDTO {
    /**
     * When instances go through Java serialization, this fixed id stops the runtime from deriving
     * one from the class shape. Adding a field then does not by itself make older serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**模板版本*/
    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    /**模板账号*/
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**业务账号*/
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /**关联id*/
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**订单号*/
    @FieldDescribe(name = "订单号")
    private String orderNumber;

    /**供应商id*/
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;

    /**供应商ERP编码*/
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**订单类型*/
    @FieldDescribe(name = "订单类型")
    private String orderType;

    /**订单描述*/
    @FieldDescribe(name = "订单描述")
    private String orderDesc;

    /**订单日期*/
    @FieldDescribe(name = "订单日期")
    private Date orderDate;

    /**订单版本*/
    @FieldDescribe(name = "订单版本")
    private String orderVersion;

    /**订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认*/
    @FieldDescribe(name = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认")
    private String orderStatus;

    /**发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布*/
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    private String sendStatus;

    /**交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货*/
    @FieldDescribe(name = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货")
    private String deliveryStatus;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    /**流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;

    /**紧急订单标识：0：不紧急、1：紧急*/
    @FieldDescribe(name = "紧急订单标识：0：不紧急、1：紧急")
    private String urgencyOrder;

    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private String company;

    /**公司名称*/
    @FieldDescribe(name = "公司名称")
    private String companyName;

    /**采购组织*/
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    /**采购组织名称*/
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;

    /**采购组*/
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    /**采购组名称*/
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;

    /**工厂代码*/
    @FieldDescribe(name = "工厂代码")
    private String factory;

    /**工厂名称*/
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**付款条件*/
    @FieldDescribe(name = "付款条件")
    private String paymentClause;

    /**付款方式*/
    @FieldDescribe(name = "付款方式")
    private String paymentWay;

    /**币别*/
    @FieldDescribe(name = "币别")
    private String currency;

    /**是否冻结/暂挂*/
    @FieldDescribe(name = "是否冻结/暂挂")
    private String freeze;

    /**含税总金额*/
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;

    /**未税总金额*/
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;

    /**项目编号*/
    @FieldDescribe(name = "项目编号")
    private String projectNumber;
    /**项目名称*/
    @FieldDescribe(name = "项目名称")
    private String projectName;

    /**合同编号*/
    @FieldDescribe(name = "合同编号")
    private String contractNumber;
    /**合同名称*/
    @FieldDescribe(name = "合同名称")
    private String contractName;

    /**交货地址*/
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;

    /**收货联系人*/
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;

    /**收货联系人电话*/
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;

    /**需方负责人*/
    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;

    /**供方负责人*/
    @FieldDescribe(name = "供方负责人")
    private String supplierPrincipal;

    /**需方备注*/
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**供方备注*/
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    /**
     * Like the status fields above, this flag is a plain String. Its accepted values are decided
     * by the code that reads it, not by this class.
     */
    @FieldDescribe(name = "是否自动发送")
    private String isSend;

    @FieldDescribe(name = "isAudit")
    private String isAudit;

    @FieldDescribe(name = "isBom")
    private String isBom;

    /**
     * sourceType is free text here; nothing in this class ties its value to documentId or
     * documentParentId further down.
     */
    @FieldDescribe(name = "sourceType")
    private String sourceType;

    /**
     * Date is mutable and the setter stores the reference it receives. A caller that changes the
     * same Date object later also changes this DTO, and Lombok's getter hands out that same
     * object.
     */
    @FieldDescribe(name = "sendTime")
    private Date sendTime;

    /**
     * confirmTime is independent of orderStatus here; setting status "5" does not fill in this
     * time, and setting the time does not change the status.
     */
    @FieldDescribe(name = "confirmTime")
    private Date confirmTime;

    @FieldDescribe(name = "isTeamwork")
    private String isTeamwork;

    @FieldDescribe(name = "isOrderCost")
    private String isOrderCost;

    private BigDecimal planPaymentAmount;
    private BigDecimal paymentAmount;

    /**
     * The name says list, but the value is a single String. How several project numbers are joined
     * into it is left to whoever writes and reads it; projectNumber above still holds one value on
     * its own.
     */
    @FieldDescribe(name = "项目编号集合")
    private String projectNumberList;
    @FieldDescribe(name = "项目名称集合")
    private String projectNameList;

    /**预留字段*/
    private String fbk1;
    /**
     * The reserved slots fbk1 to fbk20 are private fields of this class. The setters further down
     * override BaseDTO methods but write these fields, and Lombok's generated getters in this
     * class read them.
     */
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

    /**扩展字段*/
    private String extendField;

    /**自定义订单号*/
    private String customizeOrderNumber;

    /**
     * Money fields are BigDecimal, so Lombok's equals compares scale too. For example, a
     * totalBilledAmount of 100 and one of 100.00 make two DTOs unequal, while compareTo would
     * treat them as equal.
     */
    private BigDecimal totalBilledAmount;

    private BigDecimal amountReconciled;

    /**
     * checkAmount, like the cumulative amounts below, is stored as given. Nothing here derives it
     * from totalBilledAmount or amountReconciled or checks it against them.
     */
    private BigDecimal checkAmount;

    private BigDecimal cumulativeApplicationAmount;

    private BigDecimal cumulativeAmountApplicationBilling;

    /**
     * totalAmountPaid and totalAmountInvoiced are not checked against totalTaxAmount. A paid
     * amount larger than the order total is accepted without complaint.
     */
    private BigDecimal totalAmountPaid;

    private BigDecimal totalAmountInvoiced;

    /** 电子签章发起状态 */
    private String esignStartStatus;

    /** 电子签章最终状态 */
    private String esignFinalStatus;

    /** 签署方式 */
    private String signType;

    /** 记账币种 */
    private String chargeCurrency;

    /** 来源单据id */
    private String documentId;

    /** 来源单据上级id */
    private String documentParentId;

    /** 来源已付金额 */
    private BigDecimal sourcePaidAmount;

    /** 来源应付金额 */
    private BigDecimal sourcePaymentAmount;

    /** 订单行 */
    private List<PurchaseOrderItemDTO> purchaseOrderItemList;

    /** 交货计划 */
    private List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList;

    public PurchaseOrderHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseOrderHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseOrderHeadDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseOrderHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseOrderHeadDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseOrderHeadDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * orderNumber and customizeOrderNumber are separate fields. Setting one leaves the other
     * unchanged.
     */
    public PurchaseOrderHeadDTO setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    /**
     * Stores the supplier id used by the order. supplierCode and supplierName are set on their own
     * and are not looked up from this value.
     */
    public PurchaseOrderHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseOrderHeadDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseOrderHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseOrderHeadDTO setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public PurchaseOrderHeadDTO setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
        return this;
    }

    public PurchaseOrderHeadDTO setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public PurchaseOrderHeadDTO setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
        return this;
    }

    /**
     * The code is stored as is. A value outside the 0 to 5 range listed on the field, such as "7",
     * is accepted, and so is null.
     */
    public PurchaseOrderHeadDTO setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    /**
     * Same as orderStatus: this setter does not enforce the 0 to 3 range listed on the field. It
     * also does not check that the value agrees with sendTime or isSend.
     */
    public PurchaseOrderHeadDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * Delivery progress is set directly and is not derived from purchaseOrderDeliveryPlanList. For
     * example, setting "3" while plans are still open leaves both values as given.
     */
    public PurchaseOrderHeadDTO setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    /**
     * The setter does not enforce the 0 to 3 range listed on the field. It does not change flowId
     * or orderStatus, so those must be set separately when an approval moves on.
     */
    public PurchaseOrderHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseOrderHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseOrderHeadDTO setUrgencyOrder(String urgencyOrder) {
        this.urgencyOrder = urgencyOrder;
        return this;
    }

    public PurchaseOrderHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseOrderHeadDTO setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    public PurchaseOrderHeadDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseOrderHeadDTO setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public PurchaseOrderHeadDTO setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    public PurchaseOrderHeadDTO setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
        return this;
    }

    public PurchaseOrderHeadDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * The flag is a String with no fixed values here, and setting it does not change orderStatus.
     */
    public PurchaseOrderHeadDTO setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }

    /**
     * The total is not recomputed from purchaseOrderItemList or checked against totalNetAmount.
     * For example, a tax-included 113 with a net 100 is kept exactly as set.
     */
    public PurchaseOrderHeadDTO setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    /**
     * Net and tax-included totals are independent setters; neither one derives the other from a
     * tax rate.
     */
    public PurchaseOrderHeadDTO setTotalNetAmount(BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    public PurchaseOrderHeadDTO setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseOrderHeadDTO setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseOrderHeadDTO setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public PurchaseOrderHeadDTO setContractName(String contractName) {
        this.contractName = contractName;
        return this;
    }

    public PurchaseOrderHeadDTO setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public PurchaseOrderHeadDTO setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
        return this;
    }

    public PurchaseOrderHeadDTO setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseOrderHeadDTO setSupplierPrincipal(String supplierPrincipal) {
        this.supplierPrincipal = supplierPrincipal;
        return this;
    }

    public PurchaseOrderHeadDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseOrderHeadDTO setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * isSend, isAudit, isBom, isTeamwork and isOrderCost are stored as any string, so a caller
     * comparing them must agree on the encoding with whoever sets them.
     */
    public PurchaseOrderHeadDTO setIsSend(String isSend) {
        this.isSend = isSend;
        return this;
    }

    public PurchaseOrderHeadDTO setIsAudit(String isAudit) {
        this.isAudit = isAudit;
        return this;
    }

    public PurchaseOrderHeadDTO setIsBom(String isBom) {
        this.isBom = isBom;
        return this;
    }

    public PurchaseOrderHeadDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseOrderHeadDTO setSendTime(Date sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public PurchaseOrderHeadDTO setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
        return this;
    }

    public PurchaseOrderHeadDTO setIsTeamwork(String isTeamwork) {
        this.isTeamwork = isTeamwork;
        return this;
    }

    public PurchaseOrderHeadDTO setIsOrderCost(String isOrderCost) {
        this.isOrderCost = isOrderCost;
        return this;
    }

    /**
     * planPaymentAmount and paymentAmount are not compared with each other here, so paymentAmount
     * can exceed the plan.
     */
    public PurchaseOrderHeadDTO setPlanPaymentAmount(BigDecimal planPaymentAmount) {
        this.planPaymentAmount = planPaymentAmount;
        return this;
    }

    public PurchaseOrderHeadDTO setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    /**
     * The whole joined String is replaced; this setter does not append to the earlier value.
     */
    public PurchaseOrderHeadDTO setProjectNumberList(String projectNumberList) {
        this.projectNumberList = projectNumberList;
        return this;
    }

    public PurchaseOrderHeadDTO setProjectNameList(String projectNameList) {
        this.projectNameList = projectNameList;
        return this;
    }

    /**
     * The method overrides BaseDTO's setter with a covariant return type, so a chain started on
     * this class keeps its type. BaseDTO's version must therefore return a reference type that
     * PurchaseOrderHeadDTO can stand for, not void.
     */
    @Override
    public PurchaseOrderHeadDTO setFbk1(String fbk1) {
        // The value goes into this class's private fbk1, which is what the Lombok getter generated
        // in this class returns.
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * The reserved setters are alike; each one touches only its own slot and leaves the other
     * nineteen unchanged.
     */
    @Override
    public PurchaseOrderHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseOrderHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * extendField is a single opaque String; this class does not parse it or check its structure.
     */
    public PurchaseOrderHeadDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * The custom number is kept next to orderNumber rather than replacing it, so a lookup by one
     * will not find an order stored only under the other.
     */
    public PurchaseOrderHeadDTO setCustomizeOrderNumber(String customizeOrderNumber) {
        this.customizeOrderNumber = customizeOrderNumber;
        return this;
    }

    public PurchaseOrderHeadDTO setTotalBilledAmount(BigDecimal totalBilledAmount) {
        this.totalBilledAmount = totalBilledAmount;
        return this;
    }

    public PurchaseOrderHeadDTO setAmountReconciled(BigDecimal amountReconciled) {
        this.amountReconciled = amountReconciled;
        return this;
    }

    public PurchaseOrderHeadDTO setCheckAmount(BigDecimal checkAmount) {
        this.checkAmount = checkAmount;
        return this;
    }

    /**
     * cumulativeApplicationAmount and cumulativeAmountApplicationBilling are set on their own.
     * Neither is accumulated here, so a caller must pass the running total, not an increment.
     */
    public PurchaseOrderHeadDTO setCumulativeApplicationAmount(BigDecimal cumulativeApplicationAmount) {
        this.cumulativeApplicationAmount = cumulativeApplicationAmount;
        return this;
    }

    public PurchaseOrderHeadDTO setCumulativeAmountApplicationBilling(BigDecimal cumulativeAmountApplicationBilling) {
        this.cumulativeAmountApplicationBilling = cumulativeAmountApplicationBilling;
        return this;
    }

    public PurchaseOrderHeadDTO setTotalAmountPaid(BigDecimal totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
        return this;
    }

    /**
     * This is the last hand-written setter. The e-signature, charge-currency, source-document and
     * source-amount fields and both child lists have none here, so Lombok's generated setters for
     * them return void and cannot be chained.
     */
    public PurchaseOrderHeadDTO setTotalAmountInvoiced(BigDecimal totalAmountInvoiced) {
        this.totalAmountInvoiced = totalAmountInvoiced;
        return this;
    }
}
