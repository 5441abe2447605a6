package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;

import java.util.List;

/**
 * @Description: 专家专业成就信息
 */
public interface SpecialistProfessionalSuccessInfoService extends IService<SpecialistProfessionalSuccessInfo> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SpecialistProfessionalSuccessInfo>
	 */
	public List<SpecialistProfessionalSuccessInfo> selectByMainId(String mainId);
}
