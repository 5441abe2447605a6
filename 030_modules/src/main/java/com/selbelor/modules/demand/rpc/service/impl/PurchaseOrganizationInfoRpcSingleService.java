/*
 * Gives the demand module organisation lookups through PurchaseOrganizationInfoLocalRpcService by
 * forwarding each call to the org module's PurchaseOrganizationInfoRpcService. Lookups can be by
 * code within an account, by account plus category and code, by id, or by a batch of ids. Results
 * are returned exactly as the delegate produces them.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseOrganizationInfoRpcSingleService implements PurchaseOrganizationInfoLocalRpcService {

    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public Map<String, String> getOrganizationByCode(String elsAccount, String orgCode) {
        return purchaseOrganizationInfoRpcService.getOrganizationByCode(elsAccount,orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        return purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String purOrg) {
        return purchaseOrganizationInfoRpcService.selectById(purOrg);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String categoryCode) {
        return purchaseOrganizationInfoRpcService.listByIdAndCateCode(id,elsAccount,categoryCode);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] idsTrim, String codeName) {
        return purchaseOrganizationInfoRpcService.selectOrgByIds(idsTrim,codeName);
    }
}
