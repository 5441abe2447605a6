/*
 * Persists an agent configuration as one head row plus four child tables (data collect, data
 * clean, app config, result vote), all linked by the head id. Saving inserts the head, then the
 * children. Updating rewrites the head and replaces every child set by deleting and reinserting.
 * Deleting removes the children before the head. Lookup by agent code tries the current tenant
 * first, then a fixed account, and assembles a VO that holds the head and all four child lists.
 */
package com.selbelor.modules.ai.agent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.agent.mapper.AiAgentConfigHeadMapper;
import com.selbelor.modules.ai.agent.service.AiAgentAppConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentConfigHeadService;
import com.selbelor.modules.ai.agent.service.AiAgentDataCleanConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentDataCollectConfigItemService;
import com.selbelor.modules.ai.agent.service.AiAgentResultConfigItemService;
import com.selbelor.modules.ai.agent.vo.AiAgentConfigHeadVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: Agent配置主表
 */
@Service
public class AiAgentConfigHeadServiceImpl extends BaseServiceImpl<AiAgentConfigHeadMapper, AiAgentConfigHead> implements AiAgentConfigHeadService {

	@Resource
	private AiAgentDataCollectConfigItemService aiAgentDataCollectConfigItemService;
	@Resource
	private AiAgentDataCleanConfigItemService aiAgentDataCleanConfigItemService;
	@Resource
	private AiAgentAppConfigItemService aiAgentAppConfigItemService;
	@Resource
	private AiAgentResultConfigItemService aiAgentResultConfigItemService;
	
	/**
	 * insertData skips null or empty child lists, so a head may be saved with any subset of
	 * children, including none.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(AiAgentConfigHead aiAgentConfigHead, List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		// The insert has to run before insertData, which reads the head id to link every child
		// row. Only runtime exceptions roll back the head and all children together.
		super.setHeadDefaultValue(aiAgentConfigHead);
		baseMapper.insert(aiAgentConfigHead);
		insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
	}

	/**
	 * Replaces rather than merges. All four child sets are deleted first, so any list passed as
	 * null or empty leaves that table with no rows for this head afterwards.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(AiAgentConfigHead aiAgentConfigHead,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		//1.更新主表信息
		int count = baseMapper.updateById(aiAgentConfigHead);
		// Zero updated rows means no head row matched. Spring's Assert then throws
		// IllegalArgumentException, a RuntimeException, so the transaction rolls back before any
		// child is touched.
		Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

		//2.删除子表数据
		aiAgentDataCollectConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentDataCleanConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentAppConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentResultConfigItemService.deleteByMainId(aiAgentConfigHead.getId());

		//3.子表数据重新插入
		insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
	}

	/**
	 * Stamps every child with the head id and passes it, together with the head, to
	 * SysUtil.setSysParam, then batch-saves each non-empty list. The head must already carry its
	 * id when this runs.
	 */
	private void insertData(AiAgentConfigHead aiAgentConfigHead, List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList, List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList, List<AiAgentAppConfigItem> aiAgentAppConfigItemList, List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		if(!CollectionUtils.isEmpty(aiAgentDataCollectConfigItemList)) {
			for (AiAgentDataCollectConfigItem entity : aiAgentDataCollectConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				SysUtil.setSysParam(entity, aiAgentConfigHead);
			}
			// With a batch size of 2000, 4500 rows would be written in three batches of 2000, 2000
			// and 500.
			aiAgentDataCollectConfigItemService.saveBatch(aiAgentDataCollectConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentDataCleanConfigItemList)) {
			for (AiAgentDataCleanConfigItem entity : aiAgentDataCleanConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				SysUtil.setSysParam(entity, aiAgentConfigHead);
			}
			aiAgentDataCleanConfigItemService.saveBatch(aiAgentDataCleanConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentAppConfigItemList)) {
			for (AiAgentAppConfigItem entity : aiAgentAppConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				SysUtil.setSysParam(entity, aiAgentConfigHead);
			}
			aiAgentAppConfigItemService.saveBatch(aiAgentAppConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentResultConfigItemList)) {
			for (AiAgentResultConfigItem entity : aiAgentResultConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				SysUtil.setSysParam(entity, aiAgentConfigHead);
			}
			aiAgentResultConfigItemService.saveBatch(aiAgentResultConfigItemList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Children are removed first, then the head, the reverse of saveMain. No existence check
		// is made, so the same calls run for an id that matches nothing.
		aiAgentDataCollectConfigItemService.deleteByMainId(id);
		aiAgentDataCleanConfigItemService.deleteByMainId(id);
		aiAgentAppConfigItemService.deleteByMainId(id);
		aiAgentResultConfigItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	/**
	 * Resolution order is the enabled config of the current tenant, then the enabled config of
	 * account 100000. A tenant with no row of its own for a code gets the fallback row, and a miss
	 * in both throws ELSBootException.
	 */
	@Override
	public AiAgentConfigHeadVO getByAgentCode(String agentCode) {
		LambdaQueryWrapper<AiAgentConfigHead> wrapper = Wrappers.lambdaQuery();
		// Only rows whose enable flag is "1" qualify. The appended "limit 1" makes selectOne
		// return a single row even when several match for one account; with no ordering, the
		// database picks which one.
		wrapper.eq(AiAgentConfigHead::getAgentCode, agentCode)
				.eq(AiAgentConfigHead::getEnable, "1")
				.eq(AiAgentConfigHead::getElsAccount, TenantContext.getTenant())
				.last("limit 1");
		AiAgentConfigHead aiAgentConfigHead = baseMapper.selectOne(wrapper);
		if (null == aiAgentConfigHead) {
			// fall back to the platform account's configuration
			wrapper.clear();
			// The wrapper was cleared just above, so this fallback query does not also carry the
			// tenant condition.
			wrapper.eq(AiAgentConfigHead::getAgentCode, agentCode)
					.eq(AiAgentConfigHead::getEnable, "1")
					.eq(AiAgentConfigHead::getElsAccount, "100000")
					.last("limit 1");
			aiAgentConfigHead = baseMapper.selectOne(wrapper);
		}
		if (null == aiAgentConfigHead) {
			throw new ELSBootException("Agent配置不存在");
		}
		AiAgentConfigHeadVO aiAgentConfigHeadVO = new AiAgentConfigHeadVO();
		// copyProperties fills the VO with the head's same-named properties. The four child lists
		// are then loaded by separate queries keyed by parent id, which means four extra round
		// trips per lookup.
		BeanUtils.copyProperties(aiAgentConfigHead, aiAgentConfigHeadVO);
		List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemService.selectByMainId(aiAgentConfigHead.getId());
		aiAgentConfigHeadVO.setAiAgentDataCollectConfigItemList(aiAgentDataCollectConfigItemList);
		List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemService.selectByMainId(aiAgentConfigHead.getId());
		aiAgentConfigHeadVO.setAiAgentDataCleanConfigItemList(aiAgentDataCleanConfigItemList);
		List<AiAgentAppConfigItem> aiAgentAppConfigItemList = aiAgentAppConfigItemService.selectByMainId(aiAgentConfigHead.getId());
		aiAgentConfigHeadVO.setAiAgentAppConfigItemList(aiAgentAppConfigItemList);
		List<AiAgentResultConfigItem> aiAgentResultConfigItemList = aiAgentResultConfigItemService.selectByMainId(aiAgentConfigHead.getId());
		aiAgentConfigHeadVO.setAiAgentResultConfigItemList(aiAgentResultConfigItemList);
		return aiAgentConfigHeadVO;
	}
}
