package com.selbelor.modules.org.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.org.api.dto.OrganizationInfoDTO;
import java.util.List;

public interface OrganizationInfoRpcService {

    /**
     * pageSize comes before currentPage. Both are int, so swapped arguments still compile and
     * return a different page.
     */
    SrmPageDTO<OrganizationInfoDTO> getOrganizationPage(int pageSize, int currentPage, String elsAccount, String deptName, String deptCode, String nature);

    List<OrganizationInfoDTO> listByIds(List<String> ids);

    List<OrganizationInfoDTO> getOrgList(String parentId, String orgCode, String orgName, String elsAccount, String orgClass);
}

