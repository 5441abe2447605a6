package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import java.util.List;

/**
 * @Description: 
 */
public interface SupplierTalentWorksItemService extends IService<SupplierTalentWorksItem> {

    int insertBatch(boolean isTrue, List<SupplierTalentWorksItem> supplierTalentWorksItems);

    /**
     * Takes the same isTrue and status arguments as the sample and schedule affirm methods.
     */
    void worksItemRelease(boolean isTrue, String status, List<SupplierTalentWorksItem> supplierTalentWorksItems);
}

