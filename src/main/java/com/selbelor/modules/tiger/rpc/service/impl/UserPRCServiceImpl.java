/*
 * Serves the user list for the UserApiRPCDemoService interface by passing each call to the
 * injected UserDemoService.
 */
package com.selbelor.modules.tiger.rpc.service.impl;

import com.selbelor.modules.tiger.service.UserApiRPCDemoService;
import com.selbelor.modules.tiger.service.UserDemoService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserPRCServiceImpl implements UserApiRPCDemoService {

	@Resource
	private UserDemoService userDemoService;

	@Override
	public Object getList() {
		// The result of list() is returned unchanged, typed only as Object.
		return userDemoService.list();
	}

	
}
