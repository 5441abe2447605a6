/*
 * Maps one row of the els_cl_sign_attachment table to a MyBatis-Plus entity built on BaseEntity.
 * Each field is bound to its column by @TableField. @SrmLength declares a maximum length with a
 * title and i18n key for validation messages, and @Dict declares code-to-text lookups. Lombok
 * generates the accessors, and with chain = true every setter returns this, so a record can be
 * filled as new ElsClSignAttachment().setHeadId(id).setFileName(name). With callSuper = false,
 * equals and hashCode compare only the fields declared here and ignore those inherited from
 * BaseEntity.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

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
 * @Description: els_cl_sign_attachment
 */
@Data
@TableName("els_cl_sign_attachment")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_cl_sign_attachment对象", description="契约锁附件表")
public class ElsClSignAttachment extends BaseEntity {
	/**
	 * Java serialization compares this value when reading an instance back, so it must stay 1L for
	 * previously serialized forms to load.
	 */
	private static final long serialVersionUID = 1L;

    /**关联id(文件表的id)*/
    @ApiModelProperty(value = "关联id(文件表的id)",position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_field_RKWW_26e81a3c")
    private String relationId;

    /**账号类型*/
    @ApiModelProperty(value = "0采购 1销售",position = 3)
    @TableField(value = "account_type")
    @SrmLength(max = 100,scopeTitle = "账号类型",scopeI18key = "i18n_field_eyAc_417435c1")
    private String accountType;

    /**
     * Up to 50 characters, and together with itemNumber and businessType it ties the attachment to
     * a business document and its line.
     */
    @ApiModelProperty(value = "业务单据id",position = 4)
    @TableField(value = "head_id")
    @SrmLength(max = 50,scopeTitle = "账号类型",scopeI18key = "i18n_title_businessId")
    private String headId;

    @ApiModelProperty(value = "业务单据行id",position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100,scopeTitle = "账号类型",scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private String itemNumber;

    @ApiModelProperty(value = "业务类型",position = 6)
    @TableField(value = "business_type")
    @SrmLength(max = 100,scopeTitle = "账号类型",scopeI18key = "i18n_field_busType")
    private String businessType;

    @ApiModelProperty(value = "文件类型",position = 7)
    @TableField(value = "file_type")
    @SrmLength(max = 100,scopeTitle = "账号类型",scopeI18key = "i18n_field_fileType")
    private String fileType;

    /**
     * The lookup declared here matches els_enterprise_info rows whose els_account equals this
     * value and uses concat(els_account,'_',name) as display text, so account A1 with name N would
     * show as A1_N.
     */
    @ApiModelProperty(value = "文件上传方账号",position = 8)
    @TableField(value = "upload_els_account")
    @SrmLength(max = 50,scopeTitle = "文件上传方账号",scopeI18key = "i18n_field_uploadElsAccount")
    @Dict(dicCode = "els_account = '${uploadElsAccount}'",dictTable = "els_enterprise_info",dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**
     * Stored independently of uploadElsAccount, with the same 50-character limit and no lookup of
     * its own.
     */
    @ApiModelProperty(value = "文件上传方子账号",position = 9)
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 50,scopeTitle = "文件上传方子账号",scopeI18key = "i18n_field_uploadSubAccount")
    private String uploadSubAccount;

    @ApiModelProperty(value = "上传时间",position = 10)
    @TableField(value = "upload_time")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    @ApiModelProperty(value = "文件名称",position = 11)
    @TableField(value = "file_name")
    @SrmLength(max = 100,scopeTitle = "文件名称",scopeI18key = "i18n_field_fileName")
    private String fileName;

    @ApiModelProperty(value = "文件路径",position = 12)
    @TableField(value = "file_path")
    @SrmLength(max = 100,scopeTitle = "文件路径",scopeI18key = "i18n_field_filePath")
    private String filePath;

    /**
     * Unlike filePath, which is capped at 100, this allows 1000 characters and carries no API
     * description or position.
     */
    @TableField(value = "absolute_file_path")
    @SrmLength(max = 1000,scopeTitle = "文件路径",scopeI18key = "i18n_absolute_file_path")
    private String absoluteFilePath;

    /**
     * Held as text rather than a number, so any size or unit string up to 100 characters is
     * accepted and no arithmetic is done on it.
     */
    @ApiModelProperty(value = "文件大小",position = 13)
    @TableField(value = "file_size")
    @SrmLength(max = 100,scopeTitle = "文件大小",scopeI18key = "i18n_field_fileSize")
    private String fileSize;

    /**
     * Per its description, the flag is "0" for no and "1" for yes, stored as a string, so
     * comparisons must use string values.
     */
    @ApiModelProperty(value = "发送状态：0:否、1：是",position = 14)
    @TableField(value = "send_status")
    @SrmLength(max = 100,scopeTitle = "发送状态",scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

    /**
     * Uses the same "0"/"1" string convention as sendStatus.
     */
    @ApiModelProperty(value = "查收状态：0:否、1：是",position = 15)
    @TableField(value = "receive_status")
    @SrmLength(max = 100,scopeTitle = "发送状态",scopeI18key = "i18n_field_receiveStatus")
    private String receiveStatus;

    /**
     * Per its description, "0" marks an ordinary attachment and "1" the main document to be
     * signed.
     */
    @ApiModelProperty(value = "签署类型：0:附件、1：主体",position = 16)
    @TableField(value = "sign_type")
    @SrmLength(max = 100,scopeTitle = "签署类型",scopeI18key = "i18n_title_signedTypes")
    private String signType;

    @ApiModelProperty(value = "备注",position = 17)
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * The Java name drops the is_ prefix of the column, and the length limit of 1 fits a
     * single-character value from the yn dictionary.
     */
    @ApiModelProperty(value = "是否已上传",position = 18)
    @TableField(value = "is_uploaded")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1,scopeTitle = "是否已上传",scopeI18key = "i18n_field_KQIXV_c79e9491")
    private String uploaded;


    /**
     * Per its description, this holds the file id returned after the upload, with a limit of 50
     * characters.
     */
    @ApiModelProperty(value = "上传文件id（e签宝返回值）",position = 19)
    @TableField(value = "file_id")
    @SrmLength(max = 50,scopeTitle = "上传文件id",scopeI18key = "i18n_field_XVQIWW_b563f700")
    private String fileId;

    @ApiModelProperty(value = "上传文件名称",position = 20)
    @TableField(value = "upload_file_name")
    @SrmLength(max = 100,scopeTitle = "上传文件名称",scopeI18key = "i18n_field_filesName")
    private String uploadFileName;

    /**
     * Allows 1000 characters, ten times the limit on filePath.
     */
    @ApiModelProperty(value = "签署文件路径",position = 21)
    @TableField(value = "sign_file_path")
    @SrmLength(max = 1000,scopeTitle = "签署文件路径",scopeI18key = "i18n_field_PWQIHO_ee674bb8")
    private String signFilePath;

    /**
     * fbk1 through fbk10 share the same shape: plain strings of up to 100 characters at
     * consecutive API positions 22 to 31.
     */
    @ApiModelProperty(value = "fbk1", position = 22)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 23)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "fbk3",position = 24)
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @ApiModelProperty(value = "fbk4",position = 25)
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @ApiModelProperty(value = "fbk5",position = 26)
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @ApiModelProperty(value = "fbk6",position = 27)
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @ApiModelProperty(value = "fbk7",position = 28)
    @TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @ApiModelProperty(value = "fbk8",position = 29)
    @TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @ApiModelProperty(value = "fbk9",position = 30)
    @TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @ApiModelProperty(value = "fbk10",position = 31)
    @TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * Free text of up to 100 characters, with no lookup attached.
     */
    @ApiModelProperty(value = "扩展字段", position = 32)
    @TableField(value = "extend_field")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private String extendField;

    @ApiModelProperty(value = "版本", position = 33)
    @TableField(value = "attachment_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private String attachmentVersion;

    /**
     * Only the day is written to and read from JSON, so any time of day is lost on a round trip
     * through the API.
     */
    @ApiModelProperty(value = "生效日期", position = 34)
    @TableField(value = "effective_date")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date effectiveDate;

    /**
     * Formatted exactly like effectiveDate, and nothing in this class enforces that it falls after
     * effectiveDate.
     */
    @ApiModelProperty(value = "失效日期", position = 35)
    @TableField(value = "expiry_date")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date expiryDate;

    /**删除标识*/
    @ApiModelProperty(value = "删除标识", hidden = true)
    @TableField(value = "is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;

}
