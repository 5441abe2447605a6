package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 快手小店商品
 */
@Data
@TableName("mcn_ks_items")
@ApiModel(value = "mcn_ks_items对象", description = "快手小店商品")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class KsItems extends BaseEntity {

    /**
     * The item, shop and category ids are Strings here, while the category tables use Long ids, so
     * they compare as text. Price is in fen: 1999 is 19.99 yuan.
     */
    private static final long serialVersionUID = 1L;

    /** 快手商品ID */
    @TableField(value = "kwai_item_id")
    private String kwaiItemId;

    /** 店铺ID */
    @TableField(value = "shop_id")
    private String shopId;

    /** 商品名称 */
    @TableField(value = "title")
    private String title;

    /** 类目ID */
    @TableField(value = "category_id")
    private String categoryId;

    /** 价格（分） */
    @TableField(value = "price")
    private Long price;

    /** 审核状态 */
    @TableField(value = "audit_status")
    private String auditStatus;

    /** 上下架状态 */
    @TableField(value = "shelf_status")
    private String shelfStatus;

    /** 商品状态 */
    @TableField(value = "item_status")
    private String itemStatus;
}
