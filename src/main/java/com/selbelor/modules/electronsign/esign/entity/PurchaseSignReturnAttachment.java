/*
 * Maps one row of the purchase_sign_return_attachment table for a file sent back after signing.
 * Each field binds by @TableField to the named column. @SrmLength caps each string field's length
 * and tags its validation message with an i18n key. Lombok @Data generates the accessors. Because
 * callSuper is false, the generated equals and hashCode compare only the fields declared here and
 * ignore everything inherited from BaseEntity. Two rows that differ only in inherited fields
 * therefore count as equal, for example inside a HashSet. sendStatus and receiveStatus hold the
 * strings "0" or "1" as text, not booleans. The three Date fields use the same pattern for Spring
 * request binding (@DateTimeFormat) and for Jackson output (@JsonFormat). Jackson writes them in
 * GMT+8. uploadTime keeps seconds, as in 2024-01-05 13:07:09. effectiveDate and expiryDate keep
 * only the day, as in 2024-01-05, so their time of day is dropped when written as JSON.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_sign_retrun_attachment对象
 */
@Data
@TableName("purchase_sign_return_attachment")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_sign_retrun_attachment对象", description = "采方签署回传文件")
public class PurchaseSignReturnAttachment extends BaseEntity {
    /**
     * Fixes the Java serialization version at 1, so adding or removing fields below does not by
     * itself change the class's stream identity. Changing this number makes instances serialized
     * under the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a1c")
    private java.lang.String relationId;

    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "业务单据id", scopeI18key = "i18n_title_businessId")
    private java.lang.String headId;

    /**
     * 业务单据行id
     */
    @Schema(description = "业务单据行id")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "业务单据行id", scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private java.lang.String itemNumber;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    private java.lang.String businessType;

    /**
     * 文件类型
     */
    @Schema(description = "文件类型")
    @TableField(value = "file_type")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "i18n_field_fileType")
    private java.lang.String fileType;

    /**
     * 文件上传方账号
     */
    @Schema(description = "文件上传方账号")
    @TableField(value = "upload_els_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方账号", scopeI18key = "i18n_field_uploadElsAccount")
    private java.lang.String uploadElsAccount;

    /**
     * 文件上传方子账号
     */
    @Schema(description = "文件上传方子账号")
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方子账号", scopeI18key = "i18n_field_uploadSubAccount")
    private java.lang.String uploadSubAccount;

    /**
     * 上传时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "上传时间")
    @TableField(value = "upload_time")
    private java.util.Date uploadTime;

    /**
     * 文件名称
     */
    @Schema(description = "文件名称")
    @TableField(value = "file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "i18n_field_fileName")
    private java.lang.String fileName;

    /**
     * 文件路径
     */
    @Schema(description = "文件路径")
    @TableField(value = "file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "i18n_field_filePath")
    private java.lang.String filePath;

    /**
     * 文件大小
     */
    @Schema(description = "文件大小")
    @TableField(value = "file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "i18n_field_fileSize")
    private java.lang.String fileSize;

    /**
     * 发送状态：0:否、1：是
     */
    @Schema(description = "发送状态：0:否、1：是")
    @TableField(value = "send_status")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private java.lang.String sendStatus;

    /**
     * 查收状态：0:否、1：是
     */
    @Schema(description = "查收状态：0:否、1：是")
    @TableField(value = "receive_status")
    @SrmLength(max = 100, scopeTitle = "查收状态", scopeI18key = "i18n_field_receiveStatus")
    private java.lang.String receiveStatus;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private java.lang.String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private java.lang.String extendField;

    /**
     * 版本
     */
    @Schema(description = "版本")
    @TableField(value = "attachment_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private java.lang.String attachmentVersion;

    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "生效日期")
    @TableField(value = "effective_date")
    private java.util.Date effectiveDate;

    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "失效日期")
    @TableField(value = "expiry_date")
    private java.util.Date expiryDate;

}
