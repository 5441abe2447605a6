/*
 * Mapper for PurchaseMaterialStorage rows that adds a delete and a lookup keyed by main id to the
 * inherited ElsBaseMapper operations.
 */
package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.entity.PurchaseMaterialStorage;

import java.util.List;

public interface PurchaseMaterialStorageMapper extends ElsBaseMapper<PurchaseMaterialStorage> {

    boolean deleteByMainId(String mainId);

    /**
     * The lookup returns request item entities, not storage entities.
     */
    List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId);

    String selectTodayLastTempMaterialNumber();


}
