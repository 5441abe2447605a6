/*
 * Looks up purchasing organisation data held by another module: by account and code, by id, by id
 * with category, or by the deptsId array. Every method forwards its arguments unchanged to
 * PurchaseOrganizationInfoRpcService fetched through SrmRpcUtil.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class PurchaseOrganizationInfoRpcDubboService implements PurchaseOrganizationInfoLocalRpcService {

    /**
     * Returns the organisation as a plain string map instead of a DTO, unlike the other lookups
     * here.
     */
    @Override
    public Map<String, String> getOrganizationByCode(String elsAccount, String orgCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).getOrganizationByCode(elsAccount, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectById(id);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByIdAndCateCode(id, elsAccount, orgCategoryCode);
    }

    /**
     * Takes the deptsId values as an array, not a list, and passes that array itself on with the
     * organisation code.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] deptsId, String orgCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectOrgByIds(deptsId, orgCode);
    }
}
