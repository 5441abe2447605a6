/*
 * MyBatis-Plus entity for the supplier_master_custom_10 table, one row per line item attached to a
 * supplier master record through headId. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString, so the class holds only column fields and their annotations. Each field's
 * @TableField names its column explicitly, @Schema supplies its OpenAPI description, and
 * @SrmLength declares its maximum length. Columns from BaseEntity are inherited on top of the
 * fields declared here.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: supplier_master_custom_10
 */
@Data
@TableName("supplier_master_custom_10")
@Tag(name = "supplier_master_custom_10对象", description = "自定义列表10")
public class SupplierMasterCustom10 extends BaseEntity {

    /**
     * Declared explicitly so Java serialization does not derive a version from the class shape;
     * adding or removing fbk fields then does not change this identifier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 采购Els账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "采购Els账号")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * Lombok generates accessors named after the field, for example getFbk11 and setFbk11, and
     * callers reach these columns only through them.
     */
    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * All spare columns are typed as String whatever they hold, so numbers or dates kept here are
     * stored as text and must be converted by callers.
     */
    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    @TableField(value = "fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk21;
    @TableField(value = "fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk22;
    @TableField(value = "fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk23;
    @TableField(value = "fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk24;
    @TableField(value = "fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk25;
    @TableField(value = "fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk26;
    @TableField(value = "fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk27;
    @TableField(value = "fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk28;
    @TableField(value = "fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk29;
    /**
     * This is the last spare column. A new fbk31 field would also need a matching fbk31 column in
     * supplier_master_custom_10, because MyBatis-Plus includes every mapped field in its generated
     * SQL.
     */
    @TableField(value = "fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk30;

}
