/*
 * Deletes grade release item rows under a parent id by way of its mapper, and rejects a null or
 * empty id with ELSBootException. The remaining persistence comes from BaseServiceImpl.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganGradeReleaseItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganGradeReleaseItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganGradeReleaseItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganGradeReleaseItemServiceImpl extends BaseServiceImpl<PurchaserOrganGradeReleaseItemMapper, PurchaserOrganGradeReleaseItem> implements PurchaserOrganGradeReleaseItemService {

	@Autowired
    private PurchaserOrganGradeReleaseItemMapper purchaserOrganGradeReleaseItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// Null and "" fail; a whitespace id such as "  " is still accepted.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganGradeReleaseItemMapper.deleteByMainId(mainId);;
		} else {
			// The exception replaces the delete, leaving rows untouched.
			throw new ELSBootException("该记录不存在");
		}

	}

}
