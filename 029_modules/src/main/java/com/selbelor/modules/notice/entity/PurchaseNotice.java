/*
 * Holds one row of the purchase_notice table as a MyBatis-Plus entity: every instance field is
 * bound to a named column by @TableField and described for the Swagger API model, and the class
 * carries no business logic. Data enters through the setters, whether from request binding, JSON
 * parsing or the persistence layer, and leaves through the getters, which are plain field reads.
 * The three Date fields share one text form, yyyy-MM-dd HH:mm:ss in GMT+8, for both JSON output
 * and JSON input. equals, hashCode and toString are all built from the same 39 fields declared
 * here, read through the getters, so notices that compare equal also hash equal.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_notice
 */
@TableName("purchase_notice")
@ApiModel(value = "purchase_notice对象", description = "采购公告")
public class PurchaseNotice extends BaseEntity {

    /**
     * Fixed serialization version number; if instances are serialized, changing this value makes
     * previously written forms fail to deserialize, while leaving it at 1 after adding or removing
     * fields lets old forms still load, with any missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 100)
    private String busAccount;

    /**
     * 业务类型
     */
    @Dict("srmNoticeSourceType")
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型", position = 2)
    @SrmLength(max = 100)
    private String businessType;

    /**
     * 业务id
     */
    @TableField(value = "business_id")
    @ApiModelProperty(value = "业务id", position = 2)
    @SrmLength(max = 100)
    private String businessId;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 2)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 3)
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 通知单号
     */
    @TableField(value = "notice_number")
    @ApiModelProperty(value = "通知单号", position = 3)
    @SrmLength(max = 100)
    @KeyWord
    private String noticeNumber;

    /**
     * 标题
     */
    @TableField(value = "notice_title")
    @ApiModelProperty(value = "标题", position = 4)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "标题" , scopeI18key = "i18n_field_titel")
    private String noticeTitle;

    /**
     * 内容
     */
    @TableField(value = "notice_content")
    @ApiModelProperty(value = "内容", position = 5)
    @KeyWord
    private String noticeContent;

    /**
     * 类型：1:紧急通知、2:常规公告
     */
    @TableField(value = "notice_type")
    @ApiModelProperty(value = "类型：1:紧急通知、2:常规公告", position = 6)
    @Dict("srmNoticeType")
    @SrmLength(max = 100)
    private String noticeType;

    /**
     * 状态：1：新建、2：已发布、3：作废
     */
    @TableField(value = "notice_status")
    @ApiModelProperty(value = "状态：1：新建、2：已发布、3：作废", position = 7)
    @Dict("srmNoticeStatus")
    @SrmLength(max = 100)
    private String noticeStatus;

    /**
     * 通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商、5:站内+站外
     */
    @TableField(value = "notice_scope")
    @ApiModelProperty(value = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商、5:站内+站外", position = 8)
    @Dict("srmNoticeScope")
    @SrmLength(max = 100)
    private String noticeScope;

    /**
     * 是否置顶：0：否、1：是
     */
    @TableField(value = "is_tops")
    @ApiModelProperty(value = "是否置顶：0：否、1：是", position = 9)
    @Dict("yn")
    @SrmLength(max = 100)
    private String tops;

    /**
     * 生效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "effective_time")
    @ApiModelProperty(value = "生效时间", position = 10)
    private Date effectiveTime;

    /**
     * 失效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "expiry_time")
    @ApiModelProperty(value = "失效时间", position = 11)
    private Date expiryTime;

    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    @ApiModelProperty(value = "发布时间", position = 12)
    private Date publishTime;

    /**
     * 发布人
     */
    @TableField(value = "publish_user")
    @ApiModelProperty(value = "发布人", position = 13)
    @SrmLength(max = 100)
    private String publishUser;

    /**
     * 发布人id
     */
    @TableField(value = "publish_user_id")
    @ApiModelProperty(value = "发布人id", position = 14)
    @SrmLength(max = 100)
    private String publishUserId;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 15)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 16)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 17)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 18)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 19)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 20)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 21)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 22)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 23)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 24)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 25)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 26)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 27)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 28)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 29)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 30)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 31)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 32)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 33)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 34)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 35)
    @SrmLength(max = 100)
    private String extendField;

    /**
     * Every getter here returns its field as stored, with no defaulting, so each can return null
     * when the column was null or the setter was never called; callers comparing the String codes
     * must allow for null.
     */
    public String getBusAccount() {
        return busAccount;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * businessId is a String like the other identifiers, so keys from other tables arrive here in
     * text form and compare by text, with "07" and "7" counting as different.
     */
    public String getBusinessId() {
        return businessId;
    }

    /**
     * templateNumber, templateVersion and templateAccount are kept as three separate values;
     * nothing here combines or cross-checks them, and equals compares each one on its own.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }

    /**
     * templateVersion is the only Integer field, and it may be null; writing int v =
     * getTemplateVersion() unboxes it and throws NullPointerException when no version was set.
     */
    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * The getter applies no trimming or case change, so a lookup by notice number must match the
     * stored text exactly.
     */
    public String getNoticeNumber() {
        return noticeNumber;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeType() {
        return noticeType;
    }

    /**
     * Status, type and scope codes are Strings, so code tests them as
     * "2".equals(getNoticeStatus()) rather than against the int 2; putting the literal first makes
     * the test false instead of throwing when the status is null.
     */
    public String getNoticeStatus() {
        return noticeStatus;
    }

    /**
     * A single code string is held per notice, so only one scope value can be set at a time.
     */
    public String getNoticeScope() {
        return noticeScope;
    }

    public String getTops() {
        return tops;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that calls setTime on the
     * result changes this entity's effectiveTime too; copy it with new Date(d.getTime()) before
     * changing it.
     */
    public Date getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * expiryTime and effectiveTime are independent fields; nothing here requires expiryTime to be
     * later than effectiveTime, and either one may be null.
     */
    public Date getExpiryTime() {
        return expiryTime;
    }

    /**
     * Jackson writes publishTime in GMT+8 whatever the server's own zone is, so an instant of
     * 00:00:00 UTC on a given day is written as 08:00:00 on that same day.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    /**
     * publishUser and publishUserId are separate columns with no link kept between them here;
     * setting one does not update the other.
     */
    public String getPublishUser() {
        return publishUser;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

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

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    public String getExtendField() {
        return extendField;
    }

    public void setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
    }

    public void setBusinessType(final String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessId(final String businessId) {
        this.businessId = businessId;
    }

    public void setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
    }

    /**
     * Accepts null, which equals and hashCode treat as a value of its own: a null templateVersion
     * matches only another null and contributes 43 to the hash.
     */
    public void setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setNoticeNumber(final String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public void setNoticeTitle(final String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setNoticeContent(final String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeType(final String noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * This setter changes only noticeStatus; publishTime, publishUser and publishUserId keep
     * whatever they held unless they are set separately.
     */
    public void setNoticeStatus(final String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setNoticeScope(final String noticeScope) {
        this.noticeScope = noticeScope;
    }

    /**
     * Stores the yes/no flag as a String, so callers comparing with equals see "1" and the Integer
     * 1 as different.
     */
    public void setTops(final String tops) {
        this.tops = tops;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setEffectiveTime(final Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    /**
     * Same format rule as setEffectiveTime; an expiry sent as GMT+8 text is stored as the matching
     * instant, so comparing it with new Date() does not depend on the server's time zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setExpiryTime(final Date expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * The same pattern and zone apply on read; seconds are the finest unit in the pattern, so a
     * publishTime written out as 12:00:00.750 comes back as 12:00:00.000, and equals then sees the
     * two values as different.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setPublishTime(final Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(final String publishUser) {
        this.publishUser = publishUser;
    }

    public void setPublishUserId(final String publishUserId) {
        this.publishUserId = publishUserId;
    }

    /**
     * Like the other setters, each fbk setter replaces its field outright; there is no copying
     * between the twenty fields and no check that a value fits within 100 characters.
     */
    public void setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
    }

    public void setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
    }

    public void setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
    }

    public void setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
    }

    public void setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
    }

    public void setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
    }

    public void setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
    }

    public void setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
    }

    public void setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
    }

    public void setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
    }

    public void setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
    }

    public void setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
    }

    /**
     * extendField is the last field compared in equals, mixed into hashCode and printed by
     * toString, after fbk20.
     */
    public void setExtendField(final String extendField) {
        this.extendField = extendField;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order, so a subclass that overrides a
        // getter changes what is printed; null fields print as "null", Dates print in
        // Date.toString form in the JVM's default zone rather than the GMT+8 JSON pattern, and the
        // full noticeContent is included with no truncation.
        return "PurchaseNotice(busAccount=" + getBusAccount() + ", businessType=" + getBusinessType() + ", businessId=" + getBusinessId() + ", templateNumber=" + getTemplateNumber() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", noticeNumber=" + getNoticeNumber() + ", noticeTitle=" + getNoticeTitle() + ", noticeContent=" + getNoticeContent() + ", noticeType=" + getNoticeType() + ", noticeStatus=" + getNoticeStatus() + ", noticeScope=" + getNoticeScope() + ", tops=" + getTops() + ", effectiveTime=" + getEffectiveTime() + ", expiryTime=" + getExpiryTime() + ", publishTime=" + getPublishTime() + ", publishUser=" + getPublishUser() + ", publishUserId=" + getPublishUserId() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ", fbk11=" + getFbk11() + ", fbk12=" + getFbk12() + ", fbk13=" + getFbk13() + ", fbk14=" + getFbk14() + ", fbk15=" + getFbk15() + ", fbk16=" + getFbk16() + ", fbk17=" + getFbk17() + ", fbk18=" + getFbk18() + ", fbk19=" + getFbk19() + ", fbk20=" + getFbk20() + ", extendField=" + getExtendField() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once, skipping all 39 field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException, and objects of unrelated types are rejected as well.
        if (!(o instanceof PurchaseNotice)) return false;
        final PurchaseNotice other = (PurchaseNotice) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type makes the test fail in both directions, so a.equals(b) and
        // b.equals(a) stay in agreement.
        if (!other.canEqual(this)) return false;
        // Fields are compared in a fixed order starting with templateVersion, and the method
        // returns false at the first mismatch, so later fields are not read once one differs.
        final Object this$templateVersion = getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Each test treats two nulls as equal and a null against a value as unequal; otherwise it
        // uses the value's own equals, so two Integer objects both holding 5 match even when they
        // are separate boxes.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$busAccount = getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        // String fields compare by exact content, case-sensitive and untrimmed, so "A" against
        // "a", or "x" against "x ", makes two notices unequal.
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$businessType = getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$businessId = getBusinessId();
        final Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId))
            return false;
        final Object this$templateNumber = getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateAccount = getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$noticeNumber = getNoticeNumber();
        final Object other$noticeNumber = other.getNoticeNumber();
        if (this$noticeNumber == null ? other$noticeNumber != null : !this$noticeNumber.equals(other$noticeNumber))
            return false;
        final Object this$noticeTitle = getNoticeTitle();
        final Object other$noticeTitle = other.getNoticeTitle();
        if (this$noticeTitle == null ? other$noticeTitle != null : !this$noticeTitle.equals(other$noticeTitle))
            return false;
        final Object this$noticeContent = getNoticeContent();
        final Object other$noticeContent = other.getNoticeContent();
        if (this$noticeContent == null ? other$noticeContent != null : !this$noticeContent.equals(other$noticeContent))
            return false;
        final Object this$noticeType = getNoticeType();
        final Object other$noticeType = other.getNoticeType();
        if (this$noticeType == null ? other$noticeType != null : !this$noticeType.equals(other$noticeType))
            return false;
        final Object this$noticeStatus = getNoticeStatus();
        final Object other$noticeStatus = other.getNoticeStatus();
        if (this$noticeStatus == null ? other$noticeStatus != null : !this$noticeStatus.equals(other$noticeStatus))
            return false;
        final Object this$noticeScope = getNoticeScope();
        final Object other$noticeScope = other.getNoticeScope();
        if (this$noticeScope == null ? other$noticeScope != null : !this$noticeScope.equals(other$noticeScope))
            return false;
        final Object this$tops = getTops();
        final Object other$tops = other.getTops();
        if (this$tops == null ? other$tops != null : !this$tops.equals(other$tops)) return false;
        // Date.equals compares millisecond instants, so two Dates that print the same to the
        // second but differ by 1 ms are unequal.
        final Object this$effectiveTime = getEffectiveTime();
        final Object other$effectiveTime = other.getEffectiveTime();
        if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime))
            return false;
        final Object this$expiryTime = getExpiryTime();
        final Object other$expiryTime = other.getExpiryTime();
        if (this$expiryTime == null ? other$expiryTime != null : !this$expiryTime.equals(other$expiryTime))
            return false;
        final Object this$publishTime = getPublishTime();
        final Object other$publishTime = other.getPublishTime();
        if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
            return false;
        final Object this$publishUser = getPublishUser();
        final Object other$publishUser = other.getPublishUser();
        if (this$publishUser == null ? other$publishUser != null : !this$publishUser.equals(other$publishUser))
            return false;
        final Object this$publishUserId = getPublishUserId();
        final Object other$publishUserId = other.getPublishUserId();
        if (this$publishUserId == null ? other$publishUserId != null : !this$publishUserId.equals(other$publishUserId))
            return false;
        // All twenty fbk columns take part, so two notices that differ only in fbk17 are unequal.
        final Object this$fbk1 = getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$extendField = getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        // Reached only when all 39 fields matched; the result depends only on the fields declared
        // in this class, since super.equals is not consulted.
        return true;
    }

    /**
     * Returns true for PurchaseNotice and any subclass; a subclass that adds fields to equality
     * overrides this to test for its own type, so the symmetric call in equals rejects plain
     * PurchaseNotice objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseNotice;
    }

    @Override
    public int hashCode() {
        // Combines the same 39 fields that equals compares, in the same order, so two equal
        // notices always produce the same hash; adding a field to one method but not the other
        // breaks HashMap and HashSet lookups.
        final int PRIME = 59;
        // For a notice with every field null, the first two steps give 1*59+43 = 102 and then
        // 102*59+43 = 6061; later multiplications overflow and wrap around in int arithmetic,
        // which raises no error.
        int result = 1;
        final Object $templateVersion = getTemplateVersion();
        // A null field adds 43, the same as a value whose hashCode is 43, such as the
        // one-character string "+", so two notices that differ only there are unequal yet hash
        // alike, which is a collision rather than an error.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $busAccount = getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $businessType = getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $businessId = getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        final Object $templateNumber = getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $noticeNumber = getNoticeNumber();
        result = result * PRIME + ($noticeNumber == null ? 43 : $noticeNumber.hashCode());
        final Object $noticeTitle = getNoticeTitle();
        result = result * PRIME + ($noticeTitle == null ? 43 : $noticeTitle.hashCode());
        final Object $noticeContent = getNoticeContent();
        result = result * PRIME + ($noticeContent == null ? 43 : $noticeContent.hashCode());
        final Object $noticeType = getNoticeType();
        result = result * PRIME + ($noticeType == null ? 43 : $noticeType.hashCode());
        final Object $noticeStatus = getNoticeStatus();
        result = result * PRIME + ($noticeStatus == null ? 43 : $noticeStatus.hashCode());
        final Object $noticeScope = getNoticeScope();
        result = result * PRIME + ($noticeScope == null ? 43 : $noticeScope.hashCode());
        final Object $tops = getTops();
        result = result * PRIME + ($tops == null ? 43 : $tops.hashCode());
        final Object $effectiveTime = getEffectiveTime();
        result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
        final Object $expiryTime = getExpiryTime();
        result = result * PRIME + ($expiryTime == null ? 43 : $expiryTime.hashCode());
        final Object $publishTime = getPublishTime();
        result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
        final Object $publishUser = getPublishUser();
        result = result * PRIME + ($publishUser == null ? 43 : $publishUser.hashCode());
        final Object $publishUserId = getPublishUserId();
        result = result * PRIME + ($publishUserId == null ? 43 : $publishUserId.hashCode());
        final Object $fbk1 = getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $extendField = getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        // Recomputed on every call from the current field values, so changing any field of a
        // notice already stored as a HashMap key or HashSet element changes its hash, and later
        // lookups for it miss.
        return result;
    }
}
