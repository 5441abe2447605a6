/*
 * Declares employee info lookups by sub account id, name or a list of ids, a work-hours listing by
 * tenant parameter, and name conversions; EmailSendService calls getEmployeeInfoBySubAccountId to
 * read an employee's email and fbk7 field.
 */
package com.selbelor.modules.employ.api.service;

import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;

import java.util.List;
import java.util.Map;

public interface EmployeeInfoRpcService {
    ElsEmployeInfoDTO getEmployeeInfoBySubAccountId(String subAccountId);

    ElsEmployeInfoDTO getEmployeeInfoBySubAccountId1(String subAccountId);

    List<ElsEmployeInfoDTO> listEmployeInfoOfWorkHoursCheck(String tenantParam);

    List<ElsEmployeInfoDTO> listEmployeInfoByIds(List<String> workerIdArr);

    ElsEmployeInfoDTO getEmployeeInfoByName(String realName);

    String charToPinYin(String name);

    Map<String, String> selectbyNames(List<String> ChnName);
}
