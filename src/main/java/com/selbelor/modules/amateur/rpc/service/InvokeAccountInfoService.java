/*
 * Remote lookup that returns enterprise info records for a list of account values.
 */
package com.selbelor.modules.amateur.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

public interface InvokeAccountInfoService {

    List<ElsEnterpriseInfoDTO> selectEnterpriseInfoListByToElsAcounts(List<String> sysnToElsAccountList);
}
