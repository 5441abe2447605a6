/*
 * Stores the metal rows of a sale minerals collection and reads or deletes all of them by the id
 * of their head.
 */
package com.selbelor.modules.minerals.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;
import com.selbelor.modules.minerals.mapper.SaleMineralsMetalMapper;
import com.selbelor.modules.minerals.service.SaleMineralsMetalService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMineralsMetalServiceImpl extends BaseServiceImpl<SaleMineralsMetalMapper, SaleMineralsMetal> implements SaleMineralsMetalService {

	@Override
	public List<SaleMineralsMetal> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId){
		// Removes every metal under the head; the collect service calls this before it deletes the
		// head or inserts new metals on update.
		baseMapper.deleteByMainId(mainId);
	}
}
