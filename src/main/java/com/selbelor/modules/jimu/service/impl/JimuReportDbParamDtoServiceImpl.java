/*
 * Stores and deletes db param rows. Single-row save, update, delete and batch delete use the
 * inherited baseMapper. The account-scoped delete uses the injected mapper's own query.
 */
package com.selbelor.modules.jimu.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportDbParamDto;
import com.selbelor.modules.jimu.mapper.JimuReportDbParamDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportDbParamDtoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class JimuReportDbParamDtoServiceImpl extends BaseServiceImpl<JimuReportDbParamDtoMapper, JimuReportDbParamDto> implements JimuReportDbParamDtoService {

    /**
     * Injected besides baseMapper only so delReportDbParamDto can call its custom query.
     */
    @Resource
    private JimuReportDbParamDtoMapper jimuReportDbParamDtoMapper;

    @Override
    public void saveJimuReportDbParamDto(JimuReportDbParamDto jimuReportDbParamDto) {
        baseMapper.insert(jimuReportDbParamDto);
    }

    @Override
    public void updateJimuReportDbParamDto(JimuReportDbParamDto jimuReportDbParamDto) {
        baseMapper.updateById(jimuReportDbParamDto);
    }

    @Override
    public void delJimuReportDbParamDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportDbParamDto(String elsAccount, List<String> idList) {
        // The ids here are db row ids, not report ids, read by the report service before those db
        // rows are deleted; the account limits the delete.
        jimuReportDbParamDtoMapper.delReportDbParamDto(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportDbParamDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
