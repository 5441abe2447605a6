package com.selbelor.modules.bidding.mapper;

import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;

/**
 * Mapper of PurchaseBiddingHead.
 */
public interface PurchaseBiddingHeadMapper extends ElsBaseMapper<PurchaseBiddingHead> {

    /**
     * One page of the sub-packages of bidding projects the query picks.
     */
    @Select("SELECT subpackage.* FROM purchase_bidding_head subpackage ${ew.customSqlSegment}")
    IPage<PurchaseBiddingProjectSubpackage> queryProjectSubpackagePageList(Page<PurchaseBiddingProjectSubpackage> page,
            @Param(Constants.WRAPPER) Wrapper<PurchaseBiddingProjectSubpackage> queryWrapper, @Param("head") PurchaseBiddingProjectSubpackage head);

    /**
     * Deletes the rows of one project.
     */
    default int deleteByProjectId(String projectId) {
        // This removes every sub-package head of the project. The lines, suppliers and members are
        // cleared by their own deleteByProjectId. queryProjectSubpackagePageList appends its
        // wrapper after the alias subpackage, so qualified columns there must use that alias.
        return delete(new QueryWrapper<PurchaseBiddingHead>().eq("project_id", projectId));
    }
}
