/*
 * Plain create, update and delete for SaleFadadaDept records, delegating to the base mapper with
 * no default-field handling and no remote calls.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaDept;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaDeptMapper;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaDeptService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
* @Description: 法大大-组织架构岗位关联表
*/
@Service
public class SaleFadadaDeptServiceImpl extends BaseServiceImpl<SaleFadadaDeptMapper, SaleFadadaDept> implements SaleFadadaDeptService {

	@Override
	public void add(SaleFadadaDept saleFadadaDept) {
		save(saleFadadaDept);
	}

	@Override
	public void edit(SaleFadadaDept saleFadadaDept) {
		// A zero count means no row with this id was updated; Assert then throws
		// IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(saleFadadaDept);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Deletes every listed id in one mapper call, with no per-row lookup.
		baseMapper.deleteBatchIds(idList);
	}
}
