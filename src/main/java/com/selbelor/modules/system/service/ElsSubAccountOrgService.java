package com.selbelor.modules.system.service;

import java.util.Map;

/**
 * 要货配置接口
 *
 */
public interface ElsSubAccountOrgService {
    
    /**
     * 描述 获取本部门的供应商
     * @param departId
     * @return
     */
    Map<String, String> getDeptOrganization(String departId);
    
    /**
     * 描述 检测供应商是否在权限范围内
     * @param orgCode
     * @return
     */
    boolean checkOrgCode(String orgCode);

}
