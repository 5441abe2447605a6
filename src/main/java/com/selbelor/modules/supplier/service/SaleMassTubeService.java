/*
 * Service contract for SaleMassTube records over MyBatis-Plus IService. Lists come by main id or
 * by an elsAccount and saleAccount pair, while a supplierPurchaseQuaHeadId both selects one record
 * and scopes a delete.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SaleMassTube;

import java.util.List;

/**
 * @Description: 要货单管理
 */
public interface SaleMassTubeService extends IService<SaleMassTube> {

    /**
     * 通过主表id查询
     * @param mainId
     * @return
     */
	public List<SaleMassTube> selectByMainId(String mainId);

    SaleMassTube selectBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId);

    /**
     * @Description:    获取要货单管理
     * @return java.util.List<com.selbelor.modules.supplier.entity.SaleMassTube>
     */
    List<SaleMassTube> getByAccount(String elsAccount, String saleAccount);

    void deleteBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId);
}
