/*
 * Stores and looks up interface parameter records through the inherited mapper. Add and both
 * deletes pass straight to it, edit checks that a row changed, and the lookup returns the one
 * record for an account and interface code.
 */
package com.selbelor.modules.interfaceConversion.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;
import com.selbelor.modules.interfaceConversion.mapper.ElsInterfaceParamMapper;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceParamService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 接口配置表
 */
@Service
public class ElsInterfaceParamServiceImpl extends BaseServiceImpl<ElsInterfaceParamMapper, ElsInterfaceParam> implements ElsInterfaceParamService {

	@Override
	public void add(ElsInterfaceParam elsInterfaceParam) {
		baseMapper.insert(elsInterfaceParam);
	}

	@Override
	public void edit(ElsInterfaceParam elsInterfaceParam) {
		int count = baseMapper.updateById(elsInterfaceParam);
		// Zero updated rows means no row matched the entity's id, so Spring's Assert throws an
		// IllegalArgumentException carrying the translated stale-data message.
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

	@Override
	public ElsInterfaceParam getInterfaceParam(String elsAccount, String interfaceCode) {
		// Both conditions must match; one() returns null when nothing matches and throws when
		// several rows do.
		return lambdaQuery().eq(ElsInterfaceParam::getElsAccount ,elsAccount)
				.eq(ElsInterfaceParam::getInterfaceCode, interfaceCode).one();
	}
}
