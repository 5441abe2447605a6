package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: purchase_attachment_demand对象
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("purchase_attachment_demand")
@Tag(name = "purchase_attachment_demand对象", description = "附件需求清单")
public class PurchaseAttachmentDemand  extends BaseEntity {
    /**
     * serialVersionUID
     */
    private  static  final long serialVersionUID = 1L;

    /**
     * 业务单据id
     */
    @Schema(description = "业务单据id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 业务单据行号
     */
    @Schema(description = "业务单据行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    private String businessType;



    /**
     * 文件类型
     */
    @Schema(description = "文件类型")
    @TableField(value = "file_type")
    @Dict("srmFileType")
    @SrmLength(max = 100)
    private String fileType;

    /**
     * 阶段类型：1：报名阶段、2：投标阶段
     */
    @Schema(description = "阶段类型：1：报名阶段、2：投标阶段")
    @TableField(value = "stage_type")
    @Dict("stageType")
    @SrmLength(max = 100)
    private String stageType;

    /**
     * 是否必传：0:否、1：是
     */
    @Schema(description = "是否必传：0:否、1：是")
    @TableField(value = "is_required")
    @Dict("yn")
    @SrmLength(max = 100)
    private String required;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
