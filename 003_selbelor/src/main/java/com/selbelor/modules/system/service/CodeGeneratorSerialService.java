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
}
