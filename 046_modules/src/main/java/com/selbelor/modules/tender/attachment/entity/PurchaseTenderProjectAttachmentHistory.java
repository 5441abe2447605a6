/*
 * MyBatis-Plus entity mapped to table purchase_tender_project_attachment_history, with one row per
 * saved snapshot of a tender project's document settings, keyed by subpackage and tender project
 * IDs. Lombok generates the accessors from the fields.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashCode compare only the fields declared here and ignore those inherited from
 * BaseHeadEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_attachment_history")
@Tag(name = "purchase_tender_project_attachment_history对象", description = "招标文件变更历史")
public class PurchaseTenderProjectAttachmentHistory extends BaseHeadEntity {


    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    private String subpackageId;

    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    private String tenderProjectId;

    /**
     * Kept as a String, so compare against "0" and "1" rather than integers.
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    private String checkType;

    /**
     * Typed as Object and no typeHandler is set on the annotation, so callers must cast whatever
     * value the persistence layer returns.
     */
    @Schema(description = "投标函历史信息")
    @TableField(value = "bid_letter_format_group_history")
    private Object bidLetterFormatGroupHistory;

    @Schema(description = "评标原则历史")
    @TableField(value = "evaluation_principles_history")
    private Object evaluationPrinciplesHistory;

    @Schema(description = "评标办法历史")
    @TableField(value = "evaluation_info_history")
    private Object evaluationInfoHistory;

    /**
     * The spare columns fbk1 through fbk10 map one-to-one to same-named columns and carry no
     * meaning in this class.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    private String fbk1;

    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    private String fbk2;

    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    private String fbk3;

    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    private String fbk4;

    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    private String fbk5;

    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    private String fbk6;

    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    private String fbk7;

    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    private String fbk8;

    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    private String fbk9;

    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    private String fbk10;

    @Schema(description = "创建人ID")
    @TableField(value = "create_by_id")
    private String createById;

    @Schema(description = "修改人ID")
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * Stored as a free String; this class does not restrict its values.
     */
    @Schema(description = "招标程序")
    @TableField(value = "process_type")
    private String processType;
}
