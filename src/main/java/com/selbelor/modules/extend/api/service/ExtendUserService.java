/*
 * Declares resolving a sub-account user, returned as an ElsSubAccountDTO, from an organisation
 * code.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

public interface ExtendUserService {

    /**
     * 根据orgcode得到用户
     * @param code
     * @return
     */
    ElsSubAccountDTO getUserByOrgCode(String code);

}
