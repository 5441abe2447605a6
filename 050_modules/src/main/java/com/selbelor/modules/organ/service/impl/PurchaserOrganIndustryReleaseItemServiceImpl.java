/*
 * Deletes industry release item rows by parent id, guarding against a null or empty id, which
 * raises ELSBootException. The head service calls the same mapper type in detailMcn.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganIndustryReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganIndustryReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganIndustryReleaseItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganIndustryReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganIndustryReleaseItemMapper, PurchaserOrganIndustryReleaseItem> implements PurchaserOrganIndustryReleaseItemService {

	@Autowired
	private PurchaserOrganIndustryReleaseItemMapper purchaserOrganIndustryReleaseItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// isNotEmpty only rules out null and ""; " " passes.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganIndustryReleaseItemMapper.deleteByMainId(mainId);;
		}else {
			// Failing input does not reach the mapper.
			throw new ELSBootException("该记录不存在");
		}

	}
}
