package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierBehindRelationship;
import java.util.List;

/**
 * @Description: 供应商幕后关系
 */
public interface SupplierBehindRelationshipService extends BaseService<SupplierBehindRelationship> {

    /**
     * Inserts one relationship row.
     */
    void add(SupplierBehindRelationship supplierBehindRelationship);

    /**
     * updateById returns the number of changed rows; zero means the row is gone or changed by
     * someone else, and the assertion turns that into an error asking the user to refresh.
     */
    void edit(SupplierBehindRelationship supplierBehindRelationship);

    /**
     * Deletes one row by id; deleteBatch does the same for a list.
     */
    void delete(String id);

    /**
     * Deletes all listed ids in one call; ids that no longer exist are ignored.
     */
    void deleteBatch(List<String> idList);

}
