/*
 * Spring service for regulation selection rows, with the standard MyBatis-Plus CRUD methods
 * inherited from ServiceImpl and one lookup by parent id added; any filtering or ordering comes
 * from the mapper's query.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationSelectionMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationSelectionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingEvaluationRegulationSelectionServiceImpl extends ServiceImpl<BiddingEvaluationRegulationSelectionMapper, BiddingEvaluationRegulationSelection> implements BiddingEvaluationRegulationSelectionService {

	@Autowired
    private BiddingEvaluationRegulationSelectionMapper biddingEvaluationRegulationSelectionMapper;

    @Override
	public List<BiddingEvaluationRegulationSelection> selectByMainId(String mainId) {
		// Returns the mapper's list unchanged, with no check on mainId here.
		return biddingEvaluationRegulationSelectionMapper.selectByMainId(mainId);
	}
}
