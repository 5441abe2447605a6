package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;

/**
 * 抖店商品类目；一级类目的父类目为 0
 */
@Data
@TableName("mcn_dy_product_category")
public class DyProductCategory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_id")
    private Long categoryId;

    /**
     * The parent's categoryId; first-level categories carry 0 here, so a walk up the tree stops at
     * 0.
     */
    @TableField("category_pid")
    private Long categoryPid;

    @TableField("category_name")
    private String categoryName;

    @TableField("level")
    private Integer level;

    @TableField("is_leaf")
    private String isLeaf;
}
