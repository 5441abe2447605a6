/*
 * Stores and reads purchase audit plan rows by passing each call straight to the mapper. An edit
 * must change a row; otherwise Spring's Assert throws IllegalArgumentException with a translated
 * message asking the user to refresh. Plans are listed by their parent id through the mapper's
 * selectByMainId.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.PurchaseAuditPlan;
import com.selbelor.modules.supplier.mapper.PurchaseAuditPlanMapper;
import com.selbelor.modules.supplier.service.PurchaseAuditPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购稽核计划
 */
@Service
public class PurchaseAuditPlanServiceImpl extends BaseServiceImpl<PurchaseAuditPlanMapper, PurchaseAuditPlan> implements PurchaseAuditPlanService {

	/**
	 * Referenced in this class only by selectByMainId.
	 */
	@Autowired
	private PurchaseAuditPlanMapper purchaseAuditPlanMapper;

	@Override
	public void add(PurchaseAuditPlan purchaseAuditPlan) {
		this.save(purchaseAuditPlan);
	}

	@Override
	public void edit(PurchaseAuditPlan purchaseAuditPlan) {
		int count = baseMapper.updateById(purchaseAuditPlan);
		// A count of 0 means the update by id matched no row, for example when that id no longer
		// exists.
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
	public List<PurchaseAuditPlan> selectByMainId(String mainId) {
		return purchaseAuditPlanMapper.selectByMainId(mainId);
	}
}
