package com.selbelor.modules.extend.api.service;

/**
 * The OA workflow id configured for a business type, purchase organisation and factory.
 */
public interface PurchaseOrgFactoryWorkflowidRpcService {

    /**
     * The workflow id is keyed by all three values together.
     */
    String selectWorkflowid(String businessType, String purchaseOrg, String factory);
}
