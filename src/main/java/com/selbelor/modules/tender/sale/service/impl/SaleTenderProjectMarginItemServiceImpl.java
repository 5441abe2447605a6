package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectMarginItemMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginItemService;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The supplier's payment lines of a tender margin, read by id for the margin head.
 */
@Service
public class SaleTenderProjectMarginItemServiceImpl extends BaseServiceImpl<SaleTenderProjectMarginItemMapper, SaleTenderProjectMarginItem> implements SaleTenderProjectMarginItemService {

    @Override
    public SaleTenderProjectMarginItem selectById(String id) {
        // Returns whatever the mapper finds for the id, including nothing.
        return baseMapper.selectById(id);
    }

    /**
     * The lines of the given ids; none for an empty list.
     */
    @Override
    public List<SaleTenderProjectMarginItem> selectByIds(List<String> ids) {
        // CollectionUtil.isEmpty is true for both null and empty, so both return a new empty list
        // without calling the mapper.
        if (CollectionUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // One query for all ids. Ids with no row are left out, and the result need not follow the
        // order of ids.
        return baseMapper.selectBatchIds(ids);
    }
}
