/*
 * Deletes fans release item rows for one parent id through its mapper, and throws ELSBootException
 * when the id is null or empty. Everything else is inherited CRUD.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganFansReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganFansReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganFansReleaseItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganFansReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganFansReleaseItemMapper, PurchaserOrganFansReleaseItem> implements PurchaserOrganFansReleaseItemService {

	@Autowired
    private PurchaserOrganFansReleaseItemMapper purchaserOrganFansReleaseItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// Because isNotEmpty does not trim, an id of " " is passed on to the mapper.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganFansReleaseItemMapper.deleteByMainId(mainId);;
		} else {
			// No delete is attempted on this branch.
			throw new ELSBootException("该记录不存在");
		}

	}

}
