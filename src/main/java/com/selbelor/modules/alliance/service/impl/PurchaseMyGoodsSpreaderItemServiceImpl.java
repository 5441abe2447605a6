/*
 * Service for purchaser product spreader-item rows. Beyond the inherited base operations, it adds
 * only a lookup by head id, which forwards the id unchanged to the mapper's selectByMainId and
 * returns whatever list it yields.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsSpreaderItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购方产品管理
 */
@Service
public class PurchaseMyGoodsSpreaderItemServiceImpl extends BaseServiceImpl<PurchaseMyGoodsSpreaderItemMapper, PurchaseMyGoodsSpreaderItem> implements PurchaseMyGoodsSpreaderItemService {

	/**
	 * Injected mapper that serves the main-id lookup, kept alongside the inherited base mapper.
	 */
	@Autowired
	private PurchaseMyGoodsSpreaderItemMapper purchaseMyGoodsSpreaderItemMapper;


	/**
	 * 查询-推广明细列表
	 *
	 * @param mainId 主id
	 * @return List<PurchaseMyGoodsSpreaderItem>
	 */
	@Override
    public List<PurchaseMyGoodsSpreaderItem> selectByMainId(String mainId) {
		return purchaseMyGoodsSpreaderItemMapper.selectByMainId(mainId);
	}

}
