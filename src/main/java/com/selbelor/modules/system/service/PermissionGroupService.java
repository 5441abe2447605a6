package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.vo.PermissionGroupVO;

import java.util.List;

/**
 * @Description: 数据权限组
 */
public interface PermissionGroupService extends IService<PermissionGroup> {

    /**
     * 新增权限组及其数据权限、敏感字段
     */
    void add(PermissionGroupVO permissionGroupVO);

    /**
     * 编辑权限组及其数据权限、敏感字段
     */
    void edit(PermissionGroupVO permissionGroupVO);

    /**
     * 删除权限组及其关联数据
     */
    void delete(String id);

    /**
     * 复制权限组
     */
    void copy(PermissionGroup permissionGroup);

    /**
     * 用户所在权限组的全部数据权限
     */
    List<PermissionData> getPermissionDatasByUserId(String userId);

    /**
     * 用户所在权限组在某业务类型下的数据权限
     */
    List<PermissionData> getPermissionDatasByUserIdAndBusinessType(String userId, String businessType);

    /**
     * 用户所在权限组的全部敏感字段
     */
    List<PermissionSensitiveField> getSensitiveFieldByUserId(String userId);

    /**
     * 用户所在权限组在某业务类型下的敏感字段
     */
    List<PermissionSensitiveField> getSensitiveFieldByUserIdAndBusinessType(String userId, String businessType);
}
