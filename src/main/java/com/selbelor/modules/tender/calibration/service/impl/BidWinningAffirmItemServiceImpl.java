/*
 * Spring service for BidWinningAffirmItem records that forwards each call unchanged to the mapper
 * held by BaseServiceImpl. It adds no checks or logic of its own, so callers working by parent id
 * (mainId) depend fully on the mapper's queries.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmItemMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BidWinningAffirmItemServiceImpl extends BaseServiceImpl<BidWinningAffirmItemMapper, BidWinningAffirmItem> implements BidWinningAffirmItemService {

	@Override
	public List<BidWinningAffirmItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public void deleteByMainIdAndStatus(String mainId,String status) {
		baseMapper.deleteByMainIdAndStatus(mainId,status);
	}

	/**
	 * The winning-bid id and its status are both passed with the new status, so which rows change
	 * is decided by the mapper's query.
	 */
	@Override
	public void updateStatus(String bidWinningId, String bidWinningStatus, String status) {
		baseMapper.updateStatus(bidWinningId,bidWinningStatus,status);
	}

}
