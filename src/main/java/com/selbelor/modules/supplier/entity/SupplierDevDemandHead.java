/*
 * Maps one row of the supplier_dev_demand_head table to a MyBatis-Plus entity. Each persisted
 * field is bound to its column by @TableField and length-limited by @SrmLength. Lombok @Data
 * generates the accessors, and @EqualsAndHashCode(callSuper = false) makes equality compare only
 * the fields declared here, so two instances that differ only in fields inherited from BaseEntity
 * are equal. Both dates use the yyyy-MM-dd pattern for Jackson (in GMT+8), fastjson and Spring
 * request binding alike, so any time of day is dropped when the value is written out. Status-like
 * fields hold numeric codes as strings, with the code sets named in @Dict.
 */
package com.selbelor.modules.supplier.entity;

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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * supplier_dev_demand_head对象
 *
 * @Description: 供应商开发需求(头)
 */
@TableName("supplier_dev_demand_head")
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name="supplier_dev_demand_head对象", description="供应商开发需求(头)")
public class SupplierDevDemandHead extends BaseEntity {
    /**
     * Fixed at 1 so the serialization version id stays the same when fields are added or removed.
     * Changing it makes instances serialized under the old value fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**采购商名称*/
	@TableField("purchase_name")
	@Schema(description = "采购商名称")
	@SrmLength(max = 100)
	private String purchaseName;
	/**供应商开发需求单号*/
	@TableField("demand_no")
	@Schema(description = "供应商开发需求单号")
	@KeyWord
    @SrmLength(max = 100)
	@BusinessNumber
	private String demandNo;
	/**物料分类编码*/
	@TableField("cate_code")
	@Schema(description = "物料分类编码")
	@KeyWord
    @SrmLength(max = 100)
	private String cateCode;
	/**物料分类名称*/
	@TableField("cate_name")
	@Schema(description = "物料分类名称")
	@KeyWord
    @SrmLength(max = 100)
	private String cateName;
	/**供应商开发原因（0-新增产品、1-供应链整合、2-供应链绩效改进、3-供应商池构建、4-其他）*/
	@TableField("dev_reason")
	@Schema(description = "供应商开发原因：0-新增产品、1-供应链整合、2-供应链绩效改进、3-供应商池构建、4-其他")
	@Dict("srmDevReason")
    @SrmLength(max = 100)
	private String devReason;
	/**紧急程度（0-正常、1-加急、2-长期）*/
	@TableField("urgency")
	@Schema(description = "紧急程度：0-正常、1-加急、2-长期")
	@Dict("srmDevDemandUrgency")
    @SrmLength(max = 100)
	private String urgency;
	/**期望开发完成日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField("hope_dev_finish_date")
	@Schema(description = "期望开发完成日期")
	private Date hopeDevFinishDate;
	/**期望开发数量*/
	@TableField("hope_dev_num")
	@Schema(description = "期望开发数量")
    @SrmLength(max = 11)
	private Integer hopeDevNum;
	/**开发供应商要求*/
	@TableField("dev_supplier_require")
	@Schema(description = "开发供应商要求")
    @SrmLength(max = 100)
	private Object devSupplierRequire;
	/**申请人*/
	@TableField("applicant")
	@Schema(description = "申请人")
    @SrmLength(max = 100)
	private String applicant;
	/**申请人部门*/
	@TableField("applicant_dept")
	@Schema(description = "申请人部门")
    @SrmLength(max = 100)
	private String applicantDept;
	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField("applicant_date")
	@Schema(description = "申请日期")
	private Date applicantDate;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
    @SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
    @SrmLength(max = 100)
	private String companyName;

	/**其他要求*/
	@TableField("other_require")
	@Schema(description = "其他要求")
	private String otherRequire;

	/**状态 （0-新建、1-开发中、2-部分完成、3-全部完成、4-关闭） */
	@TableField("status")
	@Schema(description = "状态 ：0-新建、1-开发中、2-部分完成、3-全部完成、4-关闭")
	@Dict("srmDevDemandStatus")
    @SrmLength(max = 100)
	private String status;

	/**是否需要审批*/
	@TableField("is_need_audit")
	@Schema(description = "是否需要审批")
	@Dict("yn")
    @SrmLength(max = 100)
	private String needAudit;

	/** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批 */
	@TableField("audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
	@Dict("srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;

	/** 审批流程编号 */
	@TableField("flow_id")
	@Schema(description = "审批流程编号")
    @SrmLength(max = 50)
	private String flowId;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
	private String workFlowType;

	/**来源系统*/
	@TableField("source_system")
	@Schema(description = "来源系统")
    @SrmLength(max = 100)
	private String sourceSystem;

	/**来源id*/
	@TableField("source_id")
	@Schema(description = "来源id")
    @SrmLength(max = 50)
	private String sourceId;

	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@TableField("return_state")
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @SrmLength(max = 100)
	private String returnState;

	/**接口返回信息*/
	@TableField("interface_msg")
	@Schema(description = "接口返回信息")
    @SrmLength(max = 1000)
	private String interfaceMsg;

	/**模板编号*/
	@TableField("template_number")
	@Schema(description = "模板编号")
    @SrmLength(max = 100)
	private String templateNumber;

	/**版本*/
	@TableField("template_version")
	@Schema(description = "版本")
    @SrmLength(max = 100)
	private String templateVersion;

	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
    @SrmLength(max = 100)
	private String templateName;

	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
    @SrmLength(max = 50)
	private String templateAccount;

	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100)
	private Object extendField;

	/**
	 * fbk1 through fbk10 share one shape: a string column of the same name with a 100-character
	 * limit. MyBatis-Plus lists every mapped field in the selects it generates, so the table needs
	 * all ten columns even when they stay empty.
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	@TableField("fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	@TableField("fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	@TableField("fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	@TableField("fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	@TableField("fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

	@TableField("fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

	@TableField("fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

	@TableField("fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10 is the last persisted column. The participateQuantity field after it is marked exist =
	 * false, so MyBatis-Plus leaves it out of all generated SQL: a value set on it is never
	 * stored, and after a query it stays null unless the caller fills it.
	 */
	@TableField("fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

	/**参与数量（非表字段）*/
	@TableField(exist = false,value = "participate_quantity")
	private Integer participateQuantity;

}
