/*
 * Holds one tender-project clarification record and maps it onto the
 * purchase_tender_clarification_info table through MyBatis-Plus, with @TableField binding each
 * field to a column and @ApiModelProperty describing it for Swagger API docs. Getters hand back
 * stored values unchanged, and setters return the same instance so a record can be filled in one
 * chained expression. The three date fields are written and read as JSON strings in the pattern
 * yyyy-MM-dd HH:mm:ss at GMT+8, and several string fields carry @Dict dictionary codes. equals,
 * hashCode and toString use only the fields declared here and never call the superclass versions,
 * while the check-type accessors override those of BaseCheckTypeEntity.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 招标项目澄清
 */
@TableName("purchase_tender_clarification_info")
@ApiModel(value="purchase_tender_clarification_info对象", description="招标项目澄清")
public class PurchaseTenderClarificationInfo extends BaseCheckTypeEntity {

    /**
     * Kept at 1L because Java serialization compares this value when reading a stored instance
     * back; changing it makes copies serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**分包Id*/
    @ApiModelProperty(value = "分包Id", position = 2)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**招标项目Id*/
    @ApiModelProperty(value = "招标项目Id", position = 3)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**招标文件头Id*/
    @ApiModelProperty(value = "招标文件头Id", position = 3)
    @TableField(value = "attachment_head_id")
    @SrmLength(max = 50)
    private String attachmentHeadId;
    /**澄清单号*/
    @ApiModelProperty(value = "澄清单号", position = 5)
    @TableField(value = "clarification_number")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationNumber;
    /**供应商澄清id*/
    @ApiModelProperty(value = "供应商澄清id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**标题*/
    @ApiModelProperty(value = "标题", position = 6)
    @TableField(value = "title")
    @KeyWord
    @SrmLength(max = 100)
    private String title;
    /**发送时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间", position = 7)
    @TableField(value = "publish_time")
    private Date publishTime;
    /**状态：0-已保存，1-待发送，2-已发送*/
    @ApiModelProperty(value = "状态：0-已保存，1-待发送，2-已发送", position = 8)
    @TableField(value = "status")
    @Dict(dicCode = "clarification_status")
    @SrmLength(max = 100)
    private String status;
    /**确认数*/
    @ApiModelProperty(value = "确认数", position = 9)
    @TableField(value = "confirm_number")
    private Integer confirmNumber;
    /**总数*/
    @ApiModelProperty(value = "总数", position = 10)
    @TableField(value = "total")
    private Integer total;
    /**文件澄清截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "澄清截止时间", position = 11)
    @TableField(value = "file_clarification_end_time")
    private Date fileClarificationEndTime;
    /**开标时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开标时间", position = 11)
    @TableField(value = "open_bidding_time")
    private Date openBiddingTime;
    /**文件递交截止时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "递交截止时间", position = 12)
    @TableField(value = "file_submit_end_time")
    private Date fileSubmitEndTime;
    /**澄清内容*/
    @ApiModelProperty(value = "澄清内容", position = 13)
    @TableField(value = "content")
    private String content;

    /**审查方式 0-预审 1-后审*/
    @ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
    @TableField(value = "check_type")
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
    
    /**招标文件是否变更：0-否 1-是*/
    @ApiModelProperty(value = "招标文件是否变更：0-否 1-是", position = 15)
    @TableField(value = "bidding_documents")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String biddingDocuments;
    
    /**递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回*/
    @ApiModelProperty(value = "递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回", position = 15)
    @TableField(value = "supplier_had_response_handler_type")
    @Dict(dicCode = "supplierHadResponseHandlerType")
    @SrmLength(max = 100)
    private String supplierHadResponseHandlerType;
    
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
	/**
	 * Getters return the field exactly as stored, with no defaulting, so each one yields null when
	 * the setter was never called or the column came back empty.
	 */
	public String getSubpackageId() {
		return subpackageId;
	}
	public String getTenderProjectId() {
		return tenderProjectId;
	}
	public String getAttachmentHeadId() {
		return attachmentHeadId;
	}
	public String getClarificationNumber() {
		return clarificationNumber;
	}
	public String getRelationId() {
		return relationId;
	}
	public String getTitle() {
		return title;
	}
	public Date getPublishTime() {
		return publishTime;
	}
	/**
	 * Status is a String tied to the clarification_status dictionary, documented as "0" saved, "1"
	 * waiting to send, "2" sent, so callers must compare against "2" rather than the number 2.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * Boxed Integer that may be null; unboxing it for arithmetic, such as comparing it with
	 * getTotal(), throws NullPointerException unless it is checked first.
	 */
	public Integer getConfirmNumber() {
		return confirmNumber;
	}
	/**
	 * No rule here ties total to confirmNumber, so a record with confirmNumber 3 and total 2 is
	 * stored and returned as given.
	 */
	public Integer getTotal() {
		return total;
	}
	/**
	 * The clarification, open-bidding and submission deadlines are independent Date fields, and
	 * this class does not check their order against each other.
	 */
	public Date getFileClarificationEndTime() {
		return fileClarificationEndTime;
	}
	public Date getOpenBiddingTime() {
		return openBiddingTime;
	}
	public Date getFileSubmitEndTime() {
		return fileSubmitEndTime;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Overrides the base class accessor, so any call to getCheckType() on this object, including
	 * one made through a BaseCheckTypeEntity reference, returns this class's field, documented as
	 * "0" pre-review or "1" post-review.
	 */
	@Override
	public String getCheckType() {
		return checkType;
	}
	/**
	 * Documented as "0" no or "1" yes in the yn dictionary, saying whether the tender documents
	 * were changed.
	 */
	public String getBiddingDocuments() {
		return biddingDocuments;
	}
	/**
	 * Documented as "0" for returning already-submitted bid files automatically when the
	 * clarification is sent, or "1" for only prompting suppliers to withdraw them.
	 */
	public String getSupplierHadResponseHandlerType() {
		return supplierHadResponseHandlerType;
	}
	/**
	 * fbk1 to fbk10 are spare columns with no meaning given in this class, each limited to 100
	 * characters.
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
	/**
	 * Every setter assigns the field and returns this, so calls chain, for example new
	 * PurchaseTenderClarificationInfo().setTenderProjectId(p).setStatus("0") gives one object
	 * holding both values.
	 */
	public PurchaseTenderClarificationInfo setSubpackageId(String subpackageId) {
		this.subpackageId = subpackageId;
		return this;
	}
	public PurchaseTenderClarificationInfo setTenderProjectId(String tenderProjectId) {
		this.tenderProjectId = tenderProjectId;
		return this;
	}
	public PurchaseTenderClarificationInfo setAttachmentHeadId(String attachmentHeadId) {
		this.attachmentHeadId = attachmentHeadId;
		return this;
	}
	public PurchaseTenderClarificationInfo setClarificationNumber(String clarificationNumber) {
		this.clarificationNumber = clarificationNumber;
		return this;
	}
	public PurchaseTenderClarificationInfo setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}
	public PurchaseTenderClarificationInfo setTitle(String title) {
		this.title = title;
		return this;
	}
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderClarificationInfo setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
		return this;
	}
	/**
	 * Accepts any string, not only the documented "0", "1" or "2".
	 */
	public PurchaseTenderClarificationInfo setStatus(String status) {
		this.status = status;
		return this;
	}
	/**
	 * Takes null or any Integer; nothing keeps it between zero and total.
	 */
	public PurchaseTenderClarificationInfo setConfirmNumber(Integer confirmNumber) {
		this.confirmNumber = confirmNumber;
		return this;
	}
	public PurchaseTenderClarificationInfo setTotal(Integer total) {
		this.total = total;
		return this;
	}
	/**
	 * Same pattern and zone as the field, so the deadline parses back to the instant that was
	 * written.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderClarificationInfo setFileClarificationEndTime(Date fileClarificationEndTime) {
		this.fileClarificationEndTime = fileClarificationEndTime;
		return this;
	}
	/**
	 * Same pattern and zone as the field, so the open-bidding time parses back to the instant that
	 * was written.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderClarificationInfo setOpenBiddingTime(Date openBiddingTime) {
		this.openBiddingTime = openBiddingTime;
		return this;
	}
	/**
	 * Same pattern and zone as the field, so the submission deadline parses back to the instant
	 * that was written.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseTenderClarificationInfo setFileSubmitEndTime(Date fileSubmitEndTime) {
		this.fileSubmitEndTime = fileSubmitEndTime;
		return this;
	}
	public PurchaseTenderClarificationInfo setContent(String content) {
		this.content = content;
		return this;
	}
	/**
	 * Returns this concrete type, so a chain that calls setCheckType first can still go on to this
	 * class's other setters.
	 */
	@Override
	public PurchaseTenderClarificationInfo setCheckType(String checkType) {
		this.checkType = checkType;
		return this;
	}
	public PurchaseTenderClarificationInfo setBiddingDocuments(String biddingDocuments) {
		this.biddingDocuments = biddingDocuments;
		return this;
	}
	/**
	 * Stores the handling code as given; nothing limits it to "0" or "1".
	 */
	public PurchaseTenderClarificationInfo setSupplierHadResponseHandlerType(String supplierHadResponseHandlerType) {
		this.supplierHadResponseHandlerType = supplierHadResponseHandlerType;
		return this;
	}
	/**
	 * Spare-column setters follow the same chaining pattern and store the value without checks.
	 */
	public PurchaseTenderClarificationInfo setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	public PurchaseTenderClarificationInfo setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	/**
	 * Builds its text through the getters in declaration order; a null field prints as null and
	 * content is printed in full, so long clarification text makes long output.
	 */
	@Override
	public String toString() {
		// Inherited fields are left out, so two objects with different base-class values can print
		// the same text.
		return "PurchaseTenderClarificationInfo(subpackageId=" + getSubpackageId() + ", tenderProjectId=" + getTenderProjectId()
				+ ", attachmentHeadId=" + getAttachmentHeadId() + ", clarificationNumber=" + getClarificationNumber()
				+ ", relationId=" + getRelationId() + ", title=" + getTitle() + ", publishTime=" + getPublishTime() + ", status="
				+ getStatus() + ", confirmNumber=" + getConfirmNumber() + ", total=" + getTotal() + ", fileClarificationEndTime="
				+ getFileClarificationEndTime() + ", openBiddingTime=" + getOpenBiddingTime() + ", fileSubmitEndTime="
				+ getFileSubmitEndTime() + ", content=" + getContent() + ", checkType=" + getCheckType() + ", biddingDocuments="
				+ getBiddingDocuments() + ", supplierHadResponseHandlerType=" + getSupplierHadResponseHandlerType() + ", fbk1="
				+ getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6()
				+ ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ")";
	}
	/**
	 * Compares the fields declared in this class one pair at a time and returns false at the first
	 * pair that differs; base-class fields take no part, so two records differing only in
	 * inherited values count as equal.
	 */
	@Override
	public boolean equals(final Object o) {
		// Same reference is equal at once, which skips all the comparisons below.
		if (o == this) return true;
		// Rejects null and objects of any other type, since instanceof is false for both.
		if (!(o instanceof PurchaseTenderClarificationInfo)) return false;
		final PurchaseTenderClarificationInfo other = (PurchaseTenderClarificationInfo) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// can refuse and equals stays symmetric between the two types.
		if (!other.canEqual((Object) this)) return false;
		// Integer fields are checked before the strings; the order changes only where a mismatch
		// stops the checks, not the result.
		final Object this$confirmNumber = this.getConfirmNumber();
		final Object other$confirmNumber = other.getConfirmNumber();
		// Null-safe test: both null counts as equal, one null and one not counts as different,
		// otherwise Integer.equals decides.
		if (this$confirmNumber == null ? other$confirmNumber != null : !this$confirmNumber.equals(other$confirmNumber))
			return false;
		final Object this$total = this.getTotal();
		final Object other$total = other.getTotal();
		if (this$total == null ? other$total != null : !this$total.equals(other$total)) return false;
		final Object this$subpackageId = this.getSubpackageId();
		final Object other$subpackageId = other.getSubpackageId();
		if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId))
			return false;
		final Object this$tenderProjectId = this.getTenderProjectId();
		final Object other$tenderProjectId = other.getTenderProjectId();
		if (this$tenderProjectId == null ? other$tenderProjectId != null : !this$tenderProjectId
				.equals(other$tenderProjectId)) return false;
		final Object this$attachmentHeadId = this.getAttachmentHeadId();
		final Object other$attachmentHeadId = other.getAttachmentHeadId();
		if (this$attachmentHeadId == null ? other$attachmentHeadId != null : !this$attachmentHeadId
				.equals(other$attachmentHeadId)) return false;
		final Object this$clarificationNumber = this.getClarificationNumber();
		final Object other$clarificationNumber = other.getClarificationNumber();
		if (this$clarificationNumber == null ? other$clarificationNumber != null : !this$clarificationNumber
				.equals(other$clarificationNumber)) return false;
		final Object this$relationId = this.getRelationId();
		final Object other$relationId = other.getRelationId();
		if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
			return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		// Date.equals compares millisecond instants, so two times that print the same in the
		// seconds-only JSON pattern but differ by 500 ms are not equal.
		final Object this$publishTime = this.getPublishTime();
		final Object other$publishTime = other.getPublishTime();
		if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
			return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$fileClarificationEndTime = this.getFileClarificationEndTime();
		final Object other$fileClarificationEndTime = other.getFileClarificationEndTime();
		if (this$fileClarificationEndTime == null ? other$fileClarificationEndTime != null : !this$fileClarificationEndTime
				.equals(other$fileClarificationEndTime)) return false;
		final Object this$openBiddingTime = this.getOpenBiddingTime();
		final Object other$openBiddingTime = other.getOpenBiddingTime();
		if (this$openBiddingTime == null ? other$openBiddingTime != null : !this$openBiddingTime
				.equals(other$openBiddingTime)) return false;
		final Object this$fileSubmitEndTime = this.getFileSubmitEndTime();
		final Object other$fileSubmitEndTime = other.getFileSubmitEndTime();
		if (this$fileSubmitEndTime == null ? other$fileSubmitEndTime != null : !this$fileSubmitEndTime
				.equals(other$fileSubmitEndTime)) return false;
		// Content is compared by full String equality, so any whitespace difference makes the
		// records unequal.
		final Object this$content = this.getContent();
		final Object other$content = other.getContent();
		if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
		// Reads the field through the overridden getter, so this compares this class's check type,
		// not any base-class value.
		final Object this$checkType = this.getCheckType();
		final Object other$checkType = other.getCheckType();
		if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType))
			return false;
		final Object this$biddingDocuments = this.getBiddingDocuments();
		final Object other$biddingDocuments = other.getBiddingDocuments();
		if (this$biddingDocuments == null ? other$biddingDocuments != null : !this$biddingDocuments
				.equals(other$biddingDocuments)) return false;
		final Object this$supplierHadResponseHandlerType = this.getSupplierHadResponseHandlerType();
		final Object other$supplierHadResponseHandlerType = other.getSupplierHadResponseHandlerType();
		if (this$supplierHadResponseHandlerType == null ? other$supplierHadResponseHandlerType != null : !this$supplierHadResponseHandlerType
				.equals(other$supplierHadResponseHandlerType)) return false;
		// The ten spare columns are compared like the other strings, so a change in any of them
		// breaks equality.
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
		// Reached only when every field matched.
		return true;
	}
	/**
	 * Accepts this class and any subclass; a subclass that adds compared fields needs its own
	 * equals, hashCode and canEqual so mixed comparisons stay symmetric.
	 */
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseTenderClarificationInfo;
	}
	/**
	 * Combines the same fields equals compares, so equal objects always get equal hash codes;
	 * base-class fields are left out here as well.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 59 and adds the next field's hash, letting int
		// overflow wrap around.
		final int PRIME = 59;
		int result = 1;
		final Object $confirmNumber = this.getConfirmNumber();
		// A null field adds 43; for example confirmNumber null and total 5 give 1*59+43 = 102,
		// then 102*59+5 = 6023.
		result = result * PRIME + ($confirmNumber == null ? 43 : $confirmNumber.hashCode());
		final Object $total = this.getTotal();
		result = result * PRIME + ($total == null ? 43 : $total.hashCode());
		final Object $subpackageId = this.getSubpackageId();
		result = result * PRIME + ($subpackageId == null ? 43 : $subpackageId.hashCode());
		final Object $tenderProjectId = this.getTenderProjectId();
		result = result * PRIME + ($tenderProjectId == null ? 43 : $tenderProjectId.hashCode());
		final Object $attachmentHeadId = this.getAttachmentHeadId();
		result = result * PRIME + ($attachmentHeadId == null ? 43 : $attachmentHeadId.hashCode());
		final Object $clarificationNumber = this.getClarificationNumber();
		result = result * PRIME + ($clarificationNumber == null ? 43 : $clarificationNumber.hashCode());
		final Object $relationId = this.getRelationId();
		result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		final Object $publishTime = this.getPublishTime();
		// Date.hashCode is derived from the millisecond value, which matches the millisecond
		// comparison in equals.
		result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $fileClarificationEndTime = this.getFileClarificationEndTime();
		result = result * PRIME + ($fileClarificationEndTime == null ? 43 : $fileClarificationEndTime.hashCode());
		final Object $openBiddingTime = this.getOpenBiddingTime();
		result = result * PRIME + ($openBiddingTime == null ? 43 : $openBiddingTime.hashCode());
		final Object $fileSubmitEndTime = this.getFileSubmitEndTime();
		result = result * PRIME + ($fileSubmitEndTime == null ? 43 : $fileSubmitEndTime.hashCode());
		final Object $content = this.getContent();
		result = result * PRIME + ($content == null ? 43 : $content.hashCode());
		final Object $checkType = this.getCheckType();
		result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
		final Object $biddingDocuments = this.getBiddingDocuments();
		result = result * PRIME + ($biddingDocuments == null ? 43 : $biddingDocuments.hashCode());
		final Object $supplierHadResponseHandlerType = this.getSupplierHadResponseHandlerType();
		result = result * PRIME + ($supplierHadResponseHandlerType == null ? 43 : $supplierHadResponseHandlerType.hashCode());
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
		// The result depends on mutable fields, so changing a field after the object is put in a
		// HashSet or used as a HashMap key makes it unfindable there.
		return result;
	}
    
    
}
