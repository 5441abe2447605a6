/*
 * Service contract for loading a user's menu permissions, either from separate main and sub
 * accounts plus a device type, or from one combined "main_sub" account string.
 */
package com.selbelor.modules.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.permission.entity.Permission;
import com.selbelor.modules.permission.vo.PermissionVO;

import java.util.List;

/**
 * Inherits the generic MyBatis-Plus CRUD methods for Permission.
 */
public interface PermissionExtendsService extends IService<Permission> {

    /**
     * 根据用户登陆账号，设备类型，加载对应权限
     * */
    List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile);

    /**
     * 根据“主账号_子账号”形式的账号，加载对应的菜单权限
     * */
    List<PermissionDTO> selectAccountPermission(String majorAccount);

}
