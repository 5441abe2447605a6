package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;

import java.util.List;

/**
 * @Description: 归类项
 */
public interface GoodsTopmanItemMapper extends ElsBaseMapper<GoodsTopmanItem> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 外键，即所属主表id
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询
	 *
	 * @param mainId 主表id
	 * @return List<GoodsTopmanItem>
	 */
	List<GoodsTopmanItem> selectByMainId(String mainId);

	/**
	 * 通过爆品id和关键字查询归类项
	 *
	 * @param goodsId 爆品id
	 * @param keyword 关键字
	 * @return GoodsTopmanItem
	 */
	GoodsTopmanItem selectGoodsTopmanItem(String goodsId, String keyword);
}
