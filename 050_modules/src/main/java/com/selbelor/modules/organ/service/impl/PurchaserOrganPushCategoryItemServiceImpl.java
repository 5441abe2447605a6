/*
 * Deletes push category item rows for a parent id through its mapper, and throws ELSBootException
 * on a null or empty id. The head service queries the same mapper type for main-push categories in
 * detailTop.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganPushCategoryItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganPushCategoryItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganPushCategoryItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganPushCategoryItemServiceImpl extends BaseServiceImpl<PurchaserOrganPushCategoryItemMapper, PurchaserOrganPushCategoryItem> implements PurchaserOrganPushCategoryItemService {

	@Autowired
    private PurchaserOrganPushCategoryItemMapper purchaserOrganPushCategoryItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// Whitespace ids pass, as isNotEmpty does not trim.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganPushCategoryItemMapper.deleteByMainId(mainId);;
		}else {
            // A null or "" id stops here without a delete.
            throw new ELSBootException("该记录不存在");
        }
	}
}
