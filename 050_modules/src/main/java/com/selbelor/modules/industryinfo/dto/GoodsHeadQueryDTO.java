/*
 * Holds the extra goods filters that Spring binds from query parameters for the goodsList
 * endpoint. The price, commission, topman, sales and browse filters are strings, and the live and
 * video flags are Boolean, so they stay null when not sent. Lombok generates the accessors, and
 * its chained setters return this.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 商品信息头
 */
@Data
@Accessors(chain = true)
public class GoodsHeadQueryDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 商品价格
     */
    @FieldDescribe(name = "商品价格")
    private String goodsPrice;

    /**
     * 佣金比例
     */
    @FieldDescribe(name = "佣金比例")
    private String goodsCommissionRate;

    /**
     * 关联达人
     */
    @FieldDescribe(name = "关联达人")
    private String goodsTopmanNum;

    /**
     * 销量
     */
    @FieldDescribe(name = "销量")
    private String goodsSalesNum;

    /**
     * 浏览量
     */
    @FieldDescribe(name = "浏览量")
    private String goodsBrowsesNum;

    /**
     * 是否直播带货
     */
    @FieldDescribe(name = "直播带货")
    private Boolean goodsLive;

    /**
     * 是否视频带货
     */
    @FieldDescribe(name = "视频带货")
    private Boolean goodsVideo;

    /**
     * 时间选择
     */
    @FieldDescribe(name = "时间选择")
    private String timeSelect;

}
