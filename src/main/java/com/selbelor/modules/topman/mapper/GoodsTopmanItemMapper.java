package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;

import java.util.List;

/**
 * @Description: 商品达人明细表
 */
public interface GoodsTopmanItemMapper extends ElsBaseMapper<GoodsTopmanItem> {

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
    public List<GoodsTopmanItem> selectByMainId(String goodsId);

    /**
     * 根据商品id和达人id查询达人详情
     * @param goodsId
     * @param topmanId
     * @return
     */
    GoodsTopmanItem selectGoodsTopmanItem(String goodsId, String topmanId);
}
