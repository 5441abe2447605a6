/*
 * Declares the organization lookup that InvokeMainDubboServiceImpl fulfils by delegating to the
 * organization RPC service.
 */
package com.selbelor.modules.performance.rpc.service;

import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

public interface InvokeMainRpcService {

    /**
     * 通过类型和组织编码查询组织信息集合
     * @param typeCodeList
     * @return
     */
    List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> typeCodeList);

}
