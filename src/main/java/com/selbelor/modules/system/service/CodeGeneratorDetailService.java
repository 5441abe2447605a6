package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;

import java.util.List;

/**
 * @Description: 单据配置业务配置
 */
public interface CodeGeneratorDetailService extends IService<CodeGeneratorDetail> {
	
	/**
	 * Returns the detail rows that belong to one code generator, keyed by its id.
	 */
	public List<CodeGeneratorDetail> selectByMainId(String mainId);

	/**
	 * Removes the detail rows of one code generator.
	 */
	public void deleteByMainId(String mainId);
}
