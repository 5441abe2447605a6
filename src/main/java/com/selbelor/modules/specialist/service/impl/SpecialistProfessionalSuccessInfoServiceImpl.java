/*
 * Serves the professional success rows that belong to one parent record. It adds a lookup by
 * parent id on top of the generic MyBatis-Plus service and sends that lookup to its injected
 * mapper.
 */
package com.selbelor.modules.specialist.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;
import com.selbelor.modules.specialist.mapper.SpecialistProfessionalSuccessInfoMapper;
import com.selbelor.modules.specialist.service.SpecialistProfessionalSuccessInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialistProfessionalSuccessInfoServiceImpl extends ServiceImpl<SpecialistProfessionalSuccessInfoMapper, SpecialistProfessionalSuccessInfo> implements SpecialistProfessionalSuccessInfoService {

	/**
	 * Injected mapper used only for the parent-id query. Inherited CRUD methods go through the
	 * base class's baseMapper instead.
	 */
	@Autowired
	private SpecialistProfessionalSuccessInfoMapper specialistProfessionalSuccessInfoMapper;
	
	@Override
	public List<SpecialistProfessionalSuccessInfo> selectByMainId(String mainId) {
		// Passes the parent id straight to the mapper, with no null or existence check here.
		return specialistProfessionalSuccessInfoMapper.selectByMainId(mainId);
	}
}
