/*
 * Holds one row of the purchase_tender_project_bid_winning_candidate_publicity table: a notice for
 * a tender project and subpackage, with its title, scope, content, approval fields, template
 * identity, time window and spare fbk1 to fbk10 columns. MyBatis-Plus maps each field to the
 * column named in its @TableField, and Lombok @Data generates the accessors. Because callSuper is
 * false, equals and hashCode compare only the fields declared here, so two rows that differ only
 * in BaseHeadEntity fields count as equal. Both dates use yyyy-MM-dd HH:mm:ss for JSON and form
 * input, with JSON output in GMT+8. Coded values such as auditStatus are kept as strings.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 中标候选人公示表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@TableName("purchase_tender_project_bid_winning_candidate_publicity")
@Tag(name = "purchase_tender_project_bid_winning_candidate_publicity对象", description = "中标候选人公示表")
public class BidWinningCandidatePublicity extends BaseHeadEntity {

	/**
	 * Fixes the version number that Java serialization checks when an instance is deserialized, so
	 * serialized instances stay readable after compatible field additions. Raise it only when a
	 * change must make previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	* 分包Id
	*/
	@Schema(description = "分包Id")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 50)
	private java.lang.String subpackageId;
	/**
	* 项目ID
	*/
	@Schema(description = "项目ID")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 50)
	private java.lang.String tenderProjectId;
	/**
	* 中标候选人公示编号
	*/
	@TableField(value = "publicity_number")
	@Schema(description = "中标候选人公示编号")
	@SrmLength(max = 100)
	private java.lang.String publicityNumber;
	/**
	* 公示标题
	*/
	@Schema(description = "公示标题")
	@TableField(value = "publicity_title")
	@SrmLength(max = 100)
	private java.lang.String publicityTitle;
	/**
	* 公示范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商
	*/
	@Schema(description = "公示范围：1:内部公开、2:站内公开、3:站外公开、4:指定供应商")
	@TableField(value = "publicity_scope")
	@Dict("srmNoticeScope")
	@SrmLength(max = 100)
	private java.lang.String publicityScope;
	/**
	* 公示内容
	*/
	@Schema(description = "公示内容")
	@TableField(value = "publicity_content")
	private java.lang.String publicityContent;
	/**
	* 审批流程编号
	*/
	@Schema(description = "审批流程编号")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**
	* 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
	*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**
	* 工作流类型
	*/
	@Schema(description = "工作流类型")
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**
	* 是否公示
	*/
	@Schema(description = "是否公示")
	@TableField(value = "is_publicity")
	@Dict("yn")
	@SrmLength(max = 100)
	private java.lang.String publicity;
	/**
	* 模板名称
	*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**
	* 模板账号
	*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**
	* 模板版本
	*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**
	* 模板编码
	*/
	@Schema(description = "模板编码")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**
	* 公示开始时间
	*/
	@Schema(description = "公示开始时间")
	@TableField(value = "publicity_begin_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private java.util.Date publicityBeginTime;
	/**
	* 公示截止时间
	*/
	@Schema(description = "公示截止时间")
	@TableField(value = "publicity_end_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private java.util.Date publicityEndTime;
	/**
	 * 状态：0-新建，1-审批中，2-已完成
	 */
	@Excel(name = "状态：0-新建，1-审批中，2-已完成", width = 15)
	@TableField(value = "status")
	@Schema(description = "状态：0-新建，1-审批中，2-已完成")
	@SrmLength(max = 100)
	private java.lang.String status;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**是否审批*/
	@TableField(value = "is_audited")
	@Schema(description = "是否审批")
	@Dict("yn")
	@SrmLength(max = 100)
	private java.lang.String audited;
}
