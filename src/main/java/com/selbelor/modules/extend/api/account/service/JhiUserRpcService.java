/*
 * Declares two lookups that each return one user record: by login within a company, or by id.
 */
package com.selbelor.modules.extend.api.account.service;

import com.selbelor.modules.extend.api.account.dto.JhiUserDto;

public interface JhiUserRpcService {
    JhiUserDto findOneByLoginAndCompanyId(String login, Long companyId);
    JhiUserDto getJhiUserById(Long id);
}
