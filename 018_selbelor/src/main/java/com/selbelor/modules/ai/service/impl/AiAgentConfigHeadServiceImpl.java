/*
 * Manages an agent configuration made of one head row and four child item lists that point back to
 * the head through headId. Saves and updates both go through insertData, which gives each item the
 * head id, a 1-based order number and system fields from the head, then batch-inserts it. An
 * update replaces the children wholesale: the head is updated, every child row of that head is
 * deleted, then the submitted lists are inserted again. Reads find one enabled head for the
 * current tenant, or for account 100000 when there is none, and attach its four item lists.
 */
package com.selbelor.modules.ai.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.mapper.AiAgentConfigHeadMapper;
import com.selbelor.modules.ai.service.AiAgentAppConfigItemService;
import com.selbelor.modules.ai.service.AiAgentConfigHeadService;
import com.selbelor.modules.ai.service.AiAgentDataCleanConfigItemService;
import com.selbelor.modules.ai.service.AiAgentDataCollectConfigItemService;
import com.selbelor.modules.ai.service.AiAgentResultConfigItemService;
import com.selbelor.modules.ai.vo.AiAgentConfigHeadVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 
 * 智能体配置主信息
 */
@Service
public class AiAgentConfigHeadServiceImpl extends BaseServiceImpl<AiAgentConfigHeadMapper, AiAgentConfigHead> implements AiAgentConfigHeadService {

	/**
	 * Each of these four services owns one child table keyed by the head id, and the methods below
	 * call them in the order collect, clean, app, result.
	 */
	@Resource
	private AiAgentDataCollectConfigItemService aiAgentDataCollectConfigItemService;
	@Resource
	private AiAgentDataCleanConfigItemService aiAgentDataCleanConfigItemService;
	@Resource
	private AiAgentAppConfigItemService aiAgentAppConfigItemService;
	@Resource
	private AiAgentResultConfigItemService aiAgentResultConfigItemService;

	/**
	 * Runs in one transaction, so a RuntimeException from any item batch in insertData also rolls
	 * back the head insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(AiAgentConfigHead aiAgentConfigHead, List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		// The head is inserted before the items so its id exists when insertData copies it into every
		// item's headId.
		super.setHeadDefaultValue(aiAgentConfigHead);
		baseMapper.insert(aiAgentConfigHead);
		insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(AiAgentConfigHead aiAgentConfigHead,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		// updateById returns the number of rows changed, and 0 means no row with this id was
		// updated.
		int count = baseMapper.updateById(aiAgentConfigHead);
		// Assert.isTrue throws IllegalArgumentException, a RuntimeException, so rollbackFor covers
		// it and the deletes below never run; the message asks the user to refresh and resubmit.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// Child rows are not merged: all existing items of the head are deleted and the submitted
		// lists are inserted fresh, so a null or empty list leaves that item type with no rows.
		aiAgentDataCollectConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentDataCleanConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentAppConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		aiAgentResultConfigItemService.deleteByMainId(aiAgentConfigHead.getId());
		insertData(aiAgentConfigHead, aiAgentDataCollectConfigItemList, aiAgentDataCleanConfigItemList, aiAgentAppConfigItemList, aiAgentResultConfigItemList);
	}
	
	/**
	 * Precondition: the head already has its id. A null or empty list is skipped, so no rows are
	 * written for that type.
	 */
	private void insertData(AiAgentConfigHead aiAgentConfigHead,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
		if(!CollectionUtils.isEmpty(aiAgentDataCollectConfigItemList)) {
			// Numbering restarts at 1 for each list and follows the list order, so three submitted
			// items get orderSort 1, 2 and 3.
			int sort = 1;
			for (AiAgentDataCollectConfigItem entity : aiAgentDataCollectConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				entity.setOrderSort(sort++);
				SysUtil.setSysParam(entity,aiAgentConfigHead);
			}
			// Rows are written in batches of 2000, so a list of 4500 items goes out as 2000, 2000
			// and 500.
			aiAgentDataCollectConfigItemService.saveBatch(aiAgentDataCollectConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentDataCleanConfigItemList)) {
			int sort = 1;
			for (AiAgentDataCleanConfigItem entity : aiAgentDataCleanConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				entity.setOrderSort(sort++);
				SysUtil.setSysParam(entity,aiAgentConfigHead);
			}
			aiAgentDataCleanConfigItemService.saveBatch(aiAgentDataCleanConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentAppConfigItemList)) {
			int sort = 1;
			for (AiAgentAppConfigItem entity : aiAgentAppConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				entity.setOrderSort(sort++);
				SysUtil.setSysParam(entity,aiAgentConfigHead);
			}
			aiAgentAppConfigItemService.saveBatch(aiAgentAppConfigItemList, 2000);
		}
		if(!CollectionUtils.isEmpty(aiAgentResultConfigItemList)) {
			int sort = 1;
			for (AiAgentResultConfigItem entity : aiAgentResultConfigItemList) {
				entity.setHeadId(aiAgentConfigHead.getId());
				entity.setOrderSort(sort++);
				SysUtil.setSysParam(entity,aiAgentConfigHead);
			}
			aiAgentResultConfigItemService.saveBatch(aiAgentResultConfigItemList, 2000);
		}
	}

	/**
	 * Deletes the four item lists before the head, all in one transaction; the count returned by
	 * deleteById is not checked.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		aiAgentDataCollectConfigItemService.deleteByMainId(id);
		aiAgentDataCleanConfigItemService.deleteByMainId(id);
		aiAgentAppConfigItemService.deleteByMainId(id);
		aiAgentResultConfigItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
	/**
	 * Matches only heads whose enable flag is "1"; if several match, limit 1 keeps one row, with
	 * no ordering given.
	 */
	@Override
	public AiAgentConfigHeadVO getByAgentCode(String agentCode) {
		LambdaQueryWrapper<AiAgentConfigHead> wrapper = Wrappers.lambdaQuery();
		// The tenant comes from TenantContext rather than a parameter, so the caller's context
		// decides which account is searched first.
		wrapper.eq(AiAgentConfigHead::getAgentCode,agentCode)
				.eq(AiAgentConfigHead::getEnable,"1")
				.eq(AiAgentConfigHead::getElsAccount,TenantContext.getTenant())
				.last("limit 1");
		AiAgentConfigHead aiAgentConfigHead = baseMapper.selectOne(wrapper);
		// The wrapper is cleared before the fallback query because conditions accumulate, and
		// otherwise both elsAccount values would be required at once.
		if (null == aiAgentConfigHead) {
			//配置公共租户
			wrapper.clear();
			wrapper.eq(AiAgentConfigHead::getAgentCode,agentCode)
					.eq(AiAgentConfigHead::getEnable,"1")
					.eq(AiAgentConfigHead::getElsAccount,"100000")
					.last("limit 1");
			aiAgentConfigHead = baseMapper.selectOne(wrapper);
		}
		if (null == aiAgentConfigHead) {
			throw new ELSBootException("Agent配置不存在");
		}
		AiAgentConfigHeadVO aiAgentConfigHeadVO = new AiAgentConfigHeadVO();
		// Only the head fields are copied here; the item lists are loaded below by the found
		// head's id, which may belong to account 100000.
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
