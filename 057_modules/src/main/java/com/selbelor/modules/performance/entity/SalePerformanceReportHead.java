/*
 * Represents one row of the sale_performance_report_head table as a MyBatis-Plus entity, with each
 * field mapped to the column named in its @TableField. Lombok's @Data generates the getters and
 * setters. @Accessors(chain = true) makes each setter return the instance, so calls can be
 * chained. Equality and hash code cover only the fields declared here, because callSuper = false
 * leaves out the fields of BaseEntity. The fields describe a supplier performance report: its
 * template, report, send and audit states, the organization and supplier, the score and rating,
 * twenty spare text columns and an extension value.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 销售绩效报表头表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_performance_report_head")
@ApiModel(value = "sale_performance_report_head对象", description = "销售绩效报表头表")
@ReadConfig(ReadConfigType.HEAD)
public class SalePerformanceReportHead extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	@SrmLength(max = 100)
	private String templateNumber;

	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private String templateName;

	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	@SrmLength(max = 100)
	private String templateVersion;

	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50)
	private String templateAccount;

	/**
	 * The id and account columns here use a bound of 50, and most name, number and code columns
	 * use 100.
	 */
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 5)
	@SrmLength(max = 50)
	private String relationId;

	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号", position = 6)
	@SrmLength(max = 50)
	private String busAccount;

	@TableField("report_number")
	@ApiModelProperty(value = "报表编号",position = 7)
	@SrmLength(max = 100)
    @KeyWord
	@BusinessNumber
	private String reportNumber;

	@TableField("report_name")
	@ApiModelProperty(value = "报表名称",position = 8)
	@SrmLength(max = 100)
	@KeyWord
	private String reportName;

	/**
	 * Holds a string code resolved through the performanceReportStatus dictionary. Its documented
	 * values are unpublished, published and voided.
	 */
	@TableField("report_status")
	@ApiModelProperty(value = "报表状态：未发布、已发布、已作废",position = 9)
	@Dict(dicCode = "performanceReportStatus")
	@SrmLength(max = 100)
	private String reportStatus;

	/**
	 * Uses its own dictionary and is documented as unsent or sent. It is a separate column from
	 * reportStatus, so the two states are stored independently.
	 */
	@TableField("send_status")
	@ApiModelProperty(value = "发送状态：未发送、已发送",position = 10)
	@Dict(dicCode = "performanceReportSendStatus")
	@SrmLength(max = 100)
	private String sendStatus;

	/**
	 * The dictionary code orgCategoryCode differs from the field name, so lookups go by that code
	 * and not by orgType.
	 */
	@TableField("org_type")
	@ApiModelProperty(value = "组织类型 ",position = 11)
	@Dict(dicCode = "orgCategoryCode")
	@SrmLength(max = 100)
	private String orgType;

	@TableField("org_code")
	@ApiModelProperty(value = "组织编码",position = 12)
	@SrmLength(max = 100)
	@KeyWord
	private String orgCode;

	@TableField("org_name")
	@ApiModelProperty(value = "组织名称",position = 13)
	@SrmLength(max = 100)
	private String orgName;

	/**
	 * Refers to a performance template through its id, number and name. This set is separate from
	 * the templateNumber and templateName columns above.
	 */
	@TableField("performance_template_id")
	@ApiModelProperty(value = "绩效模板id",position = 14)
	@SrmLength(max = 50)
	private String performanceTemplateId;

	@TableField("performance_template_number")
	@ApiModelProperty(value = "绩效模板编号",position = 15)
	@SrmLength(max = 100)
	private String performanceTemplateNumber;

	@TableField("performance_template_name")
	@ApiModelProperty(value = "绩效模板名称",position = 16)
	@SrmLength(max = 100)
	private String performanceTemplateName;

	/**
	 * Documented as the purchaser's els number. It carries the 50 bound used for accounts and is
	 * also a keyword field.
	 */
	@TableField("to_els_account")
	@ApiModelProperty(value = "采购方els号",position = 17)
	@SrmLength(max = 50)
	@KeyWord
	private String toElsAccount;

	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商编码",position = 18)
	@SrmLength(max = 100)
	private String supplierCode;

	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 19)
	@SrmLength(max = 100)
	@KeyWord
	private String supplierName;

	/**
	 * The supplier account group is stored as a code from the accountGroup dictionary.
	 */
	@TableField("account_group")
	@ApiModelProperty(value = "供应商账户组",position = 20)
	@Dict(dicCode = "accountGroup")
	@SrmLength(max = 50)
	private String accountGroup;

	/**
	 * The assessment cycle is a dictionary code, while the time range below is free text of up to
	 * 100 characters.
	 */
	@TableField("assessment_cycle")
	@ApiModelProperty(value = "考核周期",position = 21)
	@Dict(dicCode = "assessmentCycle")
	@SrmLength(max = 100)
	private String assessmentCycle;

	@TableField("assessment_time_range")
	@ApiModelProperty(value = "考核时间范围",position = 22)
	@SrmLength(max = 100)
	private String assessmentTimeRange;

	@TableField("performance_score")
	@ApiModelProperty(value = "绩效得分",position = 23)
	@SrmLength(max = 12)
	private BigDecimal performanceScore;

	/**
	 * The rating is kept as text, independent of the numeric score above.
	 */
	@TableField("performance_rate")
	@ApiModelProperty(value = "绩效评级",position = 24)
	@SrmLength(max = 100)
	private String performanceRate;

	/**
	 * Documented as automatic or manual creation and resolved through the srmCreationMethod
	 * dictionary.
	 */
	@TableField("creation_method")
	@ApiModelProperty(value = "创建方式：自动、手动",position = 25)
	@Dict(dicCode = "srmCreationMethod")
	@SrmLength(max = 100)
	private String creationMethod;

	/**
	 * Stored as a string code from the yn dictionary, the same dictionary used by requiredSend.
	 */
	@TableField("required_audit")
	@ApiModelProperty(value = "绩效结果是否审批",position = 26)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String requiredAudit;

	@TableField("required_send")
	@ApiModelProperty(value = "绩效结果是否发送供应商",position = 27)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String requiredSend;

	/**
	 * Holds the approval state as a srmAuditStatus dictionary code. The flow id and strategy below
	 * describe the approval path.
	 */
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态",position = 28)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
	 * Documented as the approval flow number, with a bound of 50 like the other identifiers.
	 */
	@TableField("flow_id")
	@ApiModelProperty(value = "审批路径：审批流程号",position = 29)
	@SrmLength(max = 50)
	private String flowId;

	@TableField("approval_strategy")
	@ApiModelProperty(value = "审批策略",position = 30)
	@SrmLength(max = 100)
	private String approvalStrategy;

	@TableField("remark")
	@ApiModelProperty(value = "备注",position = 31)
	@SrmLength(max = 1000)
	private String remark;

	/**
	 * fbk1 through fbk20 are spare string columns with identical 100-character bounds, placed at
	 * Swagger positions 32 to 51 in order.
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 32)
	@SrmLength(max = 100)
	private String fbk1;

	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 33)
	@SrmLength(max = 100)
	private String fbk2;

	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 34)
    @SrmLength(max = 100)
	private String fbk3;
	
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 35)
    @SrmLength(max = 100)
	private String fbk4;
	
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 36)
    @SrmLength(max = 100)
	private String fbk5;
	
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 37)
    @SrmLength(max = 100)
	private String fbk6;
	
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 38)
    @SrmLength(max = 100)
	private String fbk7;
	
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 39)
    @SrmLength(max = 100)
	private String fbk8;
	
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 40)
    @SrmLength(max = 100)
	private String fbk9;
	
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 41)
    @SrmLength(max = 100)
	private String fbk10;
	
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11",position = 42)
    @SrmLength(max = 100)
	private String fbk11;
	
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12",position = 43)
    @SrmLength(max = 100)
	private String fbk12;
	
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13",position = 44)
    @SrmLength(max = 100)
	private String fbk13;
	
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14",position = 45)
    @SrmLength(max = 100)
	private String fbk14;
	
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15",position = 46)
    @SrmLength(max = 100)
	private String fbk15;
	
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16",position = 47)
    @SrmLength(max = 100)
	private String fbk16;
	
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17",position = 48)
    @SrmLength(max = 100)
	private String fbk17;
	
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18",position = 49)
    @SrmLength(max = 100)
	private String fbk18;
	
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19",position = 50)
    @SrmLength(max = 100)
	private String fbk19;
	
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20",position = 51)
    @SrmLength(max = 100)
	private String fbk20;

	/**
	 * Declared as Object and carrying no length annotation, so the field accepts any value type.
	 */
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 52)
	private Object extendFields;

	@TableField("report_start_time")
	@ApiModelProperty(value = "绩效报表开始时间",position = 50)
	private Date reportStartTime;

	/**
	 * Together with reportStartTime, this marks the period the report covers.
	 */
	@TableField("report_end_time")
	@ApiModelProperty(value = "绩效报表结束时间",position = 50)
	private Date reportEndTime;
}
