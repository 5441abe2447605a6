/*
 * Deletes contract talent rows by parent id after a non-empty check, while lookups such as the
 * head service's getTopData call go through the same mapper type.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganContractTalentItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganContractTalentItemService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganContractTalentItemServiceImpl extends BaseServiceImpl<PurchaserOrganContractTalentItemMapper, PurchaserOrganContractTalentItem> implements PurchaserOrganContractTalentItemService {

    @Autowired
    private PurchaserOrganContractTalentItemMapper purchaserOrganContractTalentItemMapper;

	@Override
	public void deleteByMainId(String mainId) {
		// A null or "" id fails here; whitespace-only ids pass, since isNotEmpty does not trim.
		if (StringUtils.isNotEmpty(mainId)) {
			purchaserOrganContractTalentItemMapper.deleteByMainId(mainId);;
		}else {
            // Reports the missing id with ELSBootException rather than deleting.
            throw new ELSBootException("该记录不存在");
        }

	}
}
