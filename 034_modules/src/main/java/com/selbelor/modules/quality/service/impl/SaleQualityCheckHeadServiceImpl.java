/*
 * Stores a quality-check header with its item rows, which point back to it by head ID. Every
 * public write runs in an SrmTransaction that rolls back on runtime exceptions. Saving and
 * updating both end in insertData, which stamps each item with the header's ID and common fields
 * before batch-inserting them. An update replaces all items, deleting them before reinserting, and
 * deletes remove items before their header.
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

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleQualityCheckHeadServiceImpl extends ServiceImpl<SaleQualityCheckHeadMapper, SaleQualityCheckHead> implements SaleQualityCheckHeadService {

	@Autowired
	private SaleQualityCheckHeadMapper saleQualityCheckHeadMapper;
	@Autowired
	private SaleQualityCheckItemMapper saleQualityCheckItemMapper;
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleQualityCheckHead saleQualityCheckHead, List<SaleQualityCheckItem> saleQualityCheckItemList) {
		// insertData reads the header's ID, so the header is inserted before the items.
		saleQualityCheckHeadMapper.insert(saleQualityCheckHead);
		insertData(saleQualityCheckHead, saleQualityCheckItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleQualityCheckHead saleQualityCheckHead,List<SaleQualityCheckItem> saleQualityCheckItemList) {
		saleQualityCheckHeadMapper.updateById(saleQualityCheckHead);
		// 按照主表ID，先删除已经存在的明细
		saleQualityCheckItemMapper.deleteByMainId(saleQualityCheckHead.getId());
		insertData(saleQualityCheckHead, saleQualityCheckItemList);
	}

	/**
	 * The item list must not be null; its entities are changed in place before the insert.
	 */
	private void insertData(SaleQualityCheckHead saleQualityCheckHead, List<SaleQualityCheckItem> saleQualityCheckItemList) {
		//保存新的明细数据
		for(SaleQualityCheckItem entity:saleQualityCheckItemList) {
			//外键设置
			entity.setHeadId(saleQualityCheckHead.getId());
			//设置公共域
			SysUtil.setSysParam(entity, saleQualityCheckHead);
		}
		// An empty list skips the batch insert, leaving a header with no items.
		if(!saleQualityCheckItemList.isEmpty()) {
			saleQualityCheckItemMapper.insertBatchSomeColumn(saleQualityCheckItemList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		saleQualityCheckItemMapper.deleteByMainId(id);
		saleQualityCheckHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// A failure partway through rolls back the earlier deletions in the batch, since the loop
		// runs in one transaction.
		for(Serializable id:idList) {
			saleQualityCheckItemMapper.deleteByMainId(id.toString());
			saleQualityCheckHeadMapper.deleteById(id);
		}
	}
	
}
