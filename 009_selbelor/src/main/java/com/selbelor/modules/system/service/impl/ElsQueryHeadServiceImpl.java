/*
 * Persists a query-definition head together with its item rows, each public call running in one
 * transaction that rolls back on RuntimeException. Saving inserts the head and then its items.
 * Updating rewrites the head, deletes every item linked to its id and inserts the supplied list
 * again, so the given list fully replaces what was stored. Deleting removes a head's items before
 * the head itself.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;
import com.selbelor.modules.system.mapper.ElsQueryHeadMapper;
import com.selbelor.modules.system.mapper.ElsQueryItemMapper;
import com.selbelor.modules.system.service.ElsQueryHeadService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ElsQueryHeadServiceImpl extends ServiceImpl<ElsQueryHeadMapper, ElsQueryHead> implements ElsQueryHeadService {

	@Autowired
	private ElsQueryHeadMapper elsQueryHeadMapper;
	@Autowired
	private ElsQueryItemMapper elsQueryItemMapper;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList) {
		// The head is inserted first because insertData reads its id to set each item's headId.
		elsQueryHeadMapper.insert(elsQueryHead);
		insertData(elsQueryHead, elsQueryItemList);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList) {
		elsQueryHeadMapper.updateById(elsQueryHead);
		
		//1.先删除子表数据
		elsQueryItemMapper.deleteByMainId(elsQueryHead.getId());
		
		//2.子表数据重新插入
		insertData(elsQueryHead, elsQueryItemList);
	}
	
	private void insertData(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList){
		// Item numbers restart at 1 on every save or update and are stored as text, so three items
		// get "1", "2" and "3" in list order.
		int itemNumber = 1;
		for(ElsQueryItem entity:elsQueryItemList) {
			entity.setHeadId(elsQueryHead.getId());
			entity.setItemNumber(itemNumber + "");
			itemNumber ++;
			SysUtil.setSysParam(entity, elsQueryHead);
		}
		
		// The batch insert is skipped for an empty list, so a head with no items is stored on its
		// own.
		if (!elsQueryItemList.isEmpty()) {
			elsQueryItemMapper.insertBatchSomeColumn(elsQueryItemList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		elsQueryItemMapper.deleteByMainId(id);
		elsQueryHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// For each id the items go before the head, as in delMain; the whole list shares one
		// transaction, so a runtime failure on any id undoes every earlier deletion.
		for(Serializable id:idList) {
			elsQueryItemMapper.deleteByMainId(id.toString());
			elsQueryHeadMapper.deleteById(id);
		}
	}

}
