/*
 * Holds one site-inspection record for supplier admission, attached to a head record and carrying
 * attachment data, document number and status, score, grade, conclusion, a rectification deadline,
 * a remark and spare text columns. MyBatis-Plus maps the class to table
 * supplier_access_mgmt_inspection, and each field to the column named in its @TableField. Swagger
 * reads the @ApiModelProperty texts and positions to describe the fields in API documentation.
 * Fluent setters return the same instance, so a record can be filled in one chained expression.
 * equals, hashCode and toString all read the same 25 fields declared here through their getters.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 准入管理-供应商准入(现场考察)
 */
@TableName("supplier_access_mgmt_inspection")
@ApiModel(value = "supplier_access_mgmt_inspection对象", description = "准入管理-供应商准入(现场考察)")
public class SupplierAccessMgmtInspection extends BaseEntity {
    /**
     * Only matters if instances are serialized with Java serialization through BaseEntity; keeping
     * it at 1 lets older serialized copies still load after fields are added, while changing it
     * makes those copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**附件id*/
    @Excel(name = "附件id", width = 15)
    @TableField(value = "attachment_id")
    @ApiModelProperty(value = "附件id", position = 3)
    @SrmLength(max = 50)
    private String attachmentId;

    /**附件名称*/
    @Excel(name = "附件名称", width = 15)
    @TableField(value = "attachment_name")
    @ApiModelProperty(value = "附件名称", position = 4)
    @SrmLength(max = 1000)
    private String attachmentName;

    /**附件路径*/
    @Excel(name = "附件路径", width = 15)
    @TableField(value = "attachment_path")
    @ApiModelProperty(value = "附件路径", position = 5)
    @SrmLength(max = 1000)
    private String attachmentPath;

    /**附件保存类型*/
    @Excel(name = "附件保存类型", width = 15)
    @TableField(value = "attachment_save_type")
    @ApiModelProperty(value = "附件保存类型", position = 6)
    @SrmLength(max = 100)
    private String attachmentSaveType;

