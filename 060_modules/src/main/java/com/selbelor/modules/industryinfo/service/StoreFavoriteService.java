package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.StoreFavorite;

import java.util.List;

/**
 * @Description: store_favorite
 */
public interface StoreFavoriteService extends IService<StoreFavorite> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<StoreFavorite>
	 */
	public List<StoreFavorite> selectByMainId(String mainId);
}
