/*
 * Exposes department-principal data lookups through DepartmentPrincipalDataRpcService by passing
 * each call straight to the injected DepartmentPrincipalDataService, adding no logic of its own.
 */
package com.selbelor.modules.enquiry;

import com.selbelor.modules.extend.api.enquiry.DepartmentPrincipalDataRpcService;
import com.selbelor.modules.system.service.DepartmentPrincipalDataService;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DepartmentPrincipalDataRpcServiceImpl implements DepartmentPrincipalDataRpcService {

    @Autowired
    private DepartmentPrincipalDataService departmentPrincipalDataService;

    @Override
    public Set<String> getDataByPrincipal(String elsAccount, String principal) {
        // Arguments and the returned set pass through unchanged, so null or empty handling is the
        // delegate's.
        return departmentPrincipalDataService.getDataByPrincipal(elsAccount, principal);
    }

}
