package com.selbelor.modules.custom.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 销售自定义表单附件：表单引用的附件（附件ID、文件名、文件类型）
 */
@Data
@TableName("sale_custom_form_attachment")
@Tag(name = "sale_custom_form_attachment对象", description = "销售自定义表单附件")
public class SaleCustomFormAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the id on insert when none is set; a preset id is left
     * unchanged.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @Schema(description = "ID")
    private String id;

    /**
     * hidden = true leaves the tenant account out of the API schema; the column itself is still
     * read and written.
     */
    @TableField("els_account")
    @Schema(description = "租户ID", hidden = true)
    private String elsAccount;

    @TableField("business_type")
    @Schema(description = "业务类型")
    private String businessType;

    @TableField("head_id")
    @Schema(description = "单据id")
    private String headId;

    @TableField("attachment_id")
    @Schema(description = "附件ID")
    private String attachmentId;

    @TableField("file_type")
    @Schema(description = "文件类型")
    private String fileType;

    @TableField("file_name")
    @Schema(description = "文件名")
    private String fileName;
}
