/*
 * Reads and deletes rebate agreement contract items by their head id, passing each call straight
 * to the mapper. It writes nothing of its own.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;
import com.selbelor.modules.contract.mapper.PurchaseRebateAgreementContractItemMapper;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseRebateAgreementContractItemServiceImpl
        extends BaseServiceImpl<PurchaseRebateAgreementContractItemMapper, PurchaseRebateAgreementContractItem>
        implements PurchaseRebateAgreementContractItemService {

    @Override
    public List<PurchaseRebateAgreementContractItem> selectByMainId(String headId) {
        return baseMapper.selectByMainId(headId);
    }

    /**
     * Removes every item under the given head in one mapper call.
     */
    @Override
    public void deleteByMainId(String headId) {
        baseMapper.deleteByMainId(headId);
    }
}
