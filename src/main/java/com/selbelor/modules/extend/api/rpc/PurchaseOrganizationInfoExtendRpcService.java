package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

/**
 * Organisation lookups by code, either finding the upper organisations or filtering by elsAccount.
 */
public interface PurchaseOrganizationInfoExtendRpcService {

    /**
     * 根据组织编码，批量查询上层组织
     *
     * @param orgList 组织编码
     * @return {@link List}<{@link PurchaseOrganizationInfoDTO}>
     */
    List<PurchaseOrganizationInfoDTO> getUpperOrgCodeByCodeList(List<String> orgList);

    /**
     * 根据zorgcode list查询出对应的信息
     *
     * @param elsAccount 渠道类型
     * @param orgList    组织编码集合
     * @return {@link List}<{@link PurchaseOrganizationInfoDTO}>
     */
    List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgList);
}
