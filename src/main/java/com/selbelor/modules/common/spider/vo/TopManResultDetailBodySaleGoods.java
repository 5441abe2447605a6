/*
 * Holds the sale-goods statistics for a detail body. It extends TopManResultDetailBody with a date
 * string, three nested metric beans (core, live and video) and two lists of count entries. Lombok
 * @Data generates the accessors, equals, hashCode and toString for the outer class and for each
 * nested class. Callers fill the nested beans through the getters, or replace them and the lists
 * through the setters.
 */
package com.selbelor.modules.common.spider.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import lombok.Data;

@Data
public class TopManResultDetailBodySaleGoods extends TopManResultDetailBody {

    /**
     * Kept as plain text: no date format is parsed or checked here.
     */
    private String statisticsDate;
    /**
     * The three nested-data fields start as a fresh default instance each, so every object built
     * without a setter owns its own mutable bean and may be filled through the getter.
     */
    private TopManResultDetailBodySaleGoods.SaleGoodsCoreData saleGoodsCoreData = new SaleGoodsCoreData();

    private TopManResultDetailBodySaleGoods.SaleGoodsLiveData saleGoodsLiveData = new SaleGoodsLiveData();

    private TopManResultDetailBodySaleGoods.SaleGoodsVideoData saleGoodsVideoData = new SaleGoodsVideoData();

    /**
     * Both count lists start as the shared immutable empty list. Calling add on a getter's result
     * before a setter has replaced it throws UnsupportedOperationException, so callers must assign
     * their own list.
     */
    private List<TopManResultDetailBodySaleGoods.DataCountItemEntity> saleGoodsCount = Collections.emptyList();

    private List<TopManResultDetailBodySaleGoods.DataCountItemEntity> cooperationShopCount = Collections.emptyList();


    @Data
    public static class SaleGoodsCoreData implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final SaleGoodsCoreData defaultBean = new SaleGoodsCoreData();
        /**
         * 商品销售金额低
         */
        private BigDecimal saleTotalAmountLow;
        /**
         * Upper bound paired with the low amount above. Nothing keeps it at or above the low
         * value, and either bound may be null.
         */
        private BigDecimal saleTotalAmountHigh;
        //推广商品数量
        private BigDecimal popularizeGoodsQuantity;
        //合作店铺数量
        private BigDecimal cooperationShopQuantity;
        //商品价格
        private BigDecimal priceAvg;
    }

    @Data
    public static class SaleGoodsLiveData implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final SaleGoodsLiveData defaultBean = new SaleGoodsLiveData();
        //直播销售占比
        private BigDecimal liveSaleRate;
        //直播销售均值低
        private BigDecimal liveSaleAvgLow;
        //直播销售均值高
        private BigDecimal liveSaleAvgHigh;
        //直播千次成交金额低
        private BigDecimal liveGpmLow;
        //直播千次成交金额高
        private BigDecimal liveGpmHigh;
        //推广商品数量
        private BigDecimal livePopularizeGoods;
        //合作店铺数量
        private BigDecimal liveCooperationShop;
        //平均价格
        private BigDecimal livePriceAvg;
        //推荐度
        private String recommendRate;

    }

    @Data
    public static class SaleGoodsVideoData implements Serializable {
        private static final long serialVersionUID = 1L;
        private static final SaleGoodsVideoData defaultBean = new SaleGoodsVideoData();
        //视频销售占比
        private BigDecimal videoSaleRate;
        //视频销售均值低
        private BigDecimal videoSaleAvgLow;
        //视频销售均值高
        private BigDecimal videoSaleAvgHigh;
        //视频千次成交金额低
        private BigDecimal videoGpmLow;
        //视频千次成交金额高
        private BigDecimal videoGpmHigh;
        //推广商品数量
        private BigDecimal videoPopularizeGoods;
        //合作店铺数量
        private BigDecimal videoCooperationShop;
        //平均价格
        private BigDecimal videoPriceAvg;
        //推荐度
        private String recommendRate;

    }


    /**
     * A new entry has description "btn" and active false. Because active is a primitive boolean,
     * Lombok names its getter isActive rather than getActive.
     */
    @Data
    public static class DataCountDic implements Serializable {
        private static final long serialVersionUID = 1L;
        private String key;
        private String description = "btn";
        private boolean active = false;
        private String title;
    }

    @Data
    public static class DataCountItemEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String key;
        private final String title;
        private List<DataCountDic> children;

        public DataCountItemEntity(String key, String title) {
            this.key = key;
            this.title = title;
        }
    }

}
