/*
 * Maintains current employee cost records and derives each record's hours cost from its cost value
 * and daily work hours. Add and edit both validate first and then compute hoursCost before
 * writing. Edit also reads the stored row before updating it. When the cost start date moves to
 * another day, edit copies that prior row into the history table through the history service.
 */
package com.selbelor.modules.employCost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCost;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCostHis;
import com.selbelor.modules.employCost.mapper.PurchaseBaseEmployeeCostMapper;
import com.selbelor.modules.employCost.service.PurchaseBaseEmployeeCostHisService;
import com.selbelor.modules.employCost.service.PurchaseBaseEmployeeCostService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseBaseEmployeeCostServiceImpl extends BaseServiceImpl<PurchaseBaseEmployeeCostMapper, PurchaseBaseEmployeeCost> implements PurchaseBaseEmployeeCostService {

	/**
	 * This service is used only by edit, to archive the pre-update row when the start date
	 * changes.
	 */
	@Autowired
	private PurchaseBaseEmployeeCostHisService employeeCostHisService;
	
	@Override
	public void add(PurchaseBaseEmployeeCost purchaseBaseEmployeeCost) {
		this.validateData(purchaseBaseEmployeeCost);
		// Only the integer part of costValue is divided, to 2 places with half-up rounding. For
		// example, a cost of 1000.75 over 8 hours gives 1000/8 = 125.00, and over 7 hours gives
		// 142.857… = 142.86. costValue and oneDayWorkHours must be non-null and the hours non-zero
		// here, or this line throws.
		BigDecimal temp = new BigDecimal(purchaseBaseEmployeeCost.getCostValue().intValue()).divide(purchaseBaseEmployeeCost.getOneDayWorkHours(),2,BigDecimal.ROUND_HALF_UP);
		purchaseBaseEmployeeCost.setHoursCost(temp);
		this.baseMapper.insert(purchaseBaseEmployeeCost);
	}

	/**
	 * The hours checks treat null as 0, so the accepted range is 0 to 24 inclusive. The duplicate
	 * check rejects the input when a row exists with the same userId whose enable is not "1".
	 */
	private void validateData(PurchaseBaseEmployeeCost purchaseBaseEmployeeCost) {
		BigDecimal oneDayWorkHours = purchaseBaseEmployeeCost.getOneDayWorkHours() == null ? BigDecimal.ZERO : purchaseBaseEmployeeCost.getOneDayWorkHours();
		if(oneDayWorkHours.compareTo(BigDecimal.ZERO) < 0){
			throw new ELSBootException("工作时长不能小于0");
		}
		if(oneDayWorkHours.compareTo(new BigDecimal("24")) > 0){
			throw new ELSBootException("工作时长不能大于24");
		}
		LambdaQueryWrapper<PurchaseBaseEmployeeCost> employeeCostLambdaQueryWrapper = new QueryWrapper().lambda();
		employeeCostLambdaQueryWrapper.eq(PurchaseBaseEmployeeCost::getUserId, purchaseBaseEmployeeCost.getUserId());
		employeeCostLambdaQueryWrapper.ne(PurchaseBaseEmployeeCost::getEnable, "1");
		PurchaseBaseEmployeeCost baseEmployeeCost = this.getOne(employeeCostLambdaQueryWrapper);
		if(baseEmployeeCost != null){
			throw new ELSBootException("此用户已添加了成本信息，请勿重复操作！");
		}

	}

	@Override
	public void edit(PurchaseBaseEmployeeCost purchaseBaseEmployeeCost) {
		this.validateData(purchaseBaseEmployeeCost);
		// The stored row is loaded before updateById so that its old start date is still available
		// for the history copy.
		PurchaseBaseEmployeeCost dbBaseEmployeeCost = this.getById(purchaseBaseEmployeeCost.getId());
		BigDecimal temp = new BigDecimal(purchaseBaseEmployeeCost.getCostValue().intValue()).divide(purchaseBaseEmployeeCost.getOneDayWorkHours(),2,BigDecimal.ROUND_HALF_UP);
		purchaseBaseEmployeeCost.setHoursCost(temp);
		int count = this.baseMapper.updateById(purchaseBaseEmployeeCost);
		// This is the same zero-row check as in the history service: if no row was updated, the
		// translated out-of-date message is thrown.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// DateUtils.isSameDay compares only the calendar day, so a change of time within the same
		// day does not archive anything. It throws IllegalArgumentException if either date is
		// null.
		if(!DateUtils.isSameDay(purchaseBaseEmployeeCost.getCostStartDate(), dbBaseEmployeeCost.getCostStartDate())){
			//生效时间变化复制原始数据到历史表
			PurchaseBaseEmployeeCostHis hisCost = new PurchaseBaseEmployeeCostHis();
			BeanUtils.copyProperties(dbBaseEmployeeCost, hisCost);
			// The id is cleared so that save inserts a new history row; hisId keeps the link to
			// the current record. The old start date becomes the archived row's costEndDate.
			hisCost.setId(null);
			hisCost.setUpdateTime(null);
			hisCost.setHisId(dbBaseEmployeeCost.getId());
			hisCost.setCreateTime(new Date());
			hisCost.setCostEndDate(dbBaseEmployeeCost.getCostStartDate());
			employeeCostHisService.save(hisCost);
		}
	}

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}
	
}
