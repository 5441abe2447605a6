/*
 * Implements the interview item service by passing both parent-id operations straight to the
 * mapper. The delete discards the mapper's boolean result, so callers get no signal of whether any
 * row was removed.
 */
package com.selbelor.modules.recruit.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;
import com.selbelor.modules.recruit.mapper.BpRecruitApplyInterviewItemMapper;
import com.selbelor.modules.recruit.service.BpRecruitApplyInterviewItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 面试轮次及面试信息
 */
@Service
public class BpRecruitApplyInterviewItemServiceImpl extends BaseServiceImpl<BpRecruitApplyInterviewItemMapper, BpRecruitApplyInterviewItem> implements BpRecruitApplyInterviewItemService {

	@Override
	public List<BpRecruitApplyInterviewItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
	}
}
