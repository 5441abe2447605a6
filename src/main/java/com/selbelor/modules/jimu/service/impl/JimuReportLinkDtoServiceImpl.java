/*
 * Stores and deletes report link rows. Single-row save, update, delete and batch delete use the
 * inherited baseMapper. The account-scoped delete uses the injected mapper's own delReportLinkDto
 * query.
 */
package com.selbelor.modules.jimu.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportLinkDto;
import com.selbelor.modules.jimu.mapper.JimuReportLinkDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportLinkDtoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class JimuReportLinkDtoServiceImpl extends BaseServiceImpl<JimuReportLinkDtoMapper, JimuReportLinkDto> implements JimuReportLinkDtoService {

    /**
     * Injected besides baseMapper only so delReportLinkDto can call its custom query.
     */
    @Resource
    private JimuReportLinkDtoMapper jimuReportLinkDtoMapper;

    @Override
    public void saveJimuReportLinkDto(JimuReportLinkDto jimuReportLinkDto) {
        baseMapper.insert(jimuReportLinkDto);
    }

    @Override
    public void updateJimuReportLinkDto(JimuReportLinkDto jimuReportLinkDto) {
        baseMapper.updateById(jimuReportLinkDto);
    }

    @Override
    public void delJimuReportLinkDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportLinkDto(String elsAccount, List<String> idList) {
        // JimuReportDtoServiceImpl passes report ids here together with the account whose links
        // are to be removed.
        jimuReportLinkDtoMapper.delReportLinkDto(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportLinkDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
