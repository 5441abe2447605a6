package com.selbelor.modules.enterpriseorgan.rpc.service;

import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;

/**
 * 企业机构调用主数据服务：采购方机构的查询与更新
 */
public interface EnterpriseOrganInvokeMainRpcService {

    /**
     * Looks up by platform and id together.
     */
    PurchaserOrganHeadDTO getOrganHeadById(String platform, String id);

    void updateEnterpriseOrganById(PurchaserOrganHeadDTO organHead);
}
