/*
 * Mapper for purchase transfer item rows, adding lookups and deletes by mainId; it declares no
 * second-level cache.
 */
package com.selbelor.modules.mould.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;

import java.util.List;

public interface PurchaseMouldTransferItemMapper extends ElsBaseMapper<PurchaseMouldTransferItem> {

    /**
     * Reports the delete's outcome as a boolean.
     */
    boolean deleteByMainId(String mainId);

    List<PurchaseMouldTransferItem> selectByMainId(String mainId);

}
