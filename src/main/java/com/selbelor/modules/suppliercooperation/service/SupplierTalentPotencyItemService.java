package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentPotencyItem;

import java.util.List;

/**
 * @Description: 供应商达人合作潜力行信息
 */
public interface SupplierTalentPotencyItemService extends IService<SupplierTalentPotencyItem> {

    /**
     * 采购方确定产能需求后，供应商方的同一行（同一id）置为已确定
     */
    void affirmTakeById(List<SupplierTalentPotencyItem> supplierTalentPotencyItems);
}
