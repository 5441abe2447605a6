/*
 * Models a list of promoted stores with an Integer total, and binds itself as the payload type of
 * the generic SpiderResponse through the nested Response class. Each store entry carries its
 * promoted items as the ItemList type from KuaiShouTopManDetailGoodsItemEntity, so stores and
 * items share one item shape. Lombok @Data generates the accessors.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class KuaiShouTopManDetailGoodsStoreEntity implements Serializable {

    private static final long serialVersionUID = 6023143210579280339L;

    private List<StoreList> storeList;

    /**
     * Nothing ties this to storeList, so it need not equal the list's size. As a boxed Integer it
     * may be null, so check it before unboxing.
     */
    private Integer total;

    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailGoodsStoreEntity> implements Serializable {
        private static final long serialVersionUID = 12312344441112L;
    }

    @Data
    public static class StoreList implements Serializable {
        private static final long serialVersionUID = 7385161322317498294L;
        /**
         * 推广店铺id
         */
        private Long storeId;

        /**
         * 推广店铺头像地址
         */
        private String storeImgUrl;
        /**
         * 推广店铺名称
         */
        private String storeName;

        /**
         * 店铺主营
         */
        private String mainCategory;

        /**
         * 店铺体验分
         */
        private String storeRating;

        /**
         * 推广商品数量
         */
        private Integer itemCount;

        /**
         * 推广商品list
         */
        private List<KuaiShouTopManDetailGoodsItemEntity.ItemList> itemList;

        /**
         * 商品成交金额
         */
        private String promoteGmv;

        private Integer liveStreamCount;

        private Integer shortVideoCount;
    }
}
