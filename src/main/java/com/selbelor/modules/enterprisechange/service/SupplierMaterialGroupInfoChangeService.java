/*
 * Declares the purchasing organisation and material group sub-change service on MyBatis-Plus
 * IService, reading rows by toElsAccount, by change number, or through getByChangeNumberAndIsCopy.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;

import java.util.List;

/**
 * @Description: 企业变更-采购组织及物料组
 */
public interface SupplierMaterialGroupInfoChangeService extends IService<SupplierMaterialGroupInfoChange> {
    /**
     * Only toElsAccount is supplied, while the mapper lookup also takes elsAccount, which this
     * signature leaves to the implementation.
     */
    List<SupplierMaterialGroupInfoChange> getDataOnlyAccount(String toElsAccount);

    List<SupplierMaterialGroupInfoChange> getByChangeNumber(String number);

    List<SupplierMaterialGroupInfoChange> getByChangeNumberAndIsCopy(String number);
}
