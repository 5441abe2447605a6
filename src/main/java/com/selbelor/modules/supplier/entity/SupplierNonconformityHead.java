/*
 * Maps one row of the supplier_nonconformity_head table to a MyBatis-Plus entity that adds
 * template, account, document, applicant, organization and approval-workflow columns to those
 * inherited from BaseHeadEntity. Lombok generates the accessors, and the setters return this so
 * calls can be chained. Because equals and hashCode are generated with callSuper=false, two heads
 * with matching fields here compare equal even when their inherited fields differ. Dates go to
 * JSON in GMT+8: applicantDate as a day only, auditTime to the second. The department and
 * companyCode @Dict annotations each hold a condition on the field's own value, pointing at
 * purchase_organization_info and its org_name column. fbk1 to fbk20 are spare string columns.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商不合格管理头
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName(value = "supplier_nonconformity_head")
@ApiModel(value="supplier_nonconformity_head对象", description="供应商不合格管理头")
public class SupplierNonconformityHead extends BaseHeadEntity {
	/**
	 * The serialization version is fixed at 1, so adding, removing or retyping columns leaves it
	 * unchanged. Java serialization then never rejects data written from an older field layout on
	 * version grounds. Fields missing from such data come back as null. Changed types can still
	 * fail when the object is read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板编号 */
	@TableField(value="template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private String templateNumber;
	/** 模板名称 */
	@TableField(value="template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private String templateName;
	/** 模板版本 */
	@TableField(value="template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private String templateVersion;
	/** 模板账号 */
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private String templateAccount;
	/** 业务账号 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
	private String busAccount;
	/** 供应商ELS账号 */
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 7)
	private String toElsAccount;
	/** 单号 */
	@TableField(value="applicant_no")
	@ApiModelProperty(value = "单号",position = 8)
	@KeyWord
	private String applicantNo;
	/** 单据状态 */
	@TableField(value = "applicant_status")
	@ApiModelProperty(value = "单据状态",position = 9)
	@Dict(dicCode = "standardStatus")
	private String applicantStatus;
	/** 申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "applicant_date")
	@ApiModelProperty(value = "申请日期",position = 10)
	private Date applicantDate;
	/** 申请人 */
	@TableField(value="applicant")
	@KeyWord
	@ApiModelProperty(value = "申请人",position = 11)
	private String applicant;
	/** 申请部门 */
	@TableField(value = "department")
	@ApiModelProperty(value = "申请部门",position = 12)
	@Dict(dicCode = "id = '${department}'", dictTable = "purchase_organization_info", dicText = "org_name" )
	private String department;
	/** 所属公司 */
	@TableField(value = "company_code")
	@ApiModelProperty(value = "所属公司",position = 13)
	@Dict(dicCode = "id = '${companyCode}'", dictTable = "purchase_organization_info", dicText = "org_name" )
	private String companyCode;
	/** 所属公司 */
	@TableField(value = "company_name")
	@ApiModelProperty(value = "所属公司",position = 14)
	private String companyName;
	/** 流程id */
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 15)
	private String flowId;
	/** 工作流类型（OA） */
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型（OA）",position = 16)
	private String workFlowType;
	/** 审批状态（0：未审批、1：审批中、2：审批通过、3：审批拒绝） */
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态（0：未审批、1：审批中、2：审批通过、3：审批拒绝）",position = 17)
	private String auditStatus;
	/** OA审批意见 */
	@TableField(value = "audit_comment")
	@ApiModelProperty(value = "OA审批意见",position = 18)
	private String auditComment;
	/** 最后一级审批人 */
	@TableField(value = "audit_by")
	@ApiModelProperty(value = "最后一级审批人",position = 19)
	private String auditBy;
	/** 最后一级审批时间 */
	@TableField(value = "audit_time")
	@ApiModelProperty(value = "最后一级审批时间",position = 20)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date auditTime;
	/** 备注 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 21)
	private String remark;
	/** 备用字段 */
	@TableField(value="fbk1")
	@ApiModelProperty(value = "备用字段",position = 22)
	private String fbk1;
	/** 备用字段 */
	@TableField(value="fbk2")
	@ApiModelProperty(value = "备用字段",position = 23)
	private String fbk2;
	/** 备用字段 */
	@TableField(value="fbk3")
	@ApiModelProperty(value = "备用字段",position = 24)
	private String fbk3;
	/** 备用字段 */
	@TableField(value="fbk4")
	@ApiModelProperty(value = "备用字段",position = 25)
	private String fbk4;
	/** 备用字段 */
	@TableField(value="fbk5")
	@ApiModelProperty(value = "备用字段",position = 26)
	private String fbk5;
	/** 备用字段 */
	@TableField(value="fbk6")
	@ApiModelProperty(value = "备用字段",position = 27)
	private String fbk6;
	/** 备用字段 */
	@TableField(value="fbk7")
	@ApiModelProperty(value = "备用字段",position = 28)
	private String fbk7;
	/** 备用字段 */
	@TableField(value="fbk8")
	@ApiModelProperty(value = "备用字段",position = 29)
	private String fbk8;
	/** 备用字段 */
	@TableField(value="fbk9")
	@ApiModelProperty(value = "备用字段",position = 30)
	private String fbk9;
	/** 备用字段 */
	@TableField(value="fbk10")
	@ApiModelProperty(value = "备用字段",position = 31)
	private String fbk10;
	/** OA第一次requestId */
	@TableField(value="fbk11")
	@ApiModelProperty(value = "OA第一次requestId",position = 32)
	private String fbk11;
	/** 备用字段 */
	@TableField(value="fbk12")
	@ApiModelProperty(value = "备用字段",position = 33)
	private String fbk12;
	/** 备用字段 */
	@TableField(value="fbk13")
	@ApiModelProperty(value = "备用字段",position = 34)
	private String fbk13;
	/** 备用字段 */
	@TableField(value="fbk14")
	@ApiModelProperty(value = "备用字段",position = 35)
	private String fbk14;
	/** 备用字段 */
	@TableField(value="fbk15")
	@ApiModelProperty(value = "备用字段",position = 36)
	private String fbk15;
	/** 备用字段 */
	@TableField(value="fbk16")
	@ApiModelProperty(value = "备用字段",position = 37)
	private String fbk16;
	/** 备用字段 */
	@TableField(value="fbk17")
	@ApiModelProperty(value = "备用字段",position = 38)
	private String fbk17;
	/** 备用字段 */
	@TableField(value="fbk18")
	@ApiModelProperty(value = "备用字段",position = 39)
	private String fbk18;
	/** 备用字段 */
	@TableField(value="fbk19")
	@ApiModelProperty(value = "备用字段",position = 40)
	private String fbk19;
	/** 备用字段 */
	@TableField(value="fbk20")
	@ApiModelProperty(value = "备用字段",position = 41)
	private String fbk20;

	/** 扩展字段 */
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段 ",position = 42)
	private String extendFields;
}
