package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsSalesItem;

import java.util.List;

/**
 * @Description: 商品销售记录明细
 */
public interface MyGoodsSalesItemMapper extends ElsBaseMapper<MyGoodsSalesItem> {

	/**
	 * 通过主表id删除子表数据
	 * @param mainId
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询子表数据
	 * @param mainId
	 * @return
	 */
	public List<MyGoodsSalesItem> selectByMainId(String mainId);
}
