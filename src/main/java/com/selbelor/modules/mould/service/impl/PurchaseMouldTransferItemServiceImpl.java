/*
 * Item-row service for mould transfer orders that adds lookup and delete by head id. Both methods
 * pass the head id straight to the mapper, and the head service calls deleteByMainId before every
 * reinsertion of items.
 */
package com.selbelor.modules.mould.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;
import com.selbelor.modules.mould.mapper.PurchaseMouldTransferItemMapper;
import com.selbelor.modules.mould.service.PurchaseMouldTransferItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Title: 模具调出单明细服务实现类
 * @Description: 模具调出单明细服务实现类
 */
@Service
public class PurchaseMouldTransferItemServiceImpl extends BaseServiceImpl<PurchaseMouldTransferItemMapper, PurchaseMouldTransferItem> implements PurchaseMouldTransferItemService {

	@Override
	public List<PurchaseMouldTransferItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
