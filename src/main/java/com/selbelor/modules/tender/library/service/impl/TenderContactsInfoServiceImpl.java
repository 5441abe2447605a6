/*
 * Spring service for contact rows that inherits generic CRUD from BaseServiceImpl. Its two
 * parent-id operations pass straight to the mapper with no added logic.
 */
package com.selbelor.modules.tender.library.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;
import com.selbelor.modules.tender.library.mapper.TenderContactsInfoMapper;
import com.selbelor.modules.tender.library.service.TenderContactsInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/** 主数据供应商-联系人信息服务类*/
@Service
public class TenderContactsInfoServiceImpl extends BaseServiceImpl<TenderContactsInfoMapper, TenderContactsInfo> implements TenderContactsInfoService {

	@Override
	public List<TenderContactsInfo> selectByMainId(String mainId) {
		// Returns the mapper query result unchanged, so it may be served from the mapper's
		// Redis-backed namespace cache.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The mapper's boolean result is dropped, so this method cannot tell its caller whether
		// any rows were removed.
		baseMapper.deleteByMainId(mainId);
	}

}
