/*
 * Spring service that forwards reads and deletes of BidWinningAffirmNoInformItem rows by parent id
 * straight to the mapper from BaseServiceImpl, with no validation here.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmNoInformItemMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BidWinningAffirmNoInformItemServiceImpl extends BaseServiceImpl<BidWinningAffirmNoInformItemMapper, BidWinningAffirmNoInformItem> implements BidWinningAffirmNoInformItemService {

	@Override
	public List<BidWinningAffirmNoInformItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Nothing is returned, so callers cannot learn how many rows were removed.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
