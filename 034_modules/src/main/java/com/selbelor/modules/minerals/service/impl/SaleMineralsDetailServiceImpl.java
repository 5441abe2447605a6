/*
 * Service for sale detail rows that belong to one parent record. Both methods pass the main id
 * straight to the mapper, one to read the rows and one to delete them, and add no checks of their
 * own.
 */
package com.selbelor.modules.minerals.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.mapper.SaleMineralsDetailMapper;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售-行表
 */
@Service
public class SaleMineralsDetailServiceImpl extends BaseServiceImpl<SaleMineralsDetailMapper, SaleMineralsDetail> implements SaleMineralsDetailService {
	
	@Override
	public List<SaleMineralsDetail> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
