/*
 * Item service whose only added operation fetches every item row that belongs to a given head id.
 * Generic single-table operations come from the base service it extends.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;
import com.selbelor.modules.sample.mapper.PurchaseEstablishmentItemMapper;
import com.selbelor.modules.sample.service.PurchaseEstablishmentItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEstablishmentItemServiceImpl extends BaseServiceImpl<PurchaseEstablishmentItemMapper, PurchaseEstablishmentItem> implements PurchaseEstablishmentItemService {
    @Autowired
    private PurchaseEstablishmentItemMapper purchaseEstablishmentItemMapper;

    /**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseEstablishmentItem>
	 */
	@Override
	public List<PurchaseEstablishmentItem> selectByMainId(String mainId) {
		// Hands the head id straight to the mapper, with no filtering or caching of its own.
		return purchaseEstablishmentItemMapper.selectByMainId(mainId);
	}
}
