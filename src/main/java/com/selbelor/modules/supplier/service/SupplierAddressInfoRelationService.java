package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import java.util.List;

/**
 * Service for address rows that one account has linked to another account.
 */
public interface SupplierAddressInfoRelationService extends IService<SupplierAddressInfoRelation> {

    /**
     * Returns the address rows that elsAccount has linked to toElsAccount.
     */
    List<SupplierAddressInfoRelation> getByAccount(String elsAccount,String toElsAccount);

    /**
     * Removes all relation rows of elsAccount, whatever the linked account.
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * Removes only the rows of this account pair.
     */
    void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount);

}
