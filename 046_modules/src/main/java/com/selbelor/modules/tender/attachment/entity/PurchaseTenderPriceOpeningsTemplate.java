/*
 * MyBatis-Plus entity for one row of the purchase_tender_price_openings_template table, with
 * getters, setters, toString, equals and hashCode generated by Lombok. The row is linked to a
 * subpackage, a tender project, a tender-file head and a bid-letter format group by string ids,
 * each limited by @SrmLength to 50 characters. The custom column model and its business data are
 * stored as text with no length limit. Because callSuper is false, equals and hashCode compare
 * only the fields declared here, so two rows that differ only in BaseHeadEntity fields count as
 * equal.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标函一览表模板Entity
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_price_openings_template对象", description = "招标大厅-招标文件-投标函一览表")
@TableName("purchase_tender_price_openings_template")
public class PurchaseTenderPriceOpeningsTemplate extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Subpackage id, written to column subpackage_id and limited to 50 characters like the other
     * link ids.
     */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 招标项目id
     */
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 招标文件头id
     */
    @TableField(value = "head_id")
    @Schema(description = "招标文件头Id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 投标函格式组id
     */
    @Schema(description = "投标函格式组Id")
    @TableField(value = "bid_letter_id")
    @SrmLength(max = 50)
    private String bidLetterId;
    /**
     * 自定义列模型数据
     */
    @Schema(description = "自定义列模型数据")
    @TableField(value = "customize_field_model")
    private String customizeFieldModel;
    /**
     * 自定义列业务数据
     */
    @Schema(description = "自定义列业务数据")
    @TableField(value = "customize_field_data")
    private String customizeFieldData;
    /**
     * Spare columns fbk1 to fbk10 each map to a column of the same name and are limited to 100
     * characters.
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last spare column.
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
