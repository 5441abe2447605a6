/*
 * Adds, edits and deletes AI chat result log rows by passing each call straight to the mapper.
 * Edit rejects an update that matched no row.
 */
package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ai.modelConfig.entity.AiChatResultLog;
import com.selbelor.modules.ai.modelConfig.mapper.AiChatResultLogMapper;
import com.selbelor.modules.ai.modelConfig.service.AiChatResultLogService;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AiChatResultLogServiceImpl extends BaseServiceImpl<AiChatResultLogMapper, AiChatResultLog> implements AiChatResultLogService{

	@Override
	public void add(AiChatResultLog aiChatResultLog) {
		baseMapper.insert(aiChatResultLog);
	}
	
	@Override
	public void edit(AiChatResultLog aiChatResultLog) {
		int count = baseMapper.updateById(aiChatResultLog);
		// A zero update count means the id matched no row. Assert then throws
		// IllegalArgumentException carrying the translated message, with the default text used as
		// the fallback.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

}
