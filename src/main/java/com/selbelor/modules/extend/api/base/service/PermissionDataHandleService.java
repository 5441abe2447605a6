package com.selbelor.modules.extend.api.base.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

/**
 * ClassName: PermissionDataHandleService
 *
 */
public interface PermissionDataHandleService {

    /**
     * 更新wrapper权限
     *
     * @param pageNum      页面编号
     * @param wrapper      查询wrapper
     * @param entityClass  实体类型
     */
    void permissionDataHandle(String pageNum, QueryWrapper<?> wrapper, Class<?> entityClass);
}
