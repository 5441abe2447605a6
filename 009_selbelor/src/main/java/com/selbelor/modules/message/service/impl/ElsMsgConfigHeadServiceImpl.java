/*
 * Maintains a message configuration head row together with its item rows, each public write
 * running inside one transaction. Saving and updating both finish in insertData, which stamps each
 * item with the head's id and then writes the items in one batch insert. Updating replaces all
 * items of the head, and deleting removes the items before their head.
 */
package com.selbelor.modules.message.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigHeadMapper;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 消息配置头表
 */
@Service
public class ElsMsgConfigHeadServiceImpl extends ServiceImpl<ElsMsgConfigHeadMapper, ElsMsgConfigHead> implements ElsMsgConfigHeadService {

	@Autowired
	private ElsMsgConfigHeadMapper elsMsgConfigHeadMapper;
	@Autowired
	private ElsMsgConfigItemMapper elsMsgConfigItemMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
		// The head is inserted first so that its id is already set when insertData copies it into
		// each item's headId.
		elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
		insertData(elsMsgConfigHead, elsMsgConfigItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
		elsMsgConfigHeadMapper.updateById(elsMsgConfigHead);
		// Old items are deleted by head id and the given list is inserted fresh, so any item left
		// out of the list is gone afterwards; an empty list leaves the head with no items.
		elsMsgConfigItemMapper.deleteByMainId(elsMsgConfigHead.getId());
		insertData(elsMsgConfigHead, elsMsgConfigItemList);
	}

	/**
	 * A null list fails at the loop, and an empty list skips the batch insert and writes nothing.
	 */
	private void insertData(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
		for (ElsMsgConfigItem entity : elsMsgConfigItemList) {
			// 外键设置
			entity.setHeadId(elsMsgConfigHead.getId());
			SysUtil.setSysParam(entity, elsMsgConfigHead);
		}
		if (!elsMsgConfigItemList.isEmpty()) {
			elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items go before the head so that no item row is left pointing at a deleted head.
		elsMsgConfigItemMapper.deleteByMainId(id);
		elsMsgConfigHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id removes its items and then its head, and all ids share one transaction, so a
		// RuntimeException on any id rolls back the ids already deleted.
		for (Serializable id : idList) {
			elsMsgConfigItemMapper.deleteByMainId(id.toString());
			elsMsgConfigHeadMapper.deleteById(id);
		}
	}

}
