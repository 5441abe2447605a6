/*
 * Holds one row of table sale_eight_disciplines_four, the D4 cause-analysis part of an 8D report,
 * as a mutable record. MyBatis-Plus binds each field to the column named in its TableField
 * annotation, and Lombok's Data generates the getters, setters, equals, hashCode and toString. The
 * Schema annotations describe the fields in the generated API documentation, and each SrmLength
 * annotation declares a maximum length for its field. The remaining columns come from BaseEntity.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_eight_disciplines_four对象
 */
@Data
@TableName("sale_eight_disciplines_four")
@Tag(name = "sale_eight_disciplines_four对象", description = "8D报告D4原因分析")
public class SaleEightDisciplinesFour extends BaseEntity {

    /**
     * Java serialization compares this value when reading an object back, so changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Column head_id, declared with a 50-character maximum.
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /**
     * Business account, stored in bus_account, also declared with a 50-character maximum.
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * Relation id, stored in relation_id, with a 50-character maximum.
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * The report number gets a 100-character maximum, twice that of the id fields above.
     */
    @TableField("eight_disciplines_number")
    @Schema(description = "8D报告编号")
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;

    /**
     * Free-text cause analysis, with a 1000-character maximum, the same as the two remark fields.
     */
    @TableField("analysis")
    @Schema(description = "原因分析")
    @SrmLength(max = 1000)
    private String analysis;

    /**
     * The field name differs from its column is_close_order, so only this annotation ties them
     * together; it is also held as text, not a boolean.
     */
    @TableField("is_close_order")
    @Schema(description = "关闭标识")
    @SrmLength(max = 50)
    private String closeOrder;
    /**
     * Purchaser-side remark, with a 1000-character maximum.
     */
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * Supplier-side remark, with a 1000-character maximum.
     */
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * Source type, with a 100-character maximum.
     */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * fbk1 to fbk20 share one shape: each has a 100-character maximum and a column of the same
     * name.
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * Extension field, stored in extend_field, with a 1000-character maximum.
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
