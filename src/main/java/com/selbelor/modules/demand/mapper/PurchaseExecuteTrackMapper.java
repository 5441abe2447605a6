/*
 * MyBatis mapper for the purchase execution tracking report. A paged query and an unpaged export
 * query both take the caller's wrapper, bound as "ew", and a "lastTime" string. A separate lookup
 * fetches weighbridge slip numbers and net weights for a list of slip numbers.
 */
package com.selbelor.modules.demand.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.vo.PurchaseExecuteTrackReport;
import com.selbelor.modules.demand.vo.PurchaseOrderPoundsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseExecuteTrackMapper extends ElsBaseMapper<PurchaseExecuteTrackReport> {
    /**
     * The Page argument drives pagination, while the export variant below returns every matching
     * row.
     */
    IPage<PurchaseExecuteTrackReport> selectExecuteTrackReport(Page<PurchaseExecuteTrackReport> page, @Param("ew") QueryWrapper<PurchaseExecuteTrackReport> queryWrapper, @Param("lastTime") String lastTime);

    List<PurchaseExecuteTrackReport> selectExecuteTrackReportExport(@Param("ew") QueryWrapper<PurchaseExecuteTrackReport> queryWrapper, @Param("lastTime") String lastTime);

    List<PurchaseOrderPoundsVO> selectPoundsByNumber(List<String> poundsNumbers);
}
