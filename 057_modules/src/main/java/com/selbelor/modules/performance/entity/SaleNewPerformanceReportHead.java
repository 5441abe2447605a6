/*
 * Holds the header of one supplier performance report as a MyBatis-Plus entity: @TableName binds
 * the class to table sale_new_performance_report_head, and each @TableField binds one private
 * field to the column named in it. All state lives in the 38 instance fields declared here plus
 * whatever BaseHeadEntity holds. Getters hand those values back unchanged, and setters assign them
 * and return this, so setter calls can be chained in any order with no required sequence. The two
 * Date fields carry Jackson, fastjson and Spring format patterns, so their text form depends on
 * which of those libraries reads or writes them. equals, canEqual, hashCode and toString each walk
 * the same 38 fields in declaration order and never consult the base class.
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

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商绩效报告
 */
@TableName("sale_new_performance_report_head")
@ApiModel(value="SaleNewPerformanceReportHead",description="供应商绩效报告")
@ReadConfig(ReadConfigType.HEAD)
public class SaleNewPerformanceReportHead extends BaseHeadEntity {

	/**
	 * 序列化
	 */
    private static final long serialVersionUID = 1L;
	/**模板编码*/
    @TableField("template_number")
    @SrmLength(max = 100)
	private String  templateNumber;
	/**模板名称*/
    @TableField("template_name")
    @SrmLength(max = 100)
	private String  templateName;
	/**模板版本*/
    @TableField("template_version")
    @SrmLength(max = 100)
	private String  templateVersion;
	/**模板账号*/
    @TableField("template_account")
    @SrmLength(max = 50)
	private String  templateAccount;
	/**单据编号*/
    @TableField("doc_number")
    @SrmLength(max = 100)
	private String  docNumber;
	/**关联单号*/
    @TableField("relation_id")
    @SrmLength(max = 100)
	private String  relationId;
	/**业务账号*/
    @TableField("bus_account")
    @SrmLength(max = 50)
	private String  busAccount;
	/**报告ID*/
    @TableField("report_id")
    @SrmLength(max = 100)
	private String  reportId;
	/**报告编号*/
    @TableField("report_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
	private String  reportNumber;
	/**报告名称*/
    @TableField("report_name")
    @KeyWord
    @SrmLength(max = 100)
	private String  reportName;
	/**绩效模板ID*/
    @TableField("performance_template_id")
    @SrmLength(max = 50)
	private String  performanceTemplateId;
	/**绩效模板编号*/
    @TableField("performance_template_number")
    @SrmLength(max = 100)
	private String  performanceTemplateNumber;
	/**绩效模板名称*/
    @TableField("performance_template_name")
    @SrmLength(max = 100)
	private String  performanceTemplateName;
	/**组织机构的类型*/
    @TableField("org_type")
	@Dict(dicCode = "orgCategoryCode")
    @SrmLength(max = 100)
	private String  orgType;
	/**组织机构编码*/
    @TableField("org_code")
    @KeyWord
    @SrmLength(max = 100)
	private String  orgCode;
	/**组织机构名称*/
    @TableField("org_name")
    @SrmLength(max = 100)
	private String  orgName;
	/**发布状态*/
    @TableField("publish_status")
	@Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
	private String  publishStatus;
	/**考核周期*/
    @TableField("assessment_cycle")
	@Dict(dicCode = "assessmentCycle")
    @SrmLength(max = 100)
	private String  assessmentCycle;
	/**考核时间范围*/
    @TableField("assessment_time_range")
    @SrmLength(max = 100)
	private String  assessmentTimeRange;
	/**绩效实例执行时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField("execute_time")
	private Date  executeTime;
	/**报告发布时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @TableField("publish_time")
	private Date  publishTime;
	/**供应商账号*/
    @TableField("to_els_account")
    @SrmLength(max = 50,scopeTitle = "供应商账号",scopeI18key = "i18n_title_supplierAccount")
	private String  toElsAccount;
	/**供应商名称*/
    @TableField("supplier_name")
    @SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_supplierName")
	private String  supplierName;
	/**供应商代码*/
    @TableField("supplier_code")
    @SrmLength(max = 100,scopeTitle = "供应商编码",scopeI18key = "i18n_field_toCompanyCode")
	private String  supplierCode;
	/**供应商分类*/
    @TableField("supplier_classify")
	@Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 100,scopeTitle = "供应商分类",scopeI18key = "i18n_field_supplierClassify")
	private String  supplierClassify;
	/**供应商状态*/
    @TableField("supplier_status")
	@Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100,scopeTitle = "供应商状态",scopeI18key = "i18n_field_supplierStatus")
	private String  supplierStatus;
	/**分数*/
    @TableField("score")
    @SrmLength(max = 12,scopeTitle = "得分",scopeI18key = "i18n_field_score")
	private BigDecimal score;
	/**等级*/
    @TableField("grading_score")
	@Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100,scopeTitle = "绩效等级",scopeI18key = "i18n_field_performanceRate")
	private String  gradingScore;
    /**扩展字段1*/
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String  fbk1;
    /**扩展字段2*/
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String  fbk2;
    /**扩展字段3*/
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String  fbk3;
    /**扩展字段4*/
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String  fbk4;
    /**扩展字段5*/
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String  fbk5;
    /**扩展字段6*/
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String  fbk6;
    /**扩展字段7*/
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String  fbk7;
    /**扩展字段8*/
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String  fbk8;
    /**扩展字段9*/
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String  fbk9;
    /**扩展字段10*/
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String  fbk10;

    /**
     * Returns the stored reference itself with no defaulting or copying, so a field that was never
     * set reads as null; every getter below follows this rule. equals, hashCode and toString read
     * state only through these getters, so a subclass that overrides a getter also changes how
     * equality, hashing and printing see that field.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getReportId() {
        return reportId;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public String getReportName() {
        return reportName;
    }

    public String getPerformanceTemplateId() {
        return performanceTemplateId;
    }

    public String getPerformanceTemplateNumber() {
        return performanceTemplateNumber;
    }

    public String getPerformanceTemplateName() {
        return performanceTemplateName;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getAssessmentCycle() {
        return assessmentCycle;
    }

    public String getAssessmentTimeRange() {
        return assessmentTimeRange;
    }

    /**
     * Returns the live Date object, not a copy. Because java.util.Date is mutable, calling setTime
     * on the result changes this entity and also its hashCode, which matters if the entity already
     * sits in a HashSet or serves as a HashMap key.
     */
    public Date getExecuteTime() {
        return executeTime;
    }

    /**
     * Shares the stored object in the same way as getExecuteTime, so changes made through the
     * returned Date are seen by equals, hashCode and toString.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierClassify() {
        return supplierClassify;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    /**
     * Returns the BigDecimal with its scale as stored, so 85.0 and 85.00 come back as given;
     * equals and hashCode react to this difference in scale.
     */
    public BigDecimal getScore() {
        return score;
    }

    public String getGradingScore() {
        return gradingScore;
    }

    /**
     * The fbk fields are plain strings with no parsing here, so an empty string and null stay
     * distinct: equals treats them as different values, and hashCode adds 0 for an empty string
     * but 43 for null.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public SaleNewPerformanceReportHead setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SaleNewPerformanceReportHead setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SaleNewPerformanceReportHead setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SaleNewPerformanceReportHead setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SaleNewPerformanceReportHead setDocNumber(final String docNumber) {
        this.docNumber = docNumber;
        return this;
    }

    public SaleNewPerformanceReportHead setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SaleNewPerformanceReportHead setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SaleNewPerformanceReportHead setReportId(final String reportId) {
        this.reportId = reportId;
        return this;
    }

    /**
     * No uniqueness or format check runs when the report number is set. Two entities may hold the
     * same number and still differ in equals if any other field differs.
     */
    public SaleNewPerformanceReportHead setReportNumber(final String reportNumber) {
        this.reportNumber = reportNumber;
        return this;
    }

    public SaleNewPerformanceReportHead setReportName(final String reportName) {
        this.reportName = reportName;
        return this;
    }

    public SaleNewPerformanceReportHead setPerformanceTemplateId(final String performanceTemplateId) {
        this.performanceTemplateId = performanceTemplateId;
        return this;
    }

    public SaleNewPerformanceReportHead setPerformanceTemplateNumber(final String performanceTemplateNumber) {
        this.performanceTemplateNumber = performanceTemplateNumber;
        return this;
    }

    public SaleNewPerformanceReportHead setPerformanceTemplateName(final String performanceTemplateName) {
        this.performanceTemplateName = performanceTemplateName;
        return this;
    }

    public SaleNewPerformanceReportHead setOrgType(final String orgType) {
        this.orgType = orgType;
        return this;
    }

    public SaleNewPerformanceReportHead setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public SaleNewPerformanceReportHead setOrgName(final String orgName) {
        this.orgName = orgName;
        return this;
    }

    public SaleNewPerformanceReportHead setPublishStatus(final String publishStatus) {
        this.publishStatus = publishStatus;
        return this;
    }

    public SaleNewPerformanceReportHead setAssessmentCycle(final String assessmentCycle) {
        this.assessmentCycle = assessmentCycle;
        return this;
    }

    /**
     * Held as free text; nothing in this class parses it or checks it against executeTime or
     * assessmentCycle.
     */
    public SaleNewPerformanceReportHead setAssessmentTimeRange(final String assessmentTimeRange) {
        this.assessmentTimeRange = assessmentTimeRange;
        return this;
    }

    /**
     * Jackson also applies this pattern when it reads JSON through the setter. A date-only string
     * is parsed as midnight in GMT+8, which is 16:00 UTC on the previous day, so the stored
     * instant is not UTC midnight.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleNewPerformanceReportHead setExecuteTime(final Date executeTime) {
        // Keeps the caller's Date object itself, so later changes the caller makes to that object
        // show up in this entity, its equals result and its hash code.
        this.executeTime = executeTime;
        return this;
    }

    /**
     * On input, Jackson parses year-month-day hour:minute:second text as GMT+8 wall time, so
     * 12:00:00 in the text becomes 04:00:00 UTC. This pattern carries no milliseconds, so a value
     * written and read back through JSON ends with zero milliseconds.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleNewPerformanceReportHead setPublishTime(final Date publishTime) {
        // Stores the given reference unchanged, with the same sharing rule as setExecuteTime.
        this.publishTime = publishTime;
        return this;
    }

    public SaleNewPerformanceReportHead setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleNewPerformanceReportHead setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleNewPerformanceReportHead setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public SaleNewPerformanceReportHead setSupplierClassify(final String supplierClassify) {
        this.supplierClassify = supplierClassify;
        return this;
    }

    public SaleNewPerformanceReportHead setSupplierStatus(final String supplierStatus) {
        this.supplierStatus = supplierStatus;
        return this;
    }

    /**
     * Stores the BigDecimal with its scale unchanged. If one entity gets 85.0 and another gets
     * 85.00, they are unequal in equals, because BigDecimal.equals compares scale as well as
     * value.
     */
    public SaleNewPerformanceReportHead setScore(final BigDecimal score) {
        this.score = score;
        return this;
    }

    /**
     * The grade is held as a String independent of score; nothing in this class derives one from
     * the other or keeps them in step.
     */
    public SaleNewPerformanceReportHead setGradingScore(final String gradingScore) {
        this.gradingScore = gradingScore;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SaleNewPerformanceReportHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Prints the 38 fields declared here in declaration order through their getters.
     * BaseHeadEntity state is left out, so two objects whose inherited values differ can print the
     * same text.
     */
    @Override
    public String toString() {
        // String concatenation renders null fields as the word null and the Date fields through
        // Date.toString in the JVM default time zone, not the JSON patterns above. score goes
        // through BigDecimal.toString, which gives 1E+2 for a value of 100 with scale -2.
        return "SaleNewPerformanceReportHead(templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", docNumber=" + this.getDocNumber() + ", relationId=" + this.getRelationId() + ", busAccount=" + this.getBusAccount() + ", reportId=" + this.getReportId() + ", reportNumber=" + this.getReportNumber() + ", reportName=" + this.getReportName() + ", performanceTemplateId=" + this.getPerformanceTemplateId() + ", performanceTemplateNumber=" + this.getPerformanceTemplateNumber() + ", performanceTemplateName=" + this.getPerformanceTemplateName() + ", orgType=" + this.getOrgType() + ", orgCode=" + this.getOrgCode() + ", orgName=" + this.getOrgName() + ", publishStatus=" + this.getPublishStatus() + ", assessmentCycle=" + this.getAssessmentCycle() + ", assessmentTimeRange=" + this.getAssessmentTimeRange() + ", executeTime=" + this.getExecuteTime() + ", publishTime=" + this.getPublishTime() + ", toElsAccount=" + this.getToElsAccount() + ", supplierName=" + this.getSupplierName() + ", supplierCode=" + this.getSupplierCode() + ", supplierClassify=" + this.getSupplierClassify() + ", supplierStatus=" + this.getSupplierStatus() + ", score=" + this.getScore() + ", gradingScore=" + this.getGradingScore() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. The
     * checks cover only the fields declared in this class and never call super.equals.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself, and this skips all field reads.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException, and objects of unrelated types are rejected before the cast below.
        if (!(o instanceof SaleNewPerformanceReportHead)) return false;
        final SaleNewPerformanceReportHead other = (SaleNewPerformanceReportHead) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type makes both base.equals(sub) and sub.equals(base) false, which keeps
        // the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        // Every field uses this null-safe comparison: two nulls count as equal, null against a
        // value is unequal, and otherwise String.equals decides. Case and trailing spaces
        // therefore matter, so ABC and abc differ.
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$docNumber = this.getDocNumber();
        final Object other$docNumber = other.getDocNumber();
        if (this$docNumber == null ? other$docNumber != null : !this$docNumber.equals(other$docNumber)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$reportId = this.getReportId();
        final Object other$reportId = other.getReportId();
        if (this$reportId == null ? other$reportId != null : !this$reportId.equals(other$reportId)) return false;
        final Object this$reportNumber = this.getReportNumber();
        final Object other$reportNumber = other.getReportNumber();
        if (this$reportNumber == null ? other$reportNumber != null : !this$reportNumber.equals(other$reportNumber))
            return false;
        final Object this$reportName = this.getReportName();
        final Object other$reportName = other.getReportName();
        if (this$reportName == null ? other$reportName != null : !this$reportName.equals(other$reportName))
            return false;
        final Object this$performanceTemplateId = this.getPerformanceTemplateId();
        final Object other$performanceTemplateId = other.getPerformanceTemplateId();
        if (this$performanceTemplateId == null ? other$performanceTemplateId != null : !this$performanceTemplateId.equals(other$performanceTemplateId))
            return false;
        final Object this$performanceTemplateNumber = this.getPerformanceTemplateNumber();
        final Object other$performanceTemplateNumber = other.getPerformanceTemplateNumber();
        if (this$performanceTemplateNumber == null ? other$performanceTemplateNumber != null : !this$performanceTemplateNumber.equals(other$performanceTemplateNumber))
            return false;
        final Object this$performanceTemplateName = this.getPerformanceTemplateName();
        final Object other$performanceTemplateName = other.getPerformanceTemplateName();
        if (this$performanceTemplateName == null ? other$performanceTemplateName != null : !this$performanceTemplateName.equals(other$performanceTemplateName))
            return false;
        final Object this$orgType = this.getOrgType();
        final Object other$orgType = other.getOrgType();
        if (this$orgType == null ? other$orgType != null : !this$orgType.equals(other$orgType)) return false;
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$publishStatus = this.getPublishStatus();
        final Object other$publishStatus = other.getPublishStatus();
        if (this$publishStatus == null ? other$publishStatus != null : !this$publishStatus.equals(other$publishStatus))
            return false;
        final Object this$assessmentCycle = this.getAssessmentCycle();
        final Object other$assessmentCycle = other.getAssessmentCycle();
        if (this$assessmentCycle == null ? other$assessmentCycle != null : !this$assessmentCycle.equals(other$assessmentCycle))
            return false;
        final Object this$assessmentTimeRange = this.getAssessmentTimeRange();
        final Object other$assessmentTimeRange = other.getAssessmentTimeRange();
        if (this$assessmentTimeRange == null ? other$assessmentTimeRange != null : !this$assessmentTimeRange.equals(other$assessmentTimeRange))
            return false;
        final Object this$executeTime = this.getExecuteTime();
        final Object other$executeTime = other.getExecuteTime();
        // Date.equals compares the millisecond values from getTime, so two execute times that fall
        // on the same calendar day but are even 1 ms apart make the entities unequal.
        if (this$executeTime == null ? other$executeTime != null : !this$executeTime.equals(other$executeTime))
            return false;
        final Object this$publishTime = this.getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        // The same millisecond rule applies to the publish time. A value that lost its
        // milliseconds in a JSON round trip no longer equals an original that had them.
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierClassify = this.getSupplierClassify();
        final Object other$supplierClassify = other.getSupplierClassify();
        if (this$supplierClassify == null ? other$supplierClassify != null : !this$supplierClassify.equals(other$supplierClassify))
            return false;
        final Object this$supplierStatus = this.getSupplierStatus();
        final Object other$supplierStatus = other.getSupplierStatus();
        if (this$supplierStatus == null ? other$supplierStatus != null : !this$supplierStatus.equals(other$supplierStatus))
            return false;
        final Object this$score = this.getScore();
        final Object other$score = other.getScore();
        // BigDecimal.equals requires equal scale as well as equal value, so a score of 85.0
        // against 85.00 fails here even though compareTo would report them equal.
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) return false;
        final Object this$gradingScore = this.getGradingScore();
        final Object other$gradingScore = other.getGradingScore();
        if (this$gradingScore == null ? other$gradingScore != null : !this$gradingScore.equals(other$gradingScore))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // An empty string and null differ here: the ternary routes null to the != null check, so
        // fbk1 of null against an empty string returns false.
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // Reached only after all 38 field checks pass. Whatever BaseHeadEntity holds is not
        // examined, so two objects that differ only in inherited state are equal.
        return true;
    }

    /**
     * equals calls this on the other object. It returns true for this class and any subclass, and
     * a subclass that overrides it to narrow the type stops instances of this class from equalling
     * it in either direction.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleNewPerformanceReportHead;
    }

    /**
     * Combines the same 38 fields in the same order as equals, so any two objects that equal each
     * other get the same value. Fields that equals ignores, including inherited state, do not
     * affect the hash either.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash, so a
        // field's position matters: swapping the values of two fields generally changes the
        // result.
        final int PRIME = 59;
        // Starting from 1 rather than 0 keeps leading null fields from vanishing. With every field
        // null, the value goes 1, then 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642,
        // and so on.
        int result = 1;
        final Object $templateNumber = this.getTemplateNumber();
        // Null contributes the fixed 43 and a String contributes String.hashCode. For example,
        // templateNumber set to A (hash 65), with nothing before it, gives 1*59+65=124 after this
        // step.
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $docNumber = this.getDocNumber();
        result = result * PRIME + ($docNumber == null ? 43 : $docNumber.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $reportId = this.getReportId();
        result = result * PRIME + ($reportId == null ? 43 : $reportId.hashCode());
        final Object $reportNumber = this.getReportNumber();
        result = result * PRIME + ($reportNumber == null ? 43 : $reportNumber.hashCode());
        final Object $reportName = this.getReportName();
        result = result * PRIME + ($reportName == null ? 43 : $reportName.hashCode());
        final Object $performanceTemplateId = this.getPerformanceTemplateId();
        result = result * PRIME + ($performanceTemplateId == null ? 43 : $performanceTemplateId.hashCode());
        final Object $performanceTemplateNumber = this.getPerformanceTemplateNumber();
        result = result * PRIME + ($performanceTemplateNumber == null ? 43 : $performanceTemplateNumber.hashCode());
        final Object $performanceTemplateName = this.getPerformanceTemplateName();
        result = result * PRIME + ($performanceTemplateName == null ? 43 : $performanceTemplateName.hashCode());
        final Object $orgType = this.getOrgType();
        result = result * PRIME + ($orgType == null ? 43 : $orgType.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $publishStatus = this.getPublishStatus();
        result = result * PRIME + ($publishStatus == null ? 43 : $publishStatus.hashCode());
        final Object $assessmentCycle = this.getAssessmentCycle();
        result = result * PRIME + ($assessmentCycle == null ? 43 : $assessmentCycle.hashCode());
        final Object $assessmentTimeRange = this.getAssessmentTimeRange();
        result = result * PRIME + ($assessmentTimeRange == null ? 43 : $assessmentTimeRange.hashCode());
        final Object $executeTime = this.getExecuteTime();
        // Date.hashCode is derived from the millisecond value, matching Date.equals, so mutating a
        // stored Date through its getter shifts this hash.
        result = result * PRIME + ($executeTime == null ? 43 : $executeTime.hashCode());
        final Object $publishTime = this.getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierClassify = this.getSupplierClassify();
        result = result * PRIME + ($supplierClassify == null ? 43 : $supplierClassify.hashCode());
        final Object $supplierStatus = this.getSupplierStatus();
        result = result * PRIME + ($supplierStatus == null ? 43 : $supplierStatus.hashCode());
        final Object $score = this.getScore();
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with equals: 85.0
        // and 85.00 generally hash differently, just as they compare unequal.
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        final Object $gradingScore = this.getGradingScore();
        result = result * PRIME + ($gradingScore == null ? 43 : $gradingScore.hashCode());
        final Object $fbk1 = this.getFbk1();
        // Each fbk value adds its String hash. An empty string adds 0 while null adds 43,
        // mirroring the empty-versus-null distinction in equals.
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // The int arithmetic wraps on overflow without error. After 38 multiplications by 59 the
        // value has wrapped many times, so negative results are normal.
        return result;
    }
}
