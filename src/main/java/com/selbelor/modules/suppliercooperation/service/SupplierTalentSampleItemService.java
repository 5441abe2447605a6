package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;

import java.util.List;

/**
 * @Description: 供应商合作管理样品行信息
 */
public interface SupplierTalentSampleItemService extends IService<SupplierTalentSampleItem> {

    /**
     * 样品行确认/拒绝：供应商方的行置为给定状态；isTrue 时（供应商发起）采购方的同一行也置为该状态
     */
    void affirmTakeById(boolean isTrue, String status, List<SupplierTalentSampleItem> supplierTalentSampleItems);
}
