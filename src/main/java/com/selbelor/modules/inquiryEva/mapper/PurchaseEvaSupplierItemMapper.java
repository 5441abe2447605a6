package com.selbelor.modules.inquiryEva.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;

import java.util.List;

/**
 * Mapper of PurchaseEvaSupplierItem.
 */
public interface PurchaseEvaSupplierItemMapper extends ElsBaseMapper<PurchaseEvaSupplierItem> {

    /**
     * Rows are matched on head_id. A null mainId matches nothing.
     */
    default List<PurchaseEvaSupplierItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseEvaSupplierItem>().eq("head_id", mainId));
    }

    default int deleteByMainId(String mainId) {
        // Returns how many rows were deleted, which is zero when the head has no rows.
        return delete(new QueryWrapper<PurchaseEvaSupplierItem>().eq("head_id", mainId));
    }
}
