/*
 * Maps one row of the els_esign_v3_attachment table to a MyBatis-Plus entity for a file in an
 * electronic-signing flow. It records which business document and line the file belongs to, who
 * uploaded it, where it is stored, its send, receive and upload flags, and the file id returned by
 * the signing service. Lombok's @Data supplies the getters, while each setter is written out to
 * return this so calls can be chained, for example new
 * ElsEsignV3Attachment().setHeadId(h).setFileName(n). Because callSuper is false, equals and
 * hashCode ignore inherited BaseEntity fields, so two rows with the same own fields compare equal.
 * @Dict names a lookup table or dictionary code for account and code fields, and every string
 * field except remark carries an @SrmLength maximum.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: e签宝V3文件表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_esign_v3_attachment")
@ApiModel(value = "els_esign_v3_attachment对象", description = "e签宝V3文件表")
public class ElsEsignV3Attachment extends BaseEntity {

	/**
	 * The serial version is fixed, so Java serialization does not compute an id that would change
	 * whenever fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id(文件表的id)*/
    @ApiModelProperty(value = "关联id(文件表的id)", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
	/**0采购 1销售*/
    @ApiModelProperty(value = "0采购 1销售", position = 3)
    @TableField(value = "account_type")
    @SrmLength(max = 50)
    private java.lang.String accountType;
	/**业务单据id*/
    @ApiModelProperty(value = "业务单据id", position = 4)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
	/**业务单据行id*/
    @ApiModelProperty(value = "业务单据行id", position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
	/**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 6)
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    private java.lang.String businessType;
	/**文件类型*/
    @ApiModelProperty(value = "文件类型", position = 7)
    @TableField(value = "file_type")
    @SrmLength(max = 100)
    private java.lang.String fileType;
	/**文件上传方账号*/
    @ApiModelProperty(value = "文件上传方账号", position = 8)
    @TableField(value = "upload_els_account")
    @SrmLength(max = 50)
    @Dict(dictTable = "els_enterprise_info", dicCode = "els_account = '${uploadElsAccount}'", dicText = "concat(els_account,'_',name)")
    private java.lang.String uploadElsAccount;
	/**文件上传方子账号*/
    @ApiModelProperty(value = "文件上传方子账号", position = 9)
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 50)
    @Dict(dictTable = "els_subaccount_info", dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dicText = "concat(sub_account,'_',realname)")
    private java.lang.String uploadSubAccount;
	/**上传时间*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "上传时间", position = 10)
    @TableField(value = "upload_time")
    private java.util.Date uploadTime;
	/**文件名称*/
    @ApiModelProperty(value = "文件名称", position = 11)
    @TableField(value = "file_name")
    @SrmLength(max = 100)
    private java.lang.String fileName;
	/**absoluteFilePath*/
    @ApiModelProperty(value = "absoluteFilePath", position = 12)
    @TableField(value = "absolute_file_path")
    @SrmLength(max = 1000)
    private java.lang.String absoluteFilePath;
	/**文件路径*/
    @ApiModelProperty(value = "文件路径", position = 13)
    @TableField(value = "file_path")
    @SrmLength(max = 1000)
    private java.lang.String filePath;
	/**文件大小*/
    @ApiModelProperty(value = "文件大小", position = 14)
    @TableField(value = "file_size")
    @SrmLength(max = 100)
    private java.lang.String fileSize;
	/**发送状态：0:否、1：是*/
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 15)
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private java.lang.String sendStatus;
	/**查收状态：0:否、1：是*/
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 16)
    @TableField(value = "receive_status")
    @SrmLength(max = 100)
    private java.lang.String receiveStatus;
	/**签署类型：0:附件、1：主体*/
    @ApiModelProperty(value = "签署类型：0:附件、1：主体", position = 17)
    @TableField(value = "sign_type")
    @Dict(dicCode = "srmEsignFileType")
    @SrmLength(max = 100)
    private java.lang.String signType;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 18)
    @TableField(value = "remark")
    private java.lang.String remark;
	/**是否已上传*/
	@ApiModelProperty(value = "是否已上传", position = 19)
	@TableField(value = "is_uploaded")
	@SrmLength(max = 1)
	@Dict(dicCode = "yn")
	private java.lang.String uploaded;
	/**上传文件id（e签宝返回值）*/
	@ApiModelProperty(value = "上传文件id（e签宝返回值）", position = 20)
	@TableField(value = "file_id")
	@SrmLength(max = 50)
	private java.lang.String fileId;
	/**上传文件名称*/
	@ApiModelProperty(value = "上传文件名称", position = 21)
	@TableField(value = "upload_file_name")
	@SrmLength(max = 100)
	private java.lang.String uploadFileName;
	/**签署文件路径*/
	@ApiModelProperty(value = "签署文件路径", position = 22)
	@TableField(value = "sign_file_path")
	@SrmLength(max = 1000)
	private java.lang.String signFilePath;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 23)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 24)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 25)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 26)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 27)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 28)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 29)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 30)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 31)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 32)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 33)
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private java.lang.String extendField;
	/** 版本*/
	@ApiModelProperty(value = "版本", position = 34)
	@TableField(value = "attachment_version")
	@SrmLength(max = 100)
	private java.lang.String attachmentVersion;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "生效日期", position = 35)
	@TableField(value = "effective_date")
	private java.util.Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "失效日期", position = 36)
	@TableField(value = "expiry_date")
	private java.util.Date expiryDate;

