/*
 * Holds one header record of a bid-winner confirmation, mapped by MyBatis-Plus onto the
 * purchase_tender_project_bid_winning_affirm_head table, with each field tied to its column by
 * name. Lombok generates accessors, equals and hashCode; because callSuper is false, two heads
 * compare equal whenever these fields match, even if the inherited base-entity fields differ.
 * String fields carry length limits checked by SrmLength: 50 for the two ids and the flow id, and
 * 100 for the rest. Status and the audited flag are rendered through the named dictionaries, and
 * status and affirm type also appear as Excel export columns. The publish time uses one date-time
 * pattern for Jackson, fastjson and Spring binding, with Jackson writing it in GMT+8.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 中标人确认表头
 **/
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_bid_winning_affirm_head")
@Tag(name = "purchase_tender_project_bid_winning_affirm_head对象", description = "中标人确认表头")
public class BidWinningAffirmHead extends BaseHeadEntity{

	/**
	 * Fixed at 1 so the version stamp in the serialized form stays the same across builds. If
	 * fields are added or removed without changing it, Java serialization still reads older
	 * streams: it fills missing fields with their defaults and ignores unknown ones rather than
	 * rejecting the stream.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 分包id
	 */
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	@SrmLength(max = 50)
    private String subpackageId;

	/**
	 * 项目id
	 */
	@TableField(value = "tender_project_id")
	@Schema(description = "项目id")
	@SrmLength(max = 50)
    private String tenderProjectId;


	/**
	 * 中标人确认编号
	 */
	@TableField(value = "affirm_number")
	@Schema(description = "中标人确认编号")
	@SrmLength(max = 100)
	private String affirmNumber;

	/**
	 * 变更原因
	 */
	@TableField(value = "reason")
	@Schema(description = "变更原因")
	@SrmLength(max = 100)
	private String reason;

	/**
	 * 状态
	 */
	@Excel(name = "状态：0-新建，1-审批中，2-已完成 ,  3-已生效 ", width = 15)
	@TableField(value = "status")
	@Schema(description = "状态：0-新建，1-审批中，2-已完成 , 3-已生效")
	@Dict("tenderWinningHeadStatus")
	@SrmLength(max = 100)
	private String status;

	/**
	 * 确认中标人类型
	 */
	@Excel(name = "确认中标人类型 0:确认 1:重新确认", width = 15)
	@TableField(value = "affirm_type")
	@Schema(description = "确认中标人类型 0:确认 1:重新确认")
	@SrmLength(max = 100)
	private String affirmType;

	/**
	 * 发布时间
	 */
	@Schema(description = "发布时间", hidden = true)
	@JsonFormat(timezone = "GMT+8", pattern = cn.hutool.core.date.DatePattern.NORM_DATETIME_PATTERN)
	@JSONField(format = cn.hutool.core.date.DatePattern.NORM_DATETIME_PATTERN)
	@DateTimeFormat(pattern = cn.hutool.core.date.DatePattern.NORM_DATETIME_PATTERN)
	@TableField(value = "publish_time")
	private Date publishTime;

	/**
	 * 备用字段1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;


	/**
	 * 备用字段2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * 备用字段3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * 备用字段4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * 备用字段5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * 备用字段6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * 备用字段7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * 备用字段8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * 备用字段9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * 备用字段10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;

	/**
     * 审批流程编号
     */
	@TableField(value = "flow_id")
	@Schema(description = "审批流程编号")
	@SrmLength(max = 50)
	private String flowId;

	/**
     * 审批状态：
     * 0：未审批，
     * 1：审批中，
     * 2：审批通过，
     * 3：审批拒绝
     */
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
     * 工作流类型
     */
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型")
	@SrmLength(max = 100)
	private String workFlowType;

	/**
	 * 是否审批
	 */
	@TableField(value = "is_audited")
	@Schema(description = "是否审批")
	@Dict("yn")
	@SrmLength(max = 100)
	private String audited;

}
