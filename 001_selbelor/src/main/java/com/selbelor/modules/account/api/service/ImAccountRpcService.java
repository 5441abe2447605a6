package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ImUserDTO;

import java.util.List;
import java.util.Set;

/**
 * 即时通讯rpc
 */
public interface ImAccountRpcService {
	/**
	 * 根据用户列表查询用户信息
	 * @param userIds
	 */
	List<ImUserDTO> getUsersByUserId(List<String> userIds);
	/**
	 * 根据登录名查询用户信息
	 * @param loginName
	 * @param elsAccount
	 */
	ImUserDTO getImUserByLoginName(String loginName,String elsAccount);
	
	/**
	 * 根据用户uid查询用户信息
	 * @param uid
	 */
	ImUserDTO getImUserByUid(String uid);
	
	/**
	 * 根据登录名集合查询用户信息
	 * @param loginNames
	 */
	List<ImUserDTO> getImUserByLoginNames(Set<String> loginNames);
	
	/**
	 * 根据id查询用户信息
	 * @param id
	 */
	ImUserDTO getImUserById(String id);
	
	/**
	 * 根据租户查询所有即时聊天用户
	 * @param elsAccount
	 */
	List<ImUserDTO> getAllUsers(String elsAccount);
}
