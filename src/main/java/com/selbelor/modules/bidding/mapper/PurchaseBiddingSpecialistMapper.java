package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;

/**
 * Mapper of PurchaseBiddingSpecialist.
 */
public interface PurchaseBiddingSpecialistMapper extends ElsBaseMapper<PurchaseBiddingSpecialist> {

    /**
     * Rows of one head.
     */
    default List<PurchaseBiddingSpecialist> selectByMainId(String mainId) {
        // mainId is the bidding head's id. The list is empty when no member was added.
        return selectList(new QueryWrapper<PurchaseBiddingSpecialist>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // This removes the members of one head only.
        return delete(new QueryWrapper<PurchaseBiddingSpecialist>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one project.
     */
    default int deleteByProjectId(String projectId) {
        // This removes the members of every head that belongs to the project.
        return delete(new QueryWrapper<PurchaseBiddingSpecialist>().eq("project_id", projectId));
    }
}
