/*
 * Maps one row of the purchase_performance_report_template_head table, which its API description
 * calls the head of a performance template chosen for a purchase report, onto a MyBatis-Plus
 * entity extending BaseEntity. Each field is a plain value tied to a column by @TableField and
 * carries validation, dictionary, keyword or Swagger metadata; the class holds no logic linking
 * fields. Lombok's @Data supplies getters, equals, hashCode and toString. The hand-written setters
 * take the place of Lombok's void setters and return the instance, so a caller can fill a row in
 * one chained expression.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: PurchasePerformanceReportTemplateHead对象
 *
 */
@Data
@TableName("purchase_performance_report_template_head")
@ApiModel(value = "PurchasePerformanceReportTemplateHead对象", description = "采购报表选中绩效模板头表")
public class PurchasePerformanceReportTemplateHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Per its API label this is the ID of the owning performance report. It is kept as a string of
     * at most 50 characters rather than a typed key, and nothing in this class checks that the
     * report exists.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "绩效报表ID", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * The template number, name, version and account columns sit beside the performanceTemplate*
     * columns below. The two groups are separate columns, and this class does nothing to keep them
     * consistent.
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField(value = "performance_template_number")
    @ApiModelProperty(value = "绩效模板编号", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String performanceTemplateNumber;

    @TableField(value = "performance_template_name")
    @ApiModelProperty(value = "绩效模板名称", position = 6)
    @NotBlank(message = "请填写绩效模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String performanceTemplateName;

    @TableField(value = "performance_template_version")
    @ApiModelProperty(value = "绩效模板版本", position = 7)
    @SrmLength(max = 100)
    private String performanceTemplateVersion;

    /**
     * The value is stored as text, although the API label defines two codes: 0 for unused and 1
     * for used. It is tied to the performanceTemplateStatus dictionary code.
     */
    @TableField(value = "performance_template_status")
    @ApiModelProperty(value = "绩效模板状态：0-未使用，1-已使用", position = 8)
    @Dict(dicCode = "performanceTemplateStatus")
    @SrmLength(max = 100)
    private String performanceTemplateStatus;

    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期", position = 9)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveDate;

    /**
     * This field uses the same format rules as effectiveDate. Nothing in this class checks that
     * the expiry date falls after the effective date.
     */
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期", position = 10)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expiryDate;

    /**
     * Organisation type, code and name are three independent columns. Only the type is tied to a
     * dictionary code, OrgCategoryCodeConstant; the code and name are free text of up to 100
     * characters each.
     */
    @TableField(value = "org_type")
    @ApiModelProperty(value = "组织类型 ", position = 11)
    @Dict(dicCode = "OrgCategoryCodeConstant")
    @SrmLength(max = 100)
    private String orgType;

    @TableField(value = "org_code")
    @ApiModelProperty(value = "组织编码", position = 12)
    @SrmLength(max = 100)
    private String orgCode;

    @TableField(value = "org_name")
    @ApiModelProperty(value = "组织名称", position = 13)
    @SrmLength(max = 100)
    private String orgName;

    /**
     * The supplier account group is tied to the accountGroup dictionary code and capped at 50
     * characters, half the cap of most of its neighbours.
     */
    @TableField(value = "account_group")
    @ApiModelProperty(value = "供应商账户组", position = 14)
    @Dict(dicCode = "accountGroup")
    @SrmLength(max = 50)
    private String accountGroup;

    /**
     * The assessment cycle is a coded string tied to the assessmentCycle dictionary code, not a
     * duration this class computes with.
     */
    @TableField(value = "assessment_cycle")
    @ApiModelProperty(value = "考核周期", position = 15)
    @Dict(dicCode = "assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;

    /**
     * The rating is held as free text up to 100 characters, with no dictionary code or range
     * check.
     */
    @TableField(value = "performance_rate")
    @ApiModelProperty(value = "绩效评级", position = 16)
    @SrmLength(max = 100)
    private String performanceRate;

    /**
     * The API label names automatic and manual as the creation methods. The stored value is
     * whatever code the srmCreationMethod dictionary uses for them.
     */
    @TableField(value = "creation_method")
    @ApiModelProperty(value = "创建方式：自动、手动", position = 17)
    @Dict(dicCode = "srmCreationMethod")
    @SrmLength(max = 100)
    private String creationMethod;

    /**
     * Its label marks this as a yes/no flag, but it is kept as a string rather than a boolean. The
     * approval outcome and route live in auditStatus and flowId below.
     */
    @TableField(value = "template_required_audit")
    @ApiModelProperty(value = "模板是否需要审批（yn）", position = 18)
    @SrmLength(max = 100)
    private String templateRequiredAudit;

    @TableField(value = "audit_status")
    @ApiModelProperty(value = "模板审批状态", position = 19)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * The effective status is a stored column tied to its own dictionary code. It is not derived
     * from effectiveDate or expiryDate anywhere in this class.
     */
    @TableField(value = "effective_status")
    @ApiModelProperty(value = "模板生效状态", position = 19)
    @Dict(dicCode = "performanceEffectiveStatus")
    @SrmLength(max = 100)
    private String effectiveStatus;

    /**
     * Per its label this is the approval route, given as a flow number of up to 50 characters. No
     * check links it to templateRequiredAudit.
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批路径：审批流程号", position = 20)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * The approval strategy is free text up to 100 characters, with no dictionary code attached.
     */
    @TableField(value = "template_approval_strategy")
    @ApiModelProperty(value = "模板审批策略", position = 21)
    @SrmLength(max = 100)
    private String templateApprovalStrategy;

    /**
     * Two flags on the performance result follow: whether it needs approval, and whether it is
     * sent to the supplier. Both are strings, and neither has a dictionary code.
     */
    @TableField(value = "result_required_audit")
    @ApiModelProperty(value = "绩效结果是否审批", position = 22)
    @SrmLength(max = 100)
    private String resultRequiredAudit;

    @TableField(value = "result_required_send")
    @ApiModelProperty(value = "绩效结果是否发送供应商", position = 23)
    @SrmLength(max = 100)
    private String resultRequiredSend;

    /**
     * The remark allows up to 1000 characters, the widest text cap in this entity.
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 24)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Twenty generic string columns, fbk1 to fbk20, follow. Each maps to a column of the same
     * name, has a 100-character cap and takes API positions 25 to 44 in order.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 25)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 26)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 27)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 28)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 29)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 30)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 31)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 32)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 33)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 34)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 35)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 36)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 37)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 38)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 39)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 40)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 41)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 42)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 43)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 44)
    @SrmLength(max = 100)
    private String fbk20;

    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 45)
    private Object extendFields;

    public PurchasePerformanceReportTemplateHead setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setPerformanceTemplateNumber(String performanceTemplateNumber) {
        this.performanceTemplateNumber = performanceTemplateNumber;
        return this;
    }

    /**
     * A blank name set through this method is accepted at assignment. It is rejected only when
     * bean validation is run on the whole entity.
     */
    public PurchasePerformanceReportTemplateHead setPerformanceTemplateName(String performanceTemplateName) {
        this.performanceTemplateName = performanceTemplateName;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setPerformanceTemplateVersion(String performanceTemplateVersion) {
        this.performanceTemplateVersion = performanceTemplateVersion;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setPerformanceTemplateStatus(String performanceTemplateStatus) {
        this.performanceTemplateStatus = performanceTemplateStatus;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReportTemplateHead setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * This setter uses the same pattern and zone as the effectiveDate setter, so both dates
     * round-trip through JSON at day precision.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchasePerformanceReportTemplateHead setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setOrgType(String orgType) {
        this.orgType = orgType;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setOrgName(String orgName) {
        this.orgName = orgName;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setAccountGroup(String accountGroup) {
        this.accountGroup = accountGroup;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setAssessmentCycle(String assessmentCycle) {
        this.assessmentCycle = assessmentCycle;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setPerformanceRate(String performanceRate) {
        this.performanceRate = performanceRate;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setCreationMethod(String creationMethod) {
        this.creationMethod = creationMethod;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateRequiredAudit(String templateRequiredAudit) {
        this.templateRequiredAudit = templateRequiredAudit;
        return this;
    }

    /**
     * Setting the audit status here does not touch flowId or effectiveStatus. A caller changing
     * the approval state must set each related column itself.
     */
    public PurchasePerformanceReportTemplateHead setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setEffectiveStatus(String effectiveStatus) {
        this.effectiveStatus = effectiveStatus;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setTemplateApprovalStrategy(String templateApprovalStrategy) {
        this.templateApprovalStrategy = templateApprovalStrategy;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setResultRequiredAudit(String resultRequiredAudit) {
        this.resultRequiredAudit = resultRequiredAudit;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setResultRequiredSend(String resultRequiredSend) {
        this.resultRequiredSend = resultRequiredSend;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * The fbk setters follow the same assign-and-return pattern with no checks. Their
     * 100-character caps apply only when validation runs.
     */
    public PurchasePerformanceReportTemplateHead setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchasePerformanceReportTemplateHead setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * This is the last of the twenty fbk setters. Chaining them lets a caller fill all generic
     * columns in one expression.
     */
    public PurchasePerformanceReportTemplateHead setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * The reference is stored as given and not copied. Later changes to a mutable object passed in
     * are seen through this entity.
     */
    public PurchasePerformanceReportTemplateHead setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }
}
