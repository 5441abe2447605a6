/*
 * Declares a lookup of sub-account records filtered by an elsAccount value and a role code.
 */
package com.selbelor.modules.extend.common.api;

import com.selbelor.modules.extend.common.dto.ElsSubAccountExtDto;

import java.util.List;

public interface AccountExtRpcService {
    List<ElsSubAccountExtDto> getAccountListByName(String elsAccount, String roleCode);
}
