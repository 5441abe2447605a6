/*
 * Service contract for PurchaseMassTube records on top of MyBatis-Plus IService. Records are found
 * and deleted either by a main id or by a supplierPurchaseQuaHeadId, and are listed by an
 * elsAccount and purchaseAccount pair.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;

import java.util.List;

/**
 * @Description: 要货单管理
 */
public interface PurchaseMassTubeService extends IService<PurchaseMassTube> {

    /**
     * 通过主表id查询
     * @param mainId
     * @return
     */
	public List<PurchaseMassTube> selectByMainId(String mainId);

    /**
     * Returns a single record for the given id rather than a list.
     */
    PurchaseMassTube selectBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId);

    /**
     * @Description:    获取 要货单管理
     * @return java.util.List<com.selbelor.modules.supplier.entity.PurchaseMassTube>
     */
    List<PurchaseMassTube> getByAccount(String elsAccount, String purchaseAccount);

    void deleteBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId);

    void deleteByMainId(String mainId);
}
