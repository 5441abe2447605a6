/*
 * Maps one row of the purchase_order_head table to a Java object through MyBatis-Plus, and exposes
 * the same object to Jackson for JSON and to Swagger for API documentation. Lombok generates the
 * getters, the chained setters that return this, toString, and equals/hashCode. Equality ignores
 * the fields inherited from BaseEntity. Most fields pair a column name with a Swagger label, an
 * @SrmLength limit, and sometimes a @Dict lookup code. The stored value is then a code, and the
 * dictionary holds the readable text. Fields marked exist = false have no column and stay null
 * unless other code fills them.
 */
package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_order_head
 */
@Data
@TableName("purchase_order_head")
@ApiModel(value = "purchase_order_head对象", description = "采购订单头")
@ReadConfig(value = ReadConfigType.HEAD)
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderHeadDTO extends BaseEntity {

    /**
     * Java serialization compares this fixed value, not the field list, so adding or removing
     * fields does not change the version identity unless this number is edited by hand.
     */
    private static final long serialVersionUID = 1L;


    /**
     * The template fields record which template the order was built from; number, name and version
     * are stored as separate strings, each with the same 100 limit.
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max=100)
    private String templateNumber;

    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max=100)
    private String templateName;

    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max=100)
    private String templateVersion;

    /**
     * Swagger position only orders the documented properties. Values here are not unique: 6 is
     * shared with relationId, documentId and documentParentId, and busAccount at 5 sits before
     * this field's 6.
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max=50)
    private String templateAccount;

    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 5)
    @SrmLength(max=50)
    private String busAccount;

    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 6)
    @SrmLength(max=50)
    private String relationId;

    /**
     * Because exist is false, MyBatis-Plus leaves this field out of the SQL it generates. A loaded
     * entity therefore carries null here until calling code sets it.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    @TableField("order_number")
    @ApiModelProperty(value = "订单号", position = 7)
    @KeyWord
    @SrmLength(max=100)
    private String orderNumber;

    /**
     * The toElsAccount and supplierCode columns hold two separate supplier identifiers. Nothing in
     * this class keeps them consistent with each other or with supplierName.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id", position = 8)
    @SrmLength(max=50)
    private String toElsAccount;

    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    @SrmLength(max=100)
    private String supplierCode;

    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 10)
    @KeyWord
    @SrmLength(max=100)
    private String supplierName;

    @ApiModelProperty(value = "采购商名称", position = 11)
    @TableField("purchase_name")
    @KeyWord
    @SrmLength(max=100)
    private String purchaseName;

    /**
     * The column stores a code, and the dicCode names the dictionary that holds its display text.
     * The status, flag and payment fields below follow the same pattern with their own dictionary
     * names.
     */
    @TableField("order_type")
    @ApiModelProperty(value = "订单类型", position = 11)
    @Dict(dicCode = "srmOrderType")
    @SrmLength(max=100)
    private String orderType;

    @TableField("order_desc")
    @ApiModelProperty(value = "订单描述", position = 12)
    @SrmLength(max=1000)
    private String orderDesc;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("order_date")
    @ApiModelProperty(value = "订单日期", position = 13)
    private Date orderDate;

    @TableField("order_version")
    @ApiModelProperty(value = "订单版本", position = 14)
    @SrmLength(max=100)
    private String orderVersion;

    /**
     * Status codes are kept as strings such as "0" to "5", not as numbers. Compare them as
     * strings, so that "1" and 1 are not mixed up in queries or checks.
     */
    @TableField("order_status")
    @ApiModelProperty(value = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认", position = 15)
    @Dict(dicCode = "srmOrderStatus")
    @SrmLength(max=100)
    private String orderStatus;

    @TableField("send_status")
    @ApiModelProperty(value = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布", position = 15)
    @Dict(dicCode = "srmOrderSendStatus")
    @SrmLength(max=100)
    private String sendStatus;

    @TableField("delivery_status")
    @ApiModelProperty(value = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货", position = 16)
    @Dict(dicCode = "srmOrderDeliveryStatus")
    @SrmLength(max=100)
    private String deliveryStatus;

    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 17)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max=100)
    private String auditStatus;

    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 18)
    @SrmLength(max=50)
    private String flowId;

    @TableField("is_urgency_order")
    @ApiModelProperty(value = "紧急订单标识：0：不紧急、1：紧急", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private String urgencyOrder;

    /**
     * Here dicCode is a condition against the purchase_organization_info table. '${company}'
     * repeats this field's name, and the text is code and name joined by an underscore: code 1000
     * with name Plant A gives "1000_Plant A". The sibling org fields use the same shape, each with
     * its own category: purchaseOrganization, purchaseGroup, factory and dept.
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 20)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private String company;

    /**
     * The name is stored in its own column. Nothing in this class derives it from company, so
     * whoever writes one must also keep the other in step; the same applies to purchaseOrgName,
     * purchaseGroupName and factoryName.
     */
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 21)
    @SrmLength(max=100)
    private String companyName;

    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 22)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private String purchaseOrg;

    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 23)
    @SrmLength(max=100)
    private String purchaseOrgName;

    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 24)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private String purchaseGroup;

    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 25)
    @SrmLength(max=100)
    private String purchaseGroupName;

    @TableField("factory")
    @ApiModelProperty(value = "工厂代码", position = 26)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max=100)
    private String factory;

    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 27)
    @SrmLength(max=100)
    private String factoryName;

    @TableField("payment_clause")
    @ApiModelProperty(value = "付款条件", position = 28)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max=100)
    private String paymentClause;

    @TableField("payment_way")
    @ApiModelProperty(value = "付款方式", position = 29)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max=100)
    private String paymentWay;

    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 30)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max=100)
    private String currency;

    @TableField("is_freeze")
    @ApiModelProperty(value = "是否冻结/暂挂", position = 31)
    @Dict(dicCode = "srmOrderIsFreeze")
    @SrmLength(max=100)
    private String freeze;

    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 32)
    @BigDecimalFormat
    @SrmLength(max=12)
    private java.math.BigDecimal totalTaxAmount;

    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 33)
    @BigDecimalFormat
    @SrmLength(max=12)
    private java.math.BigDecimal totalNetAmount;

    @TableField("project_number")
    @ApiModelProperty(value = "项目编号", position = 34)
    @SrmLength(max=100)
    private String projectNumber;

    @TableField("project_name")
    @ApiModelProperty(value = "项目名称", position = 35)
    @SrmLength(max=100)
    private String projectName;

    @TableField("contract_number")
    @ApiModelProperty(value = "合同编号", position = 36)
    @SrmLength(max=100)
    private String contractNumber;

    @TableField("contract_name")
    @ApiModelProperty(value = "合同名称", position = 37)
    @SrmLength(max=100)
    private String contractName;

    @TableField("delivery_address")
    @ApiModelProperty(value = "交货地址", position = 38)
    @SrmLength(max=100)
    private String deliveryAddress;

    @TableField("receive_contact")
    @ApiModelProperty(value = "收货联系人", position = 39)
    @SrmLength(max=100)
    private String receiveContact;

    @TableField("receive_phone")
    @ApiModelProperty(value = "收货联系人电话", position = 40)
    @SrmLength(max=100)
    private String receivePhone;

    @TableField("purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 41)
    @SrmLength(max=100)
    private String purchasePrincipal;

    @TableField("supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 42)
    @SrmLength(max=100)
    private String supplierPrincipal;

    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 43)
    @SrmLength(max=1000)
    private String purchaseRemark;

    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 44)
    @SrmLength(max=1000)
    private String supplierRemark;

    /**
     * isSend and isAudit keep their is prefix in the field name. With a String type, Lombok
     * generates getIsSend and setIsSend rather than a boolean-style isSend accessor.
     */
    @TableField("is_send")
    @ApiModelProperty(value = "是否自动发送", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private String isSend;

    @TableField("is_audit")
    @ApiModelProperty(value = "isAudit", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private String isAudit;

    /**
     * Per its label, both null and "uflo" select the same workflow. Any check on this field
     * therefore has to treat a missing value like "uflo", not as a separate case.
     */
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max=100)
    private String workFlowType;

    @TableField("is_bom")
    @ApiModelProperty(value = "isBom", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private String isBom;

    @TableField("source_type")
    @ApiModelProperty(value = "sourceType", position = 45)
    @Dict(dicCode = "srmOrderSourceType")
    @SrmLength(max=100)
    private String sourceType;

    @TableField("send_time")
    @ApiModelProperty(value = "sendTime", position = 45)
    private Date sendTime;

    @TableField("confirm_time")
    @ApiModelProperty(value = "confirmTime", position = 45)
    private Date confirmTime;

    @TableField("is_teamwork")
    @ApiModelProperty(value = "isTeamwork", position = 45)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max=100)
    private String isTeamwork;

    @TableField("order_cost_name")
    @ApiModelProperty(value = "orderCostName", position = 45)
    @SrmLength(max=100)
    private String orderCostName;

    @TableField("is_order_cost")
    @ApiModelProperty(value = "isOrderCost", position = 45)
    @SrmLength(max=100)
    private String isOrderCost;

    @TableField("is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是", position = 28)
    @SrmLength(max=100)
    private String mustMaterialNumber;

    @TableField("is_create_oem")
    @ApiModelProperty(value = "是否自动创建OEM", position = 53)
    @SrmLength(max=100)
    private String createOem;

    /**
     * fbk1 to fbk20 are generic spare string columns with a 100 limit and Swagger positions 45 to
     * 64. They carry no dictionary, so their meaning lives only in whatever code reads them.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 45)
    @SrmLength(max=100)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 46)
    @SrmLength(max=100)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 47)
    @SrmLength(max=100)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 48)
    @SrmLength(max=100)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 49)
    @SrmLength(max=100)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 50)
    @SrmLength(max=100)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 51)
    @SrmLength(max=100)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 52)
    @SrmLength(max=100)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 53)
    @SrmLength(max=100)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 54)
    @SrmLength(max=100)
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 55)
    @SrmLength(max=100)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 56)
    @SrmLength(max=100)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 57)
    @SrmLength(max=100)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 58)
    @SrmLength(max=100)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 59)
    @SrmLength(max=100)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 60)
    @SrmLength(max=100)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 61)
    @SrmLength(max=100)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 62)
    @SrmLength(max=100)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 63)
    @SrmLength(max=100)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 64)
    @SrmLength(max=100)
    private String fbk20;


    /**extendField*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 65)
    @SrmLength(max=100)
    private String extendField;

    /**
     * This field has no column and no Swagger annotation, so it is neither persisted nor
     * documented, but Jackson still serializes it through its Lombok getter.
     */
    @TableField(exist = false)
    @SrmLength(max=100)
    private String creator;

    /**
     * chargeCurrency uses the same srmCurrency dictionary as currency. The two hold codes of the
     * same kind, and exchange below is stored beside them.
     */
    @TableField("charge_currency")
    @ApiModelProperty(value = "记账本位币", position = 66)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max=100)
    private String chargeCurrency;

    @ApiModelProperty(value = "汇率", position = 67)
    @TableField("exchange")
    @SrmLength(max=12)
    private java.math.BigDecimal exchange;

    /**
     * sourceId and erpOrderId share Swagger position 68. They hold separate identifiers, one from
     * within SRM and one from the ERP side, each up to 50.
     */
    @TableField("source_id")
    @ApiModelProperty(value = "SRM来源ID", position = 68)
    @SrmLength(max=50)
    private String sourceId;

    @TableField("erp_order_id")
    @ApiModelProperty(value = "ERP订单ID", position = 68)
    @SrmLength(max=50)
    private String erpOrderId;

    @TableField("source_system")
    @ApiModelProperty(value = "来源系统", position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max=100)
    private String sourceSystem;

    /**
     * The return state is a string code from "0" to "3" looked up through the returnState
     * dictionary. interfaceMsg beside it holds the interface's returned text, with the same 100
     * limit.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 70)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max=100)
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 71)
    @TableField("interface_msg")
    @SrmLength(max=100)
    private String interfaceMsg;

    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /**
     * The e-sign group is four fields: the isEsign flag, signType, and the start and final
     * statuses. Each status has its own dictionary, so the two status codes are not drawn from one
     * shared list.
     */
    @ApiModelProperty(value = "是否启用电签", position = 72)
    @TableField("is_esign")
    @Dict(dicCode = "yn")
    @SrmLength(max=100)
    private String isEsign;

    @ApiModelProperty(value = "电子签章类型", position = 72)
    @TableField("sign_type")
    @SrmLength(max=100)
    private String signType;

    @ApiModelProperty(value = "签署发起状态", position = 73)
    @TableField("esign_start_status")
    @Dict(dicCode = "orderEsignStatus")
    @SrmLength(max=100)
    private String esignStartStatus;

    @ApiModelProperty(value = "签署完成状态", position = 74)
    @TableField("esign_final_status")
    @Dict(dicCode = "esignFinalStatus")
    @SrmLength(max=100)
    private String esignFinalStatus;

    @ApiModelProperty(value = "供应商公司代码", position = 75)
    @TableField("to_company")
    @SrmLength(max=50)
    private String toCompany;

	/**
	 * This field is tab-indented like the rest of the class tail. It follows the org lookup
	 * pattern with category dept, and its Swagger position 19 places it among the earlier header
	 * fields.
	 */
	@TableField("apply_dept")
	@ApiModelProperty(value = "申请部门", position = 19)
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max=100)
	private String applyDept;

	@TableField("approval_number")
	@ApiModelProperty(value = "审批编号", position = 76)
	@SrmLength(max=100)
	private String approvalNumber;

	@TableField("price_approval_number")
	@ApiModelProperty(value = "价格审批编号", position = 77)
	@SrmLength(max=100)
	private String priceApprovalNumber;

	/**
	 * With no other constructor declared, the compiler would add this one anyway. Declaring it
	 * keeps a public no-argument constructor in place for Jackson and MyBatis-Plus to instantiate
	 * by reflection, even if other constructors are added later.
	 */
	public PurchaseOrderHeadDTO() {}
	
}
