package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A goods saved when a user follows it (mcn_goods): its figures of the last 30 days as numbers.
 */
@TableName("mcn_goods")
@Data
@ToString
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class Goods extends BaseEntity {
    /**
     * The sales and count fields are Strings and platform is an Integer. Parse the figures before
     * any arithmetic or numeric sort, since String order is by character.
     */
    private static final long serialVersionUID = 1L;

    /** 电商平台 */
    @TableField("platform")
    private Integer platform;

    /** 商品ID */
    @TableField("goods_id")
    private String goodsId;

    /** 商品图片 */
    @TableField("image_url")
    private Object imageUrl;

    /** 商品名称 */
    @TableField("title")
    private String title;

    /** 商品价格 */
    @TableField("price_range")
    private String priceRange;

    /** 佣金比例 */
    @TableField("cos_ratio")
    private String cosRatio;

    /** 销量 */
    @TableField("total_sales")
    private String totalSales;

    /** 直播销量 */
    @TableField("lives_sales")
    private String livesSales;

    /** 视频销量 */
    @TableField("videos_sales")
    private String videosSales;

    /** 关联直播数 */
    @TableField("lives_num")
    private String livesNum;

    /** 关联视频数 */
    @TableField("videos_num")
    private String videosNum;

    /** 商品链接 */
    @TableField("detail_url")
    private String detailUrl;
}
