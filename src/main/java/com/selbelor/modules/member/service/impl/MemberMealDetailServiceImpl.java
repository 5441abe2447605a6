/*
 * Passes meal-detail records straight to the inherited mapper to insert, update and delete, with
 * no checks of its own. Only edit looks at the result.
 */
package com.selbelor.modules.member.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.member.entity.MemberMealDetail;
import com.selbelor.modules.member.mapper.MemberMealDetailMapper;
import com.selbelor.modules.member.service.MemberMealDetailService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MemberMealDetailServiceImpl extends BaseServiceImpl<MemberMealDetailMapper, MemberMealDetail> implements MemberMealDetailService{

	@Override
	public void add(MemberMealDetail memberMealDetail) {
	    baseMapper.insert(memberMealDetail);
	}

	@Override
	public void edit(MemberMealDetail memberMealDetail) {
		int count = baseMapper.updateById(memberMealDetail);
		// An affected-row count of 0 means no row was updated, so Assert.isTrue throws
		// IllegalArgumentException with the translated message.
		Assert.isTrue(count != 0,  I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
	   // Removes all rows whose ids are in the list with one mapper call.
	   baseMapper.deleteBatchIds(idList);
	}

}
