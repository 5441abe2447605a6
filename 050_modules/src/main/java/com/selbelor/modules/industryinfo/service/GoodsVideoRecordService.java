package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;

import java.util.List;

/**
 * Service for video records attached to a goods head. selectByMainId returns every record for one
 * head, while queryVideoPage applies the page, wrapper and DTO filters together.
 */
public interface GoodsVideoRecordService extends IService<GoodsVideoRecord> {
	/**
	 * 查询视频表
	 * @param mainId 主表id
	 * @return List<GoodsVideoRecord>
	 */
	List<GoodsVideoRecord> selectByMainId(String mainId);

	/**
	 * 获取视频分页列表
	 *
	 * @param page     分页参数
	 * @param wrappers 查询条件
	 * @param queryDTO 查询对象
	 * @return 视频分页列表
	 */
	IPage<GoodsVideoRecord> queryVideoPage(Page<GoodsVideoRecord> page, QueryWrapper<GoodsVideoRecord> wrappers, GoodsItemQueryDTO queryDTO);
}
