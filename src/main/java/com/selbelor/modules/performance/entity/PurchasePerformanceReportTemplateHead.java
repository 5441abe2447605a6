/*
 * Holds one row of the purchase_performance_report_template_head table as a MyBatis-Plus entity,
 * with each field bound to its column by TableField and Lombok's Data generating getters, setters
 * and toString. It has no logic of its own: values are bound from JSON or request parameters,
 * checked against the javax NotBlank rule and the SrmLength bounds, and stored or read through the
 * mapping. Both dates use the yyyy-MM-dd pattern, in GMT+8 for JSON, so any time of day is dropped
 * when they are written out. Only performanceTemplateName is NotBlank, so every other field may be
 * null.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: PurchasePerformanceReportTemplateHead对象
 */
@Data
@TableName("purchase_performance_report_template_head")
@Tag(name = "PurchasePerformanceReportTemplateHead对象", description = "采购报表选中绩效模板头表")
@EqualsAndHashCode(callSuper = false)
public class PurchasePerformanceReportTemplateHead extends BaseEntity {

    /**
     * Lombok's equals and hashCode here use only the fields declared in this class, because
     * callSuper is false. Inherited BaseEntity fields are ignored, so two rows that differ only in
     * those fields compare equal and hash alike. Keep this in mind before putting these objects in
     * sets or map keys. If instances go through Java serialization, keep the value 1L: changing it
     * makes earlier serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 绩效报表ID */
    @TableField("head_id")
    @Schema(description = "绩效报表ID")
    @SrmLength(max = 50)
    private String headId;

    /** 模板编号 */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板名称 */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /** 模板版本 */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /** 模板账号 */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /** 绩效模板编号 */
    @TableField("performance_template_number")
    @Schema(description = "绩效模板编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String performanceTemplateNumber;

    /** 绩效模板名称 */
    @TableField("performance_template_name")
    @Schema(description = "绩效模板名称")
    @NotBlank(message = "请填写绩效模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String performanceTemplateName;

    /** 绩效模板版本 */
    @TableField("performance_template_version")
    @Schema(description = "绩效模板版本")
    @SrmLength(max = 100)
    private String performanceTemplateVersion;

    /** 绩效模板状态：0-未使用，1-已使用 */
    @TableField("performance_template_status")
    @Schema(description = "绩效模板状态：0-未使用，1-已使用")
    @Dict("performanceTemplateStatus")
    @SrmLength(max = 100)
    private String performanceTemplateStatus;

    /** 生效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;

    /** 失效日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;

    /** 组织类型 */
    @TableField("org_type")
    @Schema(description = "组织类型 ")
    @Dict("OrgCategoryCodeConstant")
    @SrmLength(max = 100)
    private String orgType;

    /** 组织编码 */
    @TableField("org_code")
    @Schema(description = "组织编码")
    @SrmLength(max = 100)
    private String orgCode;

    /** 组织名称 */
    @TableField("org_name")
    @Schema(description = "组织名称")
    @SrmLength(max = 100)
    private String orgName;

    /** 供应商账户组 */
    @TableField("account_group")
    @Schema(description = "供应商账户组")
    @Dict("accountGroup")
    @SrmLength(max = 50)
    private String accountGroup;

    /** 考核周期 */
    @TableField("assessment_cycle")
    @Schema(description = "考核周期")
    @Dict("assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;

    /** 绩效评级 */
    @TableField("performance_rate")
    @Schema(description = "绩效评级")
    @SrmLength(max = 100)
    private String performanceRate;

    /** 创建方式：自动、手动 */
    @TableField("creation_method")
    @Schema(description = "创建方式：自动、手动")
    @Dict("srmCreationMethod")
    @SrmLength(max = 100)
    private String creationMethod;

    /** 模板是否需要审批（yn） */
    @TableField("template_required_audit")
    @Schema(description = "模板是否需要审批（yn）")
    @SrmLength(max = 100)
    private String templateRequiredAudit;

    /** 模板审批状态 */
    @TableField("audit_status")
    @Schema(description = "模板审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 模板生效状态 */
    @TableField("effective_status")
    @Schema(description = "模板生效状态")
    @Dict("performanceEffectiveStatus")
    @SrmLength(max = 100)
    private String effectiveStatus;

    /** 审批路径：审批流程号 */
    @TableField("flow_id")
    @Schema(description = "审批路径：审批流程号")
    @SrmLength(max = 50)
    private String flowId;

    /** 模板审批策略 */
    @TableField("template_approval_strategy")
    @Schema(description = "模板审批策略")
    @SrmLength(max = 100)
    private String templateApprovalStrategy;

    /** 绩效结果是否审批 */
    @TableField("result_required_audit")
    @Schema(description = "绩效结果是否审批")
    @SrmLength(max = 100)
    private String resultRequiredAudit;

    /** 绩效结果是否发送供应商 */
    @TableField("result_required_send")
    @Schema(description = "绩效结果是否发送供应商")
    @SrmLength(max = 100)
    private String resultRequiredSend;

    /** 备注 */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Maps to column fbk1 as free text; SrmLength sets its bound at 100, so a 101-character value
     * exceeds it.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * Maps to column fbk2; with no NotBlank here, null or empty values are allowed, and only the
     * 100-character SrmLength bound applies.
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * Maps to column fbk3; it carries no Dict annotation, unlike orgType or auditStatus, so no
     * dictionary is named for its value.
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * Maps to column fbk4; it has no KeyWord tag, which only performanceTemplateNumber and
     * performanceTemplateName carry in this class.
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Maps to column fbk5; its bound of 100 matches most fields here, while remark allows 1000 and
     * headId allows 50.
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Maps to column fbk6; no format rule is declared for its content beyond the length bound.
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * Maps to column fbk7; Lombok generates getFbk7 and setFbk7, and the field takes part in
     * equals and hashCode.
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * Maps to column fbk8; the TableField name must match the database column, or reads and writes
     * point at a column that does not exist.
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * Maps to column fbk9; its Schema description repeats the column name, so the API docs show
     * only fbk9 for it.
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Maps to column fbk10; renaming only the Java field changes the JSON property name, while
     * TableField keeps the column mapping.
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Maps to column fbk11; no insert or update strategy is set on this TableField, so the
     * MyBatis-Plus global defaults decide how a null is handled.
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * Maps to column fbk12; a value of exactly 100 characters sits at the SrmLength bound.
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * Maps to column fbk13; it has no BusinessNumber annotation, which only
     * performanceTemplateNumber carries in this class.
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * Maps to column fbk14; two instances that differ only here are unequal, because equals covers
     * every field declared in this class.
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * Maps to column fbk15; request parameters named fbk15 bind to it through the generated
     * setter.
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * Maps to column fbk16; fbk1 through fbk20 all share the bound of 100, so changing that limit
     * for all of them means editing twenty annotations.
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * Maps to column fbk17; it is a plain String with no date pattern, unlike effectiveDate and
     * expiryDate.
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * Maps to column fbk18; no trimming or pattern annotation is declared, so the text is kept as
     * it was given.
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * Maps to column fbk19; Lombok's toString includes it, so its value appears wherever the
     * object is printed or logged.
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * Maps to column fbk20, the last numbered slot; extendFields below is typed Object and has no
     * SrmLength bound.
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @TableField("extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

}
