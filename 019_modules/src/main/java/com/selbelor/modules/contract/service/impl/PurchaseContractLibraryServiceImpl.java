/*
 * Maintains contract template library entries with a version counter and a history table. A new
 * entry starts at version "1" with audit status "0". Each update first snapshots the stored row
 * into history under a new id, with the item number set to the entry id. It then writes the
 * incoming data with the version raised by one, and both steps share one transaction. Deletes
 * remove entries directly and write no history.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.contract.entity.PurchaseContractLibrary;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.mapper.PurchaseContractLibraryMapper;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;
import com.selbelor.modules.contract.service.PurchaseContractLibraryService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同范本库
 */
@Service
public class PurchaseContractLibraryServiceImpl extends ServiceImpl<PurchaseContractLibraryMapper, PurchaseContractLibrary> implements PurchaseContractLibraryService {

    /**
     * Receives the pre-update snapshots written by updatePurchaseContractLibrary.
     */
    @Autowired
    private PurchaseContractLibraryHisService purchaseContractLibraryHisService;

    @Override
    public void savePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
        purchaseContractLibrary.setItemVersion("1");
        purchaseContractLibrary.setAuditStatus("0");//待提交
        baseMapper.insert(purchaseContractLibrary);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
        PurchaseContractLibraryHis purchaseContractLibraryHis = new PurchaseContractLibraryHis();
        // Reads the stored row before overwriting it, so the history keeps the previous content
        // and not the incoming one.
        PurchaseContractLibrary purchaseContractLibraryDB = getById(purchaseContractLibrary.getId());
        BeanUtils.copyProperties(purchaseContractLibraryDB, purchaseContractLibraryHis);
        purchaseContractLibraryHis.setId(IdWorker.getIdStr());
        purchaseContractLibraryHis.setItemNumber(purchaseContractLibrary.getId());
        purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
        // The version is taken from the incoming entity and must be a numeric string: "3" becomes
        // "4", while a null or non-numeric value throws NumberFormatException before the update.
        purchaseContractLibrary.setItemVersion((Integer.parseInt(purchaseContractLibrary.getItemVersion()) + 1) + "");
        baseMapper.updateById(purchaseContractLibrary);
    }

    @Override
    public void delPurchaseContractLibrary(String id) {
         baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseContractLibrary(List<String> idList) {
        // Removes all listed ids in one batch call.
        baseMapper.deleteBatchIds(idList);
    }
}
