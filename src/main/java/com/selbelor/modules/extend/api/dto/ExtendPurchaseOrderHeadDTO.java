/*
 * Carries one purchase order head as a mutable bean: header fields, order lines and attachments.
 * Lines travel both as a full list and as separate add, update and delete lists, and attachments
 * likewise, so one instance can hold a whole order or a set of changes to it. Only the add, update
 * and delete item lists cascade bean validation into their elements. The other nested lists are
 * not validated through the head.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok builds the all-arguments constructor in field declaration order, skipping the static
 * field, so adding, removing or reordering fields changes that constructor's parameter list for
 * every caller.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class ExtendPurchaseOrderHeadDTO {

    private static final long serialVersionUID = 1L;
    
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "addPurchaseOrderItemList", templateGroupName = "订单行信息", templateGroupI18Key = "i18n_title_orderLineInfo")
    private List<ExtendPurchaseOrderItemDTO> addPurchaseOrderItemList;
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "updatePurchaseOrderItemList", templateGroupName = "订单行信息", templateGroupI18Key = "i18n_title_orderLineInfo")
    private List<ExtendPurchaseOrderItemDTO> updatePurchaseOrderItemList;
    /**
     * Deleted lines are still validated item by item, but this list carries no group annotation,
     * unlike the add and update lists.
     */
    @Valid
    private List<ExtendPurchaseOrderItemDTO> delPurchaseOrderItemList;
    
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
    private List<PurchaseAttachmentDTO> addAttachmentList;
    private List<PurchaseAttachmentDTO> updateAttachmentList;
    private List<PurchaseAttachmentDTO> delAttachmentList;
    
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
    @FieldDescribe(name = "关联id")
    private String relationId;
    @FieldDescribe(name = "订单号")
    private String orderNumber;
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
     * Jackson renders this date in GMT+8 with day precision: an instant at 20:00 UTC is written as
     * the following calendar day. The Spring pattern applies separately, when the value is bound
     * from request parameters rather than JSON.
     */
    @FieldDescribe(name = "订单日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date orderDate;
    private String documentId;
    private String documentParentId;
    @FieldDescribe(name = "订单版本")
    private String orderVersion;
    /**
     * Status codes are held as strings, so compare against "1", not the number 1; the same holds
     * for the send, delivery and audit statuses below.
     */
    @FieldDescribe(name = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认")
    private String orderStatus;
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    private String sendStatus;
    @FieldDescribe(name = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货")
    private String deliveryStatus;
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    @FieldDescribe(name = "流程id")
    private String flowId;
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
    @FieldDescribe(name = "是否冻结/暂挂")
    private String freeze;
    /**
     * Amounts use BigDecimal, so totals keep exact decimal scale instead of binary floating-point
     * rounding.
     */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;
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
    @FieldDescribe(name = "是否自动发送")
    private String isSend;
    @FieldDescribe(name = "isAudit")
    private String isAudit;
    @FieldDescribe(name = "isBom")
    private String isBom;
    @FieldDescribe(name = "sourceType")
    private String sourceType;
    /**
     * sendTime and confirmTime have no format annotation, so their output follows whatever default
     * the active JSON serializer applies to Date.
     */
    @FieldDescribe(name = "sendTime")
    private Date sendTime;
    @FieldDescribe(name = "confirmTime")
    private Date confirmTime;
    @FieldDescribe(name = "isTeamwork")
    private String isTeamwork;
    @FieldDescribe(name = "isOrderCost")
    private String isOrderCost;
    private String signType;
    /**
     * The twenty fields fbk1 to fbk20 carry no description, format or validation here; this class
     * gives them no fixed meaning.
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
    private String extendField;
    private List<ExtendPurchaseOrderItemDTO> purchaseOrderItemList;
    private List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList;
    private String isEsign;
    private String esignStartStatus;
    private String esignFinalStatus;
    private BigDecimal sourceUnPaidAmount;
    private BigDecimal sourcePaidAmount;
    private BigDecimal sourcePaymentAmount;
    private BigDecimal sourceClosingAmount;
    private String interfaceStatus;
    private String interfaceMessage;
    private String createOem;
    private String mustMaterialNumber;
    private String toCompany;
    private String chargeCurrency;
    private BigDecimal exchange;
    private String elsAccount;
    private String id;
    @Dict(dicCode = "id = '${createById}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String createBy;
    private String createById;
    /**
     * This uses a fastjson format with time of day, unlike orderDate, which uses Jackson with date
     * only, so the format that applies depends on which library serializes the bean.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    private String updateBy;
    private String updateById;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    private String sourceHeadId;

}
