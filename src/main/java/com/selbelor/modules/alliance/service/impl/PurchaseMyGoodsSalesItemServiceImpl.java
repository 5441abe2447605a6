/*
 * Service for purchaser product sales-item rows. Beyond the inherited base operations, it adds
 * only a lookup by head id, which hands the id straight to the mapper's selectByMainId and returns
 * that list unchanged.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsSalesItemMapper;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsSalesItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购方产品管理
 */
@Service
public class PurchaseMyGoodsSalesItemServiceImpl extends BaseServiceImpl<PurchaseMyGoodsSalesItemMapper, PurchaseMyGoodsSalesItem> implements PurchaseMyGoodsSalesItemService {

	/**
	 * Injected mapper used for the main-id lookup, held separately from the inherited base mapper.
	 */
	@Autowired
	private PurchaseMyGoodsSalesItemMapper purchaseMyGoodsSalesItemMapper;

	/**
	 * 查询-产品销售明细表
	 *
	 * @param mainId 主id
	 * @return List<PurchaseMyGoodsSalesItem>
	 */
	@Override
    public List<PurchaseMyGoodsSalesItem> selectByMainId(String mainId) {
		return purchaseMyGoodsSalesItemMapper.selectByMainId(mainId);
	}

}
