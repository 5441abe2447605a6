package com.selbelor.modules.thirddata.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.thirddata.entity.BulkMaterialRelation;
import java.util.List;

public interface BulkMaterialRelationService extends BaseService<BulkMaterialRelation> {

    void saveBulkMaterialRelation(BulkMaterialRelation bulkMaterialRelation);

    void updateBulkMaterialRelation(BulkMaterialRelation bulkMaterialRelation);

    void delBulkMaterialRelation(String id);

    void delBatchBulkMaterialRelation(List<String> idList);

    void getDataByErp();

    /**
     * ids arrive as one string, unlike the List taken by delBatchBulkMaterialRelation.
     */
    void pushDataToErp(String ids);
}

