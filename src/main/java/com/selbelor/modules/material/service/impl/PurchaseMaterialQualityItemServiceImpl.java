/*
 * Service for quality items that forwards lookup and deletion by head id directly to its mapper.
 * Generic CRUD is inherited from BaseServiceImpl.
 */
package com.selbelor.modules.material.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialQualityItemMapper;
import com.selbelor.modules.material.service.PurchaseMaterialQualityItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialQualityItemServiceImpl extends BaseServiceImpl<PurchaseMaterialQualityItemMapper, PurchaseMaterialQualityItem> implements PurchaseMaterialQualityItemService {
	
	@Override
	public List<PurchaseMaterialQualityItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}
	
	@Override
	public void deleteByMainId(String mainId) {
		 // The boolean returned by the mapper is ignored, and this method returns nothing either
		 // way.
		 baseMapper.deleteByMainId(mainId);
	}
}
