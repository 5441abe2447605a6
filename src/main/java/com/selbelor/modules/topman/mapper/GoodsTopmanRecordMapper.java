package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;

import java.util.List;

/**
 * @Description: 商品达人记录（往期达人）
 */
public interface GoodsTopmanRecordMapper extends ElsBaseMapper<GoodsTopmanRecord> {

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
    public List<GoodsTopmanRecord> selectByMainId(String goodsId);
}
