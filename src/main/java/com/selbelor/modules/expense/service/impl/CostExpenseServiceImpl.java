/*
 * Maintains cost expense heads together with their detail rows. Saves and updates write the head,
 * then replace its items through insertData. Deletes remove the items before the head. Each of
 * these runs in a transaction that rolls back on a RuntimeException. duplicateCheck scans all
 * heads and sends the ids of repeated order numbers through the batch delete.
 */
package com.selbelor.modules.expense.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.entity.CostExpenseItem;
import com.selbelor.modules.expense.mapper.CostExpenseMapper;
import com.selbelor.modules.expense.service.CostExpenseItemService;
import com.selbelor.modules.expense.service.CostExpenseService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**   
 * @Description: 快递运费维护
 */
@Service
public class CostExpenseServiceImpl extends BaseServiceImpl<CostExpenseMapper, CostExpense> implements CostExpenseService {

	@Resource
	private CostExpenseItemService costExpenseItemService;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(CostExpense costExpense, List<CostExpenseItem> costExpenseItemList) {
		baseMapper.insert(costExpense);
		super.setHeadDefaultValue(costExpense);
		insertData(costExpense, costExpenseItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(CostExpense costExpense, List<CostExpenseItem> costExpenseItemList) {
		int response = baseMapper.updateById(costExpense);
		// A zero row count means no row matched the update. Assert then throws
		// IllegalArgumentException, which is a RuntimeException, so the transaction rolls back
		// with the translated message.
		Assert.isTrue(response != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// Items are replaced wholesale: all old rows are deleted and then the given list is
		// inserted. A null or empty list therefore leaves the head with no items.
		costExpenseItemService.deleteByMainId(costExpense.getId());
		insertData(costExpense, costExpenseItemList);
	}

	/**
	 * Links each item to the head by its id and copies system parameters from the head, then
	 * inserts the items in batches of 2000. The head id must already be set, which is why saveMain
	 * calls this only after its insert. A null or empty list does nothing.
	 */
	private void insertData(CostExpense costExpense, List<CostExpenseItem> costExpenseItemList) {
		if (!CollectionUtils.isEmpty(costExpenseItemList)) {
			for (CostExpenseItem entity : costExpenseItemList) {
				entity.setHeadId(costExpense.getId());
				SysUtil.setSysParam(entity, costExpense);
			}
			costExpenseItemService.saveBatch(costExpenseItemList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Children go first. Both deletes share the transaction, so a failure in either one undoes
		// both.
		costExpenseItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Handles each id exactly as deleteMain does. An empty list deletes nothing.
		for(Serializable id:idList) {
			costExpenseItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public void duplicateCheck() {
		// Keeps the first head seen for each order number and collects the ids of later heads with
		// the same number. Example: A(no 1), B(no 2), C(no 1) gives [C]. Which head counts as
		// first follows the order that list() returns. Heads with a null order number form one
		// group.
		List<CostExpense> list = this.list();
		List<String> costExpenseList = new ArrayList<>();

		List<String> costExpenseIdList = new ArrayList<>();

        if(!CollectionUtils.isEmpty(list)) {
            for (CostExpense costExpense : list) {
				if(CollectionUtils.isEmpty(costExpenseList)){
					costExpenseList.add(costExpense.getOrderNo());
					continue;
				}

				if (!costExpenseList.contains(costExpense.getOrderNo())) {
					costExpenseList.add(costExpense.getOrderNo());
					continue;
				}

				costExpenseIdList.add(costExpense.getId());
            }
        }

        if(!CollectionUtils.isEmpty(costExpenseIdList)) {
			// Deletes the collected heads along with their items.
			this.deleteBatchMain(costExpenseIdList);
		}
	}

}
