package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.specialist.entity.SpecialistSpecialty;

import java.util.List;

/**
 * @Description: 专家负责专业
 */
public interface SpecialistSpecialtyService extends IService<SpecialistSpecialty> {

	/**
	 * 通过主表id删除数据
	 */
	void deleteByMainId(String mainId);

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SpecialistSpecialty>
	 */
	List<SpecialistSpecialty> selectByMainId(String mainId);
}
