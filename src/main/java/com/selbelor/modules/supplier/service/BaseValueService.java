/*
 * Service contract for BaseValue records, adding add, edit, delete by id and delete by an id list
 * to the MyBatis-Plus IService CRUD.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.BaseValue;

import java.util.List;

/**
 * @Description: 基础信息维护(码值)
 */
public interface BaseValueService extends IService<BaseValue> {

    void add(BaseValue baseValue);

    void edit(BaseValue baseValue);

    void delete(String id);

    void deleteBatch(List<String> ids);

}
