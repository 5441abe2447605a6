package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import java.util.List;

/**
 * 扩展接口：企业信息与企业关系的批量查询、更新
 */
public interface ElsEnterpriseInfoRpcExtendService {

    void updateElsEnterpriseInfoByElsAccount(List<ElsEnterpriseInfoDTO> paramsElsEnterpriseInfoDTOList);

    /**
     * One call for a whole list of accounts instead of one call per account.
     */
    List<ElsEnterpriseInfoRelationDTO> queryEnterpriseInfoRelationByElsAccountList(List<String> toElsAccountList);

    /**
     * Relations are updated by their ids, so each DTO must carry one.
     */
    void updateEnterpriseInfoRelationByIds( List<ElsEnterpriseInfoRelationDTO> paramsElsEnterpriseInfoRelationDTOList);
}
