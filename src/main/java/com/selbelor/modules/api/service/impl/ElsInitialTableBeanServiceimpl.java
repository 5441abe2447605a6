/*
 * Stores and serves initial-table rows for other modules through the RPC service interface, and
 * each method converts between ElsInitialTableDTO and the ElsInitialTable entity with
 * SysUtil.copyProperties. Every read filters on the relation id. selectOne returns one row, the
 * list method returns every matching row, and the page method returns one page of matches with its
 * counters. Writes pass the converted entities to ElsInitialTableService, as a single save or as a
 * batch.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.service.ElsInitialTableService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsInitialTableBeanServiceimpl implements ElsInitialTableRpcService {

    @Autowired
    private ElsInitialTableService elsInitialTableService;

    @Override
    public ElsInitialTableDTO selectOne(String relationId) {
        // getOne with a wrapper expects at most one row per relation id; the returned entity may
        // be null when nothing matches.
        ElsInitialTable table = elsInitialTableService.getOne(new LambdaQueryWrapper<ElsInitialTable>().eq(ElsInitialTable::getRelationId, relationId));
        // The entity is converted to a DTO so the caller never receives the persistence type.
        return SysUtil.copyProperties(table,ElsInitialTableDTO.class);
    }

    @Override
    public void add(ElsInitialTableDTO initialTableDTO) {
        // Saved through saveElsInitialTable instead of the generic save, so any rules in that
        // method apply.
        elsInitialTableService.saveElsInitialTable(SysUtil.copyProperties(initialTableDTO,ElsInitialTable.class));
    }

    @Override
    public void batchAddElsInitialTable(List<ElsInitialTableDTO> initialTableList) {
        // A null or empty list returns early, so saveBatch is never called with nothing to insert.
        if (initialTableList == null || initialTableList.isEmpty()) {
            return;
        }
        elsInitialTableService.saveBatch(SysUtil.copyProperties(initialTableList, ElsInitialTable.class));
    }

    @Override
    public Page<ElsInitialTableDTO> getInitTablePageByRelationId(String relationId, Integer pageNo, Integer pageSize) {
        // pageNo and pageSize are unboxed into the long parameters of the Page constructor, so
        // both must be non-null.
        Page<ElsInitialTable> page = elsInitialTableService.page(new Page<>(pageNo, pageSize),
                new LambdaQueryWrapper<ElsInitialTable>().eq(ElsInitialTable::getRelationId, relationId));
        // The DTO page copies current, size and total from the queried page, so a caller asking
        // for page 2 of size 10 out of 35 rows still sees current 2, size 10 and total 35. Only
        // the records are converted.
        Page<ElsInitialTableDTO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(SysUtil.copyProperties(page.getRecords(), ElsInitialTableDTO.class));
        return result;
    }

    @Override
    public List<ElsInitialTableDTO> getInitTableListByRelationId(String relationId) {
        // Unlike selectOne, this returns every row for the relation id, so several rows per id are
        // expected here.
        List<ElsInitialTable> list = elsInitialTableService.list(
                new LambdaQueryWrapper<ElsInitialTable>().eq(ElsInitialTable::getRelationId, relationId));
        return SysUtil.copyProperties(list, ElsInitialTableDTO.class);
    }
}
