/*
 * Spring service for bank account rows that inherits generic CRUD from BaseServiceImpl. Its two
 * parent-id operations pass straight to the mapper.
 */
package com.selbelor.modules.tender.library.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;
import com.selbelor.modules.tender.library.mapper.TenderBankInfoMapper;
import com.selbelor.modules.tender.library.service.TenderBankInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/** 主数据供应商-银行账户信息服务类*/
@Service
public class TenderBankInfoServiceImpl extends BaseServiceImpl<TenderBankInfoMapper, TenderBankInfo> implements TenderBankInfoService {

	@Override
	public List<TenderBankInfo> selectByMainId(String mainId) {
		// Returns the mapper query result unchanged, so it may be served from the mapper's
		// Redis-backed namespace cache.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The mapper's boolean result is dropped, so the caller cannot tell whether any rows were
		// removed.
		baseMapper.deleteByMainId(mainId);
	}

}
