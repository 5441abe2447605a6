/*
 * Declares tenant parameter configuration operations over MyBatis-Plus IService. These are add,
 * edit and delete by id, listing all entries for a tenant code, a bulk save from a view object,
 * and a lookup returning one config value as a String by tenant code and config code.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import java.util.List;

/**
 * @description: 租户参数配置表
 */
public interface TenantParamConfigService extends IService<TenantParamConfig> {
    /**
     * 添加
     * @param tenantParamConfig
     */
    void add(TenantParamConfig tenantParamConfig);
    /**
     * 编辑
     * @param tenantParamConfig
     */
    void edit(TenantParamConfig tenantParamConfig);
    /**
     * 通过id删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 根据租户code查配置list
     * @param tenantCode
     * @return
     */
    List<TenantParamConfig> findList(String tenantCode);

    /**
     * Takes a TenantParamConfigVO instead of the entity that add and edit take.
     */
    void saveTenantConfig(TenantParamConfigVO tenantParamConfig);

    /**
     * 获取单个租户配置项
     * @param tenantCode
     * @param code
     * @return
     */
    String getOneConfig(String tenantCode,String code);

}
