/*
 * Maps one row of purchase_request_head to a MyBatis-Plus entity. It extends BaseHeadEntity, and
 * Lombok generates the accessors, with chained setters that return this, while equals and hashCode
 * compare only the fields declared here. Columns are bound by TableField names, and
 * participateQuantity is marked exist = false, so it travels with the object but is never read
 * from or written to the table. Dict annotations either name a dictionary code or, for the
 * organisation fields, give a purchase_organization_info condition whose ${...} placeholder names
 * the field itself, with concat(org_code,'_',org_name) as the text. Fields renamed from is_
 * columns, such as planed and catalog, yield getPlaned and getCatalog, while isMaterialNumber and
 * isProduct keep the prefix and so yield getIsMaterialNumber and getIsProduct. Dates differ in
 * format: applyDate is read and written as yyyy-MM-dd, while interfaceTime uses yyyy-MM-dd
 * HH:mm:ss for both Jackson and fastjson.
 */
package com.selbelor.modules.demand.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购申请头
 * @Description: 采购申请头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_request_head")
@ApiModel(value="purchase_request_head对象", description="采购申请头")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseRequestHead extends BaseHeadEntity {
	/**
	 * Java serialization uses this fixed id rather than one computed from the class shape. Adding
	 * or removing fields therefore keeps the id unchanged, and a stream written before such a
	 * change still deserializes, with any new fields left at their defaults. Changing the value
	 * makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
	
	/**联查id**/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private java.lang.String documentId;
	
	/**联查父节点id**/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID",position = 6)
	private java.lang.String documentParentId;
	
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
	private java.lang.String templateName;
	
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
    @SrmLength(max = 100)
	private java.lang.String templateVersion;
	
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
	private java.lang.String templateAccount;
	
	/**申请单编号*/
	@TableField(value = "request_number")
	@ApiModelProperty(value = "申请单编号",position = 5)
    @KeyWord
    @SrmLength(max = 100)
	@BusinessNumber
	private java.lang.String requestNumber;
	
	/**采购申请类型*/
	@TableField(value = "request_type")
	@ApiModelProperty(value = "采购申请类型",position = 6)
	@Dict(dicCode = "srmRequestType")
    @SrmLength(max = 100)
	private java.lang.String requestType;
	
	/**采购申请类型名称*/
	@TableField(value = "request_type_name")
	@ApiModelProperty(value = "采购申请类型名称",position = 7)
    @SrmLength(max = 100)
	private java.lang.String requestTypeName;
	
	/**申请单状态*/
	@TableField(value = "request_status")
	@ApiModelProperty(value = "申请单状态",position = 8)
	@Dict(dicCode = "srmRequestStatus")
    @SrmLength(max = 100)
	private java.lang.String requestStatus;
	
	/**来源类型(采购目录、商城)*/
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型(采购目录、商城)",position = 9)
	@Dict(dicCode = "srmRequestSourceType")
    @SrmLength(max = 100)
	private java.lang.String sourceType;
	
	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 25)
	private java.lang.Integer participateQuantity;
	
	/**币别*/
	@TableField(value = "curreny")
	@ApiModelProperty(value = "币别",position = 10)
	@Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
	private java.lang.String curreny;
	
	/**采购类型*/
	@TableField(value = "purchase_type")
	@ApiModelProperty(value = "采购类型",position = 11)
	@Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
	private java.lang.String purchaseType;
	
	/**采购类型名称*/
	@TableField(value = "purchase_type_name")
	@ApiModelProperty(value = "采购类型名称",position = 12)
    @SrmLength(max = 100)
	private java.lang.String purchaseTypeName;
	
	/**采购组*/
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组",position = 13)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 14)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	
	/**采购工厂*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "采购工厂",position = 15)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String factory;
	
	/**采购工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "采购工厂名称",position = 16)
    @SrmLength(max = 100)
	private java.lang.String factoryName;
	
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position = 17)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String company;
	
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "apply_date")
	@ApiModelProperty(value = "申请日期",position = 18)
	private java.util.Date applyDate;
	
	/**申请部门*/
	@TableField(value = "apply_dept")
	@ApiModelProperty(value = "申请部门",position = 19)
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
	private java.lang.String applyDept;
	
	/**申请部门名称*/
	@TableField(value = "apply_dept_name")
	@ApiModelProperty(value = "申请部门名称",position = 20)
    @SrmLength(max = 100)
	private java.lang.String applyDeptName;
	
	/**申请人*/
	@TableField(value = "applicant")
	@ApiModelProperty(value = "申请人",position = 21)
    @SrmLength(max = 100)
	private java.lang.String applicant;
	
	/**标题*/
	@TableField(value = "subject")
	@ApiModelProperty(value = "标题",position = 22)
    @KeyWord
    @SrmLength(max = 100)
	private java.lang.String subject;
	
	/**采购负责人*/
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "采购负责人",position = 23)
    @SrmLength(max = 100)
	private java.lang.String purchasePrincipal;
	
	/**付款状态*/
	@TableField(value = "payment_status")
	@ApiModelProperty(value = "付款状态",position = 24)
	@Dict(dicCode = "srmPaymentApplyStatus")
    @SrmLength(max = 100)
	private java.lang.String paymentStatus;
	
	/**是否计划内*/
	@TableField(value = "is_planed")
	@ApiModelProperty(value = "是否计划内",position = 25)
	@Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private java.lang.String planed;
	
	/**
	 * Maps the is_audit column, holding a yn dictionary code as text. Lombok generates getAudit
	 * and setAudit from this field name, so the "is" prefix exists only in the column name.
	 * Renaming the field changes the JSON property and accessor names, but not the column.
	 */
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否计划内",position = 25)
	@Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private java.lang.String audit;
	
	/**物料编号必填：0:否、1：是*/
	@TableField(value = "is_must_material_number")
	@ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 28)
    @SrmLength(max = 100)
	private java.lang.String mustMaterialNumber;
	
	/**采购方式*/
	@TableField(value = "purchase_method")
	@ApiModelProperty(value = "采购方式",position = 26)
	@Dict(dicCode = "srmPurchaseMethod")
    @SrmLength(max = 100)
	private java.lang.String purchaseMethod;
	
	/**合计金额*/
	@TableField(value = "total_amount")
	@ApiModelProperty(value = "合计金额",position = 27)
	@BigDecimalFormat
    @SrmLength(max = 12)
	private java.math.BigDecimal totalAmount;
	
	/**接口写入时间*/
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "interface_time")
	@ApiModelProperty(value = "接口写入时间",position = 28)
	private java.util.Date interfaceTime;
	
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态",position = 29)
	@Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
	private java.lang.String auditStatus;

	/**审批id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批id",position = 30)
	@SrmLength(max = 50)
	private java.lang.String flowId;
	
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	
	/**版本号*/
	@TableField(value = "temp_version")
	@ApiModelProperty(value = "版本号",position = 31)
	@SrmLength(max = 100)
	private java.lang.String tempVersion;
	
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 32)
	@SrmLength(max = 1000)
	private java.lang.String remark;

	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 33)
	@SrmLength(max = 100)
	private java.lang.String extendFields;
	
	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	
	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	
	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	
	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	
	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	
	/**备用字段*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	
	/**备用字段*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	
	/**备用字段*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	
	/**备用字段*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 47)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	
	/**备用字段*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 48)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	
	/**备用字段*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 49)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	
	/**备用字段*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 50)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	
	/**备用字段*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 51)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	
	/**备用字段*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 52)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	
	/**备用字段*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 53)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	
	/**来源id*/
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源id",position = 54)
    @SrmLength(max = 50)
	private java.lang.String sourceId;
	
	/**来源系统*/
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统",position = 55)
	@Dict(dicCode = "RequestSourceSystem")
    @SrmLength(max = 100)
	private java.lang.String sourceSystem;
	
	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 56)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
    @SrmLength(max = 100)
	private java.lang.String returnState;
	
	/**接口返回信息*/
	@ApiModelProperty(value = "接口返回信息",position = 57)
	@TableField(value = "interface_msg")
    @SrmLength(max = 100)
	private java.lang.String interfaceMsg;
	
	/**推送商城接口状态:0未推送，1已推送，2推送失败，3无需推送*/
	@ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict(dicCode = "interfaceStatus")
	@SrmLength(max = 100)
	private java.lang.String interfaceStatus;

	/**
	 * Holds text for the interface_message column beside interfaceStatus. Its SrmLength limit is
	 * 4000, against 100 for interfaceMsg above it, which maps the separate interface_msg column,
	 * so a change to either field's limit or column leaves the other as it is. It has no Dict
	 * code, so the stored text is not matched against a dictionary.
	 */
	@ApiModelProperty(value = "商城接口返回信息")
	@TableField(value = "interface_message")
	@SrmLength(max = 4000)
	private java.lang.String interfaceMessage;

	/**ERP申请单号*/
	@ApiModelProperty(value = "ERP申请单号",position = 68)
	@TableField(value = "erp_application_number")
	private java.lang.String erpApplicationNumber;
	
	/**办公电话*/
	@ApiModelProperty(value = "办公电话",position = 12)
	@TableField(value = "office_phone")
	private java.lang.String officePhone;

	/**电话号码*/
	@ApiModelProperty(value = "电话号码",position = 12)
	@TableField(value = "phone_number")
	private java.lang.String phoneNumber;

	/**是否目录采购*/
	@ApiModelProperty(value = "是否目录采购",position = 12)
	@TableField(value = "is_catalog")
	@Dict(dicCode = "yn")
	private java.lang.String catalog;

	/**申请人工号*/
	@ApiModelProperty(value = "申请人工号",position = 12)
	@TableField(value = "applicant_job_number")
	private java.lang.String applicantJobNumber;

	/**主题*/
	@ApiModelProperty(value = "主题",position = 12)
	@TableField(value = "title")
	private java.lang.String title;

	/**具体内容*/
	@ApiModelProperty(value = "具体内容",position = 12)
	@TableField(value = "concrete_content")
	private java.lang.String concreteContent;

	/**入库部门*/
	@ApiModelProperty(value = "入库部门",position = 12)
	@TableField(value = "warehouse_department")
	private java.lang.String warehouseDepartment;

	/**是否物料号*/
	@ApiModelProperty(value = "是否物料号",position = 12)
	@TableField(value = "is_material_number")
	@Dict(dicCode = "yn")
	private java.lang.String isMaterialNumber;

	/**是否生产采购申请*/
	@ApiModelProperty(value = "是否生产采购申请",position = 12)
	@TableField(value = "is_product")
	@Dict(dicCode = "yn")
	private java.lang.String isProduct;

	/**申请职别*/
	@ApiModelProperty(value = "申请职别",position = 12)
	@TableField(value = "application_level")
	private java.lang.String applicationLevel;

	/**特批原因*/
	@ApiModelProperty(value = "特批原因",position = 12)
	@TableField(value = "specila_reasoon")
	private java.lang.String specilaReasoon;

	/**资产类型*/
	@ApiModelProperty(value = "资产类型",position = 12)
	@TableField(value = "asset_type")
	private java.lang.String assetType;

	/**成本中心*/
	@ApiModelProperty(value = "成本中心",position = 12)
	@TableField(value = "cost_center")
	private java.lang.String costcCenter;

	/**创建人*/
	@ApiModelProperty(value = "创建人",position = 12)
	@TableField(value = "creator")
	private java.lang.String creator;

	/**创建人部门*/
	@ApiModelProperty(value = "创建人部门",position = 12)
	@TableField(value = "creator_dept")
	private java.lang.String creatorDept;
  
	/**合计金额（未税）*/
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "合计金额（未税）",position = 27)
	@BigDecimalFormat
	private java.math.BigDecimal totalNetAmount;


	/**
	 * Stored as a String, not a BigDecimal, and without BigDecimalFormat, because the label
	 * describes the total written in capital numerals rather than as a number. Nothing in this
	 * class derives it from totalAmount or totalNetAmount, so the value is only as current as
	 * whatever last set it.
	 */
	@TableField(value = "total_apply_amount")
	@ApiModelProperty(value = "本次申请总金额（大写）",position = 54)
	private java.lang.String totalApplyAmount;


	/**样品标识*/
	@ApiModelProperty(value = "样品标识",position = 54)
	@TableField(value = "sample_flag")
	@Dict(dicCode = "yn")
	private java.lang.String sampleFlag;




    /** 关闭标识 (1 已关闭) */
    @TableField(value = "close")
    private String close;

    /** 作废标识 (1 已作废) */
    @TableField(value = "cancel")
    private String cancel;

    /** 审批意见 */
    @TableField(value = "audit_opinion")
    private String auditOpinion;

    /** OA 采购申请单号 */
    @TableField(value = "oa_request_number")
    private String oaRequestNumber;

    /** SAP 采购申请单号 */
    @TableField(value = "sap_request_number")
    private String sapRequestNumber;
}
