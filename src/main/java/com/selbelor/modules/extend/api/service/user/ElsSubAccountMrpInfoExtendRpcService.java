/*
 * Declares a single lookup that returns one sub-account MRP extension record for a given bu and
 * subCode pair.
 */
package com.selbelor.modules.extend.api.service.user;

import com.selbelor.modules.extend.api.dto.user.ElsSubAccountMrpInfoExtDTO;

public interface ElsSubAccountMrpInfoExtendRpcService {

    ElsSubAccountMrpInfoExtDTO getElsSubAccountMrpInfo(String bu, String subCode);
}
