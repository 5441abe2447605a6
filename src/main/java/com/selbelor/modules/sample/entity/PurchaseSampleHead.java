/*
 * Holds one purchase sample request header as a MyBatis-Plus row of the table
 * purchase_sample_head, with each field bound to a column by TableField and Lombok's Data
 * supplying the accessors. Text fields carry an SrmLength cap, and the status, type and yes/no
 * flags are strings holding the dictionary codes named by Dict. Dates are formatted two ways:
 * sampleDate and applyDate are day-only through Jackson's JsonFormat in GMT+8, while applyEndTime
 * and publishTime carry date and time through fastjson's JSONField, so which format applies
 * depends on the JSON library in use. participateQuantity has exist = false, so MyBatis-Plus
 * leaves it out of every SQL statement.
 */
package com.selbelor.modules.sample.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购样品头
 */
@Data
@TableName("purchase_sample_head")
@Tag(name = "purchase_sample_head对象", description = "采购样品头")
public class PurchaseSampleHead extends BaseEntity {

	/**
	 * Java serialization compares this value when it reads a stored object. Keeping it at 1L lets
	 * a stream written before a field was added or removed still load, and any field missing from
	 * the stream is left at its default. The value only takes effect if BaseEntity makes the class
	 * Serializable.
	 */
	private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**业务账号*/
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 12)
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;
    /**样品申请单号*/
    @TableField(value = "sample_number")
    @Schema(description = "样品申请单号")
    @KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private String sampleNumber;
    /**样品申请类型*/
    @Dict(value = "srmSampleType")
    @TableField(value = "sample_type")
    @Schema(description = "样品申请类型")
    @SrmLength(max = 100)
    private String sampleType;
    /**样品申请标题*/
    @TableField(value = "sample_subject")
    @Schema(description = "样品申请标题")
    @KeyWord
    @SrmLength(max = 100)
    private String sampleSubject;
    /**项目编号*/
    @TableField(value = "projects_number")
    @Schema(description = "项目编号")
    @SrmLength(max = 100)
    private String projectsNumber;
    /**项目名称*/
    @TableField(value = "projects_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String projectsName;
    /**产品编号*/
    @TableField(value = "products_number")
    @Schema(description = "产品编号")
    @SrmLength(max = 100)
    private String productsNumber;
    /**产品名称*/
    @TableField(value = "products_name")
    @Schema(description = "产品名称")
    @SrmLength(max = 100)
    private String productsName;
    /**产品描述*/
    @TableField(value = "products_desc")
    @Schema(description = "产品描述")
    @SrmLength(max = 1000)
    private String productsDesc;
    /**样品日期*/
    @TableField(value = "sample_date")
    @Schema(description = "样品日期")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date sampleDate;
    /**申请日期*/
    @TableField(value = "apply_date")
    @Schema(description = "申请日期")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date applyDate;
    /**申请部门*/
    @TableField(value = "apply_dept")
    @Schema(description = "申请部门")
    @SrmLength(max = 100)
    private String applyDept;
    /**申请人*/
    @TableField(value = "applicant")
    @Schema(description = "申请人")
    @SrmLength(max = 100)
    private String applicant;
    /**交货地址*/
    @TableField(value = "delivery_address")
    @Schema(description = "交货地址")
    @SrmLength(max = 1000)
    private String deliveryAddress;
    /**收货联系人*/
    @TableField(value = "receive_contact")
    @Schema(description = "收货联系人")
    @SrmLength(max = 100)
    private String receiveContact;
    /**收货联系人电话*/
    @TableField(value = "receive_phone")
    @Schema(description = "收货联系人电话")
    @SrmLength(max = 100)
    private String receivePhone;
    /**回复截止时间*/
    @TableField(value = "apply_end_time")
    @Schema(description = "回复截止时间")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date applyEndTime;
    /**样品单状态：0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭*/
    @Dict(value = "srmSampleStatus")
    @TableField(value = "sample_status")
    @Schema(description = "样品单状态：0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭")
    @SrmLength(max = 100)
    private String sampleStatus;
    /**物料编号必填：0:否、1：是*/
    @Dict(value = "yn")
    @TableField(value = "is_must_material_number")
    @Schema(description = "物料编号必填：0:否、1：是")
    @SrmLength(max = 100)
	private String mustMaterialNumber;
    /**是否允许发布新供应商：0:否、1：是*/
    @Dict(value = "yn")
    @TableField(value = "is_publish_new_supplier")
    @Schema(description = "是否允许发布新供应商：0:否、1：是")
    @SrmLength(max = 100)
	private String publishNewSupplier;
    /**发布时间*/
    @TableField(value = "publish_time")
    @Schema(description = "发布时间")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date publishTime;
    /**发布人*/
    @TableField(value = "publish_user")
    @Schema(description = "发布人")
    @SrmLength(max = 100)
	private String publishUser;
    /**发布前审批策略：0:否、1：是*/
    @Dict(value = "yn")
    @TableField(value = "is_publish_audit")
    @Schema(description = "发布前审批策略：0:否、1：是")
    @SrmLength(max = 50)
	private String publishAudit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @Dict(value = "srmAuditStatus")
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
    @SrmLength(max = 50)
	private String auditStatus;
    /**流程id*/
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /**工厂*/
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;
    /**库存地点*/
    @TableField(value = "storage_location")
    @Schema(description = "库存地点")
    @SrmLength(max = 100)
    private String storageLocation;
    /**需方负责人*/
    @TableField(value = "purchase_principal")
    @Schema(description = "需方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;

	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;
}
