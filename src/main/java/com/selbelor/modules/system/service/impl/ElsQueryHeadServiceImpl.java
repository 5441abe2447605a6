/*
 * Keeps a query-condition head and its item rows in step. Saving inserts the head and then its
 * items. Updating rewrites the head and replaces all of its items. Deleting removes the items
 * before the head. insertData is the shared item path: it links each item to the head id and
 * numbers it.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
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

/**
 * @Description: 自定义查询条表头
 */
@Service
public class ElsQueryHeadServiceImpl extends ServiceImpl<ElsQueryHeadMapper, ElsQueryHead> implements ElsQueryHeadService {

	@Autowired
	private ElsQueryHeadMapper elsQueryHeadMapper;
	@Autowired
	private ElsQueryItemMapper elsQueryItemMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList) {
		// The head goes in first because insertData reads elsQueryHead.getId() for each item's
		// foreign key.
		elsQueryHeadMapper.insert(elsQueryHead);
		insertData(elsQueryHead,elsQueryItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList) {
		// Items are replaced as a whole rather than compared, so item numbers start again from 1
		// on every update.
		elsQueryHeadMapper.updateById(elsQueryHead);

		//1.先删除子表数据
		elsQueryItemMapper.deleteByMainId(elsQueryHead.getId());

		//2.子表数据重新插入
		insertData(elsQueryHead,elsQueryItemList);
	}

	private void insertData(ElsQueryHead elsQueryHead,List<ElsQueryItem> elsQueryItemList) {
		// Numbers are 1-based strings in list order, so three items get "1", "2" and "3". A null
		// list throws NullPointerException in the loop.
		int itemNumber = 1;
		for(ElsQueryItem entity:elsQueryItemList) {
			//外键设置
			entity.setHeadId(elsQueryHead.getId());
			entity.setItemNumber(itemNumber+"");
			itemNumber++;
			SysUtil.setSysParam(entity,elsQueryHead);
		}
		// The batch insert is skipped for an empty list, which leaves the head with no items.
		if(!elsQueryItemList.isEmpty()) {
			elsQueryItemMapper.insertBatchSomeColumn(elsQueryItemList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted before the head so that none are left pointing at a removed head.
		elsQueryItemMapper.deleteByMainId(id);
		elsQueryHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled on its own, so every id costs two delete statements.
		for(Serializable id:idList) {
			elsQueryItemMapper.deleteByMainId(id.toString());
			elsQueryHeadMapper.deleteById(id);
		}
	}

}
