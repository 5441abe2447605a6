package com.selbelor.modules.demand.rpc.service;


/**
 * Service of PurchaseRequestItemSelfService; the members PurchaseRequestItemSelfDubboServiceImpl carries.
 */
public interface PurchaseRequestItemSelfService {

    /**
     * The only member; keyed by sourceItemId, the id of the source line.
     */
    Boolean updateSampleItem(String sourceItemId);
}