    /**是否必须：0否，1是*/
    @Excel(name = "是否必须：0否，1是", width = 15)
    @TableField(value = "is_must")
    @ApiModelProperty(value = "是否必须：0否，1是", position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**准入策略编号*/
    @TableField(value = "policy_number")
    @ApiModelProperty(value = "准入策略编号", position = 38)
    @SrmLength(max = 100)
    private String policyNumber;

    /**现场考察单据编号*/
    @Excel(name = "现场考察单据编号", width = 15)
    @TableField(value = "documents_serial_number")
    @ApiModelProperty(value = "现场考察单据编号", position = 8)
    @SrmLength(max = 100)
    private String documentsSerialNumber;

    /**现场考察单据状态*/
    @Excel(name = "现场考察单据状态", width = 15)
    @TableField(value = "documents_status")
    @ApiModelProperty(value = "现场考察单据状态", position = 9)
    @Dict(dicCode = "site_inspection_status")
    @SrmLength(max = 100)
    private String documentsStatus;

    /**考察得分*/
    @Excel(name = "考察得分", width = 15)
    @TableField(value = "inspect_score")
    @ApiModelProperty(value = "考察得分", position = 10)
    @SrmLength(max = 100)
    private String inspectScore;

    /**得分等级*/
    @Excel(name = "得分等级", width = 15)
    @TableField(value = "score_grade")
    @ApiModelProperty(value = "得分等级", position = 11)
    @SrmLength(max = 100)
    private String scoreGrade;

    /**考察结论*/
    @Excel(name = "考察结论", width = 15)
    @TableField(value = "inspection_conclusion")
    @ApiModelProperty(value = "考察结论", position = 12)
    @Dict(dicCode = "inspection_conclusion")
    @SrmLength(max = 100)
    private String inspectionConclusion;

    /**限期整改完成时间*/
    @Excel(name = "限期整改完成时间", width = 20, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "abarbeitung_limit_time")
    @ApiModelProperty(value = "限期整改完成时间", position = 13)
    private Date abarbeitungLimitTime;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 14)
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 15)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 16)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 17)
    @SrmLength(max = 1000)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 18)
    @SrmLength(max = 1000)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 19)
    @SrmLength(max = 1000)
    private String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 20)
    @SrmLength(max = 1000)
    private String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 21)
    @SrmLength(max = 1000)
    private String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 22)
    @SrmLength(max = 1000)
    private String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 23)
    @SrmLength(max = 1000)
    private String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 24)
    @SrmLength(max = 1000)
    private String fbk10;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 25)
    @SrmLength(max = 1000)
    private String extendField;

    public String getHeadId() {
        return this.headId;
    }

    /**
     * The attachment id, name, path and save type are four independent strings in their own
     * columns; nothing in this class keeps them consistent with each other.
     */
    public String getAttachmentId() {
        return this.attachmentId;
    }

    public String getAttachmentName() {
        return this.attachmentName;
    }

    public String getAttachmentPath() {
        return this.attachmentPath;
    }

    public String getAttachmentSaveType() {
        return this.attachmentSaveType;
    }

    public String getMust() {
        return this.must;
    }

    /**
     * Swagger position 38 is far above the 2 to 25 used by the other fields, so this property is
     * listed after them in generated API docs.
     */
    public String getPolicyNumber() {
        return this.policyNumber;
    }

    /**
     * The document number is stored as given; nothing here generates it or checks that it is
     * unique.
     */
    public String getDocumentsSerialNumber() {
        return this.documentsSerialNumber;
    }

    public String getDocumentsStatus() {
        return this.documentsStatus;
    }

    /**
     * The score is kept as text, so equals compares it character by character: "90" and "90.0" are
     * different values, and any numeric use needs parsing by the caller.
     */
    public String getInspectScore() {
        return this.inspectScore;
    }

    /**
     * The grade is stored separately from the score; nothing here derives one from the other, so
     * they can disagree.
     */
    public String getScoreGrade() {
        return this.scoreGrade;
    }

    public String getInspectionConclusion() {
        return this.inspectionConclusion;
    }

    /**
     * The deadline is a java.util.Date whose JSON form uses pattern yyyy-MM-dd in zone GMT+8, so
     * the time of day is dropped when it is written out, while equals and hashCode still compare
     * the full millisecond value.
     */
    public Date getAbarbeitungLimitTime() {
        return this.abarbeitungLimitTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    /**
     * The ten fbk columns are independent strings with identical handling in equals, hashCode and
     * toString.
     */
    public String getFbk10() {
        return this.fbk10;
    }

    public String getExtendField() {
        return this.extendField;
    }

    /**
     * Each setter stores its argument as is, null included, with no checks of its own, and returns
     * this so calls can be chained, for example new
     * SupplierAccessMgmtInspection().setHeadId(h).setMust("1").
     */
    public SupplierAccessMgmtInspection setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierAccessMgmtInspection setAttachmentId(final String attachmentId) {
        this.attachmentId = attachmentId;
        return this;
    }

    public SupplierAccessMgmtInspection setAttachmentName(final String attachmentName) {
        this.attachmentName = attachmentName;
        return this;
    }

    public SupplierAccessMgmtInspection setAttachmentPath(final String attachmentPath) {
        this.attachmentPath = attachmentPath;
        return this;
    }

    public SupplierAccessMgmtInspection setAttachmentSaveType(final String attachmentSaveType) {
        this.attachmentSaveType = attachmentSaveType;
        return this;
    }

    /**
     * Any string is accepted, not only 0 or 1; the documented values are not enforced here.
     */
    public SupplierAccessMgmtInspection setMust(final String must) {
        this.must = must;
        return this;
    }

    public SupplierAccessMgmtInspection setPolicyNumber(final String policyNumber) {
        this.policyNumber = policyNumber;
        return this;
    }

    public SupplierAccessMgmtInspection setDocumentsSerialNumber(final String documentsSerialNumber) {
        this.documentsSerialNumber = documentsSerialNumber;
        return this;
    }

    public SupplierAccessMgmtInspection setDocumentsStatus(final String documentsStatus) {
        this.documentsStatus = documentsStatus;
        return this;
    }

    /**
     * The score is taken as text with no numeric check, so values like "abc" are stored unchanged.
     */
    public SupplierAccessMgmtInspection setInspectScore(final String inspectScore) {
        this.inspectScore = inspectScore;
        return this;
    }

    public SupplierAccessMgmtInspection setScoreGrade(final String scoreGrade) {
        this.scoreGrade = scoreGrade;
        return this;
    }

    public SupplierAccessMgmtInspection setInspectionConclusion(final String inspectionConclusion) {
        this.inspectionConclusion = inspectionConclusion;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierAccessMgmtInspection setAbarbeitungLimitTime(final Date abarbeitungLimitTime) {
        // The Date reference itself is stored, so a caller that later mutates its own Date object
        // also changes this record's deadline.
        this.abarbeitungLimitTime = abarbeitungLimitTime;
        return this;
    }

    public SupplierAccessMgmtInspection setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SupplierAccessMgmtInspection setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SupplierAccessMgmtInspection setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Builds the text from every field declared here in declaration order, each as name=value;
     * null fields print as null and the Date prints through Date.toString in the JVM default zone,
     * not GMT+8. Fields inherited from BaseEntity are not included.
     */
    public String toString() {
        return "SupplierAccessMgmtInspection(headId=" + this.getHeadId() + ", attachmentId=" + this.getAttachmentId() + ", attachmentName=" + this.getAttachmentName() + ", attachmentPath=" + this.getAttachmentPath() + ", attachmentSaveType=" + this.getAttachmentSaveType() + ", must=" + this.getMust() + ", policyNumber=" + this.getPolicyNumber() + ", documentsSerialNumber=" + this.getDocumentsSerialNumber() + ", documentsStatus=" + this.getDocumentsStatus() + ", inspectScore=" + this.getInspectScore() + ", scoreGrade=" + this.getScoreGrade() + ", inspectionConclusion=" + this.getInspectionConclusion() + ", abarbeitungLimitTime=" + this.getAbarbeitungLimitTime() + ", remark=" + this.getRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", extendField=" + this.getExtendField() + ")";
    }

    /**
     * Two records are equal when all 25 fields declared here are pairwise equal, with two nulls
     * counting as equal; fields inherited from BaseEntity are not compared, so two rows differing
     * only there are equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself returns true at once, skipping all field checks.
        if (o == this) return true;
        // Null and objects of other types fail this instanceof test, so equals(null) returns false
        // without throwing.
        if (!(o instanceof SupplierAccessMgmtInspection)) return false;
        final SupplierAccessMgmtInspection other = (SupplierAccessMgmtInspection) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps the result the same in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Each field step follows the same rule: if this side is null the other must be null too,
        // otherwise String.equals decides; the first mismatch returns false and later fields are
        // not read.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$attachmentId = this.getAttachmentId();
        final Object other$attachmentId = other.getAttachmentId();
        if (this$attachmentId == null ? other$attachmentId != null : !this$attachmentId.equals(other$attachmentId))
            return false;
        final Object this$attachmentName = this.getAttachmentName();
        final Object other$attachmentName = other.getAttachmentName();
        if (this$attachmentName == null ? other$attachmentName != null : !this$attachmentName.equals(other$attachmentName))
            return false;
        final Object this$attachmentPath = this.getAttachmentPath();
        final Object other$attachmentPath = other.getAttachmentPath();
        if (this$attachmentPath == null ? other$attachmentPath != null : !this$attachmentPath.equals(other$attachmentPath))
            return false;
        final Object this$attachmentSaveType = this.getAttachmentSaveType();
        final Object other$attachmentSaveType = other.getAttachmentSaveType();
        if (this$attachmentSaveType == null ? other$attachmentSaveType != null : !this$attachmentSaveType.equals(other$attachmentSaveType))
            return false;
        final Object this$must = this.getMust();
        final Object other$must = other.getMust();
        if (this$must == null ? other$must != null : !this$must.equals(other$must)) return false;
        final Object this$policyNumber = this.getPolicyNumber();
        final Object other$policyNumber = other.getPolicyNumber();
        if (this$policyNumber == null ? other$policyNumber != null : !this$policyNumber.equals(other$policyNumber))
            return false;
        final Object this$documentsSerialNumber = this.getDocumentsSerialNumber();
        final Object other$documentsSerialNumber = other.getDocumentsSerialNumber();
        if (this$documentsSerialNumber == null ? other$documentsSerialNumber != null : !this$documentsSerialNumber.equals(other$documentsSerialNumber))
            return false;
        final Object this$documentsStatus = this.getDocumentsStatus();
        final Object other$documentsStatus = other.getDocumentsStatus();
        if (this$documentsStatus == null ? other$documentsStatus != null : !this$documentsStatus.equals(other$documentsStatus))
            return false;
        final Object this$inspectScore = this.getInspectScore();
        final Object other$inspectScore = other.getInspectScore();
        if (this$inspectScore == null ? other$inspectScore != null : !this$inspectScore.equals(other$inspectScore))
            return false;
        final Object this$scoreGrade = this.getScoreGrade();
        final Object other$scoreGrade = other.getScoreGrade();
        if (this$scoreGrade == null ? other$scoreGrade != null : !this$scoreGrade.equals(other$scoreGrade))
            return false;
        final Object this$inspectionConclusion = this.getInspectionConclusion();
        final Object other$inspectionConclusion = other.getInspectionConclusion();
        if (this$inspectionConclusion == null ? other$inspectionConclusion != null : !this$inspectionConclusion.equals(other$inspectionConclusion))
            return false;
        final Object this$abarbeitungLimitTime = this.getAbarbeitungLimitTime();
        final Object other$abarbeitungLimitTime = other.getAbarbeitungLimitTime();
        // Date.equals compares milliseconds, so two deadlines on the same day but at different
        // times are not equal even though their JSON text is the same.
        if (this$abarbeitungLimitTime == null ? other$abarbeitungLimitTime != null : !this$abarbeitungLimitTime.equals(other$abarbeitungLimitTime))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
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
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        // Reached only when all 25 field checks passed.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds its own state should
     * override it so its equals does not match plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierAccessMgmtInspection;
    }

    /**
     * Mixes the same 25 fields that equals compares, so equal records always get the same hash, as
     * HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, so field order
        // affects the result.
        final int PRIME = 59;
        // Starting at 1 rather than 0 makes leading null fields still change the hash.
        int result = 1;
        final Object $headId = this.getHeadId();
        // A null field adds 43 instead of calling hashCode, so no NullPointerException occurs.
        // With every field null, the first step gives 1*59+43=102 and the second 102*59+43=6061;
        // if headId is "a" instead, whose hash is 97, the first step gives 1*59+97=156.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $attachmentId = this.getAttachmentId();
        result = result * PRIME + ($attachmentId == null ? 43 : $attachmentId.hashCode());
        final Object $attachmentName = this.getAttachmentName();
        result = result * PRIME + ($attachmentName == null ? 43 : $attachmentName.hashCode());
        final Object $attachmentPath = this.getAttachmentPath();
        result = result * PRIME + ($attachmentPath == null ? 43 : $attachmentPath.hashCode());
        final Object $attachmentSaveType = this.getAttachmentSaveType();
        result = result * PRIME + ($attachmentSaveType == null ? 43 : $attachmentSaveType.hashCode());
        final Object $must = this.getMust();
        result = result * PRIME + ($must == null ? 43 : $must.hashCode());
        final Object $policyNumber = this.getPolicyNumber();
        result = result * PRIME + ($policyNumber == null ? 43 : $policyNumber.hashCode());
        final Object $documentsSerialNumber = this.getDocumentsSerialNumber();
        result = result * PRIME + ($documentsSerialNumber == null ? 43 : $documentsSerialNumber.hashCode());
        final Object $documentsStatus = this.getDocumentsStatus();
        result = result * PRIME + ($documentsStatus == null ? 43 : $documentsStatus.hashCode());
        final Object $inspectScore = this.getInspectScore();
        result = result * PRIME + ($inspectScore == null ? 43 : $inspectScore.hashCode());
        final Object $scoreGrade = this.getScoreGrade();
        result = result * PRIME + ($scoreGrade == null ? 43 : $scoreGrade.hashCode());
        final Object $inspectionConclusion = this.getInspectionConclusion();
        result = result * PRIME + ($inspectionConclusion == null ? 43 : $inspectionConclusion.hashCode());
        final Object $abarbeitungLimitTime = this.getAbarbeitungLimitTime();
        // Date.hashCode depends on the millisecond value, matching the full-precision comparison
        // in equals.
        result = result * PRIME + ($abarbeitungLimitTime == null ? 43 : $abarbeitungLimitTime.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $fbk1 = this.getFbk1();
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
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        // After 25 multiplications by 59 the value has long exceeded the int range; Java int
        // arithmetic wraps silently, so a negative result is normal and no exception is thrown.
        return result;
    }
}
