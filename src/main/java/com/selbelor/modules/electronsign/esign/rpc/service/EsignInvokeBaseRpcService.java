/*
 * Declares two lookups of print configuration, both returning ElsPrintConfigDTO: one by business
 * type within an account, one by record id.
 */
package com.selbelor.modules.electronsign.esign.rpc.service;

import com.selbelor.modules.system.dto.ElsPrintConfigDTO;

public interface EsignInvokeBaseRpcService {
    /**
     * 根据业务类型 获取打印项
     * @param printBusType
     * @param elsAccount
     */
    ElsPrintConfigDTO getElsPrintConfigByBusType(String printBusType, String elsAccount);

    ElsPrintConfigDTO getElsPrintConfigById(String id);
}
