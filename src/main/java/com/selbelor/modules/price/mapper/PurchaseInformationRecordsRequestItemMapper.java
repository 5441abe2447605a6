/*
 * Data access for price-request item rows: delete and list by parent id, a paged query driven by a
 * query wrapper, and a lookup of the last temporary material number of a given day.
 */
package com.selbelor.modules.price.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseInformationRecordsRequestItemMapper extends ElsBaseMapper<PurchaseInformationRecordsRequestItem> {
    boolean deleteByMainId(String mainId);

    List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId);

    /**
     * The wrapper is bound under the name "ew", which lets the mapper XML render its conditions
     * into the paged select; the results fill the given page.
     */
    IPage<PurchaseInformationRecordsRequestItem> itemPage(Page<PurchaseInformationRecordsRequestItem> page, @Param("ew") QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper);

    /**
     * The highest temporary material number (L + yyMMdd + sequence) of the given day, or null.
     */
    String selectTodayLastTempMaterialNumber(@Param("formatDate") String formatDate);
}
