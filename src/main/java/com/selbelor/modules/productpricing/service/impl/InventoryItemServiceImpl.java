/*
 * Spring service for InventoryItem rows that forwards main-id fetch and delete straight to its
 * mapper and inherits batch saving from the base service; the head service calls deleteByMainId
 * then saveBatch to replace a document's lines.
 */
package com.selbelor.modules.productpricing.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.productpricing.entity.InventoryItem;
import com.selbelor.modules.productpricing.mapper.InventoryItemMapper;
import com.selbelor.modules.productpricing.service.InventoryItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InventoryItemServiceImpl extends BaseServiceImpl<InventoryItemMapper, InventoryItem> implements InventoryItemService {
    @Override
    public List<InventoryItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
