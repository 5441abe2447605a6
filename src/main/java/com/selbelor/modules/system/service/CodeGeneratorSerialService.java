package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;

import java.util.List;

/**
 * @Description: 单据配置流水配置
 */
public interface CodeGeneratorSerialService extends IService<CodeGeneratorSerial> {
	
	/**
	 * Returns the serial rows that belong to one code generator, keyed by its id.
	 */
	public List<CodeGeneratorSerial> selectByMainId(String mainId);

	/**
	 * Removes the serial rows of one code generator.
	 */
	public void deleteByMainId(String mainId);

	/**
	 * Increments the serial of one code generator and serial key (e.g. a date) by one.
	 */
	public int incr(String headId, String serialKey);
}
