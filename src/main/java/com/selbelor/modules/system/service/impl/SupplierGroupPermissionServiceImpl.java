package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.SupplierGroupPermission;
import com.selbelor.modules.system.mapper.SupplierGroupPermissionMapper;
import com.selbelor.modules.system.service.SupplierGroupPermissionService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商权限组的菜单权限
 */
@Service
public class SupplierGroupPermissionServiceImpl extends ServiceImpl<SupplierGroupPermissionMapper, SupplierGroupPermission>
        implements SupplierGroupPermissionService {

    /**
     * Applies only the difference between the two comma lists. Example: last "a,b" and current
     * "b,c" delete a, insert c and leave b alone.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveGroupPermission(String groupId, String permissionIds, String lastPermissionIds) {
        String elsAccount = TenantContext.getTenant();
        List<String> current = split(permissionIds);
        List<String> last = split(lastPermissionIds);
        List<String> add = new ArrayList<>(current);
        add.removeAll(last);
        List<String> delete = new ArrayList<>(last);
        delete.removeAll(current);
        if (!delete.isEmpty()) {
            // The delete is limited to the current tenant's rows of this group.
            this.remove(new QueryWrapper<SupplierGroupPermission>().eq("els_account", elsAccount)
                    .eq("group_id", groupId).in("permission_id", delete));
        }
        if (!add.isEmpty()) {
            List<SupplierGroupPermission> list = add.stream()
                    .map(id -> new SupplierGroupPermission().setGroupId(groupId).setPermissionId(id))
                    .collect(Collectors.toList());
            // The account comes from the tenant read at the start, so the deleted and inserted
            // rows share it.
            list.forEach(p -> p.setElsAccount(elsAccount));
            this.saveBatch(list);
        }
    }

    /**
     * Trims, drops empty pieces and removes repeats, keeping order. Blank input gives an immutable
     * empty list, which is only read here.
     */
    private static List<String> split(String ids) {
        if (StrUtil.isBlank(ids)) {
            return Collections.emptyList();
        }
        return Arrays.stream(ids.split(",")).map(String::trim).filter(StrUtil::isNotEmpty).distinct().collect(Collectors.toList());
    }
}
