/*
 * Handles the specialty rows tied to one head record. Both the delete and the select by head id
 * are sent to the inherited baseMapper, so callers can clear and reload a head's children.
 */
package com.selbelor.modules.specialist.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.specialist.entity.SpecialistSpecialty;
import com.selbelor.modules.specialist.mapper.SpecialistSpecialtyMapper;
import com.selbelor.modules.specialist.service.SpecialistSpecialtyService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SpecialistSpecialtyServiceImpl extends BaseServiceImpl<SpecialistSpecialtyMapper, SpecialistSpecialty> implements SpecialistSpecialtyService {

	
	@Override
	public void deleteByMainId(String headId) {
		// No check that the head exists. Whatever rows the mapper matches for headId are removed.
		this.baseMapper.deleteByMainId(headId);
	}

	@Override
	public List<SpecialistSpecialty> selectByMainId(String headId) {
		return this.baseMapper.selectByMainId(headId);
	}

}
