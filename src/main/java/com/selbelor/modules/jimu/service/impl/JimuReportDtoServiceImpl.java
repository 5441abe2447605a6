/*
 * Copies a chosen set of report definitions owned by account "100000" to every account in a list,
 * replacing the menuFlag-0 reports each target held before. shareElsReport reads the source
 * reports with their db, data-source, param, field and link rows once. For each target account it
 * calls delReportMenuData to clear that account's rows, then builds retagged copies of every
 * source row. Only after the loop does saveReportMenuData write all copies, report rows first. The
 * five injected row services serve for lambdaQuery reads, account-scoped deletes and saveBatch
 * writes.
 */
package com.selbelor.modules.jimu.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.jimu.entity.JimuReportDataSourceDto;
import com.selbelor.modules.jimu.entity.JimuReportDbDto;
import com.selbelor.modules.jimu.entity.JimuReportDbFieldDto;
import com.selbelor.modules.jimu.entity.JimuReportDbParamDto;
import com.selbelor.modules.jimu.entity.JimuReportDto;
import com.selbelor.modules.jimu.entity.JimuReportLinkDto;
import com.selbelor.modules.jimu.mapper.JimuReportDtoMapper;
import com.selbelor.modules.jimu.service.JimuReportDataSourceDtoService;
import com.selbelor.modules.jimu.service.JimuReportDbDtoService;
import com.selbelor.modules.jimu.service.JimuReportDbFieldDtoService;
import com.selbelor.modules.jimu.service.JimuReportDbParamDtoService;
import com.selbelor.modules.jimu.service.JimuReportDtoService;
import com.selbelor.modules.jimu.service.JimuReportLinkDtoService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class JimuReportDtoServiceImpl extends BaseServiceImpl<JimuReportDtoMapper, JimuReportDto> implements JimuReportDtoService {

    @Autowired
    private JimuReportDataSourceDtoService jimuReportDataSourceDtoService;
    @Autowired
    private JimuReportDbDtoService jimuReportDbDtoService;
    @Autowired
    private JimuReportDbFieldDtoService jimuReportDbFieldDtoService;
    @Autowired
    private JimuReportDbParamDtoService jimuReportDbParamDtoService;
    @Autowired
    private JimuReportLinkDtoService jimuReportLinkDtoService;
    /**
     * Injected besides baseMapper so the custom delReportDto query can be called, which happens in
     * delReportDbFieldDto.
     */
    @Resource
    private JimuReportDtoMapper jimuReportDtoMapper;


    @Override
    public void saveJimuReportDto(JimuReportDto jimuReportDto) {
        baseMapper.insert(jimuReportDto);
    }

    @Override
    public void updateJimuReportDto(JimuReportDto jimuReportDto) {
        baseMapper.updateById(jimuReportDto);
    }

    @Override
    public void delJimuReportDto(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delReportDbFieldDto(String elsAccount, List<String> idList) {
        // The ids here are report ids; delReportMenuData calls this last, so an account's report
        // rows go only after their child rows.
        jimuReportDtoMapper.delReportDto(elsAccount, idList);
    }

    @Override
    public void delBatchJimuReportDto(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    @Async
    public void shareElsReport(List<String> elsAccountList, List<String> reportId) {
        // Source reports are those in reportId that belong to account "100000" and have menuFlag
        // 0, the same flag delReportMenuData clears in each target.
        List<JimuReportDto> list = lambdaQuery().in(JimuReportDto::getId, reportId).
                eq(JimuReportDto::getElsAccount, "100000").
                eq(JimuReportDto::getMenuFlag, 0).list();

        // Db rows hang off reports by jimuReportId; their ids are the key for the param and field
        // queries below.
        List<JimuReportDbDto> jimuReportDbDtos = jimuReportDbDtoService.lambdaQuery().in(JimuReportDbDto::getJimuReportId, reportId).
                eq(JimuReportDbDto::getElsAccount, "100000").list();
        // An empty result here means no params or fields are read or copied.
        List<String> dbIdList = jimuReportDbDtos.parallelStream().map(BaseEntity::getId).distinct().collect(Collectors.toList());

        // Data sources are not filtered by report: every data source of account "100000" is copied
        // to each target account.
        List<JimuReportDataSourceDto> jimuReportDataSourceDtos = jimuReportDataSourceDtoService.lambdaQuery().
                eq(JimuReportDataSourceDto::getElsAccount, "100000").list();

        // Params link to db rows through jimuReportHeadId and fields through jimuReportDbId; both
        // queries are skipped when dbIdList is empty, so no IN clause with zero values is built.
        List<JimuReportDbParamDto> jimuReportDbParamDtos = dbIdList.isEmpty() ? new ArrayList<>() : jimuReportDbParamDtoService.lambdaQuery().
                in(JimuReportDbParamDto::getJimuReportHeadId, dbIdList).
                eq(JimuReportDbParamDto::getElsAccount, "100000").list();

        List<JimuReportDbFieldDto> jimuReportDbFieldDtos = dbIdList.isEmpty() ? new ArrayList<>() : jimuReportDbFieldDtoService.lambdaQuery().
                in(JimuReportDbFieldDto::getJimuReportDbId, dbIdList).
                eq(JimuReportDbFieldDto::getElsAccount, "100000").list();

        List<JimuReportLinkDto> jimuReportLinkDtos = jimuReportLinkDtoService.lambdaQuery().
                in(JimuReportLinkDto::getReportId, reportId).
                eq(JimuReportLinkDto::getElsAccount, "100000").list();

        // Accumulators shared by all target accounts; each ends with one entry per source row per
        // account, e.g. 3 source reports shared to 2 accounts gives 6 report copies.
        List<JimuReportDto> jimuReportDtoList = new ArrayList<>();
        List<JimuReportDbDto> jimuReportDbDtoList = new ArrayList<>();
        List<JimuReportDataSourceDto> jimuReportDataSourceDtoList = new ArrayList<>();
        List<JimuReportDbParamDto> jimuReportDbParamDtoList = new ArrayList<>();
        List<JimuReportDbFieldDto> jimuReportDbFieldDtosList = new ArrayList<>();
        List<JimuReportLinkDto> jimuReportLinkDtoList = new ArrayList<>();

        // Each account is cleared before its copies are built, and nothing is saved until the
        // whole list is done.
        for (String s : elsAccountList) {
            // 删除组织报表
            delReportMenuData(s);
            if (CollectionUtil.isNotEmpty(list)) {
                list.forEach(item -> {
                    JimuReportDto jimuReportDto = new JimuReportDto();
                    // The source object itself is retagged, so it holds the current account until
                    // the next pass overwrites it; for account "200", createBy and updateBy become
                    // "200_1001".
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    // Timestamps are cleared so the copies do not take over the source row's
                    // times.
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    // The new instance gets every matching property of the retagged item, so each
                    // account's entry is its own object rather than the shared source.
                    BeanUtils.copyProperties(item, jimuReportDto);
                    jimuReportDtoList.add(jimuReportDto);
                });
            }
            // The blocks below repeat the retag-and-copy step for db, data-source, param, field
            // and link rows.
            if (CollectionUtil.isNotEmpty(jimuReportDbDtos)) {
                jimuReportDbDtos.forEach(item -> {
                    JimuReportDbDto jimuReportDbDto = new JimuReportDbDto();
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    BeanUtils.copyProperties(item, jimuReportDbDto);
                    jimuReportDbDtoList.add(jimuReportDbDto);
                });
            }
            if (CollectionUtil.isNotEmpty(jimuReportDataSourceDtos)) {
                jimuReportDataSourceDtos.forEach(item -> {
                    JimuReportDataSourceDto jimuReportDataSourceDto = new JimuReportDataSourceDto();
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    BeanUtils.copyProperties(item, jimuReportDataSourceDto);
                    jimuReportDataSourceDtoList.add(jimuReportDataSourceDto);
                });
            }
            if (CollectionUtil.isNotEmpty(jimuReportDbParamDtos)) {
                jimuReportDbParamDtos.forEach(item -> {
                    JimuReportDbParamDto jimuReportDbParamDto = new JimuReportDbParamDto();
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    BeanUtils.copyProperties(item, jimuReportDbParamDto);
                    jimuReportDbParamDtoList.add(jimuReportDbParamDto);
                });
            }
            if (CollectionUtil.isNotEmpty(jimuReportDbFieldDtos)) {
                jimuReportDbFieldDtos.forEach(item -> {
                    JimuReportDbFieldDto jimuReportDbFieldDto = new JimuReportDbFieldDto();
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    BeanUtils.copyProperties(item, jimuReportDbFieldDto);
                    jimuReportDbFieldDtosList.add(jimuReportDbFieldDto);
                });
            }
            if (CollectionUtil.isNotEmpty(jimuReportLinkDtos)) {
                jimuReportLinkDtos.forEach(item -> {
                    JimuReportLinkDto jimuReportLinkDto = new JimuReportLinkDto();
                    item.setElsAccount(s);
                    item.setCreateBy(s + "_1001");
                    item.setUpdateBy(s+"_1001");
                    item.setCreateTime(null);
                    item.setUpdateTime(null);
                    BeanUtils.copyProperties(item, jimuReportLinkDto);
                    jimuReportLinkDtoList.add(jimuReportLinkDto);
                });
            }
        }

        // All accumulated copies reach the database only here, after every target account has been
        // cleared.
        saveReportMenuData(jimuReportDtoList, jimuReportDbDtoList, jimuReportDataSourceDtoList, jimuReportDbParamDtoList, jimuReportDbFieldDtosList, jimuReportLinkDtoList);
    }

    /**
     * Clears one account's menuFlag-0 reports and their child rows. When the account has none,
     * nothing is deleted, since every id list comes from that first query.
     */
    private void delReportMenuData(String elsAccount) {

        List<JimuReportDto> list = lambdaQuery().eq(JimuReportDto::getElsAccount, elsAccount).eq(JimuReportDto::getMenuFlag, 0).list();

        if (CollectionUtil.isNotEmpty(list)) {

            // These report ids drive the db, data-source and link deletes and the final report
            // delete.
            List<String> reportId = list.parallelStream().map(BaseEntity::getId).distinct().collect(Collectors.toList());


            List<JimuReportDbDto> jimuReportDbDtos = jimuReportDbDtoService.lambdaQuery().in(JimuReportDbDto::getJimuReportId, reportId).
                    eq(JimuReportDbDto::getElsAccount, elsAccount).list();
            // Db ids must be read before the db rows are deleted on the next line, because params
            // and fields are found only through them.
            List<String> reportDbId = jimuReportDbDtos.parallelStream().map(BaseEntity::getId).distinct().collect(Collectors.toList());

            jimuReportDbDtoService.delReportDbDto(elsAccount, reportId);
            // Data sources are deleted by report ids, not data-source ids.
            jimuReportDataSourceDtoService.delReportDataSource(elsAccount, reportId);
            jimuReportDbParamDtoService.delReportDbParamDto(elsAccount, reportDbId);
            jimuReportDbFieldDtoService.delReportDbFieldDto(elsAccount, reportDbId);
            jimuReportLinkDtoService.delReportLinkDto(elsAccount, reportId);
            // The report rows themselves go last, after every child table.
            delReportDbFieldDto(elsAccount, reportId);
        }

    }

    /**
     * Each non-empty list is written with saveBatch: reports first, then db rows, data sources,
     * params, fields and links; an empty list is skipped.
     */
    @Async
    void saveReportMenuData(List<JimuReportDto> jimuReportDtoList, List<JimuReportDbDto> jimuReportDbDtoList, List<JimuReportDataSourceDto> jimuReportDataSourceDtoList,
                            List<JimuReportDbParamDto> jimuReportDbParamDtoList, List<JimuReportDbFieldDto> jimuReportDbFieldDtosList, List<JimuReportLinkDto> jimuReportLinkDtoList) {
        if (CollectionUtil.isNotEmpty(jimuReportDtoList)) {
            saveBatch(jimuReportDtoList);
        }
        if (CollectionUtil.isNotEmpty(jimuReportDbDtoList)) {
            jimuReportDbDtoService.saveBatch(jimuReportDbDtoList);
        }

        if (CollectionUtil.isNotEmpty(jimuReportDataSourceDtoList)) {
            jimuReportDataSourceDtoService.saveBatch(jimuReportDataSourceDtoList);
        }

        if (CollectionUtil.isNotEmpty(jimuReportDbParamDtoList)) {
            jimuReportDbParamDtoService.saveBatch(jimuReportDbParamDtoList);
        }

        if (CollectionUtil.isNotEmpty(jimuReportDbFieldDtosList)) {
            jimuReportDbFieldDtoService.saveBatch(jimuReportDbFieldDtosList);
        }

        if (CollectionUtil.isNotEmpty(jimuReportLinkDtoList)) {
            jimuReportLinkDtoService.saveBatch(jimuReportLinkDtoList);
        }
    }
}
