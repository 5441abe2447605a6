/*
 * Maps one row of the supplier_master_custom_5 table through MyBatis-Plus, with each field bound
 * to the column named in its @TableField rather than to a name derived from the field. A row holds
 * a head_id link, a to_els_account, an item_number and thirty free-form string columns fbk1 to
 * fbk30, all typed as String, so any numeric or date meaning has to be parsed by callers.
 * @SrmLength caps headId and toElsAccount at 50 characters and every other field at 100, and
 * @Schema gives each field's description in the generated OpenAPI docs. Lombok @Data generates the
 * accessors, toString, equals and hashCode. By Lombok's default, equals and hashCode compare only
 * the fields declared here and ignore anything inherited from BaseEntity, so two rows with
 * different BaseEntity values but the same item data compare equal. Adding a column means adding a
 * field with matching @TableField, @Schema and @SrmLength annotations.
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
 * @Description: 自定义列表5
 */
@Data
@TableName("supplier_master_custom_5")
@Tag(name = "supplier_master_custom_5对象", description = "自定义列表5")
public class SupplierMasterCustom5 extends BaseEntity {

    /**
     * Pinned to 1L so Java serialization keeps a stable class version while fields are added or
     * removed. Changing it makes data serialized under the old value fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商主数据对应id */
    @TableField("head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50)
    private String headId;

    /** 采购Els账号 */
    @TableField("to_els_account")
    @Schema(description = "采购Els账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 行号 */
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /** 备用字段 */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段 */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段 */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段 */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段 */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段 */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段 */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段 */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段 */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段 */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段 */
    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段 */
    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段 */
    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段 */
    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段 */
    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段 */
    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段 */
    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段 */
    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段 */
    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段 */
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;

    /** 备用字段 */
    @TableField("fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;

    /** 备用字段 */
    @TableField("fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;

    /** 备用字段 */
    @TableField("fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;

    /** 备用字段 */
    @TableField("fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;

    /** 备用字段 */
    @TableField("fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;

    /** 备用字段 */
    @TableField("fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;

    /** 备用字段 */
    @TableField("fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;

    /** 备用字段 */
    @TableField("fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;

    /** 备用字段 */
    @TableField("fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;

    /** 备用字段 */
    @TableField("fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;
}
