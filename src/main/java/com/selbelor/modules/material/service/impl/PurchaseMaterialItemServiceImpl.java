/*
 * Provides persistence operations for purchase material items on top of MyBatis-Plus: lookup and
 * delete by a main id, per-head item counts, a single item lookup by material number and factory
 * returned as a DTO, and a query over a list of material numbers. Most methods delegate to custom
 * mapper queries, some through the injected mapper field and some through the inherited
 * baseMapper.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialItemServiceImpl extends ServiceImpl<PurchaseMaterialItemMapper, PurchaseMaterialItem> implements PurchaseMaterialItemService {

	@Autowired
	private PurchaseMaterialItemMapper purchaseMaterialItemMapper;
	
	@Override
	public List<PurchaseMaterialItem> selectByMainId(String mainId) {
		return purchaseMaterialItemMapper.selectByMainId(mainId);
	}

	@Override
	public Map<String, Integer> countByHeadIds(List<String> headIds) {
		// An empty or null id list returns an empty mutable map without querying, so the mapper
		// never receives an empty IN list.
		if (CollUtil.isEmpty(headIds)) {
			return new HashMap<>();
		}
		List<PurchaseMaterialItem> result = baseMapper.countByHeadIds(headIds);
		// Each returned row carries a head id and its item count; if a head id repeats, the later
		// row wins instead of toMap throwing.
		return result.stream().collect(Collectors.toMap(PurchaseMaterialItem::getHeadId,
				PurchaseMaterialItem::getItemCount, (v1, v2) -> v2));
	}

	@Override
	public boolean deleteByMainId(String mainId) {
		return purchaseMaterialItemMapper.deleteByMainId(mainId);
	}

    @Override
    public PurchaseMaterialItemDTO getMaterialItemByNumberAndFactory(String materialNumber, String factory) {
        // The raw limit 1 clause caps the query at one row, so getOne is never handed several
        // matches for the same number and factory pair; which duplicate comes back is left to the
        // database's row order.
        PurchaseMaterialItem item = getOne(Wrappers.<PurchaseMaterialItem>lambdaQuery()
                .eq(PurchaseMaterialItem::getMaterialNumber, materialNumber)
                .eq(PurchaseMaterialItem::getFactory, factory)
                .last("limit 1"));
        if (item == null) {
            // No match yields null rather than an empty DTO, so callers must check.
            return null;
        }
        PurchaseMaterialItemDTO dto = new PurchaseMaterialItemDTO();
        // Only properties matching by name and compatible type are copied; the rest keep their DTO
        // defaults.
        BeanUtils.copyProperties(item, dto);
        return dto;
    }

    @Override
    public List<PurchaseMaterialItem> selectWithoutElsAccountByAccount(List<String> materialNumberList) {
        // Unlike countByHeadIds, an empty or null list returns an immutable empty list, so callers
        // must not add to it.
        if (CollUtil.isEmpty(materialNumberList)) {
            return Collections.emptyList();
        }
        return baseMapper.selectWithoutElsAccount(materialNumberList);
    }
}
