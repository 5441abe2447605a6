package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.enumerate.MenuAttributeEnum;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.SupplierGroup;
import com.selbelor.modules.system.entity.SupplierGroupItem;
import com.selbelor.modules.system.entity.SupplierGroupPermission;
import com.selbelor.modules.system.mapper.SupplierGroupMapper;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.SupplierGroupItemService;
import com.selbelor.modules.system.service.SupplierGroupPermissionService;
import com.selbelor.modules.system.service.SupplierGroupService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商权限组；组、组内供应商和组的菜单权限都记在当前租户（采购方）下
 */
@Service
public class SupplierGroupServiceImpl extends ServiceImpl<SupplierGroupMapper, SupplierGroup> implements SupplierGroupService {

    /**
     * 平台账号：菜单定义在平台账号下
     */
    private static final String PLATFORM_ACCOUNT = "100000";

    @Autowired
    private SupplierGroupItemService supplierGroupItemService;

    @Autowired
    private SupplierGroupPermissionService supplierGroupPermissionService;

    @Autowired
    private PermissionService permissionService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierGroup supplierGroup, List<SupplierGroupItem> supplierGroupItemList) {
        // The account always comes from the current tenant, overriding anything the caller sent.
        supplierGroup.setElsAccount(TenantContext.getTenant());
        this.save(supplierGroup);
        saveItems(supplierGroup, supplierGroupItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierGroup supplierGroup, List<SupplierGroupItem> supplierGroupItemList) {
        supplierGroup.setElsAccount(TenantContext.getTenant());
        this.updateById(supplierGroup);
        // Items are replaced wholesale: all of the group's items are deleted, then the given list
        // is inserted. A null or empty list leaves the group with no suppliers.
        supplierGroupItemService.deleteByMainId(supplierGroup.getId());
        saveItems(supplierGroup, supplierGroupItemList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        supplierGroupItemService.deleteByMainId(id);
        supplierGroupPermissionService.remove(new QueryWrapper<SupplierGroupPermission>().eq("group_id", id));
        this.removeById(id);
    }

    @Override
    public Map<String, Object> queryTreeList() {
        // Menus are defined under the platform account. Only undeleted ones with the sale or
        // common attribute are offered, and sorting by sortNo gives siblings that order in the
        // tree.
        LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<>();
        query.eq(Permission::getElsAccount, PLATFORM_ACCOUNT)
                .eq(Permission::getDeleted, CommonConstant.DEL_FLAG_0)
                .in(Permission::getMenuAttribute, Arrays.asList(MenuAttributeEnum.SALE.getCode(), MenuAttributeEnum.COMMON.getCode()))
                .orderByAsc(Permission::getSortNo);
        List<Permission> list = permissionService.list(query);
        List<TreeModel> treeList = new ArrayList<>();
        buildTree(treeList, list, null);
        Map<String, Object> resMap = new HashMap<>(4);
        resMap.put("treeList", treeList);
        // ids lists every returned menu, including ones whose parent is not in the list and so do
        // not appear in treeList.
        resMap.put("ids", list.stream().map(Permission::getId).collect(Collectors.toList()));
        return resMap;
    }

    private void saveItems(SupplierGroup supplierGroup, List<SupplierGroupItem> supplierGroupItemList) {
        if (CollUtil.isEmpty(supplierGroupItemList)) {
            return;
        }
        for (SupplierGroupItem item : supplierGroupItemList) {
            // Ids are cleared so each item is inserted as a new row, even when the client sent the
            // ids updateMain has just deleted.
            item.setId(null);
            item.setHeadId(supplierGroup.getId());
            // Items inherit the group's account, which saveMain and updateMain set from the
            // tenant.
            item.setElsAccount(supplierGroup.getElsAccount());
        }
        supplierGroupItemService.saveBatch(supplierGroupItemList);
    }

    /**
     * 把菜单挂到父菜单下；顶层菜单（无父ID）进 treeList
     */
    private void buildTree(List<TreeModel> treeList, List<Permission> metaList, TreeModel parent) {
        // Each non-leaf menu rescans the whole list, so the work is about the list size times the
        // number of non-leaf menus. A menu that TreeModel marks as a leaf gets no children even if
        // others name it as parent.
        for (Permission permission : metaList) {
            String parentId = permission.getParentId();
            if (parent == null && StrUtil.isBlank(parentId)) {
                TreeModel tree = new TreeModel(permission);
                treeList.add(tree);
                if (!tree.getIsLeaf()) {
                    buildTree(treeList, metaList, tree);
                }
            } else if (parent != null && parent.getKey().equals(parentId)) {
                TreeModel tree = new TreeModel(permission);
                parent.getChildren().add(tree);
                if (!tree.getIsLeaf()) {
                    buildTree(treeList, metaList, tree);
                }
            }
        }
    }
}
