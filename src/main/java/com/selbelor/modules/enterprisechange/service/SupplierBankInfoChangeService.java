/*
 * Declares the bank sub-change service on MyBatis-Plus IService, reading rows by toElsAccount, by
 * change number, or through getByChangeNumberAndIsCopy.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;

import java.util.List;

/**
 * @Description: 企业变更--银行维护
 */
public interface SupplierBankInfoChangeService extends IService<SupplierBankInfoChange> {
    /**
     * Only toElsAccount is supplied, while the mapper lookup also takes elsAccount, which this
     * signature leaves to the implementation.
     */
    List<SupplierBankInfoChange> getDataOnlyAccount(String toElsAccount);

    List<SupplierBankInfoChange> getByChangeNumber(String number);

    List<SupplierBankInfoChange> getByChangeNumberAndIsCopy(String number);
}
