/*
 * Maps a visit-appointment header to the purchase_visit_head table through MyBatis-Plus, with each
 * persisted field bound to its column by @TableField, and the field name sometimes differing from
 * the column, as with is_teamwork to teamwork. Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the fields declared
 * here, so two heads that differ only in inherited BaseHeadEntity fields compare equal. String
 * fields carry @SrmLength limits, and the yes/no and status fields are strings translated through
 * @Dict dictionaries rather than booleans or enums. Date fields use @JsonFormat for JSON output in
 * GMT+8 and @DateTimeFormat for request binding, both with the same pattern, so a value written
 * out can be bound back unchanged. participateQuantity is marked exist = false, so it is never
 * read from or written to the table and is only carried in memory and JSON.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * @Description: 預約拜訪頭
 */
@Data
@TableName("purchase_visit_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_visit_head对象", description = "采购预约拜访头信息")
public class PurchaseVisitHead extends BaseHeadEntity {

	/**
	 * Fixed at 1 so that, when instances go through Java serialization, the stream stays readable
	 * as long as this value is left alone; changing it makes older serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模板编号
	 */
	@TableField("template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;
	/**
	 * 模板名称
	 */
	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
	/**
	 * 模板版本
	 */
	@TableField("template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 100)
	private String templateVersion;
	/**
	 * 模板账号
	 */
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**
	 * 关联id
	 */
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 预约拜访单号
	 */
	@TableField("visit_number")
	@Schema(description = "预约拜访单号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String visitNumber;
	/**
	 * 被访方els账号
	 */
	@TableField("to_els_account")
	@Schema(description = "被访方els账号")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**
	 * 被访方公司
	 */
	@TableField("supplier_name")
	@Schema(description = "被访方公司")
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * 来访方els账号
	 */
	@TableField("visit_account")
	@Schema(description = "来访方els账号")
	@SrmLength(max = 50)
	private String visitAccount;
	/**
	 * 来访方公司
	 */
	@TableField("visit_supplier_name")
	@Schema(description = "来访方公司")
	@SrmLength(max = 100)
	private String visitSupplierName;
	/**
	 * 来访负责人
	 */
	@TableField("visit_principal")
	@Schema(description = "来访负责人")
	@SrmLength(max = 100)
	private String visitPrincipal;
	/**
	 * 来访负责人名称
	 */
	@TableField("visit_principal_name")
	@Schema(description = "来访负责人名称")
	@SrmLength(max = 100)
	private String visitPrincipalName;
	/**
	 * 来访负责人电话
	 */
	@TableField("visit_phone")
	@Schema(description = "来访负责人电话")
	@SrmLength(max = 100)
	private String visitPhone;
	/**
	 * 被访负责人
	 */
	@TableField("interviewee_principal")
	@Schema(description = "被访负责人")
	@SrmLength(max = 100)
	private String intervieweePrincipal;
	/**
	 * 被访负责人名称
	 */
	@TableField("interviewee_principal_name")
	@Schema(description = "被访负责人名称")
	@SrmLength(max = 100)
	private String intervieweePrincipalName;
	/**
	 * 被访负责人电话
	 */
	@TableField("interviewee_phone")
	@Schema(description = "被访负责人电话")
	@SrmLength(max = 100)
	private String intervieweePhone;
	/**
	 * 预约拜访开始时间
	 */
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("visit_start_time")
	@Schema(description = "预约拜访开始时间")
	private Date visitStartTime;
	/**
	 * 预约拜访结束时间
	 */
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("visit_end_time")
	@Schema(description = "预约拜访结束时间")
	private Date visitEndTime;
	/**
	 * 来访事项
	 */
	@TableField("visit_matters")
	@Schema(description = "来访事项")
	@SrmLength(max = 1000)
	private String visitMatters;
	/**
	 * 是否协同
	 */
	@TableField("is_teamwork")
	@Schema(description = "是否协同")
	@Dict("yn")
	@SrmLength(max = 100)
	private String teamwork;
	/**
	 * 预约拜访状态 0：新建  1：待确认 2：待拜访 3：待评价 4：已完成
	 */
	@TableField("visit_status")
	@Schema(description = "预约拜访状态：0：新建、1：待确认、2：待拜访、3：待评价、4：已完成")
	@Dict("srmVisitStatus")
	@SrmLength(max = 100)
	private String visitStatus;
	/**
	 * 公司代码
	 */
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**
	 * 公司名称
	 */
	@TableField("company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;
	/**
	 * 是否需要审批
	 */
	@TableField("is_audited")
	@Schema(description = "是否需要审批")
	@Dict("yn")
	@SrmLength(max = 100)
	private String audited;
	/**
	 * 审批状态 0：未审批  1：审批中 2：审批通过 3：审批拒绝
	 */
	@TableField("audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**
	 * 审批流程编号
	 */
	@TableField("flow_id")
	@Schema(description = "审批流程编号")
	@SrmLength(max = 50)
	private String flowId;
	/**
	 * 是否自动发送
	 */
	@TableField("is_send")
	@Schema(description = "是否自动发送")
	@Dict("yn")
	@SrmLength(max = 100)
	private String send;
	/**
	 * 发送时间
	 */
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("send_time")
	@Schema(description = "发送时间")
	private Date sendTime;
	/**
	 * 备注
	 */
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * fbk1
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * fbk6
	 */
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * fbk7
	 */
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * fbk8
	 */
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * fbk9
	 */
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10
	 */
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * 扩展字段
	 */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	private String extendField;
	/**
	 * 拜访总结
	 */
	@TableField("visit_summary")
	@Schema(description = "拜访总结")
	@SrmLength(max = 1000)
	private String visitSummary;
	/**
	 * 拜访评价
	 */
	@TableField("visit_evaluation")
	@Schema(description = "拜访评价")
	@SrmLength(max = 1000)
	private String visitEvaluation;
	/**
	 * 拒绝原因
	 */
	@TableField("reject_reason")
	@Schema(description = "拒绝原因")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**
	 * 参与数量
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity ;

	/**
	 * 拜访日期
	 */
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("visit_date")
	private Date visitDate;

	@Dict("calanderTime")
	@TableField("start_hour")
	private String startHour;

	/**
	 * Stored as a string code in time_long and translated through the timeLongRange dictionary.
	 * Like startHour, it has no length validation or schema description, so callers see only the
	 * raw code unless the dictionary translation is applied.
	 */
	@Dict("timeLongRange")
	@TableField("time_long")
	private String timeLong;



}
