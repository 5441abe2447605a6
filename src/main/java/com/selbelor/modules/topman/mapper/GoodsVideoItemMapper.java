package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsVideoItem;

import java.util.List;

/**
 * @Description: 商品视频表
 */
public interface GoodsVideoItemMapper extends ElsBaseMapper<GoodsVideoItem> {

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
    public List<GoodsVideoItem> selectByMainId(String goodsId);
}
