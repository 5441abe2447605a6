/*
 * Keeps budget check heads and assembles a head with its check items for viewing. Writes go
 * through the MyBatis-Plus base mapper, while viewDetail reads the head and then asks
 * BudgetCheckItemService for the items that share that head id.
 */
package com.selbelor.modules.budget.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.budget.entity.BudgetCheckHead;
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import com.selbelor.modules.budget.mapper.BudgetCheckHeadMapper;
import com.selbelor.modules.budget.service.BudgetCheckHeadService;
import com.selbelor.modules.budget.service.BudgetCheckItemService;
import com.selbelor.modules.budget.vo.BudgetCheckVo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BudgetCheckHeadServiceImpl extends ServiceImpl<BudgetCheckHeadMapper, BudgetCheckHead> implements BudgetCheckHeadService {
	@Autowired
	private BudgetCheckItemService budgetCheckItemService;

	@Override
	public void saveBudgetCheckHead(BudgetCheckHead budgetCheckHead) {
		this.save(budgetCheckHead);
	}

	@Override
	public void updateBudgetCheckHead(BudgetCheckHead budgetCheckHead) {
		// updateById reports how many rows changed, and zero means no row matched, for example a
		// deleted or stale record. In that case the caller gets a translated error asking for a
		// refresh instead of a silent no-op.
		int result = baseMapper.updateById(budgetCheckHead);
		if (result == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void delBudgetCheckHead(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBudgetCheckHead(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public BudgetCheckVo viewDetail(String id) {
		BudgetCheckVo budgetCheckVo = new BudgetCheckVo();
		BudgetCheckHead budgetCheckHead = baseMapper.selectById(id);
		if (null != budgetCheckHead){
			BeanUtils.copyProperties(budgetCheckHead, budgetCheckVo);
		}
		// Items are loaded even when the head is missing, so the result is never null. An unknown
		// id yields an otherwise empty view object holding whatever findByHeadId returns.
		List<BudgetCheckItem> budgetCheckItems = budgetCheckItemService.findByHeadId(id);
		budgetCheckVo.setBudgetCheckItems(budgetCheckItems);
		return budgetCheckVo;
	}
}
