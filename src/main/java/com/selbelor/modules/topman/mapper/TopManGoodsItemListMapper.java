package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.vo.GoodsRecordVO;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Live and video sales records of goods.
 */
public interface TopManGoodsItemListMapper extends ElsBaseMapper<TopManGoodsItemList> {

    /**
     * The live and the video records of the given goods ids, one row per live or video.
     */
    List<GoodsRecordVO> listByGoodsIds(List<String> goodsIds);

    /**
     * Removes the goods rows of the talent head with this id.
     */
    @Delete("DELETE FROM mcn_topMan_goods_item_list WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * Skips rows with is_deleted set, while deleteByMainId physically removes every row of the
     * head. A head id with no rows yields an empty list, not null.
     */
    @Select("SELECT * FROM mcn_topMan_goods_item_list WHERE head_id = #{mainId} AND is_deleted = 0")
    List<TopManGoodsItemList> selectByMainId(@Param("mainId") String mainId);
}
