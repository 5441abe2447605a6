/*
 * Adds to the base mapper a lookup of DepartmentPrincipalData rows by department code, returned as
 * a list so one code can yield none or several rows.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.DepartmentPrincipalData;

import java.util.List;

public interface DepartmentPrincipalDataMapper extends ElsBaseMapper<DepartmentPrincipalData> {
    List<DepartmentPrincipalData> getByDepartmentCode(String departmentCode);
}
