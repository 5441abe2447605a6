/*
 * Declares the mapper for supplier report records, adding one paged query whose conditions come
 * from the caller's wrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRecordReportInfo;

import org.apache.ibatis.annotations.Param;

public interface SupplierRecordReportInfoMapper extends ElsBaseMapper<SupplierRecordReportInfo> {

    /**
     * 分页查询导出的供应商报表信息
     *
     * @param page         page
     * @param queryWrapper queryWrapper
     * @return IPage
     */
    IPage<SupplierRecordReportInfo> exportSupplierReportInfo(Page<SupplierRecordReportInfo> page, @Param(Constants.WRAPPER) QueryWrapper<SupplierRecordReportInfo> queryWrapper);
}
