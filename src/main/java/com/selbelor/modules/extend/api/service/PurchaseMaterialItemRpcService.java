package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemDTO;

/**
 * Service of PurchaseMaterialItemRpc; implemented by PurchaseMaterialItemRpcServiceImpl.
 */
public interface PurchaseMaterialItemRpcService {

    /**
     * One item for the pair of material number and factory.
     */
    PurchaseMaterialItemDTO getMaterialItemByNumberAndFactory(String materialNumber, String factory);
}
