/*
 * Holds one row of table sale_feedback_management_attachment as a MyBatis-Plus entity, with each
 * field bound by @TableField to a snake_case column: a head id, file id, name, path and save type,
 * uploader accounts, an upload time and the columns fbk1 to fbk10. Setters return the instance so
 * a row can be filled in one chained expression, and two of them override BaseEntity setters.
 * equals, hashCode and toString read the same 21 fields declared here through their getters, so
 * equal instances always hash alike, and fields inherited from BaseEntity take no part in any of
 * the three.
 */
package com.selbelor.modules.feedback.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_feedback_management_attachment
 */
@TableName("sale_feedback_management_attachment")
@ApiModel(value = "sale_feedback_management_attachment对象", description = "附件列表")
public class SaleFeedbackManagementAttachment extends BaseEntity {

	/**
	 * Fixed at 1 so that, where Java serialization reads an instance back, adding or removing a
	 * field does not by itself change the class identity it checks; change it only when old
	 * serialized forms must be refused.
	 */
	private static final long serialVersionUID = 1L;
    /**业务单据id*/
    @TableField("head_id")
    @ApiModelProperty(value = "业务单据id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 100)
    private String toElsAccount;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 4)
    @SrmLength(max = 50)
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 5)
    @SrmLength(max = 50)
    private String updateById;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 6)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 7)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 8)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 9)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 10)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 11)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 12)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 13)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 14)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 15)
    @SrmLength(max = 100)
    private String fbk10;
    /**上传时间*/
    @Excel(name = "上传时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("upload_time")
    @ApiModelProperty(value = "上传时间",position = 16)
    private Date uploadTime;
    /**附件id*/
    @Excel(name = "附件id", width = 15)
    @TableField("attachment_id")
    @ApiModelProperty(value = "附件id",position = 17)
    @SrmLength(max = 50)
    private String attachmentId;
    /**附件名称*/
    @Excel(name = "附件名称", width = 15)
    @TableField("attachment_name")
    @ApiModelProperty(value = "附件名称",position = 18)
    @SrmLength(max = 1000)
    private String attachmentName;
    /**附件路径*/
    @Excel(name = "附件路径", width = 15)
    @TableField("attachment_path")
    @ApiModelProperty(value = "附件路径",position = 19)
    @SrmLength(max = 1000)
    private String attachmentPath;
    /**附件保存类型*/
    @Excel(name = "附件保存类型", width = 15)
    @TableField("attachment_save_type")
    @ApiModelProperty(value = "附件保存类型",position = 20)
    @SrmLength(max = 100)
    private String attachmentSaveType;
    /**文件上传方账号*/
    @Excel(name = "文件上传方账号", width = 15)
    @TableField("upload_els_account")
    @ApiModelProperty(value = "文件上传方账号",position = 21)
    @SrmLength(max = 100)
    private String uploadElsAccount;
    /**文件上传方子账号*/
    @Excel(name = "文件上传方子账号", width = 15)
    @TableField("upload_sub_account")
    @ApiModelProperty(value = "文件上传方子账号",position = 22)
    @SrmLength(max = 100)
    private String uploadSubAccount;

    /**
     * Getters hand back the stored reference unchanged; because equals, hashCode and toString read
     * every field through these public getters rather than the fields, a subclass overriding a
     * getter changes all three at once.
     */
    public String getHeadId() {return headId;}

    public String getToElsAccount() {return toElsAccount;}

    public String getCreateById() {return createById;}

    public String getUpdateById() {return updateById;}

    public String getFbk1() {return fbk1;}

    public String getFbk2() {return fbk2;}

    public String getFbk3() {return fbk3;}

    public String getFbk4() {return fbk4;}

    public String getFbk5() {return fbk5;}

    public String getFbk6() {return fbk6;}

    public String getFbk7() {return fbk7;}

    public String getFbk8() {return fbk8;}

    public String getFbk9() {return fbk9;}

    public String getFbk10() {return fbk10;}

    /**
     * Returns the same Date object the field holds, so a caller that calls setTime on it changes
     * this entity, its equality and its hashCode without going through setUploadTime.
     */
    public Date getUploadTime() {return uploadTime;}

    public String getAttachmentId() {return attachmentId;}

    public String getAttachmentName() {return attachmentName;}

    public String getAttachmentPath() {return attachmentPath;}

    public String getAttachmentSaveType() {return attachmentSaveType;}

    public String getUploadElsAccount() {return uploadElsAccount;}

    public String getUploadSubAccount() {return uploadSubAccount;}

    public SaleFeedbackManagementAttachment setHeadId(final String headId) {this.headId = headId; return this;}

    public SaleFeedbackManagementAttachment setToElsAccount(final String toElsAccount) {this.toElsAccount = toElsAccount; return this;}

    @Override
    public SaleFeedbackManagementAttachment setCreateById(final String createById) {this.createById = createById; return this;}

    /**
     * Same override pattern as setCreateById; the value goes into the updateById field declared in
     * this class, which is the one equals, hashCode and toString read.
     */
    @Override
    public SaleFeedbackManagementAttachment setUpdateById(final String updateById) {this.updateById = updateById; return this;}

    /**
     * The fbk setters follow the same store-and-return-this rule; each writes only its own column,
     * so setting fbk3 leaves fbk1 to fbk10 otherwise untouched.
     */
    public SaleFeedbackManagementAttachment setFbk1(final String fbk1) {this.fbk1 = fbk1; return this;}

    public SaleFeedbackManagementAttachment setFbk2(final String fbk2) {this.fbk2 = fbk2; return this;}

    public SaleFeedbackManagementAttachment setFbk3(final String fbk3) {this.fbk3 = fbk3; return this;}

    public SaleFeedbackManagementAttachment setFbk4(final String fbk4) {this.fbk4 = fbk4; return this;}

    public SaleFeedbackManagementAttachment setFbk5(final String fbk5) {this.fbk5 = fbk5; return this;}

    public SaleFeedbackManagementAttachment setFbk6(final String fbk6) {this.fbk6 = fbk6; return this;}

    public SaleFeedbackManagementAttachment setFbk7(final String fbk7) {this.fbk7 = fbk7; return this;}

    public SaleFeedbackManagementAttachment setFbk8(final String fbk8) {this.fbk8 = fbk8; return this;}

    public SaleFeedbackManagementAttachment setFbk9(final String fbk9) {this.fbk9 = fbk9; return this;}

    public SaleFeedbackManagementAttachment setFbk10(final String fbk10) {this.fbk10 = fbk10; return this;}

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleFeedbackManagementAttachment setUploadTime(final Date uploadTime) {this.uploadTime = uploadTime; return this;}

    /**
     * attachmentId is limited by annotation to 50 characters, while name and path below allow
     * 1000, so an id and a long file path need different column sizes in the table.
     */
    public SaleFeedbackManagementAttachment setAttachmentId(final String attachmentId) {this.attachmentId = attachmentId; return this;}

    public SaleFeedbackManagementAttachment setAttachmentName(final String attachmentName) {this.attachmentName = attachmentName; return this;}

    /**
     * Path is stored exactly as passed; nothing here joins it with the save type or checks that it
     * is well formed.
     */
    public SaleFeedbackManagementAttachment setAttachmentPath(final String attachmentPath) {this.attachmentPath = attachmentPath; return this;}

    public SaleFeedbackManagementAttachment setAttachmentSaveType(final String attachmentSaveType) {this.attachmentSaveType = attachmentSaveType; return this;}

    /**
     * The upload account pair is separate from toElsAccount and from the create and update ids, so
     * one row can name a different party for each role.
     */
    public SaleFeedbackManagementAttachment setUploadElsAccount(final String uploadElsAccount) {this.uploadElsAccount = uploadElsAccount; return this;}

    public SaleFeedbackManagementAttachment setUploadSubAccount(final String uploadSubAccount) {this.uploadSubAccount = uploadSubAccount; return this;}

    /**
     * Lists only the fields declared in this class, in declaration order, and leaves out
     * everything inherited from BaseEntity.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the word null and prints uploadTime through
        // Date.toString, which uses the JVM default zone and layout, not the GMT+8 yyyy-MM-dd
        // HH:mm:ss form used for JSON.
        return "SaleFeedbackManagementAttachment(headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", uploadTime=" + this.getUploadTime() + ", attachmentId=" + this.getAttachmentId() + ", attachmentName=" + this.getAttachmentName() + ", attachmentPath=" + this.getAttachmentPath() + ", attachmentSaveType=" + this.getAttachmentSaveType() + ", uploadElsAccount=" + this.getUploadElsAccount() + ", uploadSubAccount=" + this.getUploadSubAccount() + ")";
    }

    /**
     * Compares the 21 declared fields one by one and returns false at the first mismatch;
     * super.equals is not called, so two rows differing only in BaseEntity fields count as equal
     * here.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself, so the field walk is skipped.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without any null check
        // of its own.
        if (!(o instanceof SaleFeedbackManagementAttachment)) return false;
        final SaleFeedbackManagementAttachment other = (SaleFeedbackManagementAttachment) o;
        // Asks the other object whether it accepts this class; a subclass that overrides canEqual
        // to demand its own type makes both a.equals(b) and b.equals(a) return false, keeping
        // equality symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Null-safe rule used for every field: two nulls match, one null against a value fails,
        // otherwise the values' own equals decides, so an unset headId equals only another unset
        // headId.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$createById = this.getCreateById();
        final Object other$createById = other.getCreateById();
        if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById)) return false;
        final Object this$updateById = this.getUpdateById();
        final Object other$updateById = other.getUpdateById();
        if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById)) return false;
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
        final Object this$uploadTime = this.getUploadTime();
        final Object other$uploadTime = other.getUploadTime();
        // Date.equals compares the millisecond instant, so two upload times equal to the
        // millisecond match even if they came from different Date objects.
        if (this$uploadTime == null ? other$uploadTime != null : !this$uploadTime.equals(other$uploadTime)) return false;
        final Object this$attachmentId = this.getAttachmentId();
        final Object other$attachmentId = other.getAttachmentId();
        if (this$attachmentId == null ? other$attachmentId != null : !this$attachmentId.equals(other$attachmentId)) return false;
        final Object this$attachmentName = this.getAttachmentName();
        final Object other$attachmentName = other.getAttachmentName();
        if (this$attachmentName == null ? other$attachmentName != null : !this$attachmentName.equals(other$attachmentName)) return false;
        final Object this$attachmentPath = this.getAttachmentPath();
        final Object other$attachmentPath = other.getAttachmentPath();
        if (this$attachmentPath == null ? other$attachmentPath != null : !this$attachmentPath.equals(other$attachmentPath)) return false;
        final Object this$attachmentSaveType = this.getAttachmentSaveType();
        final Object other$attachmentSaveType = other.getAttachmentSaveType();
        if (this$attachmentSaveType == null ? other$attachmentSaveType != null : !this$attachmentSaveType.equals(other$attachmentSaveType)) return false;
        final Object this$uploadElsAccount = this.getUploadElsAccount();
        final Object other$uploadElsAccount = other.getUploadElsAccount();
        if (this$uploadElsAccount == null ? other$uploadElsAccount != null : !this$uploadElsAccount.equals(other$uploadElsAccount)) return false;
        final Object this$uploadSubAccount = this.getUploadSubAccount();
        final Object other$uploadSubAccount = other.getUploadSubAccount();
        if (this$uploadSubAccount == null ? other$uploadSubAccount != null : !this$uploadSubAccount.equals(other$uploadSubAccount)) return false;
        // Reached only when all 21 fields matched under the null-safe rule.
        return true;
    }

    /**
     * Hook used by equals above; returning true for any instance of this class or of a subclass is
     * what lets a plain attachment equal a subclass instance unless that subclass narrows
     * canEqual.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaleFeedbackManagementAttachment;
    }

    /**
     * Folds the same 21 fields that equals compares, in the same order, so objects that equals
     * calls equal always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 before adding the next field, so a field's
        // position affects the result and swapping two values usually changes the hash.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps the leading fields from vanishing: with headId and
        // toElsAccount both null the total goes 1*59+43=102, then 102*59+43=6061.
        int result = 1;
        final Object $headId = this.getHeadId();
        // A null field adds the fixed value 43 instead of calling hashCode, which avoids a
        // NullPointerException and still lets null contribute to the fold.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $createById = this.getCreateById();
        result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
        final Object $updateById = this.getUpdateById();
        result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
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
        final Object $uploadTime = this.getUploadTime();
        // Date.hashCode is derived from the millisecond value, matching Date.equals above, so
        // equal upload times add the same amount.
        result = result * PRIME + ($uploadTime == null ? 43 : $uploadTime.hashCode());
        final Object $attachmentId = this.getAttachmentId();
        result = result * PRIME + ($attachmentId == null ? 43 : $attachmentId.hashCode());
        final Object $attachmentName = this.getAttachmentName();
        result = result * PRIME + ($attachmentName == null ? 43 : $attachmentName.hashCode());
        final Object $attachmentPath = this.getAttachmentPath();
        result = result * PRIME + ($attachmentPath == null ? 43 : $attachmentPath.hashCode());
        final Object $attachmentSaveType = this.getAttachmentSaveType();
        result = result * PRIME + ($attachmentSaveType == null ? 43 : $attachmentSaveType.hashCode());
        final Object $uploadElsAccount = this.getUploadElsAccount();
        result = result * PRIME + ($uploadElsAccount == null ? 43 : $uploadElsAccount.hashCode());
        final Object $uploadSubAccount = this.getUploadSubAccount();
        result = result * PRIME + ($uploadSubAccount == null ? 43 : $uploadSubAccount.hashCode());
        // With 21 multiply-and-add steps the int overflows and wraps silently; the result is still
        // deterministic, and negative values are normal.
        return result;
    }
}
