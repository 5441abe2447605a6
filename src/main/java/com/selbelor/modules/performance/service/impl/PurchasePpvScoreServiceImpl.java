/*
 * Stores supplier PPV scores, running the same year, quarter and duplicate checks as the
 * spreadsheet import before each single insert or update. A failed check throws ELSBootException
 * with a translated message, so nothing is written. Deletion calls the mapper directly with no
 * checks.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.performance.entity.PurchasePpvScore;
import com.selbelor.modules.performance.mapper.PurchasePpvScoreMapper;
import com.selbelor.modules.performance.service.PurchasePpvScoreService;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商PPV分数
 */
@Service
public class PurchasePpvScoreServiceImpl extends BaseServiceImpl<PurchasePpvScoreMapper, PurchasePpvScore> implements PurchasePpvScoreService {
	
	@Override
	public void add(PurchasePpvScore purchasePpvScore) {
		checkData(purchasePpvScore);
		baseMapper.insert(purchasePpvScore);
	}

	@Override
	public void edit(PurchasePpvScore purchasePpvScore) {
		checkData(purchasePpvScore);
		// updateById returns the number of rows changed; 0 means no row matched the entity, and
		// Assert.isTrue then throws IllegalArgumentException carrying the translated message.
		int count = baseMapper.updateById(purchasePpvScore);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * 检查数据
	 * @param purchasePpvScore
	 */
	private void checkData(PurchasePpvScore purchasePpvScore){
		// Checks run in the order year, quarter, duplicate, so the first failing rule decides the
		// message, and the database is queried only after both format checks pass.
		if(!validateYear(purchasePpvScore.getParticularYear())){
			String msg = I18nUtil.translate("","【年份】字段值错误，只能数字，例如：2024");
			throw new ELSBootException(msg);
		}

		if(!validateQuarter(purchasePpvScore.getParticularQuarter())){
			String msg = I18nUtil.translate("","【季度】字段值错误，只能数字，可填入值为：1、2、3、4");
			throw new ELSBootException(msg);
		}

		// 判断供应商+年份+季度 是否存在已有分数（防止重复导入）
		LambdaQueryWrapper<PurchasePpvScore> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(PurchasePpvScore::getToElsAccount, purchasePpvScore.getToElsAccount());
		wrapper.in(PurchasePpvScore::getParticularYear, new Object[]{purchasePpvScore.getParticularYear()});
		wrapper.eq(PurchasePpvScore::getParticularQuarter, purchasePpvScore.getParticularQuarter());
		wrapper.eq(PurchasePpvScore::getDeleted, CommonConstant.DEL_FLAG_0);
		// Any stored row with the same supplier account, year and quarter and a deleted flag equal
		// to DEL_FLAG_0 aborts the save.
		List<PurchasePpvScore> ppvScoreList = this.list(wrapper);
		if(CollectionUtil.isNotEmpty(ppvScoreList)){
			String msg = I18nUtil.translate("","供应商SRM账号已经存在对应季度的PPV分数，不能重复导入");
			throw new ELSBootException(msg);
		}
	}

	/**
	 * 校验年份
	 * @param year {@link String}
	 * @return boolean
	 */
	public boolean validateYear(String year) {
		// Same rule as the import handler: four digits other than 0000, and null fails.
		final String YEAR_REGEX = "^(?!0000)\\d{4}$";
		return year != null && Pattern.matches(YEAR_REGEX, year);
	}

	/**
	 * 校验季度
	 * @param quarter
	 * @return
	 */
	public boolean validateQuarter(String quarter) {
		String[] array = new String[]{"1","2","3","4"};
		List<String> quarterList = Arrays.asList(array);
		return quarterList.contains(quarter);
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		// Removes every listed id in one mapper call, without the checks used by add and edit.
		baseMapper.deleteBatchIds(idList);
	}
}
