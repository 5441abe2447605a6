/*
 * Declares the contact sub-change service on MyBatis-Plus IService, reading rows by toElsAccount
 * or by change number.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;

import java.util.List;

/**
 * @Description: 企业变更-联系人
 */
public interface SupplierContactsInfoChangeService extends IService<SupplierContactsInfoChange> {
    /**
     * Only toElsAccount is supplied, while the mapper lookup also takes elsAccount; this signature
     * leaves that value to the implementation.
     */
    List<SupplierContactsInfoChange> getDataOnlyAccount(String toElsAccount);

    List<SupplierContactsInfoChange> getByChangeNumber(String number);
}
