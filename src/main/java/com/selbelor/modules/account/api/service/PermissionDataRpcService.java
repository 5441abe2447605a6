package com.selbelor.modules.account.api.service;

import java.util.List;

/**
 * 数据权限：登录用户按业务类型可见的公司（公司编码）
 */
public interface PermissionDataRpcService {

    /**
     * 可见的公司：数据权限中的公司，连同用户本人所属的公司；未按公司限制时为空
     */
    List<String> getCompany(String businessType);

    /**
     * 只取数据权限中的公司；未按公司限制时为空
     */
    List<String> getCompanyOnly(String businessType);
}
