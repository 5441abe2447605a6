/*
 * Hands meal-group records to the inherited mapper for create, update and removal. Edit is the
 * only method that turns a failed write into an error.
 */
package com.selbelor.modules.member.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.member.entity.MemberMealGroup;
import com.selbelor.modules.member.mapper.MemberMealGroupMapper;
import com.selbelor.modules.member.service.MemberMealGroupService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MemberMealGroupServiceImpl extends BaseServiceImpl<MemberMealGroupMapper, MemberMealGroup> implements MemberMealGroupService{

	@Override
	public void add(MemberMealGroup memberMealGroup) {
	    baseMapper.insert(memberMealGroup);
	}

	@Override
	public void edit(MemberMealGroup memberMealGroup) {
		int count = baseMapper.updateById(memberMealGroup);
		// When updateById touches no rows, the call fails here with an IllegalArgumentException
		// carrying the translated message rather than returning normally.
		Assert.isTrue(count != 0,  I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
	   // Deletes every listed id in a single mapper call.
	   baseMapper.deleteBatchIds(idList);
	}

}
