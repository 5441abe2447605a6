/*
 * Manages commission reward rules, which are stored as NEW by add or as PUBLISHED by publish.
 * publish first runs checkStatus, which checks the required fields, refuses a second published
 * rule of the same promotion type for the current tenant, and sets the status on the passed
 * object. It then updates or inserts, depending on whether an id is set. Failures come out as
 * IllegalArgumentException from Spring's Assert.
 */
package com.selbelor.modules.promotional.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.dto.RewardRuleDTO;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;
import com.selbelor.modules.promotional.enumerate.RuleStatusEnum;
import com.selbelor.modules.promotional.mapper.CommRewardRuleHeadMapper;
import com.selbelor.modules.promotional.service.CommRewardRuleHeadService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 提成奖励规则表头
 */

@Service
public class CommRewardRuleHeadServiceImpl extends BaseServiceImpl<CommRewardRuleHeadMapper, CommRewardRuleHead> implements CommRewardRuleHeadService {


	@Override
	public void add(CommRewardRuleHead commRewardRuleHead) {
		// add skips checkStatus, so it stores draft rules without field or duplicate checks.
		commRewardRuleHead.setRuleStatus(RuleStatusEnum.NEW.getCode());
		baseMapper.insert(commRewardRuleHead);
	}


	/**
	 * 校验
	 */
	private void checkStatus(CommRewardRuleHead commRewardRuleHead) {
		//非空
		if (ObjectUtil.isEmpty(commRewardRuleHead.getCommRatio()) ||
				StrUtil.isBlank(commRewardRuleHead.getPromotionType()) ||
				StrUtil.isBlank(commRewardRuleHead.getRewardRatioJson())) {
			Assert.isTrue(false, "缺少必填参数");
		}

		// A rewardRatioJson holding the literal text null passes the blank check above, so it is
		// rejected here.
		if (StrUtil.equals("null", commRewardRuleHead.getRewardRatioJson())) {
			Assert.isTrue(false, "奖励比例不能为空");
		}

		//判断推广类型是否重复
		long count = this.count(Wrappers.<CommRewardRuleHead>lambdaQuery()
				.eq(CommRewardRuleHead::getRuleStatus, RuleStatusEnum.PUBLISHED.getCode())
				.eq(CommRewardRuleHead::getDeleted, "0")
				.eq(CommRewardRuleHead::getElsAccount, TenantContext.getTenant())
				.eq(CommRewardRuleHead::getPromotionType, commRewardRuleHead.getPromotionType())
				.ne(StrUtil.isNotBlank(commRewardRuleHead.getId()), CommRewardRuleHead::getId, commRewardRuleHead.getId()));

		// The query counts published, undeleted rules of the current tenant with this promotion
		// type. It leaves out the rule's own id when one is set, so republishing an existing rule
		// does not clash with itself.
		Assert.isTrue(count == 0, "已存在相同推广类型的提成奖励规则");
		// The status is set on the caller's object, which publish then saves.
		commRewardRuleHead.setRuleStatus(RuleStatusEnum.PUBLISHED.getCode());
	}

	/**
	 * 编辑
	 *
	 * @param commRewardRuleHead
	 */
	@Override
	public void edit(CommRewardRuleHead commRewardRuleHead) {
		int count = baseMapper.updateById(commRewardRuleHead);
		// Zero updated rows means no row matched the id, and that is reported as stale data.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * 通过id删除
	 * @param id
	 */
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	/**
	 * 批量删除
	 * @param idList
	 */
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<CommRewardRuleHead> getRuleByElsAccount(String elsAccount) {
		// Filters on the given account, not on the tenant context that checkStatus reads.
		return list(Wrappers.<CommRewardRuleHead>lambdaQuery()
				.eq(CommRewardRuleHead::getElsAccount, elsAccount)
				.eq(CommRewardRuleHead::getDeleted, "0")
				.eq(CommRewardRuleHead::getRuleStatus, RuleStatusEnum.PUBLISHED.getCode()));
	}

	/**
	 * 处理奖励比例
	 *
	 * @param json
	 * @return
	 */
	@Override
	public String handleRewardShow(String json) {
		List<RewardRuleDTO> rewardRuleDTOS = JSONArray.parseArray(json, RewardRuleDTO.class);
		StringBuffer stringBuffer = new StringBuffer();
		for (RewardRuleDTO rewardRuleDTO : rewardRuleDTOS) {
			// Only saleStart and rewardRatio are shown; for example,
			// [{saleStart:100,rewardRatio:5}] gives 奖励区间：【100】 奖励比例为：5；, and an empty array gives
			// an empty string.
			stringBuffer.append("奖励区间：【")
					.append(rewardRuleDTO.getSaleStart())
					.append("】 奖励比例为：")
					.append(rewardRuleDTO.getRewardRatio())
					.append("；");
		}
		return stringBuffer.toString();
	}

	@Override
	public void publish(CommRewardRuleHead ruleHead) {
		this.checkStatus(ruleHead);
		if (StrUtil.isNotBlank(ruleHead.getId())){
			this.edit(ruleHead);
		}else{
			// save inserts directly instead of going through add, so the PUBLISHED status set by
			// checkStatus is kept.
			this.save(ruleHead);
		}
	}
}
