/*
 * Maps one row of the purchase_request_head_history table to a MyBatis-Plus entity, with one
 * String, Date or BigDecimal field per column plus whatever BaseHeadEntity adds. Lombok generates
 * the accessors, and Swagger annotations order the fields in the API model by position. Many codes
 * carry a @Dict annotation. Simple ones name a dictionary code such as srmRequestStatus. The
 * organisation fields instead give a condition on purchase_organization_info that embeds their own
 * value through a ${field} placeholder, with concat(org_code,'_',org_name) as display text.
 * participateQuantity is marked exist = false, so MyBatis-Plus leaves it out of the table mapping
 * and it only travels with the object.
 */
package com.selbelor.modules.demand.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_request_head_history")
@ApiModel(value="purchase_request_head_history对象", description="采购申请头")
public class PurchaseRequestHeadHistory extends BaseHeadEntity {
    /**
     * Keeps the serialization version identifier fixed at 1. Java serialization checks this value
     * when reading objects back, so changing it stops earlier serialized instances from being
     * read.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * The template group maps to four columns: template_number, template_name, template_version
	 * and template_account. Each is stored as a plain String, with no format check in this class.
	 */
	@TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    /**
     * Holds the document_id column as a free String. Nothing here ties it to documentParentId or
     * validates either value.
     */
    @TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 6)
    private String documentId;

    /**
     * Maps document_parent_id. The Swagger label calls it a parent node ID, but the entity stores
     * it without any link to another row.
     */
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;

	/**
	 * The numbers in ApiModelProperty only set the display order in the API docs. They do not
	 * affect the column mapping, which comes solely from TableField.
	 */
	@TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

	@TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;

	@TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;

    /**采购申请单号*/
    @TableField("request_number")
    @ApiModelProperty(value = "申请单编号",position = 5)
    @KeyWord
    private String requestNumber;

    /**采购申请类型*/
    @TableField("request_type")
    @ApiModelProperty(value = "采购申请类型",position = 6)
    @Dict(dicCode = "srmRequestType")
    private String requestType;

    /**采购申请类型名称*/
    @TableField("request_type_name")
    @ApiModelProperty(value = "采购申请类型名称",position = 7)
    private String requestTypeName;

    /**申请单状态*/
    @TableField("request_status")
    @ApiModelProperty(value = "申请单状态",position = 8)
    @Dict(dicCode = "srmRequestStatus")
    private String requestStatus;

    /**来源类型(采购目录、商城)*/
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型(采购目录、商城)",position = 9)
    @Dict(dicCode = "srmRequestSourceType")
    private String sourceType;

    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;

    /**币别*/
    @TableField("curreny")
    @ApiModelProperty(value = "币别",position = 10)
    @Dict(dicCode = "srmCurrency")
    private String curreny;

    /**采购类型*/
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型",position = 11)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;

    /**采购类型名称*/
    @TableField("purchase_type_name")
    @ApiModelProperty(value = "采购类型名称",position = 12)
    private String purchaseTypeName;

    /**采购组*/
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组",position = 13)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 14)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**工厂*/
    @TableField("factory")
    @ApiModelProperty(value = "采购工厂",position = 15)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", 
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**工厂名称*/
    @TableField("factory_name")
    @ApiModelProperty(value = "采购工厂名称",position = 16)
    private String factoryName;

    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码",position = 17)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", 
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("apply_date")
    @ApiModelProperty(value = "申请日期",position = 18)
    private Date applyDate;

    /**申请部门*/
    @TableField("apply_dept")
    @ApiModelProperty(value = "申请部门",position = 19)
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", 
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String applyDept;

    /**申请部门名称*/
    @TableField("apply_dept_name")
    @ApiModelProperty(value = "申请部门名称",position = 20)
    private String applyDeptName;

    /**申请人*/
    @TableField("applicant")
    @ApiModelProperty(value = "申请人",position = 21)
    private String applicant;

    /**标题*/
    @KeyWord
    @TableField("subject")
    @ApiModelProperty(value = "标题",position = 22)
    private String subject;

    /**采购负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人",position = 23)
    private String purchasePrincipal;

    /**付款状态*/
    @TableField("payment_status")
    @ApiModelProperty(value = "付款状态",position = 24)
    @Dict(dicCode = "srmPaymentApplyStatus")
    private String paymentStatus;

    /**是否计划内*/
    @TableField("is_planed")
    @ApiModelProperty(value = "是否计划内",position = 25)
    @Dict(dicCode = "yn")
    private String planed;

    /**是否审批*/
    @TableField("is_audit")
    @ApiModelProperty(value = "是否计划内",position = 25)
    @Dict(dicCode = "yn")
    private String audit;

    /**物料编号是否必填*/
    @TableField("is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否，1：是",position = 28)
    private String mustMaterialNumber;

    /**采购方式*/
    @TableField("purchase_method")
    @ApiModelProperty(value = "采购方式",position = 26)
    @Dict(dicCode = "srmPurchaseMethod")
    private String purchaseMethod;

    /**合计金额*/
    @TableField("total_amount")
    @ApiModelProperty(value = "合计金额", position = 27)
    @BigDecimalFormat
    private BigDecimal totalAmount;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("interface_time")
    @ApiModelProperty(value = "接口写入时间", position = 28)
    private Date interfaceTime;

    /**
     * auditStatus holds a code looked up in the srmAuditStatus dictionary. It is a separate column
     * from the yn-coded audit flag and from flowId, which stores the approval id as a string.
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 29)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**审批id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "审批id", position = 30)
    private String flowId;
    
	/** 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流 */
	@TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	private String workFlowType;

    /**
     * tempVersion maps to temp_version and is a different column from templateVersion
     * (template_version). Mixing up the two changes which column is written.
     */
    @TableField("temp_version")
    @ApiModelProperty(value = "版本号", position = 31)
    private String tempVersion;

    /**
     * remark is a free-text column with no length or content limit in this class, so any limit
     * comes from the database schema.
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 32)
    private String remark;

    /**
     * extendFields is stored as a single String column. This entity gives it no structure, so any
     * parsing of its contents happens in the code that reads it.
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 33)
    private String extendFields;

	/**
	 * fbk1 to fbk20 are twenty spare String columns, each mapped by name to the matching fbkN
	 * column. Their Swagger positions run from 34 through 53 in the same order.
	 */
	@TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 34)
    private String fbk1;
	
	@TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 35)
    private String fbk2;
	
	@TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 36)
    private String fbk3;
	
	@TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 37)
    private String fbk4;
	
	@TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 38)
    private String fbk5;
	
	@TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 39)
    private String fbk6;
	
	@TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 40)
    private String fbk7;
	
	@TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 41)
    private String fbk8;
	
	@TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 42)
    private String fbk9;
	
	@TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 43)
    private String fbk10;
	
	@TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 44)
    private String fbk11;
	
	@TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 45)
    private String fbk12;
	
	@TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 46)
    private String fbk13;
	
	@TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 47)
    private String fbk14;
	
	@TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 48)
    private String fbk15;
	
	@TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 49)
    private String fbk16;
	
	@TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 50)
    private String fbk17;
	
	@TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 51)
    private String fbk18;
	
	@TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 52)
    private String fbk19;
	
	/**
	 * fbk20 is the last spare column, at Swagger position 53. A new spare field would need its own
	 * TableField name and the next free position.
	 */
	@TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 53)
    private String fbk20;

	/**
	 * sourceId holds the id from the source column as a String. The class does not check it
	 * against any other table.
	 */
	@TableField("source_id")
    @ApiModelProperty(value = "来源id",position = 54)
    private String sourceId;

    /**
     * sourceSystem is resolved through the srmSourceSystemType dictionary. The returnState field
     * below uses the returnState dictionary, and its label lists the codes 0 not pushed, 1 pushed,
     * 2 push failed and 3 no push needed. interfaceMsg keeps the text returned by the interface
     * alongside that state.
     */
    @TableField("source_system")
    @ApiModelProperty(value = "来源系统",position = 55)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;
    /**回写状态*/
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 56)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    private String returnState;
    /**接口返回信息*/
    @ApiModelProperty(value = "接口返回信息", position = 57)
    @TableField("interface_msg")
    private String interfaceMsg;
}