public ElsEsignV3Attachment setRelationId(java.lang.String relationId) {
this.relationId = relationId;
return this;
}

/**
 * accountType is held as text, so callers must compare it with string codes such as "0" or "1"; a
 * numeric comparison will never match.
 */
public ElsEsignV3Attachment setAccountType(java.lang.String accountType) {
this.accountType = accountType;
return this;
}

/**
 * headId allows 50 characters, while itemNumber for the document line allows 100, so they are not
 * interchangeable keys.
 */
public ElsEsignV3Attachment setHeadId(java.lang.String headId) {
this.headId = headId;
return this;
}

public ElsEsignV3Attachment setItemNumber(java.lang.String itemNumber) {
this.itemNumber = itemNumber;
return this;
}

/**
 * businessType and fileType are free text of up to 100 characters with no dictionary attached.
 */
public ElsEsignV3Attachment setBusinessType(java.lang.String businessType) {
this.businessType = businessType;
return this;
}

public ElsEsignV3Attachment setFileType(java.lang.String fileType) {
this.fileType = fileType;
return this;
}

public ElsEsignV3Attachment setUploadElsAccount(java.lang.String uploadElsAccount) {
this.uploadElsAccount = uploadElsAccount;
return this;
}

/**
 * The lookup in els_subaccount_info filters on this value and on uploadElsAccount together, so a
 * sub-account resolves only when the main account it belongs to is also set; sub-account s01 shows
 * as "s01_" followed by its realname.
 */
public ElsEsignV3Attachment setUploadSubAccount(java.lang.String uploadSubAccount) {
this.uploadSubAccount = uploadSubAccount;
return this;
}

/**
 * The setter repeats the field's pattern and GMT+8 zone, so Jackson reads and writes yyyy-MM-dd
 * HH:mm:ss in that zone whether it binds through the field or this method; milliseconds are not
 * kept in JSON.
 */
@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
public ElsEsignV3Attachment setUploadTime(java.util.Date uploadTime) {
this.uploadTime = uploadTime;
return this;
}

public ElsEsignV3Attachment setFileName(java.lang.String fileName) {
this.fileName = fileName;
return this;
}

/**
 * absoluteFilePath and filePath are separate columns of up to 1000 characters, and nothing here
 * keeps them consistent; setting one leaves the other unchanged.
 */
public ElsEsignV3Attachment setAbsoluteFilePath(java.lang.String absoluteFilePath) {
this.absoluteFilePath = absoluteFilePath;
return this;
}

public ElsEsignV3Attachment setFilePath(java.lang.String filePath) {
this.filePath = filePath;
return this;
}

/**
 * fileSize is stored as text, so any code needing a number must parse it and handle null or
 * non-numeric content.
 */
public ElsEsignV3Attachment setFileSize(java.lang.String fileSize) {
this.fileSize = fileSize;
return this;
}

