/*
 * Holds one header row of the purchase_visit_head table, describing a scheduled visit between a
 * visiting party and a visited party: template identity, visit number, both sides' accounts,
 * companies and contacts, planned start and end times, status and approval fields, send settings,
 * free columns fbk1 to fbk10 and the post-visit summary, evaluation and rejection reason. Each
 * stored field is bound to its column by @TableField, while participateQuantity is marked exist =
 * false and so is left out of the table mapping, travelling only in memory and API payloads.
 * Common header columns come from BaseHeadEntity.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_visit_head")
@ApiModel(value="purchase_visit_head对象", description="采购预约拜访头信息")
public class PurchaseVisitHead extends BaseHeadEntity{
	/**
	 * Fixed at 1L so that serialized instances stay readable after the class is recompiled;
	 * changing it makes streams written under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	@SrmLength(max = 50)
	private String templateAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 6)
	@SrmLength(max = 50)
	private String relationId;

	/**预约拜访单号*/
	@TableField(value = "visit_number")
	@ApiModelProperty(value = "预约拜访单号",position = 7)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String visitNumber;

	/**被访方els账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "被访方els账号",position = 8)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**被访方公司*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "被访方公司",position = 9)
	@SrmLength(max = 100)
	private String supplierName;

	/**来访方els账号*/
	@TableField(value = "visit_account")
	@ApiModelProperty(value = "来访方els账号",position = 10)
	@SrmLength(max = 50)
	private String visitAccount;

	/**来访方公司*/
	@TableField(value = "visit_supplier_name")
	@ApiModelProperty(value = "来访方公司",position = 11)
	@SrmLength(max = 100)
	private String visitSupplierName;

	/**来访负责人*/
	@TableField(value = "visit_principal")
	@ApiModelProperty(value = "来访负责人",position = 12)
	@SrmLength(max = 100)
	private String visitPrincipal;

	/**来访负责人名称*/
	@TableField(value = "visit_principal_name")
	@ApiModelProperty(value = "来访负责人名称",position = 13)
	@SrmLength(max = 100)
	private String visitPrincipalName;

	/**来访负责人电话*/
	@TableField(value = "visit_phone")
	@ApiModelProperty(value = "来访负责人电话",position = 14)
	@SrmLength(max = 100)
	private String visitPhone;

	/**被访负责人*/
	@TableField(value = "interviewee_principal")
	@ApiModelProperty(value = "被访负责人",position = 15)
	@SrmLength(max = 100)
	private String intervieweePrincipal;

	/**被访负责人名称*/
	@TableField(value = "interviewee_principal_name")
	@ApiModelProperty(value = "被访负责人名称",position = 16)
	@SrmLength(max = 100)
	private String intervieweePrincipalName;

	/**被访负责人电话*/
	@TableField(value = "interviewee_phone")
	@ApiModelProperty(value = "被访负责人电话",position = 17)
	@SrmLength(max = 100)
	private String intervieweePhone;

	/**预约拜访开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "visit_start_time")
	@ApiModelProperty(value = "预约拜访开始时间",position = 18)
	private Date visitStartTime;

	/**预约拜访结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "visit_end_time")
	@ApiModelProperty(value = "预约拜访结束时间",position = 19)
	private Date visitEndTime;

	/**来访事项*/
	@TableField(value = "visit_matters")
	@ApiModelProperty(value = "来访事项",position = 20)
	@SrmLength(max = 1000)
	private String visitMatters;

	/**是否协同*/
	@TableField(value = "is_teamwork")
	@ApiModelProperty(value = "是否协同",position = 21)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String teamwork;

	/**预约拜访状态：0：新建、1：待确认、2：待拜访、3：待评价、4：已完成*/
	@TableField(value = "visit_status")
	@ApiModelProperty(value = "预约拜访状态：0：新建、1：待确认、2：待拜访、3：待评价、4：已完成",position = 22)
	@Dict(dicCode = "srmVisitStatus")
	@SrmLength(max = 100)
	private String visitStatus;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position = 23)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;

	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称",position = 24)
	@SrmLength(max = 100)
	private String companyName;

	/**是否需要审批*/
	@TableField(value = "is_audit")
	@ApiModelProperty(value = "是否需要审批",position = 25)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 26)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 27)
	@SrmLength(max = 50)
	private String flowId;

	/**是否自动发送*/
	@TableField(value = "is_send")
	@ApiModelProperty(value = "是否自动发送",position = 28)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String send;

	/**发送时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "send_time")
	@ApiModelProperty(value = "发送时间",position = 29)
	private Date sendTime;

	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 30)
	@SrmLength(max = 1000)
	private String remark;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 31)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 32)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 33)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 34)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 35)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 36)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 37)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 38)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 39)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 40)
	@SrmLength(max = 100)
	private String fbk10;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 41)
	private String extendField;

	/**拜访总结*/
	@TableField(value = "visit_summary")
	@ApiModelProperty(value = "拜访总结",position = 42)
	@SrmLength(max = 1000)
	private String visitSummary;

	/**拜访评价*/
	@TableField(value = "visit_evaluation")
	@ApiModelProperty(value = "拜访评价",position = 43)
	@SrmLength(max = 1000)
	@Dict(dicCode = "visitEvaluation")
	private String visitEvaluation;

	/**拒绝原因*/
	@TableField(value = "reject_reason")
	@ApiModelProperty(value = "拒绝原因",position = 44)
	@SrmLength(max = 1000)
	private String rejectReason;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 25)
	private Integer participateQuantity;

	/**拜访日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "visit_date")
	private Date visitDate;

	/**开始时间*/
	@Dict(dicCode = "calanderTime")
	@TableField(value = "start_hour")
	private String startHour;

	/**时长*/
	@Dict(dicCode = "timeLongRange")
	@TableField(value = "time_long")
	private String timeLong;

	/**转交人*/
	@TableField(value = "transferor")
	private String transferor;

}
