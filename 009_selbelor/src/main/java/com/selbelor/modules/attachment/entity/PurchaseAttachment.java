/*
 * Maps one row of the purchase_attachment table as a MyBatis-Plus entity, with each field bound to
 * the column named in its @TableField. The same fields also drive Excel import and export (15-wide
 * columns), Swagger model docs, and five @Dict dictionary codes. Lombok generates the accessors,
 * and its setters return this so they can be chained. Its equals, hashCode and toString use only
 * the fields declared here, not those inherited from BaseEntity. Every field is a String except
 * uploadTime. That field uses the pattern yyyy-MM-dd HH:mm:ss for JSON (in GMT+8), Excel cells and
 * bound request parameters alike.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_attachment对象
 */
@TableName("purchase_attachment")
@ApiModel(value = "purchase_attachment对象", description = "采购附件")
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseAttachment extends BaseEntity {

    /**
     * A fixed serialization version: Java serialization uses it instead of computing one from the
     * class shape. Adding or removing the String columns below then does not by itself stop older
     * serialized instances from being read. Changing the value would make previously serialized
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 业务单据id
     */
    @Excel(name = "业务单据id", width = 15)
    @ApiModelProperty(value = "业务单据id", position = 3)
    @TableField(value = "head_id")
    private String headId;

    /**
     * 业务单据行号
     */
    @Excel(name = "业务单据行号", width = 15)
    @ApiModelProperty(value = "业务单据行号", position = 4)
    @TableField(value = "item_number")
    private String itemNumber;

    /**
     * 业务类型
     */
    @Excel(name = "业务类型", width = 15)
    @ApiModelProperty(value = "业务类型", position = 5)
    @TableField(value = "business_type")
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 文件类型
     */
    @Excel(name = "文件类型", width = 15)
    @ApiModelProperty(value = "文件类型", position = 6)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     * 文件上传方账号
     */
    @Excel(name = "文件上传方账号", width = 15)
    @ApiModelProperty(value = "文件上传方账号", position = 7)
    @TableField(value = "upload_els_account")
    private String uploadElsAccount;

    /**
     * 文件上传方子账号
     */
    @Excel(name = "文件上传方子账号", width = 15)
    @ApiModelProperty(value = "文件上传方子账号", position = 8)
    @TableField(value = "upload_sub_account")
    private String uploadSubAccount;

    /**
     * 上传时间
     */
    @Excel(name = "上传时间", width = 15, format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "上传时间", position = 9)
    @TableField(value = "upload_time")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    /**
     * 文件名称
     */
    @Excel(name = "文件名称", width = 15)
    @ApiModelProperty(value = "文件名称", position = 10)
    @TableField(value = "file_name")
    private String fileName;

    /**
     * 文件路径
     */
    @Excel(name = "文件路径", width = 15)
    @ApiModelProperty(value = "文件路径", position = 11)
    @TableField(value = "file_path")
    private String filePath;

    /**
     * 文件大小
     */
    @Excel(name = "文件大小", width = 15)
    @ApiModelProperty(value = "文件大小", position = 12)
    @TableField(value = "file_size")
    private String fileSize;

    /**
     * 发送状态：0:否、1：是
     */
    @Excel(name = "发送状态：0:否、1：是", width = 15)
    @ApiModelProperty(value = "发送状态：0:否、1：是", position = 13)
    @TableField(value = "send_status")
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     * 查收状态：0:否、1：是
     */
    @Excel(name = "查收状态：0:否、1：是", width = 15)
    @ApiModelProperty(value = "查收状态：0:否、1：是", position = 14)
    @TableField(value = "receive_status")
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 15)
    @TableField(value = "remark")
    private String remark;

    /**
     * 来源类型：1：系统创建，2：外部系统
     */
    @Excel(name = "来源类型：1：系统创建，2：外部系统", width = 15)
    @ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统", position = 15)
    @TableField(value = "source_type")
    @Dict(dicCode = "fileSourceType")
    private String sourceType;

    /**
     * 物料编号
     */
    @Excel(name = "物料编号", width = 15)
    @ApiModelProperty(value = "物料编号", position = 15)
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物料名称
     */
    @Excel(name = "物料名称", width = 15)
    @ApiModelProperty(value = "物料名称", position = 15)
    @TableField(value = "material_name")
    private String materialName;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 21)
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 22)
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 23)
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 24)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 25)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @ApiModelProperty(value = "扩展字段", position = 26)
    @TableField(value = "extend_field")
    private String extendField;

}
