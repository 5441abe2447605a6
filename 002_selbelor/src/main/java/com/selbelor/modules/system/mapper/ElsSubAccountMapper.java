package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * getUserByAccount returns a single row, so the account value must identify at most one
 * subaccount.
 */
public interface ElsSubAccountMapper extends BaseMapper<ElsSubAccount> {
	/**
	 * 根据子账号 获取子账号信息
	 * @param account
	 * @return
	 */
 	ElsSubAccount getUserByAccount(@Param("account") String account);

	Map<String, String> getLogoSetByElsAccount(String id);
}
