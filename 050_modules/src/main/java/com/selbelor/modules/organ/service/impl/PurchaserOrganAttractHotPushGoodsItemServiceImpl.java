/*
 * Deletes goods item rows tied to a parent record through the injected mapper, and refuses to run
 * without a parent id. Listing, saving and the other CRUD operations come from BaseServiceImpl.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushGoodsItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushGoodsItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractHotPushGoodsItemServiceImpl extends BaseServiceImpl<PurchaserOrganAttractHotPushGoodsItemMapper, PurchaserOrganAttractHotPushGoodsItem> implements PurchaserOrganAttractHotPushGoodsItemService {

	@Autowired
    private PurchaserOrganAttractHotPushGoodsItemMapper purchaserOrganAttractHotPushGoodsItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// isNotEmpty rejects null and "" but lets a whitespace-only id such as " " through to the
		// mapper.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganAttractHotPushGoodsItemMapper.deleteByMainId(mainId);
		} else {
			// A missing id throws ELSBootException instead of issuing a delete.
			throw new ELSBootException("该记录不存在");
		}

	}

}
