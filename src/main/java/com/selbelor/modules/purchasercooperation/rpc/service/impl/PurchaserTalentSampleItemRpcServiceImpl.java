/*
 * Spring service implementing the sample-item RPC contract by handing each status update straight
 * to the injected local sample-item service. It keeps no state of its own.
 */
package com.selbelor.modules.purchasercooperation.rpc.service.impl;

import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.purchasercooperation.rpc.service.PurchaserTalentSampleItemRpcService;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentSampleItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 选样
 */
@Service
public class PurchaserTalentSampleItemRpcServiceImpl implements PurchaserTalentSampleItemRpcService {

    @Autowired
    private PurchaserTalentSampleItemService sampleItemService;

    @Override
    public void updateSampleStatusById(String status, List<PurchaserTalentSampleItem> sampleItemList) {
        // Passes the status and the whole list unchanged to affirmTakeById in one call, with no
        // check here for an empty or null list.
        sampleItemService.affirmTakeById(status,sampleItemList);
    }
}
