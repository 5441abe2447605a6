/*
 * Maps rows of the table supplier_master_custom_4 to a MyBatis-Plus entity, with columns common to
 * every entity inherited from BaseEntity. Each property is bound to its snake_case column by
 * @TableField, described for the OpenAPI docs by @Schema, and given an upper bound by SrmLength.
 * Lombok generates the accessors, so the class holds only column declarations. Rows are keyed to a
 * parent record through headId and ordered within it by itemNumber.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared here.
 * Two instances that differ only in inherited BaseEntity fields therefore count as equal, so keep
 * this in mind before putting entities into sets or map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_master_custom_4")
@Tag(name="supplier_master_custom_4对象", description="自定义列表4")
public class SupplierMasterCustom4 extends BaseEntity {
    /**
     * A fixed version is kept so that serialized instances stay compatible while fields are added,
     * as tagId and auditPlanDate were.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This holds the parent record's id. Queries that load the rows of one parent filter on this
     * column, so it must be set before insert.
     */
    @TableField(value ="head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * The limit of 50 matches headId, so both identifiers share the same SrmLength bound.
     */
    @TableField(value ="to_els_account")
    @Schema(description = "采购Els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * This is stored as a String, so sorting on this column is textual: "10" sorts before "2"
     * unless values are padded.
     */
    @TableField(value ="item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * fbk1 to fbk30 are identical spare text columns, each with a bound of 100. Adding one means
     * repeating the same three annotations with the next column name.
     */
    @TableField(value ="fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value ="fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value ="fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value ="fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value ="fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value ="fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value ="fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value ="fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value ="fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value ="fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    @TableField(value ="fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value ="fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value ="fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value ="fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value ="fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value ="fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value ="fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value ="fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value ="fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    @TableField(value ="fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    @TableField(value ="fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;
    @TableField(value ="fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;
    @TableField(value ="fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;
    @TableField(value ="fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;
    @TableField(value ="fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;
    @TableField(value ="fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;
    @TableField(value ="fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;
    @TableField(value ="fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;
    @TableField(value ="fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * fbk30 is the last spare column. The tagId and auditPlanDate fields that follow carry no
     * SrmLength bound, unlike every field above them.
     */
    @TableField(value ="fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;
    /** 标签ID：供应商方与采购方的同一条记录共用 */
    @TableField(value = "tag_id")
    @Schema(description = "标签ID")
    private String tagId;

    /**审核计划日期*/
    @TableField(value = "audit_plan_date")
    @Schema(description = "审核计划日期")
    private java.util.Date auditPlanDate;
}
