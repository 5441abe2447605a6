/*
 * Holds one purchase performance report header as a MyBatis-Plus entity: each field is tied to a
 * snake_case column of purchase_performance_report_head through @TableField, except
 * participateQuantity, whose exist = false leaves it out of every generated SQL statement so it
 * only travels in memory and in JSON. Lombok writes the accessors, and because of @Accessors(chain
 * = true) each setter returns this, so calls can be chained. Equality and hashCode are built from
 * this class's own fields only, since callSuper = false ignores everything inherited from
 * BaseHeadEntity. executeTime is read and written as yyyy-MM-dd by Jackson (in GMT+8), Spring form
 * binding and fastjson alike, so any time of day is dropped in all three paths.
 */
package com.selbelor.modules.performance.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购绩效报表头表
 */
@SuppressWarnings("serial")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Accessors(chain = true)
@TableName("purchase_performance_report_head")
@ApiModel(value = "purchase_performance_report_head对象", description = "采购绩效报表头表")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePerformanceReportHead extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**报表编号*/
	@TableField(value = "report_number")
	@ApiModelProperty(value = "报表编号", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private java.lang.String reportNumber;
	/**报表名称*/
	@TableField(value = "report_name")
	@ApiModelProperty(value = "报表名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String reportName;
	/**报表状态：新建、评分中、评分完成、已作废(0,1,2,3)*/
	@TableField(value = "report_status")
	@ApiModelProperty(value = "报表状态：新建、评分中、评分完成、已作废(0,1,2,3)", position = 7)
	@Dict(dicCode = "performanceReportStatus")
	@SrmLength(max = 100)
	private java.lang.String reportStatus;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
	/**发送状态：未发送、已发送*/
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发送状态：未发送、已发送", position = 8)
	@Dict(dicCode = "performanceReportSendStatus")
	@SrmLength(max = 100)
	private java.lang.String sendStatus;
	/**组织类型 */
	@TableField(value = "org_type")
	@ApiModelProperty(value = "组织类型 ", position = 9)
	@Dict(dicCode = "orgCategoryCode")
	@SrmLength(max = 100)
	private java.lang.String orgType;
	/**组织编码*/
	@TableField(value = "org_code")
	@ApiModelProperty(value = "组织编码", position = 10)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String orgCode;
	/**组织名称*/
	@TableField(value = "org_name")
	@ApiModelProperty(value = "组织名称", position = 11)
	@SrmLength(max = 100)
	private java.lang.String orgName;
	/**绩效模板id*/
	@TableField(value = "performance_template_id")
	@ApiModelProperty(value = "绩效模板id", position = 12)
	@SrmLength(max = 50)
	private java.lang.String performanceTemplateId;
	/**绩效模板编号*/
	@TableField(value = "performance_template_number")
	@ApiModelProperty(value = "绩效模板编号", position = 13)
	@SrmLength(max = 100)
	private java.lang.String performanceTemplateNumber;
	/**绩效模板名称*/
	@TableField(value = "performance_template_name")
	@ApiModelProperty(value = "绩效模板名称", position = 14)
	@SrmLength(max = 100)
	private java.lang.String performanceTemplateName;
	/**是否权重策略*/
	@TableField(value = "is_weight_strategy")
	@ApiModelProperty(value = "是否权重策略", position = 27)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String isWeightStrategy;
	/**供应商编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 15)
	@SrmLength(max = 100)
	private java.lang.String supplierCode;
	/**供应商els号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商els号", position = 16)
	@KeyWord
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 17)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**供应商账户组*/
	@TableField(value = "account_group")
	@ApiModelProperty(value = "供应商账户组", position = 18)
	@Dict(dicCode = "accountGroup")
	@SrmLength(max = 50)
	private java.lang.String accountGroup;
	/**供应商分类*/
	@TableField(value = "supplier_classify")
	@ApiModelProperty(value = "供应商分类", position = 22)
	@Dict(dicCode = "Supplier_class2")
	@SrmLength(max = 100)
	private java.lang.String supplierClassify;
	/**考核周期*/
	@TableField(value = "assessment_cycle")
	@ApiModelProperty(value = "考核周期", position = 19)
	@Dict(dicCode = "assessmentCycle")
	@SrmLength(max = 100)
	private java.lang.String assessmentCycle;
	/**考核时间范围*/
	@TableField(value = "assessment_time_range")
	@ApiModelProperty(value = "考核时间范围", position = 20)
	@SrmLength(max = 100)
	private java.lang.String assessmentTimeRange;
	/**绩效得分*/
	@TableField(value = "performance_score")
	@ApiModelProperty(value = "绩效得分", position = 21)
	@SrmLength(max = 12)
	private java.math.BigDecimal performanceScore;
	/**绩效等级*/
	@TableField(value = "performance_rate")
	@ApiModelProperty(value = "绩效等级", position = 22)
	@SrmLength(max = 100)
	private java.lang.String performanceRate;
	/**创建方式：自动、手动*/
	@TableField(value = "creation_method")
	@ApiModelProperty(value = "创建方式：自动、手动", position = 23)
	@Dict(dicCode = "srmCreationMethod")
	@SrmLength(max = 100)
	private java.lang.String creationMethod;
	/**绩效结果是否审批*/
	@TableField(value = "required_audit")
	@ApiModelProperty(value = "绩效结果是否审批", position = 24)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String requiredAudit;
	/**绩效结果是否发送供应商*/
	@TableField(value = "required_send")
	@ApiModelProperty(value = "绩效结果是否发送供应商", position = 25)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String requiredSend;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 26)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**审批路径：审批流程号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批路径：审批流程号", position = 27)
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**审批策略*/
	@TableField(value = "approval_strategy")
	@ApiModelProperty(value = "审批策略", position = 28)
	@SrmLength(max = 100)
	private java.lang.String approvalStrategy;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 29)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 47)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 48)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 49)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 50)
	private Object extendFields;
	/**绩效报表开始时间*/
	@TableField(value = "report_start_time")
	@ApiModelProperty(value = "绩效报表开始时间", position = 50)
	private java.util.Date reportStartTime;
	/**绩效报表结束时间*/
	@TableField(value = "report_end_time")
	@ApiModelProperty(value = "绩效报表结束时间", position = 50)
	private java.util.Date reportEndTime;
	/**执行时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@TableField(value = "execute_time")
	@ApiModelProperty(value = "执行时间", position = 50)
	private java.util.Date executeTime;
	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 99)
	private Integer participateQuantity;
	
}
