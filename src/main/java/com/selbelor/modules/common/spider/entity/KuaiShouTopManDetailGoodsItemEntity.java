/*
 * Holds a promoter's sold-goods listing: itemList carries each item's title, store, price, sale
 * range and live-stream and short-video counts, and total is a separate overall count. Nothing
 * here requires total to equal the size of itemList. Lombok @Data supplies the accessors, and
 * Response fixes this class as the SpiderResponse payload type.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 快手达人销售商品 实体类
 * </p>
 */
@Data
public class KuaiShouTopManDetailGoodsItemEntity implements Serializable {
    private static final long serialVersionUID = 6023143210579280339L;

    private List<ItemList> itemList;

    /**
     * 总量
     */
    private Integer  total;








    /**
     * One sold item. itemId is a Long while price and counts are Integer, and itemSale is a range
     * string rather than a number.
     */
    @Data
    public static class ItemList implements Serializable {
        private static final long serialVersionUID = 7385161322317498294L;

        /**
         * 商品id
         */
        private Long itemId;
        /**
         * 商品图片地址
         */
        private String itemImgUrl;
        /**
         * 商品标题
         */
        private String itemTitle;
        /**
         * 商品所属店铺
         */
        private String itemStore;
        /**
         * 商品价格
         */
        private Integer itemPrice;
        /**
         * 商品成交额范围
         */
        private String itemSale;
        /**
         * 直播带货量
         */
        private Integer liveStreamCount;
        /**
         * 短视频带货量
         */
        private Integer shortVideoCount;

    }

    /**
     * 爬虫接口响应包装
     */
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailGoodsItemEntity> implements Serializable {

        /**
         * Declares no fields of its own; everything it carries comes from SpiderResponse.
         */
        private static final long serialVersionUID = 12312344441112L;
    }




}
