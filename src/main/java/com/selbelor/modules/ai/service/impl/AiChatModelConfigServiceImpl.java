/*
 * Stores, edits and deletes AI chat model configurations and looks one up for a provider and
 * account. The lookup first tries the caller's account, then account "100000", and turns the
 * entity into an AiChatModelConfigDto. Insert and delete go straight to the mapper. Edit fails
 * loudly when the update touches no row.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ai.modelConfig.entity.AiChatModelConfig;
import com.selbelor.modules.ai.modelConfig.mapper.AiChatModelConfigMapper;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.modelConfig.service.AiChatModelConfigService;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AiChatModelConfigServiceImpl extends BaseServiceImpl<AiChatModelConfigMapper, AiChatModelConfig> implements AiChatModelConfigService{

	@Override
	public void add(AiChatModelConfig aiChatModelConfig) {
		baseMapper.insert(aiChatModelConfig);
	}
	
	@Override
	public void edit(AiChatModelConfig aiChatModelConfig) {
		int count = baseMapper.updateById(aiChatModelConfig);
		// updateById returns 0 when no row matched the id, and then Assert throws
		// IllegalArgumentException with the translated message, so a stale edit is never silently
		// dropped.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

    @Override
    public AiChatModelConfigDto loadModelConfigByProvider(String modelProvider, String modelName, String elsAccount) {
		LambdaQueryWrapper<AiChatModelConfig> wrapper = Wrappers.lambdaQuery();
		wrapper
				.eq(AiChatModelConfig::getProvider, modelProvider)
				.eq(BaseEntity::getElsAccount, elsAccount)
				.eq(CharSequenceUtil.isNotEmpty(modelName), AiChatModelConfig::getModelName, modelName)
				.last("limit 1");
		wrapper.orderByDesc(BaseEntity::getUpdateTime);
		AiChatModelConfig modelConfig = getOne(wrapper);
		// fall back to the platform account's configuration
		if (null == modelConfig && !"100000".equals(elsAccount)) {
			// clear() drops the first query's conditions. Without it the account filter would be
			// added a second time and no row could match both accounts.
			wrapper.clear();
			wrapper
					.eq(AiChatModelConfig::getProvider, modelProvider)
					.eq(BaseEntity::getElsAccount, "100000")
					.eq(CharSequenceUtil.isNotEmpty(modelName), AiChatModelConfig::getModelName, modelName)
					.last("limit 1");
			wrapper.orderByDesc(BaseEntity::getUpdateTime);
			modelConfig = getOne(wrapper);
		}
		// This is reached only when neither the caller's account nor the fallback account has a
		// matching row, or when the caller already is 100000 and has none.
		if (null == modelConfig) throw new ELSBootException("Ai Model不存在");
		return Convert.convert(AiChatModelConfigDto.class, modelConfig);
    }

}
