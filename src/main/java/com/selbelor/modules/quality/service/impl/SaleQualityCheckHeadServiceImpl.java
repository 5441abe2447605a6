/*
 * Keeps a sale quality-check head and its item rows in step: save inserts the head and then the
 * items, update rewrites the head and replaces all items, and deletion removes the items before
 * the head. Each public write is marked SrmTransaction with rollback on RuntimeException. The
 * private insertData helper, shared by save and update, links every item to its head before a
 * single batch save.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.mapper.SaleQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckItemMapper;
import com.selbelor.modules.quality.service.SaleQualityCheckHeadService;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售质检
 */
@Service
public class SaleQualityCheckHeadServiceImpl extends ServiceImpl<SaleQualityCheckHeadMapper, SaleQualityCheckHead> implements SaleQualityCheckHeadService {

	/**
	 * Used for the head table.
	 */
	@Autowired
	private SaleQualityCheckHeadMapper saleQualityCheckHeadMapper;
	/**
	 * Used for item deletes by head id.
	 */
	@Autowired
	private SaleQualityCheckItemMapper saleQualityCheckItemMapper;
	/**
	 * Used for the batch insert of items.
	 */
	@Autowired
	private SaleQualityCheckItemService saleQualityCheckItemService;

	@Override
	@SrmTransaction(rollbackFor=RuntimeException.class)
	public void saveMain(SaleQualityCheckHead saleQualityCheckHead, List<SaleQualityCheckItem> saleQualityCheckItemList) {
		// The head goes in first because insertData reads its id to set each item's head id.
		saleQualityCheckHeadMapper.insert(saleQualityCheckHead);
		insertData(saleQualityCheckHead, saleQualityCheckItemList);
	}

	@Override
	@SrmTransaction(rollbackFor=RuntimeException.class)
	public void updateMain(SaleQualityCheckHead saleQualityCheckHead, List<SaleQualityCheckItem> saleQualityCheckItemList) {
		// Items are not compared with the stored rows: all are deleted and the given list is
		// inserted again, so any row left out of the list is dropped.
		saleQualityCheckHeadMapper.updateById(saleQualityCheckHead);
		//1.先删除子表数据
		saleQualityCheckItemMapper.deleteByMainId(saleQualityCheckHead.getId());

		//2.子表数据重新插入
		insertData(saleQualityCheckHead, saleQualityCheckItemList);
	}

	/**
	 * Item list must not be null, because the loop would throw; an empty list saves no items.
	 */
	private void insertData(SaleQualityCheckHead saleQualityCheckHead, List<SaleQualityCheckItem> saleQualityCheckItemList) {
		for (SaleQualityCheckItem entity : saleQualityCheckItemList) {
			//外键设置
			entity.setHeadId(saleQualityCheckHead.getId());
			// Called for each item, with the head passed as the second argument.
			SysUtil.setSysParam(entity, saleQualityCheckHead);
		}
		// Skips saveBatch when there are no rows; after an update with an empty list the head
		// keeps zero items.
		if(!saleQualityCheckItemList.isEmpty()) {
			saleQualityCheckItemService.saveBatch(saleQualityCheckItemList);
		}
	}

	/**
	 * Items are removed first, matched by head id, and then the head itself.
	 */
	@Override
	@SrmTransaction(rollbackFor=RuntimeException.class)
	public void delMain(String id) {
		saleQualityCheckItemMapper.deleteByMainId(id);
		saleQualityCheckHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor=RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are handled one at a time, two statements each: three ids give three item deletes
		// and three head deletes.
		for(Serializable id:idList) {
			// toString turns the Serializable loop variable back into the String that
			// deleteByMainId takes.
			saleQualityCheckItemMapper.deleteByMainId(id.toString());
			saleQualityCheckHeadMapper.deleteById(id);
		}
	}
	
}
