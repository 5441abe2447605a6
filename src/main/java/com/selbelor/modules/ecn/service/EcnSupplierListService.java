/*
 * Service contract for supplier-list rows that adds one main-id lookup to the IService operations.
 */
package com.selbelor.modules.ecn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ecn.entity.EcnSupplierList;

import java.util.List;

/**
 * @Description: 抄送供应商名单
 */
public interface EcnSupplierListService extends IService<EcnSupplierList> {

    /**
     * Lists the rows for one main id.
     */
    public List<EcnSupplierList> selectByMainId(String mainId);
}
