package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 字典项表：某个字典（els_dict）下的一个取值及其显示文本
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_dict_item")
public class DictItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 所属字典id
     */
    @TableField(value = "dict_id")
    private String dictId;

    /**
     * 字典项文本
     */
    @TableField(value = "item_text")
    private String itemText;

    /**
     * 字典项文本国际化key
     */
    @TableField(value = "item_text_i18n_key")
    private String itemTextI18nKey;

    /**
     * 字典项值
     */
    @TableField(value = "item_value")
    private String itemValue;

    /**
     * 上级字典项的值
     */
    @TableField(value = "item_parent_value")
    private String itemParentValue;

    /**
     * 描述
     */
    @TableField(value = "description")
    private String description;

    /**
     * 排序值
     */
    @TableField(value = "sort_order")
    private Integer sortOrder;

    /**
     * 状态：1 启用，0 停用
     */
    @TableField(value = "status")
    private Integer status;

    /**
     * 第三方系统中的id
     */
    @TableField(value = "third_party_id")
    private String thirdPartyId;

    /**
     * 第三方系统类型
     */
    @TableField(value = "third_type")
    private String thirdType;

    /**
     * 下拉选项的显示文本（即字典项文本）
     */
    /** 下拉选项的文本，未设时为字典项文本 */
    @TableField(exist = false)
    private String text;

    /** 下拉选项的值，未设时为字典项值 */
    @TableField(exist = false)
    private String value;

    /** 树形选项的标题，未设时为字典项文本（可设为译文） */
    @TableField(exist = false)
    private String title;

    /** 树形字典的下级项 */
    @TableField(exist = false)
    private List<DictItem> children = new ArrayList<>();

    /**
     * Replaces the getter Lombok would generate. An unset text falls back to itemText, so a
     * dropdown label needs no copied column.
     */
    public String getText() {
        return text != null ? text : itemText;
    }

    /**
     * Falls back to itemValue only when value is null; an empty string is returned as is.
     */
    public String getValue() {
        return value != null ? value : itemValue;
    }

    /**
     * Defaults to itemText. Setting a translated title changes the tree label without touching the
     * dropdown text.
     */
    public String getTitle() {
        return title != null ? title : itemText;
    }
}
