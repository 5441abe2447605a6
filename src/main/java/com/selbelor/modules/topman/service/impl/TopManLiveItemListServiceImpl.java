/*
 * Spring service for live-stream record rows. Each lookup or delete keyed by a parent id goes
 * straight to the inherited baseMapper, with no checks, transactions or caching added here.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.industryinfo.mapper.TopManLiveItemListMapper;
import com.selbelor.modules.topman.service.TopManLiveItemListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 直播分析-直播记录表
 */
@Service
public class TopManLiveItemListServiceImpl extends BaseServiceImpl<TopManLiveItemListMapper, TopManLiveItemList> implements TopManLiveItemListService {
	
	@Override
	public List<TopManLiveItemList> selectByMainId(String mainId) {
		// The mainId, null or empty included, reaches the mapper unchanged, and its list comes
		// back as is.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The method is void, so callers cannot learn how many rows were removed.
		baseMapper.deleteByMainId(mainId);
	}
}
