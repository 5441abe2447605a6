/*
 * Maps one row of the els_cl_sign_attachment table, an attachment in an electronic-signing flow,
 * as a MyBatis-Plus entity that also serves as the JSON shape in the API. Lombok generates the
 * accessors, with chainable setters that return this. It also builds equals/hashCode from this
 * class's own fields only, ignoring those inherited from BaseEntity. Each column is bound
 * explicitly by @TableField, so renaming a Java field does not change the SQL column, and most
 * text columns carry @SrmLength with a maximum length and a localisation key for the field's
 * label.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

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
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 电子签附件
 */
@Data
@Accessors(chain = true)
@TableName("els_cl_sign_attachment")
@EqualsAndHashCode(callSuper = false)
@ToString
@Tag(name = "els_cl_sign_attachment对象", description = "契约锁附件表")
public class ElsClSignAttachment extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links this attachment to a record in the file table by that record's id, with a declared
     * maximum length of 50.
     */
    @Schema(description = "关联id(文件表的id)")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_field_RKWW_26e81a3c")
    private String relationId;

    /**
     * Holds the side as text, "0" for purchase and "1" for sale, so comparisons must use strings,
     * not integers.
     */
    @Schema(description = "0采购 1销售")
    @TableField("account_type")
    @SrmLength(max = 100, scopeTitle = "账号类型", scopeI18key = "i18n_field_eyAc_417435c1")
    private String accountType;

    /**
     * Together with itemNumber and businessType, ties the attachment to a business document and
     * one of its lines.
     */
    @Schema(description = "业务单据id")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "账号类型", scopeI18key = "i18n_title_businessId")
    private String headId;

    @Schema(description = "业务单据行id")
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "账号类型", scopeI18key = "i18n_field_EStFcWW_4b0e0da7")
    private String itemNumber;

    @Schema(description = "业务类型")
    @TableField("business_type")
    @SrmLength(max = 100, scopeTitle = "账号类型", scopeI18key = "i18n_field_busType")
    private String businessType;

    @Schema(description = "文件类型")
    @TableField("file_type")
    @SrmLength(max = 100, scopeTitle = "账号类型", scopeI18key = "i18n_field_fileType")
    private String fileType;

    @Schema(description = "文件上传方账号")
    @TableField("upload_els_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方账号", scopeI18key = "i18n_field_uploadElsAccount")
    private String uploadElsAccount;

    @Schema(description = "文件上传方子账号")
    @TableField("upload_sub_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方子账号", scopeI18key = "i18n_field_uploadSubAccount")
    private String uploadSubAccount;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "上传时间")
    @TableField("upload_time")
    private Date uploadTime;

    @Schema(description = "文件名称")
    @TableField("file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "i18n_field_fileName")
    private String fileName;

    @Schema(description = "文件路径")
    @TableField("file_path")
    @SrmLength(max = 100, scopeTitle = "文件路径", scopeI18key = "i18n_field_filePath")
    private String filePath;

    /**
     * Has no schema description and allows 1000 characters, ten times the limit on filePath.
     */
    @TableField("absolute_file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "i18n_absolute_file_path")
    private String absoluteFilePath;

    /**
     * Stored as text, so ordering or comparing sizes in SQL is lexical: "900" sorts after "1000".
     */
    @Schema(description = "文件大小")
    @TableField("file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "i18n_field_fileSize")
    private String fileSize;

    /**
     * "0" means not sent and "1" sent; receiveStatus below uses the same encoding for not received
     * and received.
     */
    @Schema(description = "发送状态：0:否，1：是")
    @TableField("send_status")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

    @Schema(description = "查收状态：0:否，1：是")
    @TableField("receive_status")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_receiveStatus")
    private String receiveStatus;

    /**
     * "0" marks a supplementary attachment and "1" the main document to be signed.
     */
    @Schema(description = "签署类型：0:附件，1：主体")
    @TableField("sign_type")
    @SrmLength(max = 100, scopeTitle = "签署类型", scopeI18key = "i18n_title_signedTypes")
    private String signType;

    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    @Schema(description = "是否已上传")
    @TableField("is_uploaded")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否已上传", scopeI18key = "i18n_field_KQIXV_c79e9491")
    private String uploaded;

    /**
     * Identifier that the schema describes as returned by the signing service when the file is
     * uploaded.
     */
    @Schema(description = "上传文件id（e签宝返回值）")
    @TableField("file_id")
    @SrmLength(max = 50, scopeTitle = "上传文件id", scopeI18key = "i18n_field_XVQIWW_b563f700")
    private String fileId;

    @Schema(description = "上传文件名称")
    @TableField("upload_file_name")
    @SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
    private String uploadFileName;

    /**
     * Allows 1000 characters, unlike the 100 allowed for filePath, for the location of the signed
     * result.
     */
    @Schema(description = "签署文件路径")
    @TableField("sign_file_path")
    @SrmLength(max = 1000, scopeTitle = "签署文件路径", scopeI18key = "i18n_field_PWQIHO_ee674bb8")
    private String signFilePath;

    /**
     * fbk1 through fbk10 are generic text columns of up to 100 characters, with no meaning fixed
     * in this class.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private String extendField;

    @Schema(description = "版本")
    @TableField("attachment_version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private String attachmentVersion;

    /**
     * Uses a date-only pattern in GMT+8, so the time of day is dropped on output. An instant late
     * in the UTC day shows as the next calendar date; for example, 18:00 UTC becomes the following
     * day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "生效日期")
    @TableField("effective_date")
    private Date effectiveDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @Schema(description = "失效日期")
    @TableField("expiry_date")
    private Date expiryDate;

    /**
     * Hidden from the API schema, and an Integer unlike the text flags above, annotated with the
     * del_flag dictionary code.
     */
    @Schema(description = "删除标识", hidden = true)
    @TableField("is_deleted")
    @Dict("del_flag")
    private Integer deleted;

}
