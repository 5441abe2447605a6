/*
 * Holds a promoter's sales-goods summary: price and viewer averages, sale amounts kept as range
 * strings, store and product counts, and brand and category lists built from the nested Brand and
 * Category types. Lombok's @Data generates the accessors, equals, hashCode and toString. Response
 * fixes this class as the SpiderResponse payload type.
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
public class KuaiShouTopManDetailGoodsEntity implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable; changing it makes earlier serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = 6023143210579280339L;
    /**
     * 平均商品价格
     */
    private Integer avgItemPrice;
    /**
     * 平均直播观看人数
     */
    private Integer avgLiveVisitorCount;
    /**
     * 平均成交销售额范围
     */
    private String avgTransactionSale;
    /**
     * 品牌分布
     */
    private List<Brand> brandList;
    /**
     * 合作店数量
     */
    private Integer  coopStoresNum;
    /**
     * 商品品牌
     */
    private List<Brand> itemBrand;

    /**
     * 带货商品量数
     */
    private Integer  promotedProductsNum;

    /**
     * 达人id
     */
    private Integer promoterId;

    /**
     * 总销售额
     */
    private String totalSale;

    /**
     * 品类列表
     */
    private List<Category> channelList;

    /**
     * Entry of channelList, pairing a channel id with its display name.
     */
    @Data
    public static class Category implements Serializable {
        private static final long serialVersionUID = 355227671702276074L;
        /**
         * 品类id
         */
        private Integer channelId;
        /**
         * 品类名称
         */
        private String channelName;

    }


    /**
     * Entry type shared by brandList and itemBrand; brandCount is a count per brand.
     */
    @Data
    public static class Brand implements Serializable {
        private static final long serialVersionUID = 7385161322317498294L;
        /**
         * 品牌数量
         */
        private Integer brandCount;

        /**
         * 品牌id
         */
        private Integer brandId;

        /**
         * 品牌名称
         */
        private String brandName;

    }

    /**
     * 爬虫接口响应包装
     */
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailGoodsEntity> implements Serializable {

        /**
         * Response adds no fields of its own; everything it carries is inherited from
         * SpiderResponse.
         */
        private static final long serialVersionUID = 12312344441112L;
    }




}
