package com.selbelor.modules.extend.api.enquiry;

import java.util.Set;

/**
 * DepartmentPrincipalDataRpcService
 */
public interface DepartmentPrincipalDataRpcService {

    Set<String> getDataByPrincipal(String elsAccount, String principal);
}
