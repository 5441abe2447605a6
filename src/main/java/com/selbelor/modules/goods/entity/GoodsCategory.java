package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Goods category node of the category tree (parent by category id).
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_goods_category")
public class GoodsCategory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_id")
    private String categoryId;

    @TableField("title")
    private String title;

    /**
     * Level is text, so levels compare as characters ("10" before "2") unless converted.
     */
    @TableField("level")
    private String level;

    /**
     * Points at the parent's category_id, not at the inherited row id, so tree building must join
     * on categoryId.
     */
    @TableField("parent_id")
    private String parentId;

    @TableField("description")
    private String description;

    @TableField("status")
    private String status;

    @TableField("sort_order")
    private Integer sortOrder;
}