/**
 * sendStatus and receiveStatus are string flags of up to 100 characters; setting one never changes
 * the other.
 */
public ElsEsignV3Attachment setSendStatus(java.lang.String sendStatus) {
this.sendStatus = sendStatus;
return this;
}

public ElsEsignV3Attachment setReceiveStatus(java.lang.String receiveStatus) {
this.receiveStatus = receiveStatus;
return this;
}

/**
 * The stored value is a code whose label comes from the srmEsignFileType dictionary.
 */
public ElsEsignV3Attachment setSignType(java.lang.String signType) {
this.signType = signType;
return this;
}

public ElsEsignV3Attachment setRemark(java.lang.String remark) {
this.remark = remark;
return this;
}

public ElsEsignV3Attachment setUploaded(java.lang.String uploaded) {
this.uploaded = uploaded;
return this;
}

/**
 * fileId holds the identifier the signing service returns for the uploaded file, up to 50
 * characters.
 */
public ElsEsignV3Attachment setFileId(java.lang.String fileId) {
this.fileId = fileId;
return this;
}

/**
 * uploadFileName is kept apart from fileName, so the name sent to the signing service can differ
 * from the stored one.
 */
public ElsEsignV3Attachment setUploadFileName(java.lang.String uploadFileName) {
this.uploadFileName = uploadFileName;
return this;
}

/**
 * signFilePath is a third path column beside filePath and absoluteFilePath.
 */
public ElsEsignV3Attachment setSignFilePath(java.lang.String signFilePath) {
this.signFilePath = signFilePath;
return this;
}

/**
 * fbk1 through fbk10 are generic text columns of up to 100 characters each, with no dictionary or
 * format attached.
 */
public ElsEsignV3Attachment setFbk1(java.lang.String fbk1) {
this.fbk1 = fbk1;
return this;
}

public ElsEsignV3Attachment setFbk2(java.lang.String fbk2) {
this.fbk2 = fbk2;
return this;
}

public ElsEsignV3Attachment setFbk3(java.lang.String fbk3) {
this.fbk3 = fbk3;
return this;
}

public ElsEsignV3Attachment setFbk4(java.lang.String fbk4) {
this.fbk4 = fbk4;
return this;
}

public ElsEsignV3Attachment setFbk5(java.lang.String fbk5) {
this.fbk5 = fbk5;
return this;
}

public ElsEsignV3Attachment setFbk6(java.lang.String fbk6) {
this.fbk6 = fbk6;
return this;
}

public ElsEsignV3Attachment setFbk7(java.lang.String fbk7) {
this.fbk7 = fbk7;
return this;
}

public ElsEsignV3Attachment setFbk8(java.lang.String fbk8) {
this.fbk8 = fbk8;
return this;
}

public ElsEsignV3Attachment setFbk9(java.lang.String fbk9) {
this.fbk9 = fbk9;
return this;
}

public ElsEsignV3Attachment setFbk10(java.lang.String fbk10) {
this.fbk10 = fbk10;
return this;
}

/**
 * extendField is a single text column of up to 100 characters.
 */
public ElsEsignV3Attachment setExtendField(java.lang.String extendField) {
this.extendField = extendField;
return this;
}

/**
 * Versions are strings, so ordering compares text: "10" sorts before "9" unless callers parse
 * them.
 */
public ElsEsignV3Attachment setAttachmentVersion(java.lang.String attachmentVersion) {
this.attachmentVersion = attachmentVersion;
return this;
}

/**
 * Dates are written as yyyy-MM-dd in GMT+8, so the time of day is dropped, and an instant at 20:00
 * UTC appears as the next calendar day because GMT+8 puts it at 04:00.
 */
@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
public ElsEsignV3Attachment setEffectiveDate(java.util.Date effectiveDate) {
this.effectiveDate = effectiveDate;
return this;
}

/**
 * expiryDate uses the same day-only format; nothing here checks that it falls on or after
 * effectiveDate.
 */
@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
public ElsEsignV3Attachment setExpiryDate(java.util.Date expiryDate) {
this.expiryDate = expiryDate;
return this;
}
}
