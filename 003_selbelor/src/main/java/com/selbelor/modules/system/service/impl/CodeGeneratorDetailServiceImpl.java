/*
 * Stores detail rows of code generator configurations through the MyBatis-Plus generic service,
 * and adds a lookup of all details under one parent id that goes straight to the mapper's own
 * query.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.mapper.CodeGeneratorDetailMapper;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 单据配置业务配置
 */
@Service
public class CodeGeneratorDetailServiceImpl extends ServiceImpl<CodeGeneratorDetailMapper, CodeGeneratorDetail> implements CodeGeneratorDetailService {
	
	/**
	 * Injected mapper of the type the base class is parameterised with, used here for its
	 * selectByMainId query.
	 */
	@Autowired
	private CodeGeneratorDetailMapper codeGeneratorDetailMapper;
	
	@Override
	public List<CodeGeneratorDetail> selectByMainId(String mainId) {
		return codeGeneratorDetailMapper.selectByMainId(mainId);
	}
}
