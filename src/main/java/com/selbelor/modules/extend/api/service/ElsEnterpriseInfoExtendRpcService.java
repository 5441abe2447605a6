package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

/**
 * @Description: 外部企业信息(与内部不冲突)
 */
public interface ElsEnterpriseInfoExtendRpcService {

    /**
     * 通过统一社会信用码查
     *
     * @param uscc
     * @return
     */
    ElsEnterpriseInfoDTO getByCreditCode(String uscc);

}
