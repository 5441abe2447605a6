/*
 * Passes a table name and its permission entries to PermissionRpcService.createOrUpdate, which
 * does the actual work; nothing is added or changed on the way.
 */
package com.selbelor.modules.custom.rpc.service.impl;

import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.custom.rpc.service.CustomInvokeRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CustomInvokeBeanServiceImpl implements CustomInvokeRpcService {
    @Resource
    private PermissionRpcService permissionRpcService;
    @Override
    public void createOrUpdate(String tableName, List<PermissionDTO> permissionDTOS) {
        permissionRpcService.createOrUpdate(tableName, permissionDTOS);
    }
}
