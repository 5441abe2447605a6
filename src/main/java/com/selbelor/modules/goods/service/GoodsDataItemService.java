/*
 * Declares the service for GoodsDataItem rows, with single and batch save, update and delete,
 * nested-batch import and a lookup by goods id and comparison date.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.entity.GoodsDataItem;

import java.util.List;

/**
 * @Description: els_goods_data_item
 */
public interface GoodsDataItemService extends IService<GoodsDataItem> {

    public void savegoodsDataItem(GoodsDataItem goodsDataItem) ;

    public void updategoodsDataItem(GoodsDataItem goodsDataItem);

    public void delgoodsDataItem(String id);

    public void delBatchgoodsDataItem(List<String> idList);

    /**
     * 批量删除子表数据
     * @param mainId
     */
    void deleteBatch(List<String> mainId);

    /**
     * 批量导入子表数据
     * @param entityList
     */
    void insertBatch(List<List<GoodsDataItem>> entityList);

    /**
     * Both keys are strings; GoodsItemService.queryGoodsItem has the same parameter pair and
     * return type.
     */
    GoodsDataItem queryByGoodsDataItem(String goodsId,String revenueCompareDate);

}
