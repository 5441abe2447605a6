/*
 * Declares add, edit and delete operations for reward rule items and a lookup of items by their
 * parent head id, alongside the generic MyBatis-Plus service methods.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleItem;

import java.util.List;

/**
 * @Description: mcn_comm_reward_rule_item
 */
public interface CommRewardRuleItemService extends IService<CommRewardRuleItem> {

    void add(CommRewardRuleItem commRewardRuleItem);

    void edit(CommRewardRuleItem commRewardRuleItem);

    void delete(String id);

    void deleteByHeadId(String id);

    void deleteBatch(List<String> idList);

    List<CommRewardRuleItem> listByHeadId(String id);
}
