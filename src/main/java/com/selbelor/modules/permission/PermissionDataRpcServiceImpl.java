/*
 * Answers whether a sub-account holds permission-data records for any of the given business types,
 * by running one filtered query through PermissionDataService and checking whether rows came back.
 */
package com.selbelor.modules.permission;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.extend.api.system.PermissionDataRpcService;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class PermissionDataRpcServiceImpl implements PermissionDataRpcService {

    @Autowired
    private PermissionDataService permissionDataService;

    @Override
    public boolean hasPermissionData(String elsAccount, String subAccount, String... businessType) {
        // All four conditions are ANDed: matching account and sub-account, business type within
        // the varargs list, and deleted flag equal to "0"; the cast hands the array over as the IN
        // values.
        List<PermissionData> list = permissionDataService.list(new LambdaQueryWrapper<PermissionData>()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(PermissionData::getSubAccount, subAccount)
                .in(PermissionData::getBusinessType, (Object[]) businessType)
                .eq(BaseEntity::getDeleted, "0"));
        // One matching row is enough for true.
        return !CollectionUtils.isEmpty(list);
    }

}
