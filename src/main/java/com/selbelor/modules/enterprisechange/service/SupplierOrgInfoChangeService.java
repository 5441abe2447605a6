/*
 * Declares the purchasing and sales organisation sub-change service on MyBatis-Plus IService, with
 * both reads keyed by change number.
 */
package com.selbelor.modules.enterprisechange.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;

import java.util.List;

/**
 * @Description: 供应商企业变更-采购及销售组织
 */
public interface SupplierOrgInfoChangeService extends IService<SupplierOrgInfoChange> {

    /**
     * Matches the mapper method of the same name, which binds its argument as changeNumber.
     */
    List<SupplierOrgInfoChange> getByChangeNumber(String changeNumber);

    List<SupplierOrgInfoChange> getByChangeNumberAndIsCopy(String changeNumber);
}
