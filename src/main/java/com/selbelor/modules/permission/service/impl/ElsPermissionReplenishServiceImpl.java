/*
 * Implements the permission-replenish service by passing each call straight to the inherited
 * baseMapper, or to the inherited IService list method, with no validation or transformation of
 * its own. Only deleteBatch checks its input before calling the mapper.
 */
package com.selbelor.modules.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.permission.entity.ElsPermissionReplenish;
import com.selbelor.modules.permission.mapper.ElsPermissionReplenishMapper;
import com.selbelor.modules.permission.service.ElsPermissionReplenishService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ElsPermissionReplenishServiceImpl extends BaseServiceImpl<ElsPermissionReplenishMapper, ElsPermissionReplenish> implements ElsPermissionReplenishService {


    @Override
    public void add(ElsPermissionReplenish elsPermissionReplenish) {
        baseMapper.insert(elsPermissionReplenish);
    }

    @Override
    public void addBatch(List<ElsPermissionReplenish> elsPermissionReplenish) {
        // Hands the whole list to the mapper's insertBatchSomeColumn in a single call, rather than
        // calling insert once per element.
        baseMapper.insertBatchSomeColumn(elsPermissionReplenish);
    }

    @Override
    public void edit(ElsPermissionReplenish elsPermissionReplenish) {
        // The row to change is chosen by the entity's id.
        baseMapper.updateById(elsPermissionReplenish);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // A null or empty list skips the mapper call, so no delete is issued with an empty id set.
        if (!CollectionUtils.isEmpty(idList)) {
            baseMapper.deleteBatchIds(idList);
        }
    }

    @Override
    public List<ElsPermissionReplenish> listPermissionReplenish(QueryWrapper<ElsPermissionReplenish> queryWrapper) {
        // Applies the caller's wrapper unchanged through the list method inherited via
        // BaseServiceImpl.
        return list(queryWrapper);
    }
}
