/*
 * Serves education-experience child rows of a specialist. Generic MyBatis-Plus CRUD and batch
 * saves are inherited from ServiceImpl, and the single added lookup by head id is handed to the
 * mapper.
 */
package com.selbelor.modules.specialist.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.mapper.SpecialistEducationExperienceInfoMapper;
import com.selbelor.modules.specialist.service.SpecialistEducationExperienceInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialistEducationExperienceInfoServiceImpl extends ServiceImpl<SpecialistEducationExperienceInfoMapper, SpecialistEducationExperienceInfo> implements SpecialistEducationExperienceInfoService {

	@Autowired
	private SpecialistEducationExperienceInfoMapper specialistEducationExperienceInfoMapper;

	/**
	 * Forwards mainId unchanged to the mapper, so which rows match and in what order is decided
	 * entirely by its selectByMainId query.
	 */
	@Override
	public List<SpecialistEducationExperienceInfo> selectByMainId(String mainId) {
		return specialistEducationExperienceInfoMapper.selectByMainId(mainId);
	}
}
