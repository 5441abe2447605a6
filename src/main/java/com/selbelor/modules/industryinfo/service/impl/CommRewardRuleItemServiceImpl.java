/*
 * Carries out each item operation by handing it directly to the MyBatis-Plus mapper, whose cache
 * namespace is set to MybatisRedisCache.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleItem;
import com.selbelor.modules.industryinfo.mapper.CommRewardRuleItemMapper;
import com.selbelor.modules.industryinfo.service.CommRewardRuleItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: mcn_comm_reward_rule_item
 */
@Service
public class CommRewardRuleItemServiceImpl extends BaseServiceImpl<CommRewardRuleItemMapper, CommRewardRuleItem>
        implements CommRewardRuleItemService {

    @Override
    public void add(CommRewardRuleItem commRewardRuleItem) {
        baseMapper.insert(commRewardRuleItem);
    }

    @Override
    public void edit(CommRewardRuleItem commRewardRuleItem) {
        int count = baseMapper.updateById(commRewardRuleItem);
        // updateById returns the number of rows changed, so zero means no row matched this id, for
        // example when it was removed after the client loaded it. Assert then throws
        // IllegalArgumentException with the translated message asking the user to refresh and
        // resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteByHeadId(String id) {

    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<CommRewardRuleItem> listByHeadId(String headId) {
        // Only rows whose deleted column equals "0" are returned; a head id with no such items
        // yields an empty list.
        return this.list(Wrappers.<CommRewardRuleItem>lambdaQuery().eq(CommRewardRuleItem::getHeadId, headId).eq(CommRewardRuleItem::getDeleted, "0"));
    }
}
