/*
 * Holds one row of the sale_esign_attachment table as a MyBatis-Plus entity, with each field bound
 * to its snake_case column by @TableField, and Lombok generating the accessors. Every text field
 * carries an @SrmLength cap of 50, 100 or 1000 characters, with a title and i18n key for the error
 * message. uploadTime is written to JSON as yyyy-MM-dd HH:mm:ss and the two validity dates as
 * yyyy-MM-dd, all in GMT+8, so an instant at 17:00 UTC shows as the next calendar day. sendStatus,
 * receiveStatus and esignType hold the codes "0" and "1" as strings, so callers must compare them
 * as text.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_esign_attachment
 */
@TableName("sale_esign_attachment")
@Tag(name = "sale_esign_attachment对象" , description = "供方签署附件")
@Data
public class SaleEsignAttachment extends BaseEntity {
	/**
	 * Pins the serialization version to 1, so adding or removing columns in this class does not by
	 * itself change the identifier the JVM checks when reading back serialized instances. Raise it
	 * only when older serialized forms must be refused.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50 , scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a1c")
    private String relationId;

	/**业务单据id*/
	@TableField(value = "head_id")
    @Schema(description = "业务单据id")
    @SrmLength(max = 50 , scopeTitle = "业务单据id", scopeI18key = "i18n_title_businessId")
    private String headId;

	/**业务单据行id*/
	@TableField(value = "item_number")
    @Schema(description = "业务单据行id")
    @SrmLength(max = 100 , scopeTitle = "业务单据行id", scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private String itemNumber;

	/**业务类型*/
	@TableField(value = "business_type")
    @Schema(description = "业务类型")
    @SrmLength(max = 100 , scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    private String businessType;

	/**文件类型*/
	@TableField(value = "file_type")
    @Schema(description = "文件类型")
    @SrmLength(max = 100 , scopeTitle = "文件类型", scopeI18key = "i18n_field_fileType")
    private String fileType;

	/**文件上传方账号*/
	@TableField(value = "upload_els_account")
    @Schema(description = "文件上传方账号")
    @SrmLength(max = 50 , scopeTitle = "文件上传方账号", scopeI18key = "i18n_field_uploadElsAccount")
    private String uploadElsAccount;

	/**文件上传方子账号*/
	@TableField(value = "upload_sub_account")
    @Schema(description = "文件上传方子账号")
    @SrmLength(max = 50 , scopeTitle = "文件上传方子账号", scopeI18key = "i18n_field_uploadSubAccount")
    private String uploadSubAccount;

	/**上传时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "upload_time")
    @Schema(description = "上传时间")
    private Date uploadTime;

	/**文件名称*/
	@TableField(value = "file_name")
    @Schema(description = "文件名称")
    @SrmLength(max = 100 , scopeTitle = "文件名称", scopeI18key = "i18n_field_fileName")
    private String fileName;

	/**文件路径*/
	@TableField(value = "file_path")
    @Schema(description = "文件路径")
    @SrmLength(max = 1000 , scopeTitle = "文件路径", scopeI18key = "i18n_field_filePath")
    private String filePath;

	/**文件大小*/
	@TableField(value = "file_size")
    @Schema(description = "文件大小")
    @SrmLength(max = 100 , scopeTitle = "文件大小", scopeI18key = "i18n_field_fileSize")
    private String fileSize;

	/**发送状态：0:否、1：是*/
	@TableField(value = "send_status")
    @Schema(description = "发送状态：0:否、1：是")
    @SrmLength(max = 100 , scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

	/**查收状态：0:否、1：是*/
	@TableField(value = "receive_status")
    @Schema(description = "查收状态：0:否、1：是")
    @SrmLength(max = 100 , scopeTitle = "查收状态", scopeI18key = "i18n_field_receiveStatus")
    private String receiveStatus;

	/**签署类型：0:附件、1：主体*/
	@TableField(value = "esign_type")
    @Schema(description = "签署类型：0:附件、1：主体")
	@Dict("srmEsignFileType")
    @SrmLength(max = 100 , scopeTitle = "签署类型", scopeI18key = "i18n_title_signedTypes")
    private String esignType;

	/**备注*/
	@TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000 , scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

	/**fbk1*/
	@TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100 , scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100 , scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100 , scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100 , scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100 , scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100 , scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100 , scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100 , scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100 , scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100 , scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

	/**扩展字段*/
	@TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100 , scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private String extendField;

	/**版本*/
	@TableField(value = "attachment_version")
    @Schema(description = "版本")
    @SrmLength(max = 100 , scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private String attachmentVersion;

	/**生效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;

	/**失效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;

	/**签署文件路径*/
	@TableField(value = "esign_file_path")
    @Schema(description = "签署文件路径")
    @SrmLength(max = 1000 , scopeTitle = "签署文件路径", scopeI18key = "i18n_field_PWQIHO_ee674bb8")
    private String esignFilePath;

	/**上传文件名*/
	@TableField(value = "upload_file_name")
    @Schema(description = "上传文件名")
    @SrmLength(max = 100 , scopeTitle = "上传文件名", scopeI18key = "i18n_field_filesName")
    private String uploadFileName;
}
