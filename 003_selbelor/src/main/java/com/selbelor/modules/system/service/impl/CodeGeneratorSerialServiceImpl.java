/*
 * Stores serial rows of code generator configurations through the MyBatis-Plus generic service,
 * and adds a lookup of all serials under one parent id that goes straight to the mapper's own
 * query.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.mapper.CodeGeneratorSerialMapper;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 单据配置流水配置
 */
@Service
public class CodeGeneratorSerialServiceImpl extends ServiceImpl<CodeGeneratorSerialMapper, CodeGeneratorSerial> implements CodeGeneratorSerialService {
	
	/**
	 * Injected mapper of the type the base class is parameterised with, used here for its
	 * selectByMainId query.
	 */
	@Autowired
	private CodeGeneratorSerialMapper codeGeneratorSerialMapper;
	
	@Override
	public List<CodeGeneratorSerial> selectByMainId(String mainId) {
		return codeGeneratorSerialMapper.selectByMainId(mainId);
	}
}
