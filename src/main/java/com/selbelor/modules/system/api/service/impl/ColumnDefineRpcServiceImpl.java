/*
 * Reads, deletes and batch-saves column definitions over RPC, converting between the ColumnDefine
 * entity and ColumnDefineDTO on the way in and out.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.system.dto.ColumnDefineDTO;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.service.ColumnDefineRpcService;
import com.selbelor.modules.system.service.ColumnDefineService;

import javax.annotation.Resource;

import java.util.List;

@RpcService
public class ColumnDefineRpcServiceImpl implements ColumnDefineRpcService {

    @Resource
    private ColumnDefineService columnDefineService;

    @Override
    public List<ColumnDefineDTO> getColumnDefineList(String tableCode, String elsAccount) {
        // Both conditions must match, so the result holds only rows for this table code under this
        // account.
        List<ColumnDefine> list = columnDefineService.lambdaQuery()
                .eq(ColumnDefine::getTableCode, tableCode)
                .eq(ColumnDefine::getElsAccount, elsAccount)
                .list();
        // Copies each entity into a new DTO, giving callers DTOs rather than entities.
        return SrmUtil.copyProperties(list, ColumnDefineDTO.class);
    }

    @Override
    public void removeByIds(List<String> idList) {
        // Deletes every row whose id is in the list.
        columnDefineService.removeByIds(idList);
    }

    @Override
    public void saveBatch(List<ColumnDefineDTO> columnDefineList) {
        // The DTOs are turned into entities first, because the service saves entities.
        List<ColumnDefine> list = SrmUtil.copyProperties(columnDefineList, ColumnDefine.class);
        columnDefineService.saveBatch(list);
    }
}
