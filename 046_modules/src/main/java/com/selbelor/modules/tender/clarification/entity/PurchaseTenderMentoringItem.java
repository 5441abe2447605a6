/*
 * Holds one reply row of a tender clarification thread, mapped through MyBatis-Plus to the
 * purchase_tender_mentoring_item table. Each row links to its thread head through headId and also
 * carries the subpackage and tender project ids, so it can be looked up without going through the
 * head. Most fields carry an Excel annotation that names a spreadsheet column, and responderType
 * is tied to the tenderResponderType dictionary through @Dict. SrmLength caps most string fields
 * at 50 or 100 characters; replyContent has no such cap. The ten fbk columns are spare fields that
 * all share one column header.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and callSuper = false makes equals and hashCode compare only the
 * fields declared here. Two items that differ only in fields inherited from BaseEntity therefore
 * count as equal, which also holds when they are used as keys in sets or maps.
 */
@Data
@TableName("purchase_tender_mentoring_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_mentoring_item对象", description = "澄清答疑行")
public class PurchaseTenderMentoringItem extends BaseEntity {
    /**
     * This value takes effect only if the class is serializable through BaseEntity. Changing it
     * breaks deserialization of instances that were written with the old value.
     */
    private static final long serialVersionUID = 1;

    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 答疑头id
     */
    @TableField("head_id")
    @Schema(description = "答疑头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 招标项目Id
     */
    @Excel(name = "招标项目Id", width = 15)
    @TableField("tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 回复内容
     */
    @Excel(name = "回复内容", width = 15)
    @TableField("reply_content")
    @Schema(description = "回复内容")
    private String replyContent;

    /**
     * 回复者账号
     */
    @Excel(name = "回复者账号", width = 15)
    @TableField("responder")
    @Schema(description = "回复者账号")
    @SrmLength(max = 100)
    private String responder;

    /**
     * 回复者姓名
     */
    @Excel(name = "回复者姓名", width = 15)
    @TableField("responder_name")
    @Schema(description = "回复者姓名")
    @SrmLength(max = 100)
    private String responderName;

    /**
     * 回复者类型：0-提出方，1-答复方
     */
    @Excel(name = "回复者类型：0-提出方，1-答复方", width = 15)
    @TableField("responder_type")
    @Schema(description = "回复者类型：0-提出方，1-答复方")
    @Dict("tenderResponderType")
    @SrmLength(max = 100)
    private String responderType;
    // 设置备用字段
    /**
     * fbk1
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
