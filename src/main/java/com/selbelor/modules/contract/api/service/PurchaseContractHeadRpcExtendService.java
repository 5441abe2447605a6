/*
 * Declares a lookup that returns the extended purchase contract head for a contract number.
 */
package com.selbelor.modules.contract.api.service;

import com.selbelor.modules.contract.api.dto.PurchaseContractHeadExtendDTO;

/**
 * @description: 标准接口扩展
 */
public interface PurchaseContractHeadRpcExtendService {

    PurchaseContractHeadExtendDTO selectByContractNumber(String purchaseCode);
}
