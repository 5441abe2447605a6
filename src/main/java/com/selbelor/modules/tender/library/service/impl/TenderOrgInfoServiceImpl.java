/*
 * Reads and deletes the org-info child rows of a tender library head by head id, delegating to its
 * mapper; the head service calls deleteByMainId before reinserting or removing a head.
 */
package com.selbelor.modules.tender.library.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;
import com.selbelor.modules.tender.library.mapper.TenderOrgInfoMapper;
import com.selbelor.modules.tender.library.service.TenderOrgInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 组织信息
 */
@Service
public class TenderOrgInfoServiceImpl extends BaseServiceImpl<TenderOrgInfoMapper, TenderOrgInfo> implements TenderOrgInfoService {

	
	@Override
	public List<TenderOrgInfo> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
