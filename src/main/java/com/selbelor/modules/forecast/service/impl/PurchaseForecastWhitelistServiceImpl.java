/*
 * Manages forecast whitelist records for the current tenant through their status steps. add gives
 * a record both tenant accounts, a generated whitelist number and NEW status and inserts it;
 * submit rewrites it as ENABLE with a material group default; enable and disable change only the
 * status by id. enable and disable throw a refresh-required error when no row is updated, while
 * delete does not check.
 */
package com.selbelor.modules.forecast.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWhitelist;
import com.selbelor.modules.forecast.enumerate.WhitelistStatusEnum;
import com.selbelor.modules.forecast.mapper.PurchaseForecastWhitelistMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastWhitelistService;

import org.springframework.stereotype.Service;

@Service
public class PurchaseForecastWhitelistServiceImpl extends BaseServiceImpl<PurchaseForecastWhitelistMapper, PurchaseForecastWhitelist> implements PurchaseForecastWhitelistService {

	@Override
	public void add(PurchaseForecastWhitelist purchaseForecastWhitelist) {
		// Owner and business account are both set to the current tenant before the number is
		// generated from it.
		purchaseForecastWhitelist.setElsAccount(TenantContext.getTenant());
		purchaseForecastWhitelist.setBusAccount(TenantContext.getTenant());
		String whitelistNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmForecastWhitelistNumber", purchaseForecastWhitelist);
		purchaseForecastWhitelist.setWhitelistNumber(whitelistNumber);
		purchaseForecastWhitelist.setWhitelistStatus(WhitelistStatusEnum.NEW.getValue());
		this.baseMapper.insert(purchaseForecastWhitelist);
	}

	@Override
	public void submit(PurchaseForecastWhitelist purchaseForecastWhitelist) {
		purchaseForecastWhitelist.setElsAccount(TenantContext.getTenant());
		purchaseForecastWhitelist.setBusAccount(TenantContext.getTenant());
		purchaseForecastWhitelist.setWhitelistStatus(WhitelistStatusEnum.ENABLE.getValue());
		// A blank material group, meaning null, empty or whitespace, is stored as "all".
		purchaseForecastWhitelist.setMaterialGroup(StrUtil.isBlank(purchaseForecastWhitelist.getMaterialGroup()) ? "all" : purchaseForecastWhitelist.getMaterialGroup());
		// Unlike enable and disable, the update count is not checked here.
		this.baseMapper.updateById(purchaseForecastWhitelist);
	}

	@Override
	public void delete(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void enable(String id) {
		// Only id and status are set, so under MyBatis-Plus's default field strategy updateById
		// changes only the status column.
		PurchaseForecastWhitelist purchaseForecastWhitelist = new PurchaseForecastWhitelist();
		purchaseForecastWhitelist.setId(id);
		purchaseForecastWhitelist.setWhitelistStatus(WhitelistStatusEnum.ENABLE.getValue());
		int count = this.baseMapper.updateById(purchaseForecastWhitelist);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
	}

	@Override
	public void disable(String id) {
		// Built the same way as enable, with DISABLE as the only updated field.
		PurchaseForecastWhitelist purchaseForecastWhitelist = new PurchaseForecastWhitelist();
		purchaseForecastWhitelist.setId(id);
		purchaseForecastWhitelist.setWhitelistStatus(WhitelistStatusEnum.DISABLE.getValue());
		int count = this.baseMapper.updateById(purchaseForecastWhitelist);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
	}

}
