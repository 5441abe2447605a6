/*
 * Declares the authorization-config queries beyond the inherited base mapper. Each @Param name is
 * how the SQL mapping refers to that argument, and "ew" carries the caller's wrapper conditions.
 */
package com.selbelor.modules.justauth.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.vo.JustAuthConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* @Description: 认证
*/
public interface JustAuthConfigMapper extends ElsBaseMapper<JustAuthConfig> {
	/**
	 * Paged form of findList, taking the same account, purchase account and wrapper arguments.
	 */
	IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page,@Param("elsAccount")String elsAccount,@Param("purchaseAccount")String purchaseAccount, @Param("ew") QueryWrapper<JustAuthConfig> queryWrapper);

	/**
	 * The service's page listing calls this unpaged form with the current tenant and purchase
	 * account, then dedupes and pages the rows itself.
	 */
	List<JustAuthConfig> findList(@Param("elsAccount")String elsAccount,@Param("purchaseAccount")String purchaseAccount, @Param("ew") QueryWrapper<JustAuthConfig> queryWrapper);

	/**
	 * 查询绑定关系list
	 * @param elsAccount
	 * @param userId
	 * @param elsAccountList
	 * @return
	 */
	List<JustAuthConfigVO> findBindList(@Param("elsAccount")String elsAccount, @Param("userId")String userId,@Param("elsAccountList")List<String> elsAccountList);
}
