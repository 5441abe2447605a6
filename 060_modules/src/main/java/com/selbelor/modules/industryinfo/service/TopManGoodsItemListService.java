package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;

import java.util.List;

/**
 * @Description: top_man_goods_item_list
 */
public interface TopManGoodsItemListService extends IService<TopManGoodsItemList> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<TopManGoodsItemList>
	 */
	public List<TopManGoodsItemList> selectByMainId(String mainId);

	/**
	 * 通过goodsId批量查询子表数据
	 * @param goodsId
	 * @return
	 */
	List<TopManGoodsItemList> selectByGoodsId(String goodsId);

	/**
	 * 根据goodsId和dy id查子表数据
	 * @param mainId
	 * @param goodsId
	 * @return
	 */
	TopManGoodsItemList selectTopManGoodsItemList(String mainId, String goodsId);
	/**
	 * 删除主表id查询子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
