package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;

/**
 * Mapper of PurchaseBiddingItem.
 */
public interface PurchaseBiddingItemMapper extends ElsBaseMapper<PurchaseBiddingItem> {

    /**
     * Rows of one head.
     */
    default List<PurchaseBiddingItem> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseBiddingItem>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseBiddingItem>().eq("head_id", mainId));
    }

    /**
     * Writes the material of the given line onto the lines of the given ids.
     */
    default int updateMaterialBatchById(PurchaseBiddingItem material, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        return update(null, new UpdateWrapper<PurchaseBiddingItem>()
                .set("material_id", material.getMaterialId())
                .set("material_number", material.getMaterialNumber())
                .set("material_name", material.getMaterialName())
                .set("material_desc", material.getMaterialDesc())
                .set("material_model", material.getMaterialModel())
                .set("material_spec", material.getMaterialSpec())
                .set("material_group", material.getMaterialGroup())
                .set("material_group_name", material.getMaterialGroupName())
                .in("id", ids));
    }
}
