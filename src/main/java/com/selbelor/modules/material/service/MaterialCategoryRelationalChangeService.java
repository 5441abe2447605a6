/*
 * Service contract for category relational change records. It inherits the MyBatis-Plus generic
 * CRUD methods and adds save, update, delete by one id or a list of ids, and a lookup by parent
 * id.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialCategoryRelationalChange;

import java.util.List;

/**
 * 物料品类信息
 */
public interface MaterialCategoryRelationalChangeService extends IService<MaterialCategoryRelationalChange> {

    /**
     * Takes a single entity; no parent id or row list is passed with it.
     */
    void saveMaterialCategoryRelationalChange(MaterialCategoryRelationalChange materialCategoryRelationalChange);

    /**
     * Takes one entity, like the save method, with nothing else passed alongside.
     */
    void updateMaterialCategoryRelationalChange(MaterialCategoryRelationalChange materialCategoryRelationalChange);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delMaterialCategoryRelationalChange(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchMaterialCategoryRelationalChange(List<String> ids);

    /**
     * 根据主表ID查询对应的子表数据
     */
    List<MaterialCategoryRelationalChange> selectByMainId(String mainId);

}
