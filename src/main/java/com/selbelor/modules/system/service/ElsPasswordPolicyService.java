package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;

import java.util.List;

/**
 * The save, update and delete operations below are declared alongside the generic IService CRUD;
 * callers should use these named ones where they exist.
 */
public interface ElsPasswordPolicyService extends IService<ElsPasswordPolicy> {

	/**
	 * 添加一对多
	 * @param elsPasswordPolicy
	 */
	public void saveElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy);
	
	/**
	 * 修改一对多
	 *
	 * @param elsPasswordPolicy
	 */
	public void updateElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void delElsPasswordPolicy(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchElsPasswordPolicy(List<String> idList);

	/**
	 * 企业账号的密码复杂度与最小长度
	 * @param elsAccount
	 * @return 未设置时为 null
	 */
	public ElsPwComplexityAndMinLenVo getComplexityAndMinLen(String elsAccount);

	/**
	 * 按密码策略校验密码复杂度与长度，不符合时抛出异常；未设置策略时不校验
	 * @param elsAccount
	 * @param pwString
	 */
	public void pwComplexityAndLenVerify(String elsAccount, String pwString);
}
