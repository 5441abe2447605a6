package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Payments of a supplier's margin, by margin head or subpackage.
 */
public interface PurchaseTenderProjectMarginItemMapper extends ElsBaseMapper<PurchaseTenderProjectMarginItem> {

    /**
     * Deletes by the margin head id. The parameter is bound as headId, so the statement must use
     * that name.
     */
    void deleteByMainId(@Param("headId") String headId);

    /**
     * Reads the payments of one margin head. marginCollectionType is bound as a second condition
     * next to headId.
     */
    List<PurchaseTenderProjectMarginItem> selectByMainId(@Param("headId") String headId, @Param("marginCollectionType") String marginCollectionType);

    /**
     * The item is bound whole as "item" and the statement reads its fields as item.field. The
     * statuses go in as statusList.
     */
    List<PurchaseTenderProjectMarginItem> selectBySubpackageId(@Param("item") PurchaseTenderProjectMarginItem item, @Param("statusList") List<String> statusList);
}
