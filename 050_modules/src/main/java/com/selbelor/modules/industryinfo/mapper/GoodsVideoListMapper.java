package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsVideoList;

import java.util.List;

/**
 * @Description: 商品配置视频列表
 */
public interface GoodsVideoListMapper extends ElsBaseMapper<GoodsVideoList> {
	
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
	List<GoodsVideoList> selectByMainId(String mainId);

}
