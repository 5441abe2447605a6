/*
 * Exposes standard items with a lookup of all items under a head id, delegating to the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.mapper.PurchaseStandardItemMapper;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseStandardItemServiceImpl extends ServiceImpl<PurchaseStandardItemMapper, PurchaseStandardItem>
        implements PurchaseStandardItemService {
    @Autowired
    private PurchaseStandardItemMapper purchaseStandardItemMapper;

    @Override
    public List<PurchaseStandardItem> selectByMainId(String mainId) {
        return purchaseStandardItemMapper.selectByMainId(mainId);
    }
}
