/*
 * Spring service for InventoryTopmanItem rows: main-id fetch and delete go directly to the mapper,
 * while batch saving comes from the inherited base service, which the head service uses to replace
 * these lines after deleting them.
 */
package com.selbelor.modules.productpricing.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.productpricing.entity.InventoryTopmanItem;
import com.selbelor.modules.productpricing.mapper.InventoryTopmanItemMapper;
import com.selbelor.modules.productpricing.service.InventoryTopmanItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InventoryTopmanItemServiceImpl extends BaseServiceImpl<InventoryTopmanItemMapper, InventoryTopmanItem> implements InventoryTopmanItemService {
    @Override
    public List<InventoryTopmanItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
