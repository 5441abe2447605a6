/*
 * Serves historical bidding-evaluation child rows of a specialist. Generic CRUD and batch saves
 * come from ServiceImpl, and the lookup by head id goes straight to the mapper.
 */
package com.selbelor.modules.specialist.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.mapper.SpecialistHistoryBiddingInfoMapper;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialistHistoryBiddingInfoServiceImpl extends ServiceImpl<SpecialistHistoryBiddingInfoMapper, SpecialistHistoryBiddingInfo> implements SpecialistHistoryBiddingInfoService {

	@Autowired
	private SpecialistHistoryBiddingInfoMapper specialistHistoryBiddingInfoMapper;

	/**
	 * Passes mainId through unchanged; matching and ordering are those of the mapper's
	 * selectByMainId query.
	 */
	@Override
	public List<SpecialistHistoryBiddingInfo> selectByMainId(String mainId) {
		return specialistHistoryBiddingInfoMapper.selectByMainId(mainId);
	}
}
