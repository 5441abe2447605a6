package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsLiveList;

import java.util.List;

/**
 * @Description: 商品配置主播列表
 */
public interface GoodsLiveListMapper extends ElsBaseMapper<GoodsLiveList> {
	
	/**
	 * 通过主id删除
	 *
	 * @param mainId 主id
	 * @return 布尔值
	 */
	boolean deleteByMainId(String mainId);
	
	/**
	 * 通过主id查询
	 *
	 * @param mainId 主id
	 */
	List<GoodsLiveList> selectByMainId(String mainId);

}
