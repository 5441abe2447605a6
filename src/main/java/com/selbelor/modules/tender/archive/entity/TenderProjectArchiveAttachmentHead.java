/*
 * Maps one row of the purchase_tender_project_archive_attachment_head table to a MyBatis-Plus
 * entity that records a tender project's identity, its approval link, its data and approval
 * status, its workflow ids and ten spare text columns. Lombok generates the accessors, and because
 * of chained accessors each setter returns this, so calls can be strung together. A builder and
 * no-arg and all-args constructors are generated too, but they only cover fields declared here,
 * not those inherited from BaseHeadEntity. Equality and hashing also ignore inherited fields, so
 * two heads with identical values here compare equal even if their base fields differ. Every
 * persisted string column carries an SrmLength bound of 50 or 100.
 */
package com.selbelor.modules.tender.archive.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 *
 * @Description: 文件归档主表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_tender_project_archive_attachment_head")
@ApiModel(value="purchase_tender_project_archive_attachment_head对象", description="文件归档主表")
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class TenderProjectArchiveAttachmentHead extends BaseHeadEntity {
	/**
	 * The serialization version id is static, so Lombok leaves it out of the builder, the all-args
	 * constructor, equals, hashCode and toString.
	 */
	private static final long serialVersionUID = 1L;

	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id",position = 2)
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;
	/**招标项目编号*/
	@ApiModelProperty(value = "招标项目Id",position = 2)
	@TableField(value = "tender_project_number")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String tenderProjectNumber;
	/**招标项目名称*/
	@ApiModelProperty(value = "招标项目名称",position = 2)
	@TableField(value = "tender_project_name")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String tenderProjectName;
	/**项目立项ID*/
	@ApiModelProperty(value = "项目立项ID",position = 2)
	@TableField(value = "tender_approval_id")
	@SrmLength(max = 50)
	private java.lang.String tenderApprovalId;
	/**数据状态*/
	@ApiModelProperty(value = "数据状态",position = 3)
	@TableField(value = "status")
	@Dict(dicCode = "tenderArchiveStatus")
	@SrmLength(max = 100)
	private java.lang.String status;
	/**审批状态*/
	@ApiModelProperty(value = "审批状态",position = 4)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**是否审批*/
	@ApiModelProperty(value = "是否审批",position = 5)
	@TableField(value = "is_audit")
	@SrmLength(max = 100)
	private java.lang.String audit;
	/**审批消息*/
	@ApiModelProperty(value = "审批消息",position = 6)
	@TableField(value = "audit_msg")
	@SrmLength(max = 100)
	private java.lang.String auditMsg;
	/**审批流程ID*/
	@ApiModelProperty(value = "审批流程ID",position = 7)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型",position = 8)
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 9)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 10)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 11)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 12)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 17)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * Because exist is false, MyBatis-Plus leaves this field out of generated inserts, updates and
	 * selects, so an entity loaded from the table always has it null until code sets it. It is
	 * still part of equals, hashCode, toString, the builder and the all-args constructor, so two
	 * heads that differ only here are not equal.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "分包ID",position = 28)
	@SrmLength(max = 100)
	private String subpackageId;
}
