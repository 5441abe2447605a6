/*
 * Declares the basic company sub-change service on MyBatis-Plus IService, reading rows by
 * toElsAccount, by change number, or through getByChangeNumberAndIsCopy.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;

import java.util.List;

/**
 * @Description: 企业变更-企业基本信息
 */
public interface SupplierCompanyInfoChangeService extends IService<SupplierCompanyInfoChange> {
    /**
     * Only toElsAccount is supplied, while the mapper lookup also takes elsAccount, which this
     * signature leaves to the implementation.
     */
    List<SupplierCompanyInfoChange> getDataOnlyAccount(String toElsAccount);

    List<SupplierCompanyInfoChange> getByChangeNumber(String number);

    List<SupplierCompanyInfoChange> getByChangeNumberAndIsCopy(String number);
}
