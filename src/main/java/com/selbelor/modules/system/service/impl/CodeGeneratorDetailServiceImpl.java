/*
 * Service for code-generator detail rows that adds lookup and deletion of all detail rows under a
 * parent id on top of the inherited MyBatis-Plus CRUD. Both added methods pass the id straight to
 * the mapper.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.mapper.CodeGeneratorDetailMapper;
import com.selbelor.modules.system.service.CodeGeneratorDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CodeGeneratorDetailServiceImpl extends ServiceImpl<CodeGeneratorDetailMapper, CodeGeneratorDetail> implements CodeGeneratorDetailService {

	/**
	 * Same mapper type as the inherited baseMapper, injected again as a separate field.
	 */
	@Autowired
	private CodeGeneratorDetailMapper codeGeneratorDetailMapper;
	
	@Override
	public List<CodeGeneratorDetail> selectByMainId(String mainId) {
		// Returns whatever list the mapper gives for mainId, with no filtering here.
		return codeGeneratorDetailMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes every detail row linked to mainId through the mapper.
		codeGeneratorDetailMapper.deleteByMainId(mainId);
	}

}
