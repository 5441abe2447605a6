/*
 * Reads and deletes purchase company item rows by their parent id, and loads the items of several
 * parents in one query, passing each call to the item mapper. selectByMainId goes through the
 * injected field; the other methods go through the inherited baseMapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.mapper.PurchaseCompanyItemMapper;
import com.selbelor.modules.supplier.service.PurchaseCompanyItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_company_item
 */
@Service
public class PurchaseCompanyItemServiceImpl extends BaseServiceImpl<PurchaseCompanyItemMapper, PurchaseCompanyItem> implements PurchaseCompanyItemService {

    @Autowired
    private PurchaseCompanyItemMapper purchaseCompanyItemMapper;

    @Override
    public List<PurchaseCompanyItem> selectByMainId(String mainId) {
        return purchaseCompanyItemMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<PurchaseCompanyItem> selectByMainIdList(List<String> idList) {
        LambdaQueryWrapper<PurchaseCompanyItem> queryWrapper  = new LambdaQueryWrapper<>();
        // One IN condition on the head id column returns the items of all listed parents together
        // in one list. The list is used as given, with no empty check here.
        queryWrapper.in(PurchaseCompanyItem::getHeadId, idList);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public void updatePurchaseCompanyHeadList(List<String> keyList) {
        baseMapper.updateItemList(keyList);

    }
}
