/*
 * Maps one row of table els_template_group_his through MyBatis-Plus, with each field bound to its
 * column by @TableField, and describes it in the OpenAPI schema through the @Schema annotations. A
 * row carries a head id, the group's code, name, name i18n key and type, a tile flag held as a
 * String, a sort order, free extension text, twenty generic String columns fbk1 to fbk20 and an
 * extend field. Lombok @Data generates the accessors, toString, equals and hashCode. Because
 * callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity, so two rows that differ only in inherited fields count as
 * equal. The @SrmLength annotations set a maximum length for each constrained field. Only extend
 * has no such annotation.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description:模板分组历史
 */
@Data
@TableName("els_template_group_his")
@Tag(name="els_template_group_his对象", description="业务模板分组历史")
@EqualsAndHashCode(callSuper = false)
public class TemplateGroupHis extends BaseEntity {
    /**
     * Java serialization uses this fixed version number to decide whether a stream matches the
     * class. Leave it at 1L so that instances serialized earlier still read back after compatible
     * field changes. If the value changes, reading those older instances fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 分组编码
     */
    @TableField("group_code")
    @Schema(description = "分组编码")
    @SrmLength(max = 100)
    private String groupCode;

    /**
     * 分组名
     */
    @TableField("group_name")
    @Schema(description = "分组名")
    @SrmLength(max = 100)
    private String groupName;

    /**
     * 分组名国际化key
     */
    @TableField("group_name_i18n_key")
    @Schema(description = "分组名国际化key")
    @SrmLength(max = 100)
    private String groupNameI18nKey;

    /**
     * 分组类型
     */
    @TableField("group_type")
    @Schema(description = "分组类型")
    @SrmLength(max = 100)
    private String groupType;

    /**
     * 是否平铺
     */
    @TableField("is_enable_tile")
    @Schema(description = "是否平铺")
    @SrmLength(max = 100, scopeTitle = "是否平铺", scopeI18key = "i18n_alert_seq")
    private String enableTile;

    /**
     * 序号
     */
    @TableField("sort_order")
    @Schema(description = "序号")
    @SrmLength(max = 11)
    private Integer sortOrder;

    /**
     * 扩展
     */
    @TableField("extend")
    @Schema(description = "扩展")
    private String extend;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
