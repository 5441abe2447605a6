package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsLiveItem;

import java.util.List;

/**
 * @Description: 商品直播表
 */
public interface GoodsLiveItemMapper extends ElsBaseMapper<GoodsLiveItem> {

    /**
     * 根据商品id删除数据
     * @param goodsId
     * @return
     */
    public boolean deleteByMainId(String goodsId);

    /**
     * 根据商品id查询数据
     * @param goodsId
     * @return
     */
    public List<GoodsLiveItem> selectByMainId(String goodsId);
}
