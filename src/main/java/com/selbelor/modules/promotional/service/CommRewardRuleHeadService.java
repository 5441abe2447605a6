/*
 * Service contract for commission reward rule heads: basic CRUD, a lookup of an account's rules,
 * turning a reward ratio JSON into display text, and publishing a rule.
 */
package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;

import java.util.List;

/**
 * @Description: 提成奖励规则表头
 */
public interface CommRewardRuleHeadService extends IService<CommRewardRuleHead> {

	/**
	 * 添加
	 * @param commRewardRuleHead
	 */
	void add(CommRewardRuleHead commRewardRuleHead);
	
	/**
	 * 编辑
	 * @param commRewardRuleHead
	 */
	void edit(CommRewardRuleHead commRewardRuleHead);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    List<CommRewardRuleHead> getRuleByElsAccount(String elsAccount);

    String handleRewardShow(String json);

    void publish(CommRewardRuleHead ruleHead);
}
