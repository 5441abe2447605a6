/*
 * Creates, updates and deletes business-data rows by handing each call to the MyBatis-Plus mapper
 * inside a transaction that rolls back on runtime exceptions. An update that changes no row is
 * turned into an error.
 */
package com.selbelor.modules.topman.board.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.board.entity.BusinessDataEntity;
import com.selbelor.modules.topman.board.mapper.BusinessDataEntityMapper;
import com.selbelor.modules.topman.board.service.BusinessDataEntityService;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: mcn_business_data
 */
@Service
public class BusinessDataEntityServiceImpl extends BaseServiceImpl<BusinessDataEntityMapper, BusinessDataEntity> implements BusinessDataEntityService {

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(BusinessDataEntity businessDataEntity) {
		this.baseMapper.insert(businessDataEntity);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(BusinessDataEntity businessDataEntity) {
		int count = this.baseMapper.updateById(businessDataEntity);
		// A count of zero means the update touched no row. Assert then throws
		// IllegalArgumentException with the translated message, and since that is a
		// RuntimeException, the transaction rolls back.
		Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		this.baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Deletes one id at a time within one transaction. Ids without a row are passed over, and
		// an empty list deletes nothing.
		for(Serializable id:idList) {
			this.baseMapper.deleteById(id);
		}
	}
	
}
