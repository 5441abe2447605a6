/*
 * Declares the service for GoodsItem rows, with lookup by main id, a DTO-driven query and a lookup
 * by goods id and date.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.goods.entity.GoodsItem;

import java.util.List;

/**
 * @Description: els_goods_item_list
 */
public interface GoodsItemService extends IService<GoodsItem> {

    List<GoodsItem> selectByMainId(String mainId);

    /**
     * 查询
     * @param queryVo
     * @return
     */
    List<GoodsItem> queryList(GoodsHeadQueryDTO queryVo);

    /**
     * It returns a GoodsDataItem, not a GoodsItem, and takes the same goods-id and date strings as
     * GoodsDataItemService.queryByGoodsDataItem.
     */
    GoodsDataItem queryGoodsItem(String goodsId,String revenueCompareDate);

}
