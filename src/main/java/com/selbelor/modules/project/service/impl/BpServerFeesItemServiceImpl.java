/*
 * A service for item records that passes each call straight to the inherited baseMapper. Besides
 * insert, update by id, and single or batch delete by id, it can list or delete every item that
 * belongs to one head record, using the head's id.
 */
package com.selbelor.modules.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.project.entity.BpServerFeesItem;
import com.selbelor.modules.project.mapper.BpServerFeesItemMapper;
import com.selbelor.modules.project.service.BpServerFeesItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 服务费列表-子表
 */
@Service
public class BpServerFeesItemServiceImpl extends BaseServiceImpl<BpServerFeesItemMapper, BpServerFeesItem> implements BpServerFeesItemService {

	@Override
	public void saveBpServerFeesItem(BpServerFeesItem bpServerFeesItem) {
		baseMapper.insert(bpServerFeesItem);
	}

	@Override
	public void updateBpServerFeesItem(BpServerFeesItem bpServerFeesItem) {
		baseMapper.updateById(bpServerFeesItem);
	}

	@Override
	public void delBpServerFeesItem(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBpServerFeesItem(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * The id here is the owning head record's id, not an item id, and the query is a custom mapper
	 * method.
	 */
	@Override
	public List<BpServerFeesItem> selectByMainId(String id) {
		return baseMapper.selectByMainId(id);
	}

	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}
}
