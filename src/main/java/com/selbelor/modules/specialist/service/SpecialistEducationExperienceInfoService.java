package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;

import java.util.List;

/**
 * @Description: 专家教育经历信息
 */
public interface SpecialistEducationExperienceInfoService extends IService<SpecialistEducationExperienceInfo> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SpecialistEducationExperienceInfo>
	 */
	public List<SpecialistEducationExperienceInfo> selectByMainId(String mainId);
}
