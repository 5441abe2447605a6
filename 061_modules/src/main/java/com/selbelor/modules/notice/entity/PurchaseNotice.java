/*
 * Maps one row of the purchase_notice table to a MyBatis-Plus entity that Swagger documents and
 * Jackson serializes. The row holds business and template references, a numbered notice with title
 * and content, type, status, scope and pin flag, effective, expiry and publish times, the
 * publisher, twenty generic fbk columns and an extension field. Each column has a private field, a
 * plain getter and a setter that returns the same instance so calls can be chained. Equality,
 * hashing and the text form all read through the getters and cover only the fields declared here.
 * The equals and hashCode methods walk those fields in the same order, starting at
 * templateVersion.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("purchase_notice")
@ApiModel(value="purchase_notice对象", description="采购公告")
public class PurchaseNotice extends BaseEntity {

	/**
	 * Fixed serialization version id. If instances are serialized, changing this value stops
	 * copies written earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Business account as free text. This field and the next four all carry Swagger position 2, so
	 * position alone does not set their display order among themselves.
	 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
	private  String busAccount;

	/**
	 * Business type, tagged with dictionary code srmNoticeSourceType. The next field, businessId,
	 * holds the id of that business record as a string.
	 */
	@Dict(dicCode = "srmNoticeSourceType")
	@TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型", position = 2)
	private  String businessType;

	@TableField(value = "business_id")
	@ApiModelProperty(value = "业务id", position = 2)
	private  String businessId;

	/**
	 * Code of the template the notice is built from. Together with templateVersion and
	 * templateAccount it identifies the template.
	 */
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 2)
	private  String templateNumber;

	/**
	 * Template version as an Integer, so null means unset rather than 0. The equals method
	 * compares it by value through Integer.equals, so two separate Integer objects holding 2 still
	 * match.
	 */
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 2)
	private  Integer templateVersion;

	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 3)
	private  String templateAccount;

	/**
	 * Notice number as a string. Nothing in this class generates it or checks that it is unique,
	 * so two instances may carry the same number.
	 */
	@TableField(value = "notice_number")
	@ApiModelProperty(value = "通知单号", position = 3)
	private  String noticeNumber;

	@TableField(value = "notice_title")
	@ApiModelProperty(value = "标题", position = 4)
	private  String noticeTitle;

	/**
	 * Body text of the notice. The toString method prints it in full, so long content makes long
	 * log lines.
	 */
	@TableField(value = "notice_content")
	@ApiModelProperty(value = "内容", position = 5)
	private  String noticeContent;

	/**
	 * Notice type as a string: "1" is an urgent notice and "2" a regular announcement, with
	 * dictionary code srmNoticeType. Compare against "1", not the number 1.
	 */
	@TableField(value = "notice_type")
	@ApiModelProperty(value = "类型：1:紧急通知、2:常规公告", position = 6)
	@Dict(dicCode = "srmNoticeType")
	private  String noticeType;

	/**
	 * Status as a string: "1" new, "2" published, "3" voided, with dictionary code
	 * srmNoticeStatus. Nothing here limits the value to that range or orders the changes between
	 * states, and setNoticeStatus accepts any string, null included.
	 */
	@TableField(value = "notice_status")
	@ApiModelProperty(value = "状态：1：新建、2：已发布、3：作废", position = 7)
	@Dict(dicCode = "srmNoticeStatus")
	private  String noticeStatus;

	/**
	 * Visibility scope as a string, "1" to "4" as listed in the API description. Value "4" limits
	 * the notice to specified suppliers. The dictionary code is srmNoticeScope.
	 */
	@TableField(value = "notice_scope")
	@ApiModelProperty(value = "通知范围：1:内部公开、2:对内公开、3:对外公开、4:指定供应商", position = 8)
	@Dict(dicCode = "srmNoticeScope")
	private  String noticeScope;

	/**
	 * The Java property is named top but maps to column is_top. It holds "0" for no and "1" for
	 * yes under dictionary yn. Because it is a String, Boolean.parseBoolean would read "1" as
	 * false, so callers must compare against "1".
	 */
	@TableField(value = "is_top")
	@ApiModelProperty(value = "是否置顶：0：否、1：是", position = 9)
	@Dict(dicCode = "yn")
	private  String top;

	/**
	 * Jackson writes and reads this time as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request
	 * parameters with the same pattern. The pattern stops at seconds, so a Date with milliseconds
	 * that makes a JSON round trip comes back without them and no longer equals the original.
	 */
	@JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "effective_time")
	@ApiModelProperty(value = "生效时间", position = 10)
	private  Date effectiveTime;

	/**
	 * Expiry time in the same format as effectiveTime. Nothing in this class checks that it falls
	 * after effectiveTime or that either time is set.
	 */
	@JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "expiry_time")
	@ApiModelProperty(value = "失效时间", position = 11)
	private  Date expiryTime;

	/**
	 * Publish time in the same seconds-precision format. The class never fills it in itself;
	 * callers set it explicitly.
	 */
	@JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间", position = 12)
	private  Date publishTime;

	/**
	 * Publisher's name. It is stored independently of publishUserId on the next field, and nothing
	 * here keeps the two consistent.
	 */
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人", position = 13)
	private  String publishUser;

	@TableField(value = "publish_user_id")
	@ApiModelProperty(value = "发布人id", position = 14)
	private  String publishUserId;

	/**
	 * Twenty generic string columns, fbk1 to fbk20, each mapped to the column of the same name,
	 * with Swagger positions 15 to 34 in order. They take part in equals, hashCode and toString
	 * like any other field.
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 15)
	private  String fbk1;

	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 16)
	private  String fbk2;

	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 17)
	private  String fbk3;

	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 18)
	private  String fbk4;

	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 19)
	private  String fbk5;

	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 20)
	private  String fbk6;

	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 21)
	private  String fbk7;

	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 22)
	private  String fbk8;

	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 23)
	private  String fbk9;

	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 24)
	private  String fbk10;

	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 25)
	private  String fbk11;

	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 26)
	private  String fbk12;

	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 27)
	private  String fbk13;

	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 28)
	private  String fbk14;

	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 29)
	private  String fbk15;

	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 30)
	private  String fbk16;

	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 31)
	private  String fbk17;

	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 32)
	private  String fbk18;

	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 33)
	private  String fbk19;

	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 34)
	private  String fbk20;

	/**
	 * Extension field holding free text. Any structure inside the string is not parsed or checked
	 * here.
	 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 35)
	private  String extendField;

	/**
	 * Each getter returns the stored field unchanged, with no default for null. Because equals,
	 * hashCode and toString read through these getters, a subclass that overrides one also changes
	 * how comparison, hashing and printing behave.
	 */
	public String getBusAccount() {
		return this.busAccount;
	}

	public String getBusinessType() {
		return this.businessType;
	}

	public String getBusinessId() {
		return this.businessId;
	}

	public String getTemplateNumber() {
		return this.templateNumber;
	}

	public Integer getTemplateVersion() {
		return this.templateVersion;
	}

	public String getTemplateAccount() {
		return this.templateAccount;
	}

	public String getNoticeNumber() {
		return this.noticeNumber;
	}

	public String getNoticeTitle() {
		return this.noticeTitle;
	}

	public String getNoticeContent() {
		return this.noticeContent;
	}

	public String getNoticeType() {
		return this.noticeType;
	}

	public String getNoticeStatus() {
		return this.noticeStatus;
	}

	public String getNoticeScope() {
		return this.noticeScope;
	}

	/**
	 * Returns the raw "0"/"1" string from is_top, not a boolean.
	 */
	public String getTop() {
		return this.top;
	}

	/**
	 * Returns the stored Date object itself. A caller that calls setTime on it changes this entity
	 * and its hash code.
	 */
	public Date getEffectiveTime() {
		return this.effectiveTime;
	}

	public Date getExpiryTime() {
		return this.expiryTime;
	}

	public Date getPublishTime() {
		return this.publishTime;
	}

	public String getPublishUser() {
		return this.publishUser;
	}

	public String getPublishUserId() {
		return this.publishUserId;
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

	public String getFbk10() {
		return this.fbk10;
	}

	public String getFbk11() {
		return this.fbk11;
	}

	public String getFbk12() {
		return this.fbk12;
	}

	public String getFbk13() {
		return this.fbk13;
	}

	public String getFbk14() {
		return this.fbk14;
	}

	public String getFbk15() {
		return this.fbk15;
	}

	public String getFbk16() {
		return this.fbk16;
	}

	public String getFbk17() {
		return this.fbk17;
	}

	public String getFbk18() {
		return this.fbk18;
	}

	public String getFbk19() {
		return this.fbk19;
	}

	public String getFbk20() {
		return this.fbk20;
	}

	public String getExtendField() {
		return this.extendField;
	}

	/**
	 * Every setter assigns without validation and returns this, so calls chain, for example new
	 * PurchaseNotice().setNoticeTitle("T").setNoticeStatus("1").
	 */
	public PurchaseNotice setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchaseNotice setBusinessType(final String businessType) {
		this.businessType = businessType;
		return this;
	}

	public PurchaseNotice setBusinessId(final String businessId) {
		this.businessId = businessId;
		return this;
	}

	public PurchaseNotice setTemplateNumber(final String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseNotice setTemplateVersion(final Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseNotice setTemplateAccount(final String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchaseNotice setNoticeNumber(final String noticeNumber) {
		this.noticeNumber = noticeNumber;
		return this;
	}

	public PurchaseNotice setNoticeTitle(final String noticeTitle) {
		this.noticeTitle = noticeTitle;
		return this;
	}

	public PurchaseNotice setNoticeContent(final String noticeContent) {
		this.noticeContent = noticeContent;
		return this;
	}

	public PurchaseNotice setNoticeType(final String noticeType) {
		this.noticeType = noticeType;
		return this;
	}

	/**
	 * Accepts any string; only the API description limits status to "1", "2" or "3".
	 */
	public PurchaseNotice setNoticeStatus(final String noticeStatus) {
		this.noticeStatus = noticeStatus;
		return this;
	}

	public PurchaseNotice setNoticeScope(final String noticeScope) {
		this.noticeScope = noticeScope;
		return this;
	}

	/**
	 * Stores the flag as given and does no conversion, so "true" or "Y" would be kept as is.
	 */
	public PurchaseNotice setTop(final String top) {
		this.top = top;
		return this;
	}

	/**
	 * The setter repeats the field's JsonFormat pattern and zone, so JSON input that reaches it
	 * through the setter is parsed the same way the field is written.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseNotice setEffectiveTime(final Date effectiveTime) {
		// Keeps the caller's Date reference; later changes to that object show up here.
		this.effectiveTime = effectiveTime;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseNotice setExpiryTime(final Date expiryTime) {
		this.expiryTime = expiryTime;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseNotice setPublishTime(final Date publishTime) {
		this.publishTime = publishTime;
		return this;
	}

	public PurchaseNotice setPublishUser(final String publishUser) {
		this.publishUser = publishUser;
		return this;
	}

	public PurchaseNotice setPublishUserId(final String publishUserId) {
		this.publishUserId = publishUserId;
		return this;
	}

	/**
	 * Each fbk setter stores its string verbatim; an empty string and null are kept as different
	 * values and compare unequal in equals.
	 */
	public PurchaseNotice setFbk1(final String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseNotice setFbk2(final String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseNotice setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseNotice setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseNotice setFbk5(final String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseNotice setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseNotice setFbk7(final String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseNotice setFbk8(final String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseNotice setFbk9(final String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseNotice setFbk10(final String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public PurchaseNotice setFbk11(final String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public PurchaseNotice setFbk12(final String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public PurchaseNotice setFbk13(final String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public PurchaseNotice setFbk14(final String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public PurchaseNotice setFbk15(final String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public PurchaseNotice setFbk16(final String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public PurchaseNotice setFbk17(final String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public PurchaseNotice setFbk18(final String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public PurchaseNotice setFbk19(final String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public PurchaseNotice setFbk20(final String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Last setter; like the others it returns this to allow chaining.
	 */
	public PurchaseNotice setExtendField(final String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * Builds a text form from every field declared here, in declaration order, not in the order
	 * equals uses. Null values print as "null".
	 */
	public String toString() {
		// For a new instance with only the title set to "T", the result begins
		// "PurchaseNotice(busAccount=null, businessType=null" and contains "noticeTitle=T". Dates
		// print through Date.toString, not the JSON pattern.
		return "PurchaseNotice(busAccount=" + this.getBusAccount() + ", businessType=" + this.getBusinessType() + ", businessId=" + this.getBusinessId() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", noticeNumber=" + this.getNoticeNumber() + ", noticeTitle=" + this.getNoticeTitle() + ", noticeContent=" + this.getNoticeContent() + ", noticeType=" + this.getNoticeType() + ", noticeStatus=" + this.getNoticeStatus() + ", noticeScope=" + this.getNoticeScope() + ", top=" + this.getTop() + ", effectiveTime=" + this.getEffectiveTime() + ", expiryTime=" + this.getExpiryTime() + ", publishTime=" + this.getPublishTime() + ", publishUser=" + this.getPublishUser() + ", publishUserId=" + this.getPublishUserId() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ")";
	}

	/**
	 * Two notices are equal when every field declared here matches, with null matching only null.
	 * Fields are compared in a fixed order, and the method returns false at the first mismatch.
	 */
	public boolean equals(final Object o) {
		// Same reference: equal without reading any field.
		if (o == this) {
			return true;
		} else if (!(o instanceof PurchaseNotice)) {
			return false;
		} else {
			PurchaseNotice other = (PurchaseNotice)o;
			// Asking the other object whether it accepts this one keeps equality symmetric when a
			// subclass overrides canEqual to refuse plain PurchaseNotice instances.
			if (!other.canEqual(this)) {
				return false;
			} else {
				// A labeled block marks a match by breaking out of the block. If neither branch
				// breaks, control falls through to return false. Here two null versions match, and
				// otherwise Integer.equals decides.
				templateVersionMatches: {
					Object this$templateVersion = this.getTemplateVersion();
					Object other$templateVersion = other.getTemplateVersion();
					if (this$templateVersion == null) {
						if (other$templateVersion == null) {
							break templateVersionMatches;
						}
					} else if (this$templateVersion.equals(other$templateVersion)) {
						break templateVersionMatches;
					}

					return false;
				}

				// Unlabeled form of the same test: null against non-null, or unequal values,
				// return false at once; otherwise the method moves on.
				Object this$busAccount = this.getBusAccount();
				Object other$busAccount = other.getBusAccount();
				if (this$busAccount == null) {
					if (other$busAccount != null) {
						return false;
					}
				} else if (!this$busAccount.equals(other$busAccount)) {
					return false;
				}

				businessTypeMatches: {
					Object this$businessType = this.getBusinessType();
					Object other$businessType = other.getBusinessType();
					if (this$businessType == null) {
						if (other$businessType == null) {
							break businessTypeMatches;
						}
					} else if (this$businessType.equals(other$businessType)) {
						break businessTypeMatches;
					}

					return false;
				}

				Object this$businessId = this.getBusinessId();
				Object other$businessId = other.getBusinessId();
				if (this$businessId == null) {
					if (other$businessId != null) {
						return false;
					}
				} else if (!this$businessId.equals(other$businessId)) {
					return false;
				}

				// Template code is compared by String.equals, so case and surrounding spaces
				// count: "T1" and "t1" differ.
				templateNumberMatches: {
					Object this$templateNumber = this.getTemplateNumber();
					Object other$templateNumber = other.getTemplateNumber();
					if (this$templateNumber == null) {
						if (other$templateNumber == null) {
							break templateNumberMatches;
						}
					} else if (this$templateNumber.equals(other$templateNumber)) {
						break templateNumberMatches;
					}

					return false;
				}

				templateAccountMatches: {
					Object this$templateAccount = this.getTemplateAccount();
					Object other$templateAccount = other.getTemplateAccount();
					if (this$templateAccount == null) {
						if (other$templateAccount == null) {
							break templateAccountMatches;
						}
					} else if (this$templateAccount.equals(other$templateAccount)) {
						break templateAccountMatches;
					}

					return false;
				}

				noticeNumberMatches: {
					Object this$noticeNumber = this.getNoticeNumber();
					Object other$noticeNumber = other.getNoticeNumber();
					if (this$noticeNumber == null) {
						if (other$noticeNumber == null) {
							break noticeNumberMatches;
						}
					} else if (this$noticeNumber.equals(other$noticeNumber)) {
						break noticeNumberMatches;
					}

					return false;
				}

				Object this$noticeTitle = this.getNoticeTitle();
				Object other$noticeTitle = other.getNoticeTitle();
				if (this$noticeTitle == null) {
					if (other$noticeTitle != null) {
						return false;
					}
				} else if (!this$noticeTitle.equals(other$noticeTitle)) {
					return false;
				}

				noticeContentMatches: {
					Object this$noticeContent = this.getNoticeContent();
					Object other$noticeContent = other.getNoticeContent();
					if (this$noticeContent == null) {
						if (other$noticeContent == null) {
							break noticeContentMatches;
						}
					} else if (this$noticeContent.equals(other$noticeContent)) {
						break noticeContentMatches;
					}

					return false;
				}

				// Type, status and scope are compared as strings, so "1" and "01" count as
				// different even if both mean the same dictionary entry.
				noticeTypeMatches: {
					Object this$noticeType = this.getNoticeType();
					Object other$noticeType = other.getNoticeType();
					if (this$noticeType == null) {
						if (other$noticeType == null) {
							break noticeTypeMatches;
						}
					} else if (this$noticeType.equals(other$noticeType)) {
						break noticeTypeMatches;
					}

					return false;
				}

				noticeStatusMatches: {
					Object this$noticeStatus = this.getNoticeStatus();
					Object other$noticeStatus = other.getNoticeStatus();
					if (this$noticeStatus == null) {
						if (other$noticeStatus == null) {
							break noticeStatusMatches;
						}
					} else if (this$noticeStatus.equals(other$noticeStatus)) {
						break noticeStatusMatches;
					}

					return false;
				}

				noticeScopeMatches: {
					Object this$noticeScope = this.getNoticeScope();
					Object other$noticeScope = other.getNoticeScope();
					if (this$noticeScope == null) {
						if (other$noticeScope == null) {
							break noticeScopeMatches;
						}
					} else if (this$noticeScope.equals(other$noticeScope)) {
						break noticeScopeMatches;
					}

					return false;
				}

				// The pin flag is compared as a raw string, so "1" and " 1" do not match.
				Object this$top = this.getTop();
				Object other$top = other.getTop();
				if (this$top == null) {
					if (other$top != null) {
						return false;
					}
				} else if (!this$top.equals(other$top)) {
					return false;
				}

				// Dates match only when Date.equals finds the same millisecond, so values that
				// differ below one second make the notices unequal.
				effectiveTimeMatches: {
					Object this$effectiveTime = this.getEffectiveTime();
					Object other$effectiveTime = other.getEffectiveTime();
					if (this$effectiveTime == null) {
						if (other$effectiveTime == null) {
							break effectiveTimeMatches;
						}
					} else if (this$effectiveTime.equals(other$effectiveTime)) {
						break effectiveTimeMatches;
					}

					return false;
				}

				expiryTimeMatches: {
					Object this$expiryTime = this.getExpiryTime();
					Object other$expiryTime = other.getExpiryTime();
					if (this$expiryTime == null) {
						if (other$expiryTime == null) {
							break expiryTimeMatches;
						}
					} else if (this$expiryTime.equals(other$expiryTime)) {
						break expiryTimeMatches;
					}

					return false;
				}

				// Publish time follows the same null and millisecond rules as the two times before
				// it.
				Object this$publishTime = this.getPublishTime();
				Object other$publishTime = other.getPublishTime();
				if (this$publishTime == null) {
					if (other$publishTime != null) {
						return false;
					}
				} else if (!this$publishTime.equals(other$publishTime)) {
					return false;
				}

				publishUserMatches: {
					Object this$publishUser = this.getPublishUser();
					Object other$publishUser = other.getPublishUser();
					if (this$publishUser == null) {
						if (other$publishUser == null) {
							break publishUserMatches;
						}
					} else if (this$publishUser.equals(other$publishUser)) {
						break publishUserMatches;
					}

					return false;
				}

				Object this$publishUserId = this.getPublishUserId();
				Object other$publishUserId = other.getPublishUserId();
				if (this$publishUserId == null) {
					if (other$publishUserId != null) {
						return false;
					}
				} else if (!this$publishUserId.equals(other$publishUserId)) {
					return false;
				}

				// The twenty fbk fields are checked one by one in numeric order. They alternate
				// between the labeled and the unlabeled form, and both give the same result.
				Object this$fbk1 = this.getFbk1();
				Object other$fbk1 = other.getFbk1();
				if (this$fbk1 == null) {
					if (other$fbk1 != null) {
						return false;
					}
				} else if (!this$fbk1.equals(other$fbk1)) {
					return false;
				}

				Object this$fbk2 = this.getFbk2();
				Object other$fbk2 = other.getFbk2();
				if (this$fbk2 == null) {
					if (other$fbk2 != null) {
						return false;
					}
				} else if (!this$fbk2.equals(other$fbk2)) {
					return false;
				}

				fbk3Matches: {
					Object this$fbk3 = this.getFbk3();
					Object other$fbk3 = other.getFbk3();
					if (this$fbk3 == null) {
						if (other$fbk3 == null) {
							break fbk3Matches;
						}
					} else if (this$fbk3.equals(other$fbk3)) {
						break fbk3Matches;
					}

					return false;
				}

				fbk4Matches: {
					Object this$fbk4 = this.getFbk4();
					Object other$fbk4 = other.getFbk4();
					if (this$fbk4 == null) {
						if (other$fbk4 == null) {
							break fbk4Matches;
						}
					} else if (this$fbk4.equals(other$fbk4)) {
						break fbk4Matches;
					}

					return false;
				}

				Object this$fbk5 = this.getFbk5();
				Object other$fbk5 = other.getFbk5();
				if (this$fbk5 == null) {
					if (other$fbk5 != null) {
						return false;
					}
				} else if (!this$fbk5.equals(other$fbk5)) {
					return false;
				}

				fbk6Matches: {
					Object this$fbk6 = this.getFbk6();
					Object other$fbk6 = other.getFbk6();
					if (this$fbk6 == null) {
						if (other$fbk6 == null) {
							break fbk6Matches;
						}
					} else if (this$fbk6.equals(other$fbk6)) {
						break fbk6Matches;
					}

					return false;
				}

				fbk7Matches: {
					Object this$fbk7 = this.getFbk7();
					Object other$fbk7 = other.getFbk7();
					if (this$fbk7 == null) {
						if (other$fbk7 == null) {
							break fbk7Matches;
						}
					} else if (this$fbk7.equals(other$fbk7)) {
						break fbk7Matches;
					}

					return false;
				}

				fbk8Matches: {
					Object this$fbk8 = this.getFbk8();
					Object other$fbk8 = other.getFbk8();
					if (this$fbk8 == null) {
						if (other$fbk8 == null) {
							break fbk8Matches;
						}
					} else if (this$fbk8.equals(other$fbk8)) {
						break fbk8Matches;
					}

					return false;
				}

				fbk9Matches: {
					Object this$fbk9 = this.getFbk9();
					Object other$fbk9 = other.getFbk9();
					if (this$fbk9 == null) {
						if (other$fbk9 == null) {
							break fbk9Matches;
						}
					} else if (this$fbk9.equals(other$fbk9)) {
						break fbk9Matches;
					}

					return false;
				}

				Object this$fbk10 = this.getFbk10();
				Object other$fbk10 = other.getFbk10();
				if (this$fbk10 == null) {
					if (other$fbk10 != null) {
						return false;
					}
				} else if (!this$fbk10.equals(other$fbk10)) {
					return false;
				}

				Object this$fbk11 = this.getFbk11();
				Object other$fbk11 = other.getFbk11();
				if (this$fbk11 == null) {
					if (other$fbk11 != null) {
						return false;
					}
				} else if (!this$fbk11.equals(other$fbk11)) {
					return false;
				}

				fbk12Matches: {
					Object this$fbk12 = this.getFbk12();
					Object other$fbk12 = other.getFbk12();
					if (this$fbk12 == null) {
						if (other$fbk12 == null) {
							break fbk12Matches;
						}
					} else if (this$fbk12.equals(other$fbk12)) {
						break fbk12Matches;
					}

					return false;
				}

				Object this$fbk13 = this.getFbk13();
				Object other$fbk13 = other.getFbk13();
				if (this$fbk13 == null) {
					if (other$fbk13 != null) {
						return false;
					}
				} else if (!this$fbk13.equals(other$fbk13)) {
					return false;
				}

				fbk14Matches: {
					Object this$fbk14 = this.getFbk14();
					Object other$fbk14 = other.getFbk14();
					if (this$fbk14 == null) {
						if (other$fbk14 == null) {
							break fbk14Matches;
						}
					} else if (this$fbk14.equals(other$fbk14)) {
						break fbk14Matches;
					}

					return false;
				}

				fbk15Matches: {
					Object this$fbk15 = this.getFbk15();
					Object other$fbk15 = other.getFbk15();
					if (this$fbk15 == null) {
						if (other$fbk15 == null) {
							break fbk15Matches;
						}
					} else if (this$fbk15.equals(other$fbk15)) {
						break fbk15Matches;
					}

					return false;
				}

				Object this$fbk16 = this.getFbk16();
				Object other$fbk16 = other.getFbk16();
				if (this$fbk16 == null) {
					if (other$fbk16 != null) {
						return false;
					}
				} else if (!this$fbk16.equals(other$fbk16)) {
					return false;
				}

				Object this$fbk17 = this.getFbk17();
				Object other$fbk17 = other.getFbk17();
				if (this$fbk17 == null) {
					if (other$fbk17 != null) {
						return false;
					}
				} else if (!this$fbk17.equals(other$fbk17)) {
					return false;
				}

				fbk18Matches: {
					Object this$fbk18 = this.getFbk18();
					Object other$fbk18 = other.getFbk18();
					if (this$fbk18 == null) {
						if (other$fbk18 == null) {
							break fbk18Matches;
						}
					} else if (this$fbk18.equals(other$fbk18)) {
						break fbk18Matches;
					}

					return false;
				}

				fbk19Matches: {
					Object this$fbk19 = this.getFbk19();
					Object other$fbk19 = other.getFbk19();
					if (this$fbk19 == null) {
						if (other$fbk19 == null) {
							break fbk19Matches;
						}
					} else if (this$fbk19.equals(other$fbk19)) {
						break fbk19Matches;
					}

					return false;
				}

				Object this$fbk20 = this.getFbk20();
				Object other$fbk20 = other.getFbk20();
				if (this$fbk20 == null) {
					if (other$fbk20 != null) {
						return false;
					}
				} else if (!this$fbk20.equals(other$fbk20)) {
					return false;
				}

				// Extension field, the last field checked; a null here still matches a null on the
				// other side.
				Object this$extendField = this.getExtendField();
				Object other$extendField = other.getExtendField();
				if (this$extendField == null) {
					if (other$extendField != null) {
						return false;
					}
				} else if (!this$extendField.equals(other$extendField)) {
					return false;
				}

				// Reached only when every declared field matched. Inherited fields are not
				// compared, so notices that differ only in those values still count as equal.
				return true;
			}
		}
	}

	/**
	 * Returns true for a PurchaseNotice or any subclass. A subclass can override this to narrow
	 * which objects it treats as comparable, and equals calls it on the other object.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseNotice;
	}

	/**
	 * Folds the same fields that equals reads, in the same order, so equal notices always hash
	 * alike. Changing any field of a notice stored in a HashSet or used as a HashMap key leaves it
	 * filed under its old hash.
	 */
	public int hashCode() {
		int PRIME = 59;
		// Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
		// field is null. Arithmetic wraps on int overflow without error.
		int result = 1;
		Object $templateVersion = this.getTemplateVersion();
		// With templateVersion = 2, Integer.hashCode gives 2, so result = 1 * 59 + 2 = 61. With it
		// null, result = 102, and a null busAccount then gives 102 * 59 + 43 = 6061.
		result = result * 59 + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		Object $busAccount = this.getBusAccount();
		result = result * 59 + ($busAccount == null ? 43 : $busAccount.hashCode());
		Object $businessType = this.getBusinessType();
		result = result * 59 + ($businessType == null ? 43 : $businessType.hashCode());
		Object $businessId = this.getBusinessId();
		result = result * 59 + ($businessId == null ? 43 : $businessId.hashCode());
		Object $templateNumber = this.getTemplateNumber();
		result = result * 59 + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		Object $templateAccount = this.getTemplateAccount();
		result = result * 59 + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		Object $noticeNumber = this.getNoticeNumber();
		result = result * 59 + ($noticeNumber == null ? 43 : $noticeNumber.hashCode());
		Object $noticeTitle = this.getNoticeTitle();
		result = result * 59 + ($noticeTitle == null ? 43 : $noticeTitle.hashCode());
		Object $noticeContent = this.getNoticeContent();
		result = result * 59 + ($noticeContent == null ? 43 : $noticeContent.hashCode());
		Object $noticeType = this.getNoticeType();
		result = result * 59 + ($noticeType == null ? 43 : $noticeType.hashCode());
		Object $noticeStatus = this.getNoticeStatus();
		result = result * 59 + ($noticeStatus == null ? 43 : $noticeStatus.hashCode());
		Object $noticeScope = this.getNoticeScope();
		result = result * 59 + ($noticeScope == null ? 43 : $noticeScope.hashCode());
		Object $top = this.getTop();
		result = result * 59 + ($top == null ? 43 : $top.hashCode());
		Object $effectiveTime = this.getEffectiveTime();
		// Date.hashCode depends on the millisecond value, so hashes stay consistent with the
		// millisecond comparison in equals.
		result = result * 59 + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
		Object $expiryTime = this.getExpiryTime();
		result = result * 59 + ($expiryTime == null ? 43 : $expiryTime.hashCode());
		Object $publishTime = this.getPublishTime();
		result = result * 59 + ($publishTime == null ? 43 : $publishTime.hashCode());
		Object $publishUser = this.getPublishUser();
		result = result * 59 + ($publishUser == null ? 43 : $publishUser.hashCode());
		Object $publishUserId = this.getPublishUserId();
		result = result * 59 + ($publishUserId == null ? 43 : $publishUserId.hashCode());
		Object $fbk1 = this.getFbk1();
		result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
		Object $fbk2 = this.getFbk2();
		result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
		Object $fbk3 = this.getFbk3();
		result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
		Object $fbk4 = this.getFbk4();
		result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
		Object $fbk5 = this.getFbk5();
		result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
		Object $fbk6 = this.getFbk6();
		result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
		Object $fbk7 = this.getFbk7();
		result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
		Object $fbk8 = this.getFbk8();
		result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
		Object $fbk9 = this.getFbk9();
		result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
		Object $fbk10 = this.getFbk10();
		result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
		Object $fbk11 = this.getFbk11();
		result = result * 59 + ($fbk11 == null ? 43 : $fbk11.hashCode());
		Object $fbk12 = this.getFbk12();
		result = result * 59 + ($fbk12 == null ? 43 : $fbk12.hashCode());
		Object $fbk13 = this.getFbk13();
		result = result * 59 + ($fbk13 == null ? 43 : $fbk13.hashCode());
		Object $fbk14 = this.getFbk14();
		result = result * 59 + ($fbk14 == null ? 43 : $fbk14.hashCode());
		Object $fbk15 = this.getFbk15();
		result = result * 59 + ($fbk15 == null ? 43 : $fbk15.hashCode());
		Object $fbk16 = this.getFbk16();
		result = result * 59 + ($fbk16 == null ? 43 : $fbk16.hashCode());
		Object $fbk17 = this.getFbk17();
		result = result * 59 + ($fbk17 == null ? 43 : $fbk17.hashCode());
		Object $fbk18 = this.getFbk18();
		result = result * 59 + ($fbk18 == null ? 43 : $fbk18.hashCode());
		Object $fbk19 = this.getFbk19();
		result = result * 59 + ($fbk19 == null ? 43 : $fbk19.hashCode());
		Object $fbk20 = this.getFbk20();
		result = result * 59 + ($fbk20 == null ? 43 : $fbk20.hashCode());
		Object $extendField = this.getExtendField();
		result = result * 59 + ($extendField == null ? 43 : $extendField.hashCode());
		// The final value covers 39 fields; a change in any one of them usually changes it.
		return result;
	}
}
