/*
 * Service for sign-up examine rows that reads them by one or many parent keys and deletes them by
 * parent key. Each method makes a single direct mapper call on top of the generic CRUD of
 * BaseServiceImpl.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.mapper.TenderProjectSignUpExamineMapper;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpRejectService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TenderProjectSignUpRejectServiceImpl extends BaseServiceImpl<TenderProjectSignUpExamineMapper, TenderProjectSignUpExamine> implements TenderProjectSignUpRejectService {

	@Override
	public List<TenderProjectSignUpExamine> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<TenderProjectSignUpExamine> selectByMainIds(List<String> mainIds) {
		return baseMapper.selectByMainIds(mainIds);
	}

	/**
	 * Deletes by parent key in one mapper call, with no existence check here.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
