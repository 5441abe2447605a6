/*
 * Declares lookups that return an AuditPersonConfigLygDTO, chosen by account, business type, task
 * key and total amount, by a role key alone, or by company code and role key. It also declares a
 * lookup of the historic tasks of a process instance.
 */
package com.selbelor.modules.audit.api;

import com.selbelor.modules.audit.dto.AuditPersonConfigLygDTO;
import com.selbelor.modules.audit.dto.BpmHisTaskDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface AuditPersonConfigLygExtendRpcService {
    AuditPersonConfigLygDTO getEnquiryConfig(String accountId, String businessType, String taskDefKey, BigDecimal total);
    List<BpmHisTaskDTO> selectListByProcessId(String processInstanceId);
    AuditPersonConfigLygDTO getbyId(String roleKey);
    AuditPersonConfigLygDTO getByAuditWay(String companyCode, String roleKey);

}
