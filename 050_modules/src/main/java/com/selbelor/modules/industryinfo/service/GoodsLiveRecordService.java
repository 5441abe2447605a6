package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveRecord;

import java.util.List;

/**
 * 直播表
 */
public interface GoodsLiveRecordService extends IService<GoodsLiveRecord> {
	/**
	 * 查询直播表
	 * @param mainId 主表id
	 * @return List<GoodsLiveRecord>
	 */
	List<GoodsLiveRecord> selectByMainId(String mainId);

	/**
	 * 获取直播分页列表
	 *
	 * @param page     分页参数
	 * @param wrappers 查询条件
	 * @param queryDTO 查询对象
	 * @return 直播分页列表
	 */
	IPage<GoodsLiveRecord> queryLivePage(Page<GoodsLiveRecord> page, QueryWrapper<GoodsLiveRecord> wrappers, GoodsItemQueryDTO queryDTO);

}
