/*
 * Thin service over operation-log rows that passes each call straight to the mapper.
 */
package com.selbelor.modules.advice.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.advice.entity.ComplaintAdviceOperateRecord;
import com.selbelor.modules.advice.mapper.ComplaintAdviceOperateRecordMapper;
import com.selbelor.modules.advice.service.ComplaintAdviceOperateRecordService;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ComplaintAdviceOperateRecordServiceImpl extends BaseServiceImpl<ComplaintAdviceOperateRecordMapper, ComplaintAdviceOperateRecord> implements ComplaintAdviceOperateRecordService {

    @Override
    public void add(ComplaintAdviceOperateRecord complaintAdviceOperateRecord) {
		this.baseMapper.insert(complaintAdviceOperateRecord);
    }

    @Override
    public void edit(ComplaintAdviceOperateRecord complaintAdviceOperateRecord) {
		// A count of 0 means no row matched the id; Assert then throws IllegalArgumentException
		// carrying the translated stale-data message.
		int count = this.baseMapper.updateById(complaintAdviceOperateRecord);
		Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}
}
