package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsDataItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品单品表
 */
public interface GoodsDataItemMapper extends ElsBaseMapper<GoodsDataItem> {
    /**
     * 批量删除
     * @param idList
     */
    public void deleteBatch(List<String> idList);

    /**
     * 批量新增
     * @param list
     */
    void insertBatch(@Param("goodsDataItems") List<GoodsDataItem> list);

    /**
     * 根据账号查询商品单品
     * @param platformShopId
     * @param elsAccount
     */
    List<GoodsDataItem> queryGoodsDataItem(String platformShopId, String elsAccount);
}
