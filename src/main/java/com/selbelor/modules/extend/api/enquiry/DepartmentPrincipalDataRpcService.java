package com.selbelor.modules.extend.api.enquiry;

import java.util.Set;

/**
 * 扩展接口：部门负责人数据
 */
public interface DepartmentPrincipalDataRpcService {

    /**
     * A Set is returned, so each value comes back once however often it occurs.
     */
    Set<String> getDataByPrincipal(String elsAccount, String principal);
}
