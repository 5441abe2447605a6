/*
 * Stores and deletes report data-source rows. Save, update, delete by id and batch delete go
 * straight to the inherited baseMapper. The account-scoped delete goes through the separately
 * injected mapper's own query.
 */
package com.selbelor.modules.jimu.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportDataSourceDto;
import com.selbelor.modules.jimu.mapper.JimuReportDataSourceDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportDataSourceDtoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class JimuReportDataSourceDtoServiceImpl extends BaseServiceImpl<JimuReportDataSourceDtoMapper, JimuReportDataSourceDto> implements JimuReportDataSourceDtoService {

    /**
     * Injected by name next to baseMapper so the custom delReportDataSource query can be reached.
     */
    @Resource
    private JimuReportDataSourceDtoMapper jimuReportDataSourceDtoMapper;

    @Override
    public void saveJimuReportDataSourceDto(JimuReportDataSourceDto jimuReportDataSourceDto) {
        baseMapper.insert(jimuReportDataSourceDto);
    }

    @Override
    public void updateJimuReportDataSourceDto(JimuReportDataSourceDto jimuReportDataSourceDto) {
        baseMapper.updateById(jimuReportDataSourceDto);
    }

    @Override
    public void delJimuReportDataSourceDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportDataSource(String elsAccount, List<String> idList) {
        // JimuReportDtoServiceImpl passes report ids here, not data-source ids, together with the
        // account whose rows are to go.
        jimuReportDataSourceDtoMapper.delReportDataSource(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportDataSourceDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
