package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtendDTO;

/**
 * @description: 采购合同
 *
 */
public interface PurchaseContractHeadExtendRpcService {

    /**
     * 根据合同编号查询合同信息
     *
     * @param contractNo 采购合同编号
     * @return {@link PurchaseContractHeadExtendDTO}  the object
     */
    PurchaseContractHeadExtendDTO getByContractNo(String contractNo);
}
