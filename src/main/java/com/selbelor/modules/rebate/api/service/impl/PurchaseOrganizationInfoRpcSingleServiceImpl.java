/*
 * Adapts the rebate module's local purchase-organization interface onto
 * PurchaseOrganizationInfoRpcService; every method forwards its arguments in the same order to the
 * injected service and returns its result unchanged.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseOrganizationInfoLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseOrganizationInfoRpcSingleServiceImpl implements PurchaseOrganizationInfoLocalRpcService {

    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIds(List<String> ids) {
        return purchaseOrganizationInfoRpcService.listByIds(ids);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        // Returns a single DTO rather than a list, looked up by account, organization category
        // code and organization code together.
        return purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String orgCategoryCode) {
        // Uses the same account and category keys but no organization code, so the result is a
        // list of every matching organization.
        return purchaseOrganizationInfoRpcService.listByCateCode(elsAccount, orgCategoryCode);
    }
}
