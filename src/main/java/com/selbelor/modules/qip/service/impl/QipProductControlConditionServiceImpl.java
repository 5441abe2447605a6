/*
 * Control condition service that inserts, updates, and deletes rows by id or by id list through
 * the inherited baseMapper, and lists rows by a parent id through a separately injected mapper of
 * the same type. Each method is a single mapper call with no checks of its own, and the class
 * declares no transaction of its own.
 */
package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qip.entity.QipProductControlCondition;
import com.selbelor.modules.qip.mapper.QipProductControlConditionMapper;
import com.selbelor.modules.qip.service.QipProductControlConditionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 管控条件表
 */
@Service
public class QipProductControlConditionServiceImpl extends BaseServiceImpl<QipProductControlConditionMapper, QipProductControlCondition> implements QipProductControlConditionService {

	@Autowired
	private QipProductControlConditionMapper qipProductControlConditionMapper;
	
	@Override
	public void saveQipProductControlCondition(QipProductControlCondition qipProductControlCondition) {
		this.baseMapper.insert(qipProductControlCondition);
	}

	@Override
	public void updateQipProductControlCondition(QipProductControlCondition qipProductControlCondition) {
		this.baseMapper.updateById(qipProductControlCondition);
	}

	@Override
	public void delQipProductControlCondition(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchQipProductControlCondition(List<String> idList) {
		// deleteBatchIds removes every id in the list with one statement, so an id list of three
		// costs one call, not three.
		this.baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<QipProductControlCondition> selectByMainId(String mainId) {
		// The list from the mapper is returned unchanged.
		return qipProductControlConditionMapper.selectByMainId(mainId);
	}
}
