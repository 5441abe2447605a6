package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.SupplierGroup;
import com.selbelor.modules.system.entity.SupplierGroupItem;

import java.util.List;
import java.util.Map;

/**
 * @Description: 供应商权限组
 */
public interface SupplierGroupService extends IService<SupplierGroup> {

    /**
     * 新增权限组及其供应商
     *
     * @param supplierGroup 权限组
     * @param supplierGroupItemList 供应商
     */
    void saveMain(SupplierGroup supplierGroup, List<SupplierGroupItem> supplierGroupItemList);

    /**
     * 修改权限组，供应商整体替换
     *
     * @param supplierGroup 权限组
     * @param supplierGroupItemList 供应商
     */
    void updateMain(SupplierGroup supplierGroup, List<SupplierGroupItem> supplierGroupItemList);

    /**
     * 删除权限组及其供应商和菜单权限
     *
     * @param id 权限组ID
     */
    void deleteMain(String id);

    /**
     * 可授予供应商的菜单树（销售方菜单和公共菜单）
     *
     * @return treeList：菜单树；ids：全部菜单ID
     */
    Map<String, Object> queryTreeList();
}
