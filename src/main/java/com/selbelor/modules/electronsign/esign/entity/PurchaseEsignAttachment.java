/*
 * Holds one row of the purchase_esign_attachment table, which records a purchaser-side signing
 * attachment: the owning document and line, the uploader, where the file is stored and its send,
 * receive and signing-type flags. MyBatis-Plus maps each field to the column named in its
 * TableField annotation. Lombok generates accessors whose setters return this, so calls can be
 * chained. Because equals and hashCode skip the BaseEntity superclass, two objects with equal
 * fields in this class compare equal even when their inherited fields differ. SrmLength caps each
 * string's length for validation, and Dict attaches display text from a dictionary code or, for
 * the uploader account, from a templated lookup in els_enterprise_info. Date fields are written to
 * JSON in GMT+8: upload time to the second, and effective and expiry dates to the day.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采方签署附件
 */
@Data
@TableName("purchase_esign_attachment")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_esign_attachment对象", description="采方签署附件")
public class PurchaseEsignAttachment extends BaseEntity {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50,scopeTitle="关联id",scopeI18key="i18n_field_RKWW_26e81a3c")
	private String relationId;

	/**业务单据id*/
	@TableField("head_id")
	@ApiModelProperty(value = "业务单据id",position = 3)
	@SrmLength(max = 50,scopeTitle="业务单据id",scopeI18key = "i18n_title_businessId")
	private String headId;

	/**业务单据行id*/
	@TableField("item_number")
	@ApiModelProperty(value = "业务单据行id",position = 4)
	@SrmLength(max = 100,scopeTitle="业务单据行id",scopeI18key="i18n_field_EStFcWW_4b0e0da7")
	private String itemNumber;

	/**业务类型*/
	@TableField("business_type")
	@ApiModelProperty(value = "业务类型",position = 5)
	@SrmLength(max = 100,scopeTitle="业务类型",scopeI18key="i18n_field_busType")
	private String businessType;

	/**文件类型*/
	@TableField("file_type")
	@ApiModelProperty(value = "文件类型",position = 6)
	@SrmLength(max = 100,scopeTitle="文件类型",scopeI18key="i18n_field_fileType")
	private String fileType;

	/**文件上传方账号*/
	@TableField("upload_els_account")
	@ApiModelProperty(value = "文件上传方账号",position = 7)
	@SrmLength(max = 50,scopeTitle="文件上传方账号",scopeI18key="i18n_field_uploadElsAccount")
	@Dict(dicCode = "els_account = '${uploadElsAccount}'",dictTable = "els_enterprise_info",dicText = "concat(els_account,'_',name)")
	private String uploadElsAccount;

	/**文件上传方子账号*/
	@TableField("upload_sub_account")
	@ApiModelProperty(value = "文件上传方子账号",position = 8)
	@SrmLength(max = 50,scopeTitle="文件上传方子账号",scopeI18key="i18n_field_uploadSubAccount")
	private String uploadSubAccount;

	/**上传时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("upload_time")
	@ApiModelProperty(value = "上传时间",position = 9)
	private Date uploadTime;

	/**文件名称*/
	@TableField("file_name")
	@ApiModelProperty(value = "文件名称",position = 10)
	@SrmLength(max = 100,scopeTitle="文件名称",scopeI18key="i18n_field_fileName")
	private String fileName;

	/**文件路径*/
	@TableField("file_path")
	@ApiModelProperty(value = "文件路径",position = 11)
	@SrmLength(max = 1000,scopeTitle="文件路径",scopeI18key="i18n_field_filePath")
	private String filePath;

	/**文件大小*/
	@TableField("file_size")
	@ApiModelProperty(value = "文件大小",position = 12)
	@SrmLength(max = 100,scopeTitle="文件大小",scopeI18key="i18n_field_fileSize")
	private String fileSize;

	/**发送状态：0:否、1：是*/
	@TableField("send_status")
	@ApiModelProperty(value = "发送状态：0:否、1：是",position = 13)
	@SrmLength(max = 100,scopeTitle="发送状态",scopeI18key="i18n_field_sendStatus")
	private String sendStatus;

	/**查收状态：0:否、1：是*/
	@TableField("receive_status")
	@ApiModelProperty(value = "查收状态：0:否、1：是",position = 14)
	@SrmLength(max = 100,scopeTitle="查收状态",scopeI18key="i18n_field_receiveStatus")
	private String receiveStatus;

	/**签署类型：0:附件、1：主体*/
	@TableField("esign_type")
	@ApiModelProperty(value = "签署类型：0:附件、1：主体",position = 15)
	@Dict(dicCode = "srmEsignFileType")
	@SrmLength(max = 100,scopeTitle="签署类型",scopeI18key="i18n_title_signedTypes")
	private String esignType;

	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注",position = 16)
	@SrmLength(max = 1000,scopeTitle="备注",scopeI18key="i18n_field_remark")
	private String remark;

	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 17)
	@SrmLength(max = 100,scopeTitle="fbk1",scopeI18key="i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 18)
	@SrmLength(max = 100,scopeTitle="fbk2",scopeI18key="i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 19)
	@SrmLength(max = 100,scopeTitle="fbk3",scopeI18key="i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 20)
	@SrmLength(max = 100,scopeTitle="fbk4",scopeI18key="i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 21)
	@SrmLength(max = 100,scopeTitle="fbk5",scopeI18key="i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 22)
	@SrmLength(max = 100,scopeTitle="fbk6",scopeI18key="i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 23)
	@SrmLength(max = 100,scopeTitle="fbk7",scopeI18key="i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 24)
	@SrmLength(max = 100,scopeTitle="fbk8",scopeI18key="i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 25)
	@SrmLength(max = 100,scopeTitle="fbk9",scopeI18key="i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 26)
	@SrmLength(max = 100,scopeTitle="fbk10",scopeI18key="i18n_field_WWWWW_5cb818e")
	private String fbk10;

	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 27)
	@SrmLength(max = 100,scopeTitle="扩展字段",scopeI18key="i18n_field_extendField")
	private String extendField;

	/**版本*/
	@TableField("attachment_version")
	@ApiModelProperty(value = "版本",position = 28)
	@SrmLength(max = 100,scopeTitle="版本",scopeI18key="i18n_field_version")
	private String attachmentVersion;

	/**生效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("effective_date")
	@ApiModelProperty(value = "生效日期",position = 29)
	private Date effectiveDate;

	/**失效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("expiry_date")
	@ApiModelProperty(value = "失效日期",position = 30)
	private Date expiryDate;

	/**
	 * The Java name uploaded differs from the column is_uploaded, so the TableField mapping is
	 * what joins them. The length cap of 1 allows a single-character flag, and the "yn" dictionary
	 * code supplies its display text. This field, fileId, uploadFileName and esignFilePath all
	 * reuse Swagger position 26, which fbk10 also uses. Their order in the generated docs
	 * therefore does not follow position alone.
	 */
	@TableField("is_uploaded")
	@ApiModelProperty(value = "是否上传e签宝",position = 26)
	@Dict(dicCode = "yn")
	@SrmLength(max =1,scopeTitle = "是否上传e签宝",scopeI18key = "i18n_column_LaUawliDMFVcRPYm")
	private String uploaded;
	/**
	 * Stores the file id that the e-signature service returns after an upload, capped at 50
	 * characters for validation. It stays null until the application sets it, because nothing in
	 * this class assigns it.
	 */
	@TableField("file_id")
	@ApiModelProperty(value = "e签宝返回文件id",position = 26)
	@SrmLength(max = 50, scopeTitle = "e签宝返回文件id", scopeI18key = "i18n_field_WPsvMQIWW_7ed6b438")
	private String fileId;
	/**
	 * Holds the uploaded file's name in its own column, upload_file_name, apart from fileName.
	 * Both are capped at 100 characters, so a name that passes validation for one also fits the
	 * other.
	 */
	@TableField("upload_file_name")
	@ApiModelProperty(value = "上传文件名",position = 26)
	@SrmLength(max =100,scopeTitle = "上传文件名",scopeI18key = "i18n_field_filesName")
	private String uploadFileName;
	/**
	 * Stores where the signed file is kept in its own column, esign_file_path, apart from
	 * filePath. It is capped at 1000 characters, the same limit as filePath, so either location
	 * can hold a path of the same length.
	 */
	@TableField("esign_file_path")
	@ApiModelProperty(value = "签署文件路径",position = 26)
	@SrmLength(max =1000,scopeTitle = "签署文件路径",scopeI18key = "i18n_field_PWQIHO_ee674bb8")
	private String esignFilePath;
}
