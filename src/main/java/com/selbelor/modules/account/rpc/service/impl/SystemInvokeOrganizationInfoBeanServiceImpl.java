/*
 * Implements SystemInvokeOrganizationInfoRpcService by forwarding all seven organization queries
 * to PurchaseOrganizationInfoRpcService with their arguments unchanged and returning its DTOs,
 * maps, tree list or flag as given. No filtering, caching or null handling happens here.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

@Service
public class SystemInvokeOrganizationInfoBeanServiceImpl implements SystemInvokeOrganizationInfoRpcService {

    @Lazy
    @Autowired(required = false)
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        // All three key parts (account, category code, org code) are forwarded as given.
        return purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        return purchaseOrganizationInfoRpcService.selectById(id);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList) {
        // The whole code list goes in one call rather than one lookup per code.
        return purchaseOrganizationInfoRpcService.listByElsAccountAndCode(elsAccount, orgCodeList);
    }

    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        // The id list is forwarded in one call; the target builds the returned map.
        return purchaseOrganizationInfoRpcService.listDeptOrganization(ids);
    }

    @Override
    public Map<String, String> getDeptOrganization(String elsAccount) {
        return purchaseOrganizationInfoRpcService.getDeptOrganization(elsAccount);
    }

    @Override
    public boolean checkOrgCode(String orgCode) {
        // The boolean comes straight from the target service.
        return purchaseOrganizationInfoRpcService.checkOrgCode(orgCode);
    }

    @Override
    public List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount) {
        // Forwards the account and returns the target's list, which holds the tree nodes.
        return purchaseOrganizationInfoRpcService.getDeptOrganizationTree(elsAccount);
    }

}
