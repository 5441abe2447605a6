/*
 * Reads the line items of a purchase request by the request's id, handing the query straight to
 * the mapper.
 */
package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购需求计划行 Repository层
 */
@Service
public class PurchaseRequestItemRepository extends BaseServiceImpl<PurchaseRequestItemMapper, PurchaseRequestItem> implements IPurchaseRequestItemRepository {

    @Override
    public List<PurchaseRequestItem> selectByMainId(String id) {
        // baseMapper is typed by the first generic argument, so this call reaches
        // PurchaseRequestItemMapper's own selectByMainId query.
        return baseMapper.selectByMainId(id);
    }
}
