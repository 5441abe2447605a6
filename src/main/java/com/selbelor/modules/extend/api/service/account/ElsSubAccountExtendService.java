/*
 * Declares a batch lookup that returns sub-account DTOs for a list of user IDs.
 */
package com.selbelor.modules.extend.api.service.account;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface ElsSubAccountExtendService {

    List<ElsSubAccountDTO> listByIds(List<String> userIds);


}
