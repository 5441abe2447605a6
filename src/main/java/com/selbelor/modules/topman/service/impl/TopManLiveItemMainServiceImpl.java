/*
 * Spring service for the live-analysis main records. Both overridden methods pass the parent id
 * straight to the inherited baseMapper and return its result with no checks or caching.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManLiveItemMain;
import com.selbelor.modules.topman.mapper.TopManLiveItemMainMapper;
import com.selbelor.modules.topman.service.TopManLiveItemMainService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 1.直播分析
 */
@Service
public class TopManLiveItemMainServiceImpl extends BaseServiceImpl<TopManLiveItemMainMapper, TopManLiveItemMain> implements TopManLiveItemMainService {
	
	@Override
	public List<TopManLiveItemMain> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The method is void, so a delete that matches no rows looks the same to the caller as one
		// that matches many.
		baseMapper.deleteByMainId(mainId);
	}
}
