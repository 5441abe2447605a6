package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ImUserDTO;

import java.util.List;
import java.util.Map;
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

	/**
	 * 是否客服账号
	 * @param toUserId 账号id
	 */
	boolean checkIfKefu(String toUserId);

	/**
	 * 根据账号id查询登录用户信息
	 * @param userId 账号id
	 */
	ImUserDTO getLoginUser(String userId);

	/**
	 * 查询单位下的所有账号id
	 * @param elsAccount 单位集合
	 */
	List<String> loadElsAccountId(List<String> elsAccount);

	/**
	 * 校验账号是否属于该单位
	 * @param elsAccount 单位账号
	 * @param userId 账号id
	 */
	boolean checkIfSameElsAccount(String elsAccount, String userId);

	/**
	 * 根据账号id集合查询用户信息
	 * @param userId 账号id集合
	 */
	List<ImUserDTO> loadElsAccount(List<String> userId);

	/**
	 * 单位账号与其下所有账号id的对应关系
	 * @param elsAccount 单位集合
	 */
	Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccount);

	/**
	 * 根据账号id集合查询用户信息
	 * @param userIds 账号id集合
	 */
	List<ImUserDTO> listUser(List<String> userIds);

	/**
	 * 查询租户下启用的子账号
	 * @param elsAccount 租户账号
	 */
	List<ImUserDTO> listSubAccountList(String elsAccount);
}
