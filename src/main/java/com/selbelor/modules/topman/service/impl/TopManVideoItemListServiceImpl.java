/*
 * Spring service for video-analysis records. It forwards lookups and deletes keyed by a parent id
 * to the inherited baseMapper unchanged.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.mapper.TopManVideoItemListMapper;
import com.selbelor.modules.topman.service.TopManVideoItemListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 4.视频分析
 */
@Service
public class TopManVideoItemListServiceImpl extends BaseServiceImpl<TopManVideoItemListMapper, TopManVideoItemList> implements TopManVideoItemListService {
	
	@Override
	public List<TopManVideoItemList> selectByMainId(String mainId) {
		// Rows are matched on mainId only, and nothing is filtered or sorted here, so the mapper's
		// list is passed through as it comes.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
