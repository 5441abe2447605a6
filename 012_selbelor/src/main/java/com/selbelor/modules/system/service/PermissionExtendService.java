/*
 * Declares service operations on Permission records that return PermissionVO lists: one looked up
 * by account, sub-account and tenant id, the other by user name.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;

public interface PermissionExtendService extends IService<Permission> {
    List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer tenantId);

    List<PermissionVO> getCompanyMenuList(String userName);
}
