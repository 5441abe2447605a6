/*
 * Keeps contract approval templates with a version counter and a history trail. A new template
 * starts at version "1" with audit status "0". An update first stores a copy of the submitted
 * values as a history row pointing back to the template, then raises the version by one and writes
 * the template, both under the SrmTransaction annotation.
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
 * <p>
 * 合同审批模板 服务实现类
 * </p>
 */
@Service
public class PurchaseContractLibraryServiceImpl extends ServiceImpl<PurchaseContractLibraryMapper, PurchaseContractLibrary> implements PurchaseContractLibraryService {

    @Autowired
    private PurchaseContractLibraryHisService purchaseContractLibraryHisService;

    @Override
    public void savePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
        purchaseContractLibrary.setItemVersion("1");
        purchaseContractLibrary.setAuditStatus("0");
        baseMapper.insert(purchaseContractLibrary);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseContractLibrary(PurchaseContractLibrary purchaseContractLibrary) {
        PurchaseContractLibraryHis purchaseContractLibraryHis = new PurchaseContractLibraryHis();
        // Copies the incoming object, not the stored row, and does so before the version bump, so
        // the history row keeps the version the caller sent.
        BeanUtils.copyProperties(purchaseContractLibrary,purchaseContractLibraryHis);
        purchaseContractLibraryHis.setId(null);
        // Gives the copy its own id so its insert does not clash with the template's key.
        purchaseContractLibraryHis.setId(IdWorker.getIdStr());
        // ItemNumber holds the template id, linking each history row to its template.
        purchaseContractLibraryHis.setItemNumber(purchaseContractLibrary.getId());
        purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
        // Version is a numeric string, so "3" becomes "4"; null or non-numeric text throws
        // NumberFormatException, a RuntimeException as named in rollbackFor.
        purchaseContractLibrary.setItemVersion(Integer.parseInt(purchaseContractLibrary.getItemVersion())+1+"");
        baseMapper.updateById(purchaseContractLibrary);
    }

    @Override
    public void delPurchaseContractLibrary(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseContractLibrary(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
