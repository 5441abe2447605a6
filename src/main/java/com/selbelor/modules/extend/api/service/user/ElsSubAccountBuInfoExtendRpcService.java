/*
 * Declares a single lookup that returns a list of sub-account extension records matching a given
 * bu and materialClass pair.
 */
package com.selbelor.modules.extend.api.service.user;

import com.selbelor.modules.extend.api.dto.user.ElsSubAccountBuInfoExtDTO;

import java.util.List;

public interface ElsSubAccountBuInfoExtendRpcService {

    List<ElsSubAccountBuInfoExtDTO> listByBuAndMaterialClass(String bu, String materialClass);
}
