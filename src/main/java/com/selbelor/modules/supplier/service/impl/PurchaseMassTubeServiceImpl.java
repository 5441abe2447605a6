package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.mapper.PurchaseMassTubeMapper;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 特管品: the lines of a supplier master data (head id) or of a purchase qualification head.
 */
@Service
public class PurchaseMassTubeServiceImpl extends ServiceImpl<PurchaseMassTubeMapper, PurchaseMassTube> implements PurchaseMassTubeService {

    @Override
    public List<PurchaseMassTube> selectByMainId(String mainId) {
        // A null mainId gives "head_id = null" in SQL, which matches no rows, so the result is an
        // empty list.
        return list(new LambdaQueryWrapper<PurchaseMassTube>().eq(PurchaseMassTube::getHeadId, mainId));
    }

    @Override
    public PurchaseMassTube selectBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId) {
        // The "limit 1" keeps getOne from failing when several rows share the qualification head.
        // With no ordering, which row comes back is not defined.
        return getOne(new LambdaQueryWrapper<PurchaseMassTube>()
                .eq(PurchaseMassTube::getSupplierPurchaseQuaHeadId, supplierPurchaseQuaHeadId).last("limit 1"));
    }

    @Override
    public List<PurchaseMassTube> getByAccount(String elsAccount, String purchaseAccount) {
        // The arguments cross over: elsAccount is matched against the to_els_account column and
        // purchaseAccount against els_account. Keep the call sites in this order.
        return list(new LambdaQueryWrapper<PurchaseMassTube>().eq(PurchaseMassTube::getToElsAccount, elsAccount)
                .eq(PurchaseMassTube::getElsAccount, purchaseAccount));
    }

    @Override
    public void deleteBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId) {
        // Removes every line of the qualification head. A null id matches nothing.
        remove(new LambdaQueryWrapper<PurchaseMassTube>().eq(PurchaseMassTube::getSupplierPurchaseQuaHeadId, supplierPurchaseQuaHeadId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every line under the master data head. A null id matches nothing.
        remove(new LambdaQueryWrapper<PurchaseMassTube>().eq(PurchaseMassTube::getHeadId, mainId));
    }
}
