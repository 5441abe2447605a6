package com.selbelor.modules.tender.project.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectItemMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Items of a tender project, through the item mapper's reads and removals by head.
 */
@Service
public class PurchaseTenderProjectItemServiceImpl extends BaseServiceImpl<PurchaseTenderProjectItemMapper, PurchaseTenderProjectItem> implements PurchaseTenderProjectItemService {

    @Override
    public List<PurchaseTenderProjectItem> selectByMainId(String headId) {
        // Goes through the mapper's own query by head id, not a generic wrapper query.
        return baseMapper.selectByMainId(headId);
    }

    @Override
    public void deleteByMainId(String headId) {
        // Removes through the mapper's own statement by head id, so all items of that head go at
        // once.
        baseMapper.deleteByMainId(headId);
    }
}
