/*
 * Spring service that adds, edits and deletes extend config records through the MyBatis-Plus base
 * mapper inherited from ServiceImpl. Each method makes one mapper call, and only edit checks the
 * result.
 */
package com.selbelor.modules.ainpl.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationExtendConfig;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationExtendConfigMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationExtendConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AiOrderCreationExtendConfigServiceImpl extends ServiceImpl<AiOrderCreationExtendConfigMapper, AiOrderCreationExtendConfig> implements AiOrderCreationExtendConfigService {

	@Override
	public void add(AiOrderCreationExtendConfig aiOrderCreationExtendConfig) {
		baseMapper.insert(aiOrderCreationExtendConfig);
	}
	
	@Override
	public void edit(AiOrderCreationExtendConfig aiOrderCreationExtendConfig) {
        // A zero count means no row matched the entity's id. Assert.isTrue then throws
        // IllegalArgumentException with the translated message, so the caller is told instead of
        // the update silently doing nothing.
        int count = baseMapper.updateById(aiOrderCreationExtendConfig);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
}
