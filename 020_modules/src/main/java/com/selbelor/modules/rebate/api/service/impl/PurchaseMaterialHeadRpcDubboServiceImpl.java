/*
 * Implements the rebate module's local material-head interface by forwarding each method to the
 * material module's PurchaseMaterialHeadRpcService. Every method looks up the remote service
 * through SrmRpcUtil at call time and returns its result without filtering or conversion, so this
 * class holds no state of its own.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PurchaseMaterialHeadRpcDubboServiceImpl implements PurchaseMaterialHeadLocalRpcService {

    /**
     * The local name listByIds maps onto the remote listByMaterialIds; callers pass material ids,
     * and the list comes back unchanged.
     */
    @Override
    public List<PurchaseMaterialHeadDTO> listByIds(List<String> ids) {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);
        return purchaseMaterialHeadRpcService.listByMaterialIds(ids);
    }

    /**
     * Returns whatever the remote listAll yields, with no paging or filter applied here.
     */
    @Override
    public List<PurchaseMaterialHeadDTO> listAll() {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);
        return purchaseMaterialHeadRpcService.listAll();
    }

    /**
     * Looks up material heads by material number within the given elsAccount, both passed through
     * as given.
     */
    @Override
    public List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> materialNumbers, String elsAccount) {
        PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class);
        return purchaseMaterialHeadRpcService.listByNumbersBySale(materialNumbers, elsAccount);
    }

}
