package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsVideoRecord;

import java.util.List;

/**
 * @Description: 商品视频记录表
 */
public interface GoodsVideoRecordMapper extends ElsBaseMapper<GoodsVideoRecord> {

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
    public List<GoodsVideoRecord> selectByMainId(String goodsId);
}
