/*
 * Serves professional-resume child rows of a specialist. Generic CRUD and batch saves come from
 * ServiceImpl, and the one lookup by head id is delegated to the mapper.
 */
package com.selbelor.modules.specialist.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.mapper.SpecialistProfessionalResumeInfoMapper;
import com.selbelor.modules.specialist.service.SpecialistProfessionalResumeInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialistProfessionalResumeInfoServiceImpl extends ServiceImpl<SpecialistProfessionalResumeInfoMapper, SpecialistProfessionalResumeInfo> implements SpecialistProfessionalResumeInfoService {

	@Autowired
	private SpecialistProfessionalResumeInfoMapper specialistProfessionalResumeInfoMapper;

	/**
	 * Hands mainId to the mapper unchanged; matching and ordering are whatever its selectByMainId
	 * query defines.
	 */
	@Override
	public List<SpecialistProfessionalResumeInfo> selectByMainId(String mainId) {
		return specialistProfessionalResumeInfoMapper.selectByMainId(mainId);
	}
}
