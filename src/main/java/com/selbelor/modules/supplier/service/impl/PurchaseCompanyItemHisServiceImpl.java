/*
 * Maintains purchase company item history rows through the inherited baseMapper: update by id,
 * delete by one or many ids, and a key-list update through the mapper's updateItemList, which the
 * head service reaches via updatePurchaseCompanyHeadList.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.api.service.PurchaseCompanyItemHisService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;
import com.selbelor.modules.supplier.mapper.PurchaseCompanyItemHisMapper;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseCompanyItemHisServiceImpl extends BaseServiceImpl<PurchaseCompanyItemHisMapper, PurchaseCompanyItemHis> implements PurchaseCompanyItemHisService{
    @Override
    public void savePurchaseCompanyItemHisList(List<PurchaseCompanyItemHis> purchaseCompanyItemHis) {

    }

    @Override
    public void updatePurchaseCompanyItemHis(PurchaseCompanyItemHis purchaseCompanyItemHis) {
        baseMapper.updateById(purchaseCompanyItemHis);
    }

    @Override
    public void delPurchaseCompanyItemHis(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseCompanyItemHis(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void updatePurchaseCompanyItemHisList(List<String> keyList) {
        baseMapper.updateItemList(keyList);
    }
}
