/*
 * Declares the lookup the meeting service uses to turn sub-account ids into account records.
 */
package com.selbelor.modules.dingtalk.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface MeetingElsAccountApiRpcService {


    public List<ElsSubAccountDTO> searchSubAccountInfoByIds(List<String> accountIds);

}
