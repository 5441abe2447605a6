/*
 * Registers the Spring bean that implements UserDemoService, taking all behaviour from
 * BaseServiceImpl wired with UserDemoMapper and adding no methods.
 */
package com.selbelor.modules.tiger.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tiger.entity.User;
import com.selbelor.modules.tiger.mapper.UserDemoMapper;
import com.selbelor.modules.tiger.service.UserDemoService;

import org.springframework.stereotype.Service;

@Service
public class UserDemoServiceImpl  extends BaseServiceImpl<UserDemoMapper,User> implements UserDemoService {

}
