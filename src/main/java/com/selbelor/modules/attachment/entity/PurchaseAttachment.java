/*
 * Maps one row of the purchase_attachment table to a MyBatis-Plus entity, with each persisted
 * field bound to a column by @TableField. Lombok @Data generates the getters, setters, toString,
 * equals and hashCode, and by Lombok's default equals and hashCode compare only the fields
 * declared here, not those inherited from BaseEntity. Jackson's @JsonFormat writes uploadTime to
 * the second and effectiveDate and expiryDate to the day, all in GMT+8, while Spring's
 * @DateTimeFormat parses request parameters with the same patterns. absoluteFilePath and
 * sourceOptType carry exist = false, so MyBatis-Plus leaves them out of generated SQL and they
 * live only on the object. Several String codes, such as the yn flags and businessType, are tied
 * by @Dict to a named dictionary.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_attachment
 */
@Data
@TableName("purchase_attachment")
@Tag(name = "purchase_attachment对象", description = "采购附件")
public class PurchaseAttachment extends BaseEntity {
    /**
     * A fixed value keeps the Java serialization identifier stable when fields are added or
     * reordered, so a previously serialized instance is not rejected by Java serialization for a
     * version mismatch after such a change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "")
    private String relationId;
    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "业务单据id", scopeI18key = "")
    private String headId;
    /**
     * 业务单据行号
     */
    @Schema(description = "业务单据行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "业务单据行号", scopeI18key = "")
    private String itemNumber;
    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @Dict("srmBusinessType")
    @SrmNotEmpty(zhMessage = "业务类型")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
    private String businessType;
    /**
     * 跳转路径
     */
    @TableField(value = "action_route_path")
    @SrmLength(max = 1000, scopeTitle = "跳转路径", scopeI18key = "")
    private String actionRoutePath;
    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "")
    private String sourceNumber;
    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 文件类型
     */
    @Schema(description = "文件类型")
    @TableField(value = "file_type")
    @Dict("srmFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "")
    private String fileType;
    /**
     * 文件上传方账号
     */
    @Schema(description = "文件上传方账号")
    @TableField(value = "upload_els_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方账号", scopeI18key = "")
    private String uploadElsAccount;
    /**
     * 文件上传方子账号
     */
    @Schema(description = "文件上传方子账号")
    @TableField(value = "upload_sub_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方子账号", scopeI18key = "")
    private String uploadSubAccount;
    /**
     * 上传时间
     */
    @Schema(description = "上传时间")
    @TableField(value = "upload_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    /**
     * 文件名称
     */
    @Schema(description = "文件名称")
    @TableField(value = "file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "")
    private String fileName;
    /**
     * 文件路径
     */
    @Schema(description = "文件路径")
    @TableField(value = "file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "")
    private String filePath;
    /**
     * 文件大小
     */
    @Schema(description = "文件大小")
    @TableField(value = "file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "")
    private String fileSize;
    /**
     * 发送状态：0:否、1：是
     */
    @Schema(description = "发送状态：0:否、1：是")
    @TableField(value = "send_status")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "")
    private String sendStatus;
    /**
     * 查收状态：0:否、1：是
     */
    @Schema(description = "查收状态：0:否、1：是")
    @TableField(value = "receive_status")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "查收状态", scopeI18key = "")
    private String receiveStatus;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
    private String remark;
    /**
     * 来源类型：1：系统创建，2：外部系统
     */
    @Schema(description = "来源类型：1：系统创建，2：外部系统")
    @TableField(value = "source_type")
    @Dict("fileSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "")
    private String sourceType;
    /**
     * 文件存储方式
     */
    @TableField(value = "save_type")
    @Dict("fileStorageType")
    @SrmLength(max = 100, scopeTitle = "存储方式", scopeI18key = "")
    private String saveType;
    /**
     * 物料编号
     */
    @Schema(description = "物料编号")
    @TableField(value = "material_number")
    @SrmLength(max = 100, scopeTitle = "物料编号", scopeI18key = "")
    private String materialNumber;
    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @SrmLength(max = 100, scopeTitle = "物料名称", scopeI18key = "")
    private String materialName;

    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;

    /**
     * Like fbk1, fbk2 is stored verbatim in its own column, and nothing in this class reads or
     * derives it.
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;
    /**
     * fbk3 has the same cap of 100 as the other spare fields, and only its scopeTitle number
     * differs.
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;
    /**
     * fbk4 is persisted to the column named fbk4.
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;

    /**
     * fbk5 follows the same pattern as the other spare fields.
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "备用字段6", scopeI18key = "")
    private String fbk6;

    /**
     * fbk7 is another spare field with the same max of 100.
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "备用字段7", scopeI18key = "")
    private String fbk7;

    /**
     * fbk8 maps to the column of the same name.
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "备用字段8", scopeI18key = "")
    private String fbk8;

    /**
     * fbk9 is the ninth spare field, capped at 100.
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "备用字段9", scopeI18key = "")
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "备用字段10", scopeI18key = "")
    private String fbk10;


    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String extendField;

    /**
     * 版本
     */
    @TableField(value = "attachment_version")
    @Schema(description = "版本")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "")
    private String attachmentVersion;
    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**
     * 协议类型
     */
    @Schema(description = "协议类型")
    @TableField(value = "protocol_type")
    @Dict("protocolType")
    @SrmLength(max = 100, scopeTitle = "协议类型", scopeI18key = "")
    private String protocolType;
    /**
     * 绝对路径
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String absoluteFilePath;
    /**
     * 来源操作类型，不入库
     */
    @TableField(exist = false)
    private String sourceOptType;
    /**
     * 上传类型
     */
    @TableField(value = "upload_type")
    private String uploadType;
}
