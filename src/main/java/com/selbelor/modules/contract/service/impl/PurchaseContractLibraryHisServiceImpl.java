/*
 * Writes contract approval template history rows, each method being one call on the inherited base
 * mapper with no validation or defaults of its own; the template service calls the save method to
 * keep a snapshot before every template update.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.mapper.PurchaseContractLibraryHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同审批模板历史 服务实现类
 * </p>
 */
@Service
public class PurchaseContractLibraryHisServiceImpl extends ServiceImpl<PurchaseContractLibraryHisMapper, PurchaseContractLibraryHis> implements PurchaseContractLibraryHisService {

    @Override
    public void savePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis) {
        baseMapper.insert(purchaseContractLibraryHis);
    }

    @Override
    public void updatePurchaseContractLibraryHis(PurchaseContractLibraryHis purchaseContractLibraryHis) {
        baseMapper.updateById(purchaseContractLibraryHis);
    }

    @Override
    public void delPurchaseContractLibraryHis(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseContractLibraryHis(List<String> idList) {
        // Removes every row whose id is in the list through a single base mapper call.
        baseMapper.deleteBatchIds(idList);
    }
}
