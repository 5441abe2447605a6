package com.selbelor.modules.enterprise.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoExtendDTO;

/**
 * Extends the base enterprise-info RPC service with lookup and update variants that take and
 * return ElsEnterpriseInfoExtendDTO.
 */
public interface ElsEnterpriseInfoRpcExtendService extends ElsEnterpriseInfoRpcService {

    /**
     * 通过ELS账号 获取企业信息
     *
     * @param elsAccount ELS账号
     * @return 企业信息
     */
    ElsEnterpriseInfoExtendDTO getByElsAccountExtend(String elsAccount);

    /**
     * 通过id更新
     *
     * @param enterpriseInfo 企业信息
     */
    void updateByIdExtend(ElsEnterpriseInfoExtendDTO enterpriseInfo);
}
