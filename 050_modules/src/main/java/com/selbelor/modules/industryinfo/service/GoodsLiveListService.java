/*
 * Service contract for the live list rows. Besides the inherited MyBatis-Plus CRUD, it fetches
 * rows by main id and runs a paged query narrowed by the time selection in the DTO.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveList;

import java.util.List;

/**
 * @Description: 商品配置主播列表
 */
public interface GoodsLiveListService extends IService<GoodsLiveList> {
	
	/**
	 * 通过主id查询
	 *
	 * @param mainId 主id
	 */
	List<GoodsLiveList> selectByMainId(String mainId);

    /**
     * Adds a create-time range taken from queryDTO onto the caller's wrapper, then pages with the
     * combined conditions.
     */
    IPage<GoodsLiveList> queryLivePage(Page<GoodsLiveList> page, QueryWrapper<GoodsLiveList> queryWrapper, GoodsItemQueryDTO queryDTO);
}
