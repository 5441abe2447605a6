/*
 * Reads, counts and deletes the supplier items that hang off a material head, keyed by its head or
 * main id, mostly by passing through to mapper queries. countByHeadIds turns the mapper's per-head
 * count rows into a map from head id to item count.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 物料关联供应商
 */
@Service
public class  PurchaseMaterialItemServiceImpl extends ServiceImpl<PurchaseMaterialItemMapper, PurchaseMaterialItem> implements PurchaseMaterialItemService {

    @Autowired
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;

    @Override
    public List<PurchaseMaterialItem> selectByMainId(String mainId) {
        return purchaseMaterialItemMapper.selectByMainId(mainId);
    }

    /**
     * Returns an empty map without querying when no head ids are given. Count rows (H1, 3) and
     * (H2, 1) give {H1=3, H2=1}. If one head id appears twice, the later row's count wins.
     */
    @Override
    public Map<String, Integer> countByHeadIds(List<String> headIds) {
        if (CollUtil.isEmpty(headIds)){
            return new HashMap<>();
        }
        List<PurchaseMaterialItem> result = baseMapper.countByHeadIds(headIds);
        return result.stream().collect(Collectors.toMap(PurchaseMaterialItem::getHeadId, PurchaseMaterialItem::getItemCount, (v1, v2) -> v2));
    }

    /**
     * Returns the mapper's boolean result for deleting the items of one main id.
     */
    @Override
    public boolean deleteByMainId(String mainId) {
        return purchaseMaterialItemMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteBatchByMainIds(List<String> ids) {
        purchaseMaterialItemMapper.deleteByMainIdList(ids);
    }
}
