/*
 * Holds one attachment record for a sales document, mapped by MyBatis-Plus onto the
 * sale_attachment table through each TableField column name, with shared columns coming from
 * BaseEntity and Lombok generating accessors, equals, hashCode and toString. Every String field
 * except uploadType carries SrmLength, so the length validator can reject values such as a
 * fileName over 100 characters or a filePath over 1000. Dict marks the coded fields (business
 * type, file type, the yn send and receive flags, source type, protocol type) for dictionary
 * lookup. uploadTime is written to JSON in GMT+8 using the same pattern that form binding accepts.
 */
package com.selbelor.modules.attachment.entity;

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
 * @Description 销售附件
 */
@Data
@TableName("sale_attachment")
@Tag(name = "sale_attachment对象", description = "销售附件")
public class SaleAttachment extends BaseEntity {

    /**
     * Pinned serialization version: Java compares it when deserializing, so keeping it at 1 lets
     * streams written before a compatible field change still load. Because it is static, Lombok
     * generates no accessor for it and MyBatis-Plus does not treat it as a column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "")
    private String relationId;
    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "业务单据id", scopeI18key = "")
    private String headId;

    /**
     * 业务单据行号
     */
    @Schema(description = "业务单据行号")
    @TableField("item_number")
    @SrmLength(max = 100, scopeTitle = "业务单据行号", scopeI18key = "")
    private String itemNumber;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField("business_type")
    @Dict("srmBusinessType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
    private String businessType;

    /**
     * 跳转路径
     */
    @TableField("action_route_path")
    @SrmLength(max = 1000, scopeTitle = "跳转路径", scopeI18key = "")
    private String actionRoutePath;

    /**
     * 来源单号
     */
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "")
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;

    /**
     * 工厂
     */
    @Schema(description = "工厂")
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 文件类型
     */
    @Schema(description = "文件类型")
    @TableField("file_type")
    @Dict("srmFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "")
    private String fileType;

    /**
     * 文件上传方账号
     */
    @Schema(description = "文件上传方账号")
    @TableField("upload_els_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方账号", scopeI18key = "")
    private String uploadElsAccount;

    /**
     * 文件上传方子账号
     */
    @Schema(description = "文件上传方子账号")
    @TableField("upload_sub_account")
    @SrmLength(max = 100, scopeTitle = "文件上传方子账号", scopeI18key = "")
    private String uploadSubAccount;

    /**
     * 上传时间
     */
    @Schema(description = "上传时间")
    @TableField("upload_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    /**
     * 文件名称
     */
    @Schema(description = "文件名称")
    @TableField("file_name")
    @SrmLength(max = 100, scopeTitle = "文件名称", scopeI18key = "")
    private String fileName;

    /**
     * 文件路径
     */
    @Schema(description = "文件路径")
    @TableField("file_path")
    @SrmLength(max = 1000, scopeTitle = "文件路径", scopeI18key = "")
    private String filePath;

    /**
     * 文件大小
     */
    @Schema(description = "文件大小")
    @TableField("file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "")
    private String fileSize;
    /**
     * 发送状态
     */
    @Schema(description = "发送状态：0:否、1：是")
    @TableField("send_status")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "")
    @Dict("yn")
    private String sendStatus;
    /**
     * 查收状态
     */
    @Schema(description = "查收状态：0:否、1：是")
    @TableField("receive_status")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "查收状态", scopeI18key = "")
    private String receiveStatus;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
    private String remark;

    /**
     * 来源类型：1：系统创建，2：外部系统
     */
    @Schema(description = "来源类型：1：系统创建，2：外部系统")
    @TableField("source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "")
    @Dict("srmBusinessType")
    private String sourceType;

    /**
     * 存储方式
     */
    @TableField("save_type")
    @SrmLength(max = 100, scopeTitle = "存储方式", scopeI18key = "")
    private String saveType;

    /**
     * 物料编码
     */
    @Schema(description = "物料编号")
    @TableField("material_number")
    @SrmLength(max = 100, scopeTitle = "物料编号", scopeI18key = "")
    private String materialNumber;

    /**
     * 物料名称
     */
    @Schema(description = "物料名称")
    @TableField("material_name")
    @SrmLength(max = 100, scopeTitle = "物料名称", scopeI18key = "")
    private String materialName;

    /**
     * 备用字段1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
    private String fbk5;

    /**
     * 备用字段6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "备用字段6", scopeI18key = "")
    private String fbk6;

    /**
     * 备用字段7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "备用字段7", scopeI18key = "")
    private String fbk7;

    /**
     * 备用字段8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "备用字段8", scopeI18key = "")
    private String fbk8;

    /**
     * 备用字段9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "备用字段9", scopeI18key = "")
    private String fbk9;

    /**
     * 备用字段10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "备用字段10", scopeI18key = "")
    private String fbk10;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "")
    private String extendField;

    /**
     * 协议类型
     */
    @Schema(description = "协议类型")
    @TableField("protocol_type")
    @Dict("protocolType")
    @SrmLength(max = 100, scopeTitle = "协议类型", scopeI18key = "")
    private String protocolType;

    /**
     * Not a database column: exist = false makes MyBatis-Plus leave it out of generated inserts,
     * updates and selects. It therefore holds only whatever value code sets on the object and
     * travels only in memory and through serialization, never through the table. It is still
     * checked by SrmLength with a cap of 100 characters, against 1000 for the stored filePath, and
     * it gives no scopeTitle.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String absoluteFilePath;

    /**
     * Mapped to the upload_type column, but unlike every other String field in this class it has
     * no SrmLength, so the length validator applies no cap to it. It also has no Schema
     * description, so generated API docs list it without text.
     */
    @TableField("upload_type")
    private String uploadType;

}
