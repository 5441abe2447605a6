/*
 * Service contract for ElsPermissionReplenish records, adding insert, update, delete and
 * filtered-list operations to the generic MyBatis-Plus IService methods. Writes take entities or
 * ids and return nothing.
 */
package com.selbelor.modules.permission.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.permission.entity.ElsPermissionReplenish;

import java.util.List;

public interface ElsPermissionReplenishService extends IService<ElsPermissionReplenish> {

    void add(ElsPermissionReplenish elsPermissionReplenish);
    void addBatch(List<ElsPermissionReplenish> elsPermissionReplenish);
    void edit(ElsPermissionReplenish elsPermissionReplenish);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Filtering and ordering come entirely from the caller-built wrapper.
     */
    List<ElsPermissionReplenish> listPermissionReplenish(QueryWrapper<ElsPermissionReplenish> queryWrapper);
}
