package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PermissionSensitiveField;

import java.util.List;

/**
 * @Description: 权限组的敏感字段权限
 */
public interface PermissionSensitiveFieldService extends IService<PermissionSensitiveField> {

    /**
     * 查询权限组的敏感字段
     *
     * @param mainId 权限组ID
     * @return 敏感字段
     */
    List<PermissionSensitiveField> selectByMainId(String mainId);

    /**
     * 删除权限组的全部敏感字段
     *
     * @param mainId 权限组ID
     */
    void deleteByMainId(String mainId);
}
