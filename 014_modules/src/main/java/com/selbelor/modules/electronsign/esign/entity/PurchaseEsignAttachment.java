/*
 * Maps one row of the purchase_esign_attachment table through MyBatis-Plus, with each field bound
 * to its column by @TableField and described for the OpenAPI schema by @Schema. Lombok's @Data
 * generates the getters, setters, toString, equals and hashCode. By default, the generated equals
 * and hashCode compare only the fields declared here, not those inherited from BaseEntity. Each
 * String field carries an @SrmLength limit plus a title and i18n key. The two coded fields,
 * esignType and uploaded, are tied to the dictionaries srmEsignFileType and yn through @Dict.
 * Jackson writes uploadTime as "yyyy-MM-dd HH:mm:ss" in GMT+8, and writes effectiveDate and
 * expiryDate as date-only "yyyy-MM-dd" in GMT+8, so 2024-03-05 10:30:00 UTC comes out as
 * 2024-03-05 18:30:00. The matching @DateTimeFormat patterns govern Spring's binding of request
 * parameters into these fields, where Spring performs that binding.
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

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采方签署附件
 */

@Data
@TableName("purchase_esign_attachment")
@Tag(name = "purchase_esign_attachment对象", description = "采方签署附件")
public class PurchaseEsignAttachment extends BaseEntity {

    /**
     * The fixed serial version lets Java serialization accept previously serialized instances
     * after fields are added, as long as the changes stay compatible; changing the value makes
     * existing serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_field_RKWW_26e81a3c")
    private java.lang.String relationId;


    /**
     * 业务单据id
     */
    @TableField(value = "head_id")
    @Schema(description = "业务单据id")
    @SrmLength(max = 50,scopeTitle = "业务单据id",scopeI18key = "i18n_title_businessId")
    private java.lang.String headId;

    /**
     * 业务单据行id
     */
    @TableField(value = "item_number")
    @Schema(description = "业务单据行id")
    @SrmLength(max = 100,scopeTitle = "业务单据行id",scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private java.lang.String itemNumber;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @SrmLength(max = 100,scopeTitle = "业务类型",scopeI18key = "i18n_field_busType")
    private java.lang.String businessType;

    /**
     * 文件类型
     */
    @TableField(value = "file_type")
    @Schema(description = "文件类型")
    @SrmLength(max = 100,scopeTitle = "文件类型",scopeI18key = "i18n_field_fileType")
    private java.lang.String fileType;

    /**
     * 文件上传方账号
     */
    @TableField(value = "upload_els_account")
    @Schema(description = "文件上传方账号")
    @SrmLength(max = 50,scopeTitle = "文件上传方账号",scopeI18key = "i18n_field_uploadElsAccount")
    private java.lang.String uploadElsAccount;


    /**
     * 文件上传方子账号
     */
    @TableField(value = "upload_sub_account")
    @Schema(description = "文件上传方子账号")
    @SrmLength(max = 50,scopeTitle = "文件上传方子账号",scopeI18key = "i18n_field_uploadSubAccount")
    private java.lang.String uploadSubAccount;

    /**
     * 上传时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "upload_time")
    @Schema(description = "上传时间")
    private java.util.Date uploadTime;

    /**
     * 文件名称
     */
    @TableField(value = "file_name")
    @Schema(description = "文件名称")
    @SrmLength(max = 100,scopeTitle = "文件名称",scopeI18key = "i18n_field_fileName")
    private java.lang.String fileName;

    /**
     * 文件路径
     */
    @TableField(value = "file_path")
    @Schema(description = "文件路径")
    @SrmLength(max = 1000,scopeTitle = "文件路径",scopeI18key = "i18n_field_filePath")
    private java.lang.String filePath;

    /**
     * 文件大小
     */
    @TableField(value = "file_size")
    @Schema(description = "文件大小")
    @SrmLength(max = 100,scopeTitle = "文件大小",scopeI18key = "i18n_field_fileSize")
    private java.lang.String fileSize;

    /**
     * 发送状态
     */
    @TableField(value = "send_status")
    @Schema(description = "发送状态：0:否、1：是")
    @SrmLength(max = 100,scopeTitle = "发送状态",scopeI18key = "i18n_field_sendStatus")
    private java.lang.String sendStatus;

    /**
     * 查收状态
     */
    @TableField(value = "receive_status")
    @Schema(description = "查收状态：0:否、1：是")
    @SrmLength(max = 100,scopeTitle = "查收状态",scopeI18key = "i18n_field_receiveStatus")
    private java.lang.String receiveStatus;

    /**
     * 签署类型
     */
    @TableField(value = "esign_type")
    @Schema(description = "签署类型：0:附件、1：主体")
    @Dict("srmEsignFileType")
    @SrmLength(max = 100,scopeTitle = "签署类型",scopeI18key = "i18n_title_signedTypes")
    private java.lang.String esignType;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private java.lang.String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100,scopeTitle = "扩展字段",scopeI18key = "i18n_field_extendField")
    private java.lang.String extendField;
    /**
     * 版本
     */
    @TableField(value = "attachment_version")
    @Schema(description = "版本")
    @SrmLength(max = 100,scopeTitle = "版本",scopeI18key = "i18n_field_version")
    private java.lang.String attachmentVersion;
    /**
     * 生效日期
     */
    @TableField(value = "effective_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "生效日期")
    private java.util.Date effectiveDate;
    /**
     * 失效日期
     */
    @TableField(value = "expiry_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "失效日期")
    private java.util.Date expiryDate;

    /**
     * 是否上传e签宝
     */
    @TableField(value = "is_uploaded")
    @Dict("yn")
    @Schema(description = "是否上传e签宝")
    @SrmLength(max = 1,scopeTitle = "是否上传e签宝" ,scopeI18key = "i18n_column_LaUawliDMFVcRPYm")
    private String uploaded;

    /**
     * e签宝返回文件id
     */
    @TableField(value = "file_id")
    @Schema(description = "e签宝返回文件id")
    @SrmLength(max = 50,scopeTitle = "e签宝返回文件id" ,scopeI18key = "i18n_field_WPsvMQIWW_7ed6b438")
    private String fileId;

    /**
     * 上传文件名
     */
    @TableField(value = "upload_file_name")
    @Schema(description = "上传文件名")
    @SrmLength(max = 100,scopeTitle = "上传文件名" ,scopeI18key = "i18n_field_filesName")
    private String uploadFileName;

    /**
     * 签署文件路径
     */
    @TableField(value = "esign_file_path")
    @Schema(description = "签署文件路径")
    @SrmLength(max = 1000,scopeTitle = "签署文件路径" ,scopeI18key = "i18n_field_PWQIHO_ee674bb8")
    private String esignFilePath;

}
