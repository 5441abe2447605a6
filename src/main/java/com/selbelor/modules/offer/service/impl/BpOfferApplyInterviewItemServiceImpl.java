/*
 * Service for interview records that passes lookups and deletions keyed by the parent
 * application's id straight to the mapper inherited as baseMapper.
 */
package com.selbelor.modules.offer.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;
import com.selbelor.modules.offer.mapper.BpOfferApplyInterviewItemMapper;
import com.selbelor.modules.offer.service.BpOfferApplyInterviewItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 面试记录
 */
@Service
public class BpOfferApplyInterviewItemServiceImpl extends BaseServiceImpl<BpOfferApplyInterviewItemMapper, BpOfferApplyInterviewItem> implements BpOfferApplyInterviewItemService {

	@Override
	public List<BpOfferApplyInterviewItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}
	
	/**
	 * The mapper's boolean result is dropped, so callers cannot tell whether any row was deleted.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
