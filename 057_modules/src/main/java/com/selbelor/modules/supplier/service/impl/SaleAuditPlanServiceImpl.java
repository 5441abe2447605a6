/*
 * Offers create, update and delete for sale audit plan records through the inherited base mapper,
 * plus a lookup of the plans that belong to one main id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SaleAuditPlan;
import com.selbelor.modules.supplier.mapper.SaleAuditPlanMapper;
import com.selbelor.modules.supplier.service.SaleAuditPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleAuditPlanServiceImpl extends BaseServiceImpl<SaleAuditPlanMapper, SaleAuditPlan> implements SaleAuditPlanService {

	@Autowired
	private SaleAuditPlanMapper saleAuditPlanMapper;
	
	@Override
	public void add(SaleAuditPlan saleAuditPlan) {
		baseMapper.insert(saleAuditPlan);
	}
	
	@Override
	public void edit(SaleAuditPlan saleAuditPlan) {
		// A zero row count, for example when no row matches the id, fails the assertion with an
		// IllegalArgumentException carrying the translated refresh message.
		int count = baseMapper.updateById(saleAuditPlan);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<SaleAuditPlan> selectByMainId(String mainId) {
		// Delegates to the mapper's selectByMainId query through the separately injected mapper
		// field rather than baseMapper.
		return saleAuditPlanMapper.selectByMainId(mainId);
	}
}
