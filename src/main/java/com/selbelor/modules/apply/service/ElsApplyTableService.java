/*
 * Declares the service for application records: a size-capped list query plus three submit
 * operations, each of which stores a record of one fixed type.
 */
package com.selbelor.modules.apply.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.apply.entity.ElsApplyTable;

import java.util.List;

public interface ElsApplyTableService extends IService<ElsApplyTable> {
    default List<ElsApplyTable> getList(QueryWrapper<ElsApplyTable> elsApplyTableQueryWrapper) {
        // Only the first page of 20 matching rows is read, so getList returns at most 20 records
        // even when more rows match the wrapper.
        Page<ElsApplyTable> page = page(new Page<ElsApplyTable>(1, 20), elsApplyTableQueryWrapper);
        return page.getRecords();
    }

    void sendMessage(ElsApplyTable elsApplyTable);

    void submitDemo(ElsApplyTable elsApplyTable);

    void submitUse(ElsApplyTable elsApplyTable);
}
