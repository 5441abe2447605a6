/*
 * Declares the permission summary service: CRUD by entity or id, deleting all rows, building a
 * filtered query from an entity plus request parameters, and a bulk save-or-update of summary
 * rows.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PermissionSummary;

import java.util.List;
import java.util.Map;

public interface PermissionSummaryService extends IService<PermissionSummary> {

    /**
     * 新增
     *
     * @param permissionSummary
     */
    void add(PermissionSummary permissionSummary);

    /**
     * 编辑
     *
     * @param permissionSummary
     */
    void edit(PermissionSummary permissionSummary);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 全量删除
     */
    void deleteAll();

    /**
     * The implementation writes into both the entity and req while building the query, so callers
     * pass a mutable map.
     */
    QueryWrapper<PermissionSummary> setQueryWrapper(PermissionSummary permissionSummary, Map<String, String[]> req);

    /**
     * 保存或更新权限汇总数据
     */
    void saveOrUpdatePermissionSummary(List<PermissionSummary> permissionSummaryList);
}
