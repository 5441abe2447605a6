/*
 * Exposes organization lookups over RPC by delegating to PurchaseOrganizationInfoService and, for
 * the department tree, to PurchaseOrganizationInfoRpcService. Entity results are copied property
 * by property into OrgInfoDTO before they are returned, while map results pass through unchanged.
 */
package com.selbelor.modules.org.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class OrgRpcServiceImpl implements OrgRpcService {

    /**
     * Backs every method here except getDeptOrganizationTree.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public OrgInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        PurchaseOrganizationInfo info = purchaseOrganizationInfoService.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
        // Only properties whose names match between PurchaseOrganizationInfo and OrgInfoDTO carry
        // over, so a field added to the entity but not to the DTO is silently dropped from the RPC
        // result.
        return SysUtil.copyProperties(info, OrgInfoDTO.class);
    }

    @Override
    public List<OrgInfoDTO> listByCategoryCode(String elsAccount, String dictCode) {
        // The dictCode argument is handed on as the category filter of the current-account
        // organization list.
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.getCurrentAccountOrgList(elsAccount, dictCode);
        return SysUtil.copyProperties(list, OrgInfoDTO.class);
    }

    @Override
    public Map<String, String> getDeptOrganization(String elsAccount) {

        return purchaseOrganizationInfoService.getDeptOrganization(elsAccount);
    }

    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        return purchaseOrganizationInfoService.listDeptOrganization(ids);
    }

    @Override
    public List<BiOrganizationDTO> getDeptOrganizationTree(String elsAccount) {
        // The tree service is fetched from the Spring context on each call instead of being
        // injected as a field, so it must be a registered bean by the time this method runs.
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService =  SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        return purchaseOrganizationInfoRpcService.getDeptOrganizationTree(elsAccount);
    }
}
