/*
 * Removes shop item rows belonging to one parent id via its own mapper, and throws
 * ELSBootException when the id is null or empty. Other persistence is inherited from
 * BaseServiceImpl.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushShopItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushShopItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractHotPushShopItemServiceImpl
		extends BaseServiceImpl<PurchaserOrganAttractHotPushShopItemMapper, PurchaserOrganAttractHotPushShopItem>
		implements PurchaserOrganAttractHotPushShopItemService {

	@Autowired
    private PurchaserOrganAttractHotPushShopItemMapper purchaserOrganAttractHotPushShopItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// Only null and "" fail this check; a blank id like " " still reaches deleteByMainId.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganAttractHotPushShopItemMapper.deleteByMainId(mainId);;
		} else {
			// The empty-id case ends in ELSBootException, so the mapper is not called with it.
			throw new ELSBootException("该记录不存在");
		}

	}
}
