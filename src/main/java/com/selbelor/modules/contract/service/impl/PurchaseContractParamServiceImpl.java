/*
 * Stores contract setting detail rows: single insert, update, delete and batch delete go straight
 * to the inherited base mapper, while copyToElsAccount duplicates a set of rows under another
 * account in one batch save marked with SrmTransaction.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.contract.entity.PurchaseContractParam;
import com.selbelor.modules.contract.mapper.PurchaseContractParamMapper;
import com.selbelor.modules.contract.service.PurchaseContractParamService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同设置明细 服务实现类
 * </p>
 */
@Service
public class PurchaseContractParamServiceImpl extends ServiceImpl<PurchaseContractParamMapper, PurchaseContractParam> implements PurchaseContractParamService {

    @Override
    public void savePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
        baseMapper.insert(purchaseContractParam);
    }

    @Override
    public void updatePurchaseContractParam(PurchaseContractParam purchaseContractParam) {
        baseMapper.updateById(purchaseContractParam);
    }

    @Override
    public void delPurchaseContractParam(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseContractParam(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 拷贝到其他账号
     *
     * @param copyList
     * @param elsAccount
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void copyToElsAccount(List<PurchaseContractParam> copyList, String elsAccount) {
        // Null or empty input writes nothing.
        if (CollectionUtil.isEmpty(copyList)) {
            return;
        }
        for (PurchaseContractParam purchaseContractParam : copyList) {
            // A fresh id turns each element into a new row instead of colliding with its source;
            // the elements are changed in place, so the caller's list ends up holding the new ids
            // and account.
            purchaseContractParam.setId(IdWorker.getIdStr());
            purchaseContractParam.setElsAccount(elsAccount);
        }
        // Inherited batch insert of all elements; the annotation's rollbackFor covers any
        // Exception raised here.
        this.saveBatch(copyList);
    }

}
