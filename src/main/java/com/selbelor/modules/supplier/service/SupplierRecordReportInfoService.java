/*
 * Defines the service for supplier report records, offering the generic operations plus one paged
 * export query.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRecordReportInfo;

public interface SupplierRecordReportInfoService extends IService<SupplierRecordReportInfo> {


    /**
     * 分页查询导出的供应商报表信息
     *
     * @param page         page
     * @param queryWrapper queryWrapper
     * @return IPage
     */
    IPage<SupplierRecordReportInfo> exportSupplierReportInfo(Page<SupplierRecordReportInfo> page, QueryWrapper<SupplierRecordReportInfo> queryWrapper);
}
