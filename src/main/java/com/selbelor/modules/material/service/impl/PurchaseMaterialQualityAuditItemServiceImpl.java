/*
 * Thin service over the audit item mapper: both by-head-id methods pass mainId straight to the
 * mapper. The audit head service drives it during update and delete.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialQualityAuditItemMapper;
import com.selbelor.modules.material.service.PurchaseMaterialQualityAuditItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialQualityAuditItemServiceImpl extends BaseServiceImpl<PurchaseMaterialQualityAuditItemMapper, PurchaseMaterialQualityAuditItem> implements PurchaseMaterialQualityAuditItemService {
	
	@Override
	public List<PurchaseMaterialQualityAuditItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}
	
	@Override
	public void deleteByMainId(String mainId) {
		 // The mapper's boolean result is discarded, so callers cannot tell whether any rows were
		 // removed.
		 baseMapper.deleteByMainId(mainId);
	}
}
