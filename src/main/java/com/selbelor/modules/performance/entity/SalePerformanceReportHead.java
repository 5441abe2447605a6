/*
 * Holds one sales performance report header row from the sale_performance_report_head table, with
 * each field mapped to its column by @TableField and described for the OpenAPI schema by @Schema.
 * Lombok generates the accessors, the no-arg constructor, and equals/hashCode; those two methods
 * compare only the fields declared here and skip the ones inherited from BaseEntity. Statuses,
 * yes/no flags, cycle and account group are stored as string codes, each tagged with a dictionary
 * name through @Dict. The score is a BigDecimal, the report window is two Dates, and extendFields
 * is an untyped Object. String fields carry @SrmLength maximums.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: sale_performance_report_head对象
 */
@Data
@TableName("sale_performance_report_head")
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Tag(name = "sale_performance_report_head对象", description = "销售绩效报表头表")
@ReadConfig(ReadConfigType.HEAD)
public class SalePerformanceReportHead extends BaseEntity {

    /**
     * Fixed version stamp for Java serialization. A serialized instance only reads back into a
     * class that declares the same value, so changing it makes copies written earlier fail with
     * InvalidClassException. Keeping it while adding fields lets old data load, with the new
     * fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**
     * 报表编号
     */
    @TableField(value = "report_number")
    @Schema(description = "报表编号")
    @SrmLength(max = 100)
    @KeyWord
    @BusinessNumber
    private java.lang.String reportNumber;

    /**
     * 报表名称
     */
    @TableField(value = "report_name")
    @Schema(description = "报表名称")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String reportName;

    /**
     * 报表状态：未发布、已发布、已作废
     */
    @Dict("performanceReportStatus")
    @TableField(value = "report_status")
    @Schema(description = "报表状态：未发布、已发布、已作废")
    @SrmLength(max = 100)
    private java.lang.String reportStatus;

    /**
     * 发送状态：未发送、已发送
     */
    @Dict("performanceReportSendStatus")
    @TableField(value = "send_status")
    @Schema(description = "发送状态：未发送、已发送")
    @SrmLength(max = 100)
    private java.lang.String sendStatus;

    /**
     * 组织类型
     */
    @Dict("orgCategoryCode")
    @TableField(value = "org_type")
    @Schema(description = "组织类型 ")
    @SrmLength(max = 100)
    private java.lang.String orgType;

    /**
     * 组织编码
     */
    @TableField(value = "org_code")
    @Schema(description = "组织编码")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String orgCode;

    /**
     * 组织名称
     */
    @TableField(value = "org_name")
    @Schema(description = "组织名称")
    @SrmLength(max = 100)
    private java.lang.String orgName;

    /**
     * 绩效模板id
     */
    @TableField(value = "performance_template_id")
    @Schema(description = "绩效模板id")
    @SrmLength(max = 50)
    private java.lang.String performanceTemplateId;

    /**
     * 绩效模板编号
     */
    @TableField(value = "performance_template_number")
    @Schema(description = "绩效模板编号")
    @SrmLength(max = 100)
    private java.lang.String performanceTemplateNumber;

    /**
     * 绩效模板名称
     */
    @TableField(value = "performance_template_name")
    @Schema(description = "绩效模板名称")
    @SrmLength(max = 100)
    private java.lang.String performanceTemplateName;

    /**
     * 采购方els号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "采购方els号")
    @SrmLength(max = 50)
    @KeyWord
    private java.lang.String toElsAccount;

    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String supplierName;

    /**
     * 供应商账户组
     */
    @Dict("accountGroup")
    @TableField(value = "account_group")
    @Schema(description = "供应商账户组")
    @SrmLength(max = 50)
    private java.lang.String accountGroup;

    /**
     * 考核周期
     */
    @Dict("assessmentCycle")
    @TableField(value = "assessment_cycle")
    @Schema(description = "考核周期")
    @SrmLength(max = 100)
    private java.lang.String assessmentCycle;

    /**
     * 考核时间范围
     */
    @TableField(value = "assessment_time_range")
    @Schema(description = "考核时间范围")
    @SrmLength(max = 100)
    private java.lang.String assessmentTimeRange;

    /**
     * 绩效得分
     */
    @TableField(value = "performance_score")
    @Schema(description = "绩效得分")
    @SrmLength(max = 12)
    private java.math.BigDecimal performanceScore;

    /**
     * 绩效评级
     */
    @TableField(value = "performance_rate")
    @Schema(description = "绩效评级")
    @SrmLength(max = 100)
    private java.lang.String performanceRate;

    /**
     * 创建方式：自动、手动
     */
    @Dict("srmCreationMethod")
    @TableField(value = "creation_method")
    @Schema(description = "创建方式：自动、手动")
    @SrmLength(max = 100)
    private java.lang.String creationMethod;

    /**
     * 绩效结果是否审批
     */
    @Dict("yn")
    @TableField(value = "required_audit")
    @Schema(description = "绩效结果是否审批")
    @SrmLength(max = 100)
    private java.lang.String requiredAudit;

    /**
     * 绩效结果是否发送供应商
     */
    @Dict("yn")
    @TableField(value = "required_send")
    @Schema(description = "绩效结果是否发送供应商")
    @SrmLength(max = 100)
    private java.lang.String requiredSend;

    /**
     * 审批状态
     */
    @Dict("srmAuditStatus")
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;

    /**
     * 审批路径：审批流程号
     */
    @TableField(value = "flow_id")
    @Schema(description = "审批路径：审批流程号")
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**
     * 审批策略
     */
    @TableField(value = "approval_strategy")
    @Schema(description = "审批策略")
    @SrmLength(max = 100)
    private java.lang.String approvalStrategy;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private java.lang.Object extendFields;

    /**
     * 绩效报表开始时间
     */
    @TableField(value = "report_start_time")
    @Schema(description = "绩效报表开始时间")
    private java.util.Date reportStartTime;

    /**
     * 绩效报表结束时间
     */
    @TableField(value = "report_end_time")
    @Schema(description = "绩效报表结束时间")
    private java.util.Date reportEndTime;

}
