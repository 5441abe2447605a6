/*
 * Contract for fetching enterprise information records that match a list of company names and a
 * list of account values.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.supplier.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

public interface ElsEnterpriseInfoExtRpcService {

    /**
     * 根据公司名称获取公司信息列表
     * @param enterpriseNames
     *
     * @return 公司信息列表
     */
    List<ElsEnterpriseInfoDTO> getEnterpriseListByNames(List<String> enterpriseNames, List<String> elsAccountList);
}
