package com.selbelor.modules.topman.mapper;

import com.selbelor.modules.goods.vo.GoodsRecordVO;

import java.util.List;

/**
 * Live and video sales records of goods.
 */
public interface TopManGoodsItemListMapper {

    /**
     * The live and the video records of the given goods ids, one row per live or video.
     */
    List<GoodsRecordVO> listByGoodsIds(List<String> goodsIds);
}
