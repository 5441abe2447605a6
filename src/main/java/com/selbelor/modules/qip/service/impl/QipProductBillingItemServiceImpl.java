/*
 * Billing item service that inserts, updates, and deletes rows by id or by id list through the
 * inherited baseMapper, and lists rows by a parent id through a separately injected mapper of the
 * same type. Each method is a single mapper call with no checks of its own, and the class declares
 * no transaction of its own.
 */
package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qip.entity.QipProductBillingItem;
import com.selbelor.modules.qip.mapper.QipProductBillingItemMapper;
import com.selbelor.modules.qip.service.QipProductBillingItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 计费项目表
 */
@Service
public class QipProductBillingItemServiceImpl extends BaseServiceImpl<QipProductBillingItemMapper, QipProductBillingItem> implements QipProductBillingItemService {

	@Autowired
	private QipProductBillingItemMapper qipProductBillingItemMapper;
	
	@Override
	public void saveQipProductBillingItem(QipProductBillingItem qipProductBillingItem) {
		this.baseMapper.insert(qipProductBillingItem);
	}

	@Override
	public void updateQipProductBillingItem(QipProductBillingItem qipProductBillingItem) {
		this.baseMapper.updateById(qipProductBillingItem);
	}

	@Override
	public void delQipProductBillingItem(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchQipProductBillingItem(List<String> idList) {
		// deleteBatchIds removes every id in the list with one statement rather than one call per
		// id.
		this.baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<QipProductBillingItem> selectByMainId(String mainId) {
		// The list from the mapper is returned unchanged.
		return qipProductBillingItemMapper.selectByMainId(mainId);
	}
}
