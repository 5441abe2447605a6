package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

public interface ExtendContractService {

    /**
     * 更新合同某项值
     * @param busId
     * @param fieldName
     * @param fieldValue
     */
    void updateContractItem(String busId, String fieldName, String fieldValue);

    /**
     * 根据编号获取合同头数据
     * @param contractNumber
     * @return
     */
    PurchaseContractHeadDTO getContractByNumber(String contractNumber);
}
