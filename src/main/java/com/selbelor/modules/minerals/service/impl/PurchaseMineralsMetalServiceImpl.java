/*
 * Reads and deletes mineral purchase metal rows by the id of their parent plan, handing each call
 * straight to the mapper's own selectByMainId and deleteByMainId queries; other CRUD comes from
 * BaseServiceImpl.
 */
package com.selbelor.modules.minerals.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.mapper.PurchaseMineralsMetalMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsMetalService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMineralsMetalServiceImpl extends BaseServiceImpl<PurchaseMineralsMetalMapper, PurchaseMineralsMetal> implements PurchaseMineralsMetalService {

	@Override
	public List<PurchaseMineralsMetal> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
