/*
 * Stores and deletes report db rows. The single-row calls and batch delete use the inherited
 * baseMapper. The account-scoped delete uses the injected mapper's own delReportDbDto query.
 */
package com.selbelor.modules.jimu.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportDbDto;
import com.selbelor.modules.jimu.mapper.JimuReportDbDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportDbDtoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class JimuReportDbDtoServiceImpl extends BaseServiceImpl<JimuReportDbDtoMapper, JimuReportDbDto> implements JimuReportDbDtoService {

    @Resource
    private JimuReportDbDtoMapper jimuReportDbDtoMapper;

    @Override
    public void saveJimuReportDbDto(JimuReportDbDto jimuReportDbDto) {
        baseMapper.insert(jimuReportDbDto);
    }

    @Override
    public void updateJimuReportDbDto(JimuReportDbDto jimuReportDbDto) {
        baseMapper.updateById(jimuReportDbDto);
    }

    @Override
    public void delJimuReportDbDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportDbDto(String elsAccount, List<String> idList) {
        // Receives report ids and one account from JimuReportDtoServiceImpl, which reads the db
        // ids first because params and fields are found through them.
        jimuReportDbDtoMapper.delReportDbDto(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportDbDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
