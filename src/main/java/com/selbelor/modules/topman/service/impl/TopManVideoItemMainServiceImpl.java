/*
 * Spring service for video-type records. Both methods are one-line delegations to the inherited
 * baseMapper, keyed by the parent id.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;
import com.selbelor.modules.topman.mapper.TopManVideoItemMainMapper;
import com.selbelor.modules.topman.service.TopManVideoItemMainService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 视频类型
 */
@Service
public class TopManVideoItemMainServiceImpl extends BaseServiceImpl<TopManVideoItemMainMapper, TopManVideoItemMain> implements TopManVideoItemMainService {
	
	@Override
	public List<TopManVideoItemMain> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Nothing is returned and nothing is checked first, so deleting by a parent id that has no
		// rows passes without notice.
		baseMapper.deleteByMainId(mainId);
	}
}
