package com.selbelor.modules.mainData.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

/**
 * 主数据：组织与组织人员
 */
public interface OrgRpcService {

    /**
     * 组织下的人员
     *
     * @param elsAccount  企业账号
     * @param orgCategory 组织类型
     * @param orgCode     组织编码
     */
    List<ElsSubAccountDTO> findOrgPerson(String elsAccount, String orgCategory, String orgCode);

    /**
     * 按ID取组织，没有时为 null
     */
    PurchaseOrganizationInfoDTO getOrgInfoById(String id);
}
