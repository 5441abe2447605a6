package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 快手商品类目：类目ID、上级类目ID（一级类目为0）与名称
 */
@Data
@TableName("mcn_ks_items_category")
@ApiModel(value = "mcn_ks_items_category对象", description = "快手商品类目")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class KsItemsCategory extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "category_id")
    private Long categoryId;

    /**
     * The parent's categoryId; 0 marks a first-level category. It is a Long while
     * KsItems.categoryId is a String, so matching items to categories converts one side.
     */
    @TableField(value = "category_pid")
    private Long categoryPid;

    @TableField(value = "category_name")
    private String categoryName;
}
