/*
 * Stores and deletes db field rows. Single-row save, update, delete and batch delete use the
 * inherited baseMapper. The account-scoped delete uses the injected mapper's own query.
 */
package com.selbelor.modules.jimu.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportDbFieldDto;
import com.selbelor.modules.jimu.mapper.JimuReportDbFieldDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportDbFieldDtoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class JimuReportDbFieldDtoServiceImpl extends BaseServiceImpl<JimuReportDbFieldDtoMapper, JimuReportDbFieldDto> implements JimuReportDbFieldDtoService {

    /**
     * Injected besides baseMapper only so delReportDbFieldDto can call its custom query.
     */
    @Resource
    private JimuReportDbFieldDtoMapper jimuReportDbFieldDtoMapper;

    @Override
    public void saveJimuReportDbFieldDto(JimuReportDbFieldDto jimuReportDbFieldDto) {
        baseMapper.insert(jimuReportDbFieldDto);
    }

    @Override
    public void updateJimuReportDbFieldDto(JimuReportDbFieldDto jimuReportDbFieldDto) {
        baseMapper.updateById(jimuReportDbFieldDto);
    }

    @Override
    public void delJimuReportDbFieldDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportDbFieldDto(String elsAccount, List<String> idList) {
        // The ids here are db row ids, not report ids, collected by the report service before
        // those db rows are deleted; the account limits the delete.
        jimuReportDbFieldDtoMapper.delReportDbFieldDto(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportDbFieldDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
