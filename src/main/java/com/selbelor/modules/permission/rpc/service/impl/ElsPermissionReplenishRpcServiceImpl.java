/*
 * Exposes permission-replenish operations by converting DTOs to ElsPermissionReplenish entities
 * with SysUtil.copyProperties and handing each call to ElsPermissionReplenishService. No state is
 * held beyond that injected service, and no call order is required.
 */
package com.selbelor.modules.permission.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.permission.dto.ElsPermissionReplenishDTO;
import com.selbelor.modules.permission.entity.ElsPermissionReplenish;
import com.selbelor.modules.permission.service.ElsPermissionReplenishRpcService;
import com.selbelor.modules.permission.service.ElsPermissionReplenishService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsPermissionReplenishRpcServiceImpl implements ElsPermissionReplenishRpcService {

    /**
     * With required set to false the context starts even when no such service bean exists; the
     * field then stays null and any method here would fail on its first call.
     */
    @Autowired(required = false)
    private ElsPermissionReplenishService elsPermissionReplenishService;

    @Override
    public void add(ElsPermissionReplenishDTO elsPermissionReplenish) {
        elsPermissionReplenishService.add(SysUtil.copyProperties(elsPermissionReplenish,ElsPermissionReplenish.class));
    }

    @Override
    public void addBatch(List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOList) {
        // The whole DTO list is converted in one copyProperties call, giving the batch delegate a
        // list of entities.
        elsPermissionReplenishService.addBatch(SysUtil.copyProperties(elsPermissionReplenishDTOList,ElsPermissionReplenish.class));
    }

    @Override
    public void delete(String id) {
        elsPermissionReplenishService.delete(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        elsPermissionReplenishService.deleteBatch(idList);
    }

    @Override
    public List<ElsPermissionReplenishDTO> listPermissionReplenish(ElsPermissionReplenishDTO elsPermissionReplenishDTO) {
        // The filter DTO is copied to an entity first because the query wrapper is typed on
        // ElsPermissionReplenish.
        ElsPermissionReplenish elsPermissionReplenish = SysUtil.copyProperties(elsPermissionReplenishDTO,ElsPermissionReplenish.class);
        QueryWrapper<ElsPermissionReplenish> elsPermissionReplenishQueryWrapper = QueryGenerator.initQueryWrapper(elsPermissionReplenish,null);
        // Matching entities are copied back into DTOs, so callers receive DTO instances rather
        // than entities.
        return SysUtil.copyProperties(elsPermissionReplenishService.listPermissionReplenish(elsPermissionReplenishQueryWrapper), ElsPermissionReplenishDTO.class);
    }
}
