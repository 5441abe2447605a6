/*
 * Maps one header row of the purchase_cultivation_development_head table to a Java object for
 * MyBatis-Plus, binding each field declared here to its column through @TableField, on top of what
 * BaseHeadEntity already carries. Lombok generates the accessors, and @Accessors(chain = true)
 * makes every setter return this so calls can be strung together. Equality and hash codes use only
 * the fields declared here, so two rows that differ only in inherited values compare equal.
 * yearDate is written to JSON as yyyy-MM-dd in GMT+8, so an instant at 23:30 UTC shows as the next
 * calendar day.
 */
package com.selbelor.modules.cultivationDevelopment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_cultivation_development_head
 */
@Data
@TableName("purchase_cultivation_development_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_cultivation_development_head对象", description="供应商培育与发展：头信息")
public class PurchaseCultivationDevelopmentHead extends BaseHeadEntity {
	/**
	 * Held fixed at 1L so Java serialization always sees the same stream identifier for this
	 * class; changing it would make instances written earlier fail to read back with
	 * InvalidClassException. While it stays 1L, default serialization tolerates adding or dropping
	 * fields such as the fbk columns: a field missing from the stream reads as null and a field no
	 * longer declared here is skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value="document_id")
	@ApiModelProperty(value = "联查id", position = 2)
	private java.lang.Object documentId;
	/**父节点id*/
	@TableField(value="document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 3)
	private java.lang.Object documentParentId;
	/**模板编号*/
	@TableField(value="template_number")
	@ApiModelProperty(value = "模板编号", position = 4)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField(value="template_name")
	@ApiModelProperty(value = "模板名称", position = 5)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField(value="template_version")
	@ApiModelProperty(value = "模板版本", position = 6)
	private java.lang.String templateVersion;
	/**模板账号*/
	@TableField(value="template_account")
	@ApiModelProperty(value = "模板账号", position = 7)
	private java.lang.String templateAccount;
	/**培育发展单号*/
	@TableField(value="cultivation_development_number")
	@ApiModelProperty(value = "培育发展单号", position = 8)
	private java.lang.String cultivationDevelopmentNumber;
	/**标题*/
	@TableField(value="title")
	@ApiModelProperty(value = "标题", position = 9)
	private java.lang.String title;
	/**年份：默认当前年份*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value="year_date")
	@ApiModelProperty(value = "年份：默认当前年份", position = 10)
	private java.util.Date yearDate;
	/**申请单状态:0新增、1生效、2作废*/
	@TableField(value="cultivation_development_status")
	@Dict(dicCode = "SRMcultivationDevelopmentStatus")
	@ApiModelProperty(value = "申请单状态:0新增、1生效、2作废", position = 11)
	private java.lang.String cultivationDevelopmentStatus;
	/**是否审批*/
	@TableField(value="is_audit")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否审批", position = 12)
	private java.lang.String  audit;
	/**审批状态*/
	@TableField(value="audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@ApiModelProperty(value = "审批状态", position = 13)
	private java.lang.String  auditStatus;
	/**审批流程编号*/
	@TableField(value="flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 14)
	private java.lang.String flowId;
	/**版本号*/
	@TableField(value="temp_version")
	@ApiModelProperty(value = "版本号", position = 15)
	private java.lang.String tempVersion;
	/**备注*/
	@TableField(value="remark")
	@ApiModelProperty(value = "备注", position = 16)
	private java.lang.String remark;
	/**当前处理人ID*/
	@TableField(value="current_by_id")
	@ApiModelProperty(value = "当前处理人ID", position = 17)
	private java.lang.String currentById;
	/**创建人ID*/
	@TableField(value="create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 18)
	private java.lang.String createById;
	/**修改人ID*/
	@TableField(value="update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 19)
	private java.lang.String updateById;
	/*扩展字段*/
	@TableField(value="extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 20)
	private java.lang.Object extendFields;
	/**备用字段*/
	@TableField(value="fbk1")
	@ApiModelProperty(value = "备用字段", position = 21)
	private java.lang.String fbk1;
	/**备用字段*/
	@TableField(value="fbk2")
	@ApiModelProperty(value = "备用字段", position = 22)
	private java.lang.String fbk2;
	/**备用字段*/
	@TableField(value="fbk3")
	@ApiModelProperty(value = "备用字段", position = 23)
	private java.lang.String fbk3;
	/**备用字段*/
	@TableField(value="fbk4")
	@ApiModelProperty(value = "备用字段", position = 24)
	private java.lang.String fbk4;
	/**备用字段*/
	@TableField(value="fbk5")
	@ApiModelProperty(value = "备用字段", position = 25)
	private java.lang.String fbk5;
	/**备用字段*/
	@TableField(value="fbk6")
	@ApiModelProperty(value = "备用字段", position = 26)
	private java.lang.String fbk6;
	/**备用字段*/
	@TableField(value="fbk7")
	@ApiModelProperty(value = "备用字段", position = 27)
	private java.lang.String fbk7;
	/**备用字段*/
	@TableField(value="fbk8")
	@ApiModelProperty(value = "备用字段", position = 28)
	private java.lang.String fbk8;
	/**备用字段*/
	@TableField(value="fbk9")
	@ApiModelProperty(value = "备用字段", position = 29)
	private java.lang.String fbk9;
	/**备用字段*/
	@TableField(value="fbk10")
	@ApiModelProperty(value = "备用字段", position = 30)
	private java.lang.String fbk10;
	/**备用字段*/
	@TableField(value="fbk11")
	@ApiModelProperty(value = "备用字段", position = 31)
	private java.lang.String fbk11;
	/**备用字段*/
	@TableField(value="fbk12")
	@ApiModelProperty(value = "备用字段", position = 32)
	private java.lang.String fbk12;
	/**备用字段*/
	@TableField(value="fbk13")
	@ApiModelProperty(value = "备用字段", position = 33)
	private java.lang.String fbk13;
	/**备用字段*/
	@TableField(value="fbk14")
	@ApiModelProperty(value = "备用字段", position = 34)
	private java.lang.String fbk14;
	/**备用字段*/
	@TableField(value="fbk15")
	@ApiModelProperty(value = "备用字段", position = 35)
	private java.lang.String fbk15;
	/**备用字段*/
	@TableField(value="fbk16")
	@ApiModelProperty(value = "备用字段", position = 36)
	private java.lang.String fbk16;
	/**备用字段*/
	@TableField(value="fbk17")
	@ApiModelProperty(value = "备用字段", position = 37)
	private java.lang.String fbk17;
	/**备用字段*/
	@TableField(value="fbk18")
	@ApiModelProperty(value = "备用字段", position = 38)
	private java.lang.String fbk18;
	/**备用字段*/
	@TableField(value="fbk19")
	@ApiModelProperty(value = "备用字段", position = 39)
	private java.lang.String fbk19;
	/**备用字段*/
	@TableField(value="fbk20")
	@ApiModelProperty(value = "备用字段", position = 40)
	private java.lang.String fbk20;

	/**参与人数*/
	@TableField(value="participate_quantity")
	@ApiModelProperty(value = "participateQuantity", position = 41)
	private java.lang.String participateQuantity;

	/**工作流类型*/
	@TableField(value="work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 42)
	private java.lang.String workFlowType;
}
