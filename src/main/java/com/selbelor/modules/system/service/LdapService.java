/*
 * Spring Data repository giving CRUD and query access to LdapPerson directory entries.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.entity.LdapPerson;

import org.springframework.data.ldap.repository.LdapRepository;

public interface LdapService extends LdapRepository<LdapPerson> {}
