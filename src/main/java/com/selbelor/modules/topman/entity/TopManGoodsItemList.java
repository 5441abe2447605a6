package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A goods that a talent sold in one sales period (mcn_topMan_goods_item_list): head is the talent,
 * main the period's analysis row.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topMan_goods_item_list")
public class TopManGoodsItemList extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The talent row and the period's analysis row this goods line hangs under.
     */
    @TableField(value = "head_id")
    private String headId;

    @TableField(value = "main_id")
    private String mainId;

    @TableField(value = "goods_id")
    private String goodsId;

    @TableField(value = "goods_title")
    private String goodsTitle;

    @TableField(value = "goods_picture")
    private String goodsPicture;

    @TableField(value = "goods_category")
    private String goodsCategory;

    @TableField(value = "brand")
    private String brand;

    @TableField(value = "price")
    private BigDecimal price;

    /**
     * Sales come only as a range, so totals over several goods add up each bound separately.
     */
    @TableField(value = "sales_range_low")
    private BigDecimal salesRangeLow;

    @TableField(value = "sales_range_high")
    private BigDecimal salesRangeHigh;

    /**
     * Counts of lives and of videos that sold the goods in the period.
     */
    @TableField(value = "live_quantity")
    private BigDecimal liveQuantity;

    @TableField(value = "video_quantity")
    private BigDecimal videoQuantity;
}
