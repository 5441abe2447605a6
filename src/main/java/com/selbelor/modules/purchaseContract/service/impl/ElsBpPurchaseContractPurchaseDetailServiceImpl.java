/*
 * Spring service for a purchase contract's purchase-detail rows. It inherits generic persistence
 * from BaseServiceImpl and adds a select and a delete by parent record id, each handed directly to
 * the mapper method of the same name.
 */
package com.selbelor.modules.purchaseContract.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;
import com.selbelor.modules.purchaseContract.mapper.ElsBpPurchaseContractPurchaseDetailMapper;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPurchaseDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsBpPurchaseContractPurchaseDetailServiceImpl extends BaseServiceImpl<ElsBpPurchaseContractPurchaseDetailMapper, ElsBpPurchaseContractPurchaseDetail> implements ElsBpPurchaseContractPurchaseDetailService {

    @Override
    public List<ElsBpPurchaseContractPurchaseDetail> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * No count comes back, so an id with no detail rows looks the same as a successful delete.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
