/*
 * Declares the address sub-change service on MyBatis-Plus IService, reading rows by toElsAccount
 * or by change number.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;

import java.util.List;

/**
 * @Description: 企业变更-地址维护
 */
public interface SupplierAddressInfoChangeService extends IService<SupplierAddressInfoChange> {
    /**
     * Only toElsAccount is supplied, while the mapper lookup also takes elsAccount; this signature
     * leaves that value to the implementation.
     */
    List<SupplierAddressInfoChange> getDataOnlyAccount(String toElsAccount);

    List<SupplierAddressInfoChange> getByChangeNumber(String changeNumber);
}
