/*
 * Extends the GoodsHead entity with the product's child collections: its item rows and, for
 * influencers, videos and live streams, both the association lists and their detail records, so a
 * product and its related data travel as one object. Lombok generates accessors, and callSuper
 * makes equals and hashCode compare the inherited GoodsHead fields as well as these lists.
 */
package com.selbelor.modules.goods.vo;

import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.entity.GoodsLiveItem;
import com.selbelor.modules.goods.entity.GoodsLiveRecord;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;
import com.selbelor.modules.goods.entity.GoodsVideoItem;
import com.selbelor.modules.goods.entity.GoodsVideoRecord;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 商品管理
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsHeadVO extends GoodsHead {

    private static final long serialVersionUID = 1L;

    /**
     * Every list stays null until set, so readers must handle null rather than expect an empty
     * list.
     */
    private List<GoodsItem> goodsItemList;

    /**商品达人关联集合*/
    private List<GoodsTopmanItem> goodsTopmanItemList;

    /**商品达人关联详情*/
    private List<GoodsTopmanRecord> goodsTopmanRecordList;

    /**商品视频关联集合*/
    private List<GoodsVideoItem> goodsVideoItemList;

    /**商品视频关联详情*/
    private List<GoodsVideoRecord> goodsVideoRecordList;

    /**商品直播关联集合*/
    private List<GoodsLiveItem> goodsLiveItemList;

    /**商品直播关联详情*/
    private List<GoodsLiveRecord> goodsLiveRecordList;
}
