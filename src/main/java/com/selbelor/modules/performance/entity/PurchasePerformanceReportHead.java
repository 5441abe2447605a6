/*
 * Maps one row of the purchase_performance_report_head table through MyBatis-Plus, with each field
 * bound to the column named in its @TableField and Lombok @Data generating the accessors. Length
 * caps come from @SrmLength, and dictionary codes come from @Dict. participateQuantity is marked
 * exist = false, so it can be carried in responses but is never read from or written to the table.
 * executeTime uses FieldStrategy.IGNORED, so an update writes the column even when the field is
 * null and can clear it. It is also the only date given the yyyy-MM-dd format, set in Jackson
 * (GMT+8), fastjson and Spring binding alike.
 */
package com.selbelor.modules.performance.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.apache.ibatis.type.JdbcType;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_performance_report_head对象
 */
@Data
@TableName("purchase_performance_report_head")
@Tag(name = "purchase_performance_report_head对象", description = "采购绩效报表头表")
@ReadConfig(ReadConfigType.HEAD)
public class PurchasePerformanceReportHead extends BaseHeadEntity {

    /**
     * Pinning the serial version at 1L keeps the serialized form's identity stable when fields are
     * added or removed. Changing this value makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 报表编号
     */
    @TableField(value = "report_number")
    @Schema(description = "报表编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String reportNumber;
    /**
     * 报表名称
     */
    @TableField(value = "report_name")
    @Schema(description = "报表名称")
    @KeyWord
    @SrmLength(max = 100)
    private String reportName;
    /**
     * 报表状态：新建、评分中、评分完成、已作废(0,1,2,3)
     */
    @TableField(value = "report_status")
    @Schema(description = "报表状态：新建、评分中、评分完成、已作废(0,1,2,3)")
    @Dict("performanceReportStatus")
    @SrmLength(max = 100)
    private String reportStatus;
    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
    /**
     * 发送状态：未发送、已发送
     */
    @TableField(value = "send_status")
    @Schema(description = "发送状态：未发送、已发送")
    @Dict("performanceReportSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 组织类型
     */
    @TableField(value = "org_type")
    @Schema(description = "组织类型 ")
    @Dict("orgCategoryCode")
    @SrmLength(max = 100)
    private String orgType;
    /**
     * 组织编码
     */
    @TableField(value = "org_code")
    @Schema(description = "组织编码")
    @KeyWord
    @SrmLength(max = 100)
    private String orgCode;
    /**
     * 组织名称
     */
    @TableField(value = "org_name")
    @Schema(description = "组织名称")
    @SrmLength(max = 100)
    private String orgName;
    /**
     * 绩效模板id
     */
    @TableField(value = "performance_template_id")
    @Schema(description = "绩效模板id")
    @SrmLength(max = 50)
    private String performanceTemplateId;
    /**
     * 绩效模板编号
     */
    @TableField(value = "performance_template_number")
    @Schema(description = "绩效模板编号")
    @SrmLength(max = 100)
    private String performanceTemplateNumber;
    /**
     * 绩效模板名称
     */
    @TableField(value = "performance_template_name")
    @Schema(description = "绩效模板名称")
    @SrmLength(max = 100)
    private String performanceTemplateName;
    /**
     * 是否权重策略
     */
    @TableField(value = "is_weight_strategy")
    @Schema(description = "是否权重策略")
    @Dict("yn")
    @SrmLength(max = 100)
    private String isWeightStrategy;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商els号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商els号")
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商账户组
     */
    @TableField(value = "account_group")
    @Schema(description = "供应商账户组")
    @Dict("accountGroup")
    @SrmLength(max = 50)
    private String accountGroup;
    /**
     * 供应商分类
     */
    @TableField(value = "supplier_classify")
    @Schema(description = "供应商分类")
    @Dict("Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;
    /**
     * 考核周期
     */
    @TableField(value = "assessment_cycle")
    @Schema(description = "考核周期")
    @Dict("assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;
    /**
     * 考核时间范围
     */
    @TableField(value = "assessment_time_range")
    @Schema(description = "考核时间范围")
    @SrmLength(max = 100)
    private String assessmentTimeRange;
    /**
     * 绩效得分
     */
    @TableField(value = "performance_score")
    @Schema(description = "绩效得分")
    @SrmLength(max = 12)
    private BigDecimal performanceScore;
    /**
     * 绩效等级
     */
    @TableField(value = "performance_rate")
    @Schema(description = "绩效等级")
    @SrmLength(max = 100)
    private String performanceRate;
    /**
     * 创建方式：自动、手动
     */
    @TableField(value = "creation_method")
    @Schema(description = "创建方式：自动、手动")
    @Dict("srmCreationMethod")
    @SrmLength(max = 100)
    private String creationMethod;
    /**
     * 绩效结果是否审批
     */
    @TableField(value = "required_audit")
    @Schema(description = "绩效结果是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String requiredAudit;
    /**
     * 绩效结果是否发送供应商
     */
    @TableField(value = "required_send")
    @Schema(description = "绩效结果是否发送供应商")
    @Dict("yn")
    @SrmLength(max = 100)
    private String requiredSend;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 审批路径：审批流程号
     */
    @TableField(value = "flow_id")
    @Schema(description = "审批路径：审批流程号")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 审批策略
     */
    @TableField(value = "approval_strategy")
    @Schema(description = "审批策略")
    @SrmLength(max = 100)
    private String approvalStrategy;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;
    /**
     * 绩效报表开始时间
     */
    @TableField(value = "report_start_time", jdbcType= JdbcType.TIMESTAMP)
    @Schema(description = "绩效报表开始时间")
    private Date reportStartTime;
    /**
     * 绩效报表结束时间
     */
    @TableField(value = "report_end_time", jdbcType= JdbcType.TIMESTAMP)
    @Schema(description = "绩效报表结束时间")
    private Date reportEndTime;
    /**
     * 执行时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "execute_time",updateStrategy = FieldStrategy.IGNORED, jdbcType= JdbcType.TIMESTAMP)
    @Schema(description = "执行时间")
    private Date executeTime;
    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**
     * 供应商等级（审批通过后写回供应商）
     */
    @TableField(value = "supplier_grade")
    private String supplierGrade;

    /**
     * 物料分类编码
     */
    @TableField(value = "material_class")
    private String materialClass;

    /**
     * 物料分类名称
     */
    @TableField(value = "material_class_name")
    private String materialClassName;
}
