/*
 * Adds, edits and deletes ElsInterfaceLog records by passing each call straight to the
 * ElsInterfaceLogMapper that ServiceImpl exposes as baseMapper. Only edit checks the outcome; add,
 * delete and deleteBatch return without looking at how many rows changed.
 */
package com.selbelor.modules.third.zyoa.single.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.third.zyoa.single.dto.ElsInterfaceLog;
import com.selbelor.modules.third.zyoa.single.mapper.ElsInterfaceLogMapper;
import com.selbelor.modules.third.zyoa.single.service.ElsInterfaceLogService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsInterfaceLogServiceImpl extends ServiceImpl<ElsInterfaceLogMapper, ElsInterfaceLog> implements ElsInterfaceLogService {

	@Override
	public void add(ElsInterfaceLog elsInterfaceLog) {
		baseMapper.insert(elsInterfaceLog);
	}
	
	@Override
	public void edit(ElsInterfaceLog elsInterfaceLog) {
		int count = baseMapper.updateById(elsInterfaceLog);
		// updateById returns the number of affected rows, so zero means no row with that id was
		// updated; Assert.isTrue then throws IllegalArgumentException with the translated message
		// asking the user to refresh.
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
