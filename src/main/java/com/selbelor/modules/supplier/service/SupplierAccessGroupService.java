/*
 * Defines the operations on supplier access groups: creation and edit under a unique group code,
 * deletion by id singly or in batch, lookup of groups by code within one account, and assembly of
 * the group hierarchy into a tree for display.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.vo.TreeSupplierAccessGroupNode;

import java.util.List;

public interface SupplierAccessGroupService extends IService<SupplierAccessGroup> {

    /**
     * 新增
     *
     * @param baseSupplierAccessGroup
     */
    void add(SupplierAccessGroup baseSupplierAccessGroup);

    /**
     * 编辑
     *
     * @param baseSupplierAccessGroup
     */
    void edit(SupplierAccessGroup baseSupplierAccessGroup);

    /**
     * 根据id 删除分组
     */
    void delete(String id);


    /**
     * 根据id 删除分组
     */
    void deleteGroupById(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 根据分组编码集合查询指定账号下的分组信息
     *
     * @param parentCodeList
     * @param elsAccount
     * @return
     */
    List<SupplierAccessGroup> listByCodeList(List<String> parentCodeList,String elsAccount);

    /**
     * 查询所有分组并以树结构数据格式响应给前端
     */
    List<TreeSupplierAccessGroupNode> getCodeTree(QueryWrapper<SupplierAccessGroup> queryWrapper);
}
