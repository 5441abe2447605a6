package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import java.util.List;

/**
 * Service for bank rows that one account has linked to another account, rewritten for display in
 * the same way as the address relations.
 */
public interface SupplierBankInfoRelationService extends IService<SupplierBankInfoRelation> {

    /**
     * Returns the bank rows that elsAccount has linked to toElsAccount.
     */
    List<SupplierBankInfoRelation> getByAccount(String elsAccount,String toElsAccount);

    /**
     * Removes all relation rows of elsAccount.
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * Removes only the rows of this account pair.
     */
    void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount);

}
