/*
 * Manages tax code and tax rate rows per tenant account on top of the MyBatis-Plus base service.
 * Save and update both run checkTaxIsRepeat first, which looks for another row in the current
 * tenant (taken from TenantContext) with the same code and rate, and stop on a hit. Lookups filter
 * by an account passed in, while addToEnterprise copies an existing row into the current tenant.
 * The ERP methods hand the tenant and a payload to InterfaceUtil under a named interface key.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.mapper.ElsTaxMapper;
import com.selbelor.modules.system.service.ElsTaxService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsTaxServiceImpl extends ServiceImpl<ElsTaxMapper, ElsTax> implements ElsTaxService {

	@Override
	public void saveElsTax(ElsTax elsTax) {
		// Assert.isTrue throws IllegalArgumentException with the translated message, so a
		// duplicate code-rate pair stops before the insert runs.
		Boolean isExist = checkTaxIsRepeat(elsTax);
		Assert.isTrue(!isExist, I18nUtil.translate("i18n_alert_APSujfIWfotHHeIOMK_9751ec38", "当前添加的税率-税码记录系统已经存在"));
		baseMapper.insert(elsTax);
	}

	/**
	 * Returns true when another row of the current tenant has the same tax code and rate. When the
	 * entity carries an id, that row is excluded, so an edit that keeps its own code and rate does
	 * not match itself. On save the id is normally blank and every match counts.
	 */
	private Boolean checkTaxIsRepeat(ElsTax elsTax) {
		LambdaQueryWrapper<ElsTax> elsTaxLambdaQueryWrapper = new LambdaQueryWrapper<>();
		elsTaxLambdaQueryWrapper.eq(ElsTax::getTaxCode, elsTax.getTaxCode());
		elsTaxLambdaQueryWrapper.eq(ElsTax::getTaxRate, elsTax.getTaxRate());
		elsTaxLambdaQueryWrapper.eq(ParentEntity::getElsAccount,TenantContext.getTenant());
		if (StrUtil.isNotBlank(elsTax.getId())) {
			elsTaxLambdaQueryWrapper.ne(ParentEntity::getId, elsTax.getId());
		}

		List<ElsTax> elsTaxes = baseMapper.selectList(elsTaxLambdaQueryWrapper);

		if (CollectionUtil.isNotEmpty(elsTaxes)) {
			return true;
		}
		return false;
	}

	@Override
	public void updateElsTax(ElsTax elsTax) {
		// Same duplicate check as save; the id on the entity keeps the row being edited out of the
		// match.
		Boolean isExist = checkTaxIsRepeat(elsTax);
		Assert.isTrue(!isExist, I18nUtil.translate("i18n_alert_APSujfIWfotHHeIOMK_9751ec38", "当前添加的税率-税码记录系统已经存在"));
		baseMapper.updateById(elsTax);
	}

	@Override
	public void delElsTax(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsTax(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public Map<String, BigDecimal> getAllTax(String purchaseElsAccount) {
		QueryWrapper<ElsTax> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", purchaseElsAccount);
		List<ElsTax> taxList = list(queryWrapper);
		if (taxList.isEmpty()) {
			// 采购商没有税码时，取默认账号的税码
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			taxList = list(queryWrapper);
		}
		// Rows with a blank tax code are dropped. When two rows share a code, the merge function
		// keeps the later one, e.g. rows (A, 13) then (A, 9) give A -> 9.
		return taxList.stream().filter(tax -> StrUtil.isNotBlank(tax.getTaxCode())).collect(Collectors.toMap(
				ElsTax::getTaxCode, ElsTax::getTaxRate, (v1, v2) -> v2));
	}

	@Override
	public List<ElsTax> findList(String elsAccount, String taxCode) {
		List<ElsTax> list = lambdaQuery().eq(ParentEntity::getElsAccount, elsAccount).eq(ElsTax::getTaxCode, taxCode).list();
		return list;
	}

	@Override
	public List<ElsTax> getElsTaxByCode(String elsAccount, List<String> taxCode) {
		LambdaQueryWrapper<ElsTax> sw = Wrappers.lambdaQuery();
		// Only code, rate and name are selected, so other fields of the returned entities stay
		// unset.
		sw.select(ElsTax::getTaxCode,ElsTax::getTaxRate,ElsTax::getTaxName);
		sw.eq(ParentEntity::getElsAccount,elsAccount).in(ElsTax::getTaxCode,taxCode);
		return baseMapper.selectList(sw);
	}

	@Override
	public void getDataByErp() {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "getTaxRateData", new JSONObject());
	}

	/**
	 * 推送数据到ERP系统
	 *
	 * @param ids
	 */
	@Override
	public void pushDataToErp(String ids) {
		// ids is a comma-separated string such as "a,b". Rows whose returnState is "1" are
		// skipped, and each remaining row is pushed with its own interface call.
		List<String> idList = Arrays.asList(ids.split(","));
		List<ElsTax> elsTaxList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
		for (ElsTax elsTax : elsTaxList){
			pushDataToErp(elsTax);
		}
	}

	@Override
	public void addToEnterprise(String id) {
		ElsTax tax = getById(id);
		LambdaQueryWrapper<ElsTax> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(ElsTax::getTaxCode,tax.getTaxCode());
		wrapper.eq(ElsTax::getTaxRate,tax.getTaxRate());
		wrapper.eq(ParentEntity::getElsAccount,TenantContext.getTenant());
		// The duplicate check targets the current tenant, not the source row's account, so copying
		// in a code-rate pair the tenant already has fails.
		long count = baseMapper.selectCount(wrapper);
		if (count > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_foWWWWWfIWWWWIMK_6d8f1fd0", "税码${0}-税率${1}已存在", tax.getTaxCode(),tax.getTaxRate()+""));
		}
		// Clearing the id makes save insert a new row instead of touching the source. The audit
		// fields are reset so the copy does not carry the source's creator or timestamps.
		tax.setId(null);
		tax.setUpdateBy(null);
		tax.setUpdateById(null);
		tax.setUpdateTime(null);
		tax.setCreateBy(null);
		tax.setCreateById(null);
		tax.setCreateTime(null);
		tax.setElsAccount(TenantContext.getTenant());
		this.save(tax);
	}

	@Override
	public ElsTax findByTaxRate(String elsAccount, String taxRate) {
		LambdaQueryWrapper<ElsTax> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(ParentEntity::getElsAccount,elsAccount);
		wrapper.eq(ElsTax::getTaxRate,taxRate);
		// getOne with only a wrapper throws when more than one row of the account has this rate,
		// and returns null when none does.
		return this.getOne(wrapper);
	}

	@Override
	public List<ElsTax> findListByElsAccount(String elsAccount) {
		LambdaQueryWrapper<ElsTax> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(ParentEntity::getElsAccount,elsAccount);
		return this.list(wrapper);
	}

	private void pushDataToErp(ElsTax elsTax){
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "pushTaxRateData", elsTax);
	}
}
