/*
 * Stores problem suggestions through the inherited baseMapper. On insert and update it stamps the
 * same fixed owning account as CooperationIntentionServiceImpl, overwriting the caller's
 * elsAccount.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.ProblemSuggestion;
import com.selbelor.modules.supplier.mapper.ProblemSuggestionMapper;
import com.selbelor.modules.supplier.service.ProblemSuggestionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 问题建议
 */
@Service
public class ProblemSuggestionServiceImpl extends BaseServiceImpl<ProblemSuggestionMapper, ProblemSuggestion> implements ProblemSuggestionService {


	@Override
	public void saveProblemSuggestion(ProblemSuggestion problemSuggestion) {
		// 固定归属账号
		problemSuggestion.setElsAccount("2359110");
		this.baseMapper.insert(problemSuggestion);
	}

	@Override
	public void updateProblemSuggestion(ProblemSuggestion problemSuggestion) {
		problemSuggestion.setElsAccount("2359110");
		// The row count from updateById is ignored, so updating a missing id passes silently.
		this.baseMapper.updateById(problemSuggestion);
	}
	
    @Override
    public void delProblemSuggestion(String id) {
        this.baseMapper.deleteById(id);
    }


    /**
     * Implements the interface method although it is not annotated, and sends all ids to a single
     * deleteBatchIds call.
     */
    public void delBatchProblemSuggestion(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

}
