/*
 * Manages time tolerance settings with the same duplicate rule as quantity tolerances: one setting
 * per supplier account, or per account group without a supplier. It adds a version number kept as
 * a string in fbk3, and a new row starts at version 1. A changed update, and every upgradeVersion
 * call, first copies the stored row into the history table, then writes the row with the version
 * raised by one.
 */
package com.selbelor.modules.report.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;
import com.selbelor.modules.report.mapper.ElsTimeToleranceSettingHisMapper;
import com.selbelor.modules.report.mapper.ElsTimeToleranceSettingMapper;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsTimeToleranceSettingServiceImpl extends ServiceImpl<ElsTimeToleranceSettingMapper, ElsTimeToleranceSetting> implements ElsTimeToleranceSettingService {
	@Autowired
	private ElsTimeToleranceSettingHisMapper elsTimeToleranceSettingHisMapper;
	/**
	 * Only the duplicate check reads through this field; inserts and updates go through the
	 * inherited baseMapper.
	 */
	@Autowired
	private ElsTimeToleranceSettingMapper elsTimeToleranceSettingMapper;

	@Override
	public void saveElsTimeToleranceSetting(ElsTimeToleranceSetting elsTimeToleranceSetting) {
		checkTimeToleranceSetting(elsTimeToleranceSetting);
		// Setting the first version on insert makes later increments start from 1 rather than from
		// a blank value.
		elsTimeToleranceSetting.setFbk3("1");//给个初始版本号
		baseMapper.insert(elsTimeToleranceSetting);
	}

	@Override
	public void updateElsTimeToleranceSetting(ElsTimeToleranceSetting elsTimeToleranceSetting) {
		checkTimeToleranceSetting(elsTimeToleranceSetting);

		// The stored row is loaded before writing so that the history copy holds the values as
		// stored, not the incoming ones.
		ElsTimeToleranceSetting dbElsTimeToleranceSetting = baseMapper.selectById(elsTimeToleranceSetting.getId());

		//判断是否刷新了数据
		if (dbElsTimeToleranceSetting != null && !elsTimeToleranceSetting.equals(dbElsTimeToleranceSetting)) {
			//保存历史数据
			ElsTimeToleranceSettingHis elsTimeToleranceSettingHis = new ElsTimeToleranceSettingHis();
			// A snapshot is taken only when a stored row exists and differs from the incoming
			// object by the entity's equals; an unchanged save keeps whatever fbk3 the caller
			// sent.
			BeanUtils.copyProperties(dbElsTimeToleranceSetting, elsTimeToleranceSettingHis);
			elsTimeToleranceSettingHisMapper.insert(elsTimeToleranceSettingHis);

			//更新版本号
			String currentVersion = dbElsTimeToleranceSetting.getFbk3();
			if (StringUtils.isBlank(currentVersion)) {
				currentVersion = "0";
			}
			// Example: stored version "3" gives "4" on the incoming row, and a blank stored
			// version counts as 0 and gives "1". A non-numeric fbk3 makes parseInt throw
			// NumberFormatException before updateById runs.
			Integer newVersion = Integer.parseInt(currentVersion) + 1;
			elsTimeToleranceSetting.setFbk3(newVersion + "");
		}


		// Zero changed rows, for example when selectById above found no row, is reported as
		// expired data.
		int count = baseMapper.updateById(elsTimeToleranceSetting);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	/**
	 * The rules match the quantity check: a set toElsAccount conflicts with any other row for that
	 * supplier; otherwise a set accountGroup conflicts only with other rows that have no supplier;
	 * with both blank, no check runs. Example: group G1 has a supplier-less row B, so a new G1 row
	 * without a supplier finds B and throws.
	 */
	private void checkTimeToleranceSetting(ElsTimeToleranceSetting elsTimeToleranceSetting) {
		String toElsAccount = elsTimeToleranceSetting.getToElsAccount();
		LambdaQueryWrapper<ElsTimeToleranceSetting> elsTimeToleranceSettingLambdaQueryWrapper= new LambdaQueryWrapper<>();
		if(StringUtils.isNotBlank(toElsAccount)) {
			elsTimeToleranceSettingLambdaQueryWrapper.eq(ElsTimeToleranceSetting::getToElsAccount, toElsAccount);
			//跟据id进行判断
			if(StringUtils.isNotBlank(elsTimeToleranceSetting.getId())){
				elsTimeToleranceSettingLambdaQueryWrapper.ne(BaseEntity::getId,elsTimeToleranceSetting.getId());
			}else {
				elsTimeToleranceSettingLambdaQueryWrapper.last("and( id is not null )");
			}
			List<ElsTimeToleranceSetting> elsTimeToleranceSettings = elsTimeToleranceSettingMapper.selectList(elsTimeToleranceSettingLambdaQueryWrapper);
			if(CollectionUtil.isNotEmpty(elsTimeToleranceSettings)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWWWIOGRrKIcmWxOVBGRW_4c91910","供应商:${0}已经设置了时间容差，不能重复设置!",new String[]{toElsAccount}));
			}
		}else if(StringUtils.isBlank(toElsAccount) && StringUtils.isNotBlank( elsTimeToleranceSetting.getAccountGroup())){
			elsTimeToleranceSettingLambdaQueryWrapper.eq(ElsTimeToleranceSetting::getAccountGroup, elsTimeToleranceSetting.getAccountGroup());
			if(StringUtils.isNotBlank(elsTimeToleranceSetting.getId())){
				elsTimeToleranceSettingLambdaQueryWrapper.ne(BaseEntity::getId,elsTimeToleranceSetting.getId());
			}else {
				elsTimeToleranceSettingLambdaQueryWrapper.last("and( id is not null )");
			}
			elsTimeToleranceSettingLambdaQueryWrapper.last("and (to_els_account is null or to_els_account='' )");
			List<ElsTimeToleranceSetting> elsTimeToleranceSettings = elsTimeToleranceSettingMapper.selectList(elsTimeToleranceSettingLambdaQueryWrapper);
			if(CollectionUtil.isNotEmpty(elsTimeToleranceSettings)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_eDVWWWWWIOGRrKIcmWxOVBGRW_3cfb9196","账户组:${0}已经设置了时间容差，不能重复设置!",new String[]{elsTimeToleranceSetting.getAccountGroup()}));
			}
		}
	}

	@Override
	public void delElsTimeToleranceSetting(String id) {
		baseMapper.deleteById(id);
	}


	@Override
	public void delBatchElsTimeToleranceSetting(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Unlike update, this compares nothing: every call archives the current row and raises its
	 * version by one, so "1" becomes "2".
	 */
	@Override
	public void upgradeVersion(String id) {
		//提升版本号
		ElsTimeToleranceSetting elsTimeToleranceSetting = baseMapper.selectById(id);
		ElsTimeToleranceSettingHis elsTiemeToleranceSettingHis = new ElsTimeToleranceSettingHis();
		// BeanUtils.copyProperties rejects a null source, so an id with no stored row fails here
		// with IllegalArgumentException before any history is written.
		BeanUtils.copyProperties(elsTimeToleranceSetting, elsTiemeToleranceSettingHis);
		//保存历史版本
		elsTimeToleranceSettingHisMapper.insert(elsTiemeToleranceSettingHis);
		//更新这条数据
		String currentVersion = elsTimeToleranceSetting.getFbk3();
		if (StringUtils.isBlank(currentVersion)) {
			currentVersion = "0";
		}
		Integer y = Integer.parseInt(currentVersion) + 1;
		elsTimeToleranceSetting.setFbk3(y.toString());
		//更新
		int count = baseMapper.updateById(elsTimeToleranceSetting);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}
}
