/*
 * Item-row service whose methods pass straight to the mapper's head-id statements, giving the head
 * service lookups and deletes of all items under one or more heads.
 */
package com.selbelor.modules.quotaProcotol.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.mapper.PurchaseQuotaProtocolItemMapper;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 配额协议行
 */
@Service
public class PurchaseQuotaProtocolItemServiceImpl
		extends BaseServiceImpl<PurchaseQuotaProtocolItemMapper, PurchaseQuotaProtocolItem>
		implements PurchaseQuotaProtocolItemService {

	@Override
	public List<PurchaseQuotaProtocolItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	/**
	 * Removes items for many heads in one mapper call, with the list bound as idList.
	 */
	@Override
	public void deleteByHeadIds(List<String> ids) {
		baseMapper.deleteByMainIds(ids);
	}
}
