package com.selbelor.modules.extend.supplier.service;

import com.selbelor.modules.extend.supplier.dto.SupplierAgreementExtDTO;

import java.util.List;

/**
 * @desc : 合作协议
 */
public interface SupplierAgreementExtRpcService {

    /**
     * 根据供应商账号查询合作协议
     * @param fromElsAccount
     * @return
     */
    List<SupplierAgreementExtDTO> queryAgreementByToElsAccount(String fromElsAccount);


    /**
     * 根据供应商账号校验是否有合作协议
     * @param fromElsAccount
     * @return
     */
    boolean checkAgreementByToElsAccount(String fromElsAccount);
}
