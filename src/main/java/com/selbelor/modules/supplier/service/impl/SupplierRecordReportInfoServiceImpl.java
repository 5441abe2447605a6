/*
 * Implements the supplier report service on top of the shared base service, passing the paged
 * export query straight to the mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierRecordReportInfo;
import com.selbelor.modules.supplier.mapper.SupplierRecordReportInfoMapper;
import com.selbelor.modules.supplier.service.SupplierRecordReportInfoService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SupplierRecordReportInfoServiceImpl extends BaseServiceImpl<SupplierRecordReportInfoMapper, SupplierRecordReportInfo> implements SupplierRecordReportInfoService {
    private static final Logger log = LoggerFactory.getLogger(SupplierRecordReportInfoServiceImpl.class);
    /**
     * The injected mapper used for the custom export query, alongside the baseMapper inherited
     * from the base service.
     */
    @Resource
    private SupplierRecordReportInfoMapper supplierRecordReportInfoMapper;

    @Override
    public IPage<SupplierRecordReportInfo> exportSupplierReportInfo(Page<SupplierRecordReportInfo> page, QueryWrapper<SupplierRecordReportInfo> queryWrapper) {
        return supplierRecordReportInfoMapper.exportSupplierReportInfo(page,queryWrapper);
    }
}
