/*
 * Maps one row of the els_esign_v3_attachment table to a MyBatis-Plus entity, with each field
 * bound by @TableField to its snake_case column and Lombok @Data generating the accessors. Because
 * @EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the fields declared
 * here, so two objects that differ only in BaseEntity fields are equal. @SrmLength caps string
 * lengths, and remark has no cap. @Dict links signType and uploaded to the dictionaries
 * srmEsignFileType and yn. Upload time is read and written as yyyy-MM-dd HH:mm:ss, and the
 * effective and expiry dates as yyyy-MM-dd, with JSON output rendered in GMT+8.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: e签宝V3文件表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_esign_v3_attachment对象", description = "e签宝V3文件表")
@TableName("els_esign_v3_attachment")
public class ElsEsignV3Attachment extends BaseEntity {

    /**
     * The version number is fixed at 1L, so Java serialization uses this value rather than one
     * computed from the class's shape. When a field is added, a stream written before the change
     * can still be read, and the new field comes back null. The number must change only when old
     * streams must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id(文件表的id)
     */
    @Schema(description = "关联id(文件表的id)")

    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 0采购 1销售
     */
    @Schema(description = "0采购 1销售")

    @TableField(value = "account_type")
    @SrmLength(max = 50)
    private String accountType;
    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")

    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 业务单据行id
     */
    @Schema(description = "业务单据行id")

    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /** 业务类型*/
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    private String businessType;

    /** 文件类型*/
    @Schema(description ="文件类型")
    @TableField(value = "file_type")
    @SrmLength(max = 100)
    private String fileType;

    /** 文件上传方账号*/
    @Schema(description = "文件上传方账号")
    @TableField(value = "upload_els_account")
    @SrmLength(max = 50)
    private String uploadElsAccount;
    /** 文件上传方子账号*/
    @Schema(description = "文件上传方子账号")
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 50)
    private String uploadSubAccount;

    /** 上传时间*/
    @Schema(description = "上传时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "upload_time")
    private Date uploadTime;

    /** 文件名称*/
    @Schema(description = "文件名称")
    @TableField(value = "file_name")
    @SrmLength(max = 100)
    private String fileName;

    /** absoluteFilePath*/
    @Schema(description = "absoluteFilePath")
    @TableField(value = "absolute_file_path")
    @SrmLength(max = 1000)
    private String absoluteFilePath;

    /** 文件路径*/
    @Schema(description = "文件路径")
    @TableField(value = "file_path")
    @SrmLength(max = 1000)
    private String filePath;

    /** 文件大小*/
    @Schema(description = "文件大小")
    @TableField(value = "file_size")
    @SrmLength(max = 100)
    private String fileSize;

    /** 发送状态：0:否、1：是*/
    @Schema(description = "发送状态：0:否、1：是")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;

    /** 查收状态：0:否、1：是*/
    @Schema(description = "查收状态：0:否、1：是")
    @TableField(value = "receive_status")
    @SrmLength(max = 100)
    private String receiveStatus;
    /** 签署类型：0:附件、1：主体*/
    @Schema(description = "签署类型：0:附件、1：主体")
    @TableField(value = "sign_type")
    @Dict("srmEsignFileType")
    @SrmLength(max = 100)
    private String signType;

    /** 备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    private String remark;

    /**
     * 是否已上传
     */
    @Schema(description = "是否已上传")
    @TableField(value = "is_uploaded")
    @SrmLength(max = 1)
    @Dict("yn")
    private String uploaded;

    /**
     * 上传文件id（e签宝返回值）
     */
    @Schema(description = "上传文件id（e签宝返回值）")
    @TableField(value = "file_id")
    @SrmLength(max = 50)
    private String fileId;

    /**
     * 上传文件名称
     */
    @Schema(description = "上传文件名称")
    @TableField(value = "upload_file_name")
    @SrmLength(max = 100)
    private String uploadFileName;
    /**
     * 签署文件路径
     */
    @Schema(description = "签署文件路径")
    @TableField(value = "sign_file_path")
    @SrmLength(max = 1000)
    private String signFilePath;

    /** fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /** 扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /** 版本*/
    @Schema(description = "版本")
    @TableField(value = "attachment_version")
    @SrmLength(max = 100)
    private String attachmentVersion;

    /**
     * 生效日期
     */
    @Schema(description = "生效日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    private Date effectiveDate;
    /** 失效日期*/
    @Schema(description = "失效日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    private Date expiryDate;
}
