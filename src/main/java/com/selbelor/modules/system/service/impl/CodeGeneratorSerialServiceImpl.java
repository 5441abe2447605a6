/*
 * Service for code-generator serial rows that adds per-parent lookup and deletion plus an
 * increment call on top of the inherited MyBatis-Plus CRUD. Every method here is a direct
 * pass-through to the mapper.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;
import com.selbelor.modules.system.mapper.CodeGeneratorSerialMapper;
import com.selbelor.modules.system.service.CodeGeneratorSerialService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CodeGeneratorSerialServiceImpl extends ServiceImpl<CodeGeneratorSerialMapper, CodeGeneratorSerial> implements CodeGeneratorSerialService {

	/**
	 * Same mapper type as the inherited baseMapper, injected again as a separate field.
	 */
	@Autowired
	private CodeGeneratorSerialMapper codeGeneratorSerialMapper;
	
	@Override
	public List<CodeGeneratorSerial> selectByMainId(String mainId) {
		// Returns the serial rows the mapper finds for mainId, with no filtering here.
		return codeGeneratorSerialMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Removes every serial row linked to mainId through the mapper.
		codeGeneratorSerialMapper.deleteByMainId(mainId);
	}

	@Override
	public int incr(String headId, String serialKey) {
		// The int comes from the mapper's incr for this head id and serial key and is returned
		// unchanged; its meaning is set by the mapper's statement.
		return baseMapper.incr(headId,serialKey);
	}
}
