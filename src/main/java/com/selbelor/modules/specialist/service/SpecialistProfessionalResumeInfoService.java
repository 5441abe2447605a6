package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;

import java.util.List;

/**
 * @Description: 专家专业简历信息
 */
public interface SpecialistProfessionalResumeInfoService extends IService<SpecialistProfessionalResumeInfo> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SpecialistProfessionalResumeInfo>
	 */
	public List<SpecialistProfessionalResumeInfo> selectByMainId(String mainId);
}
