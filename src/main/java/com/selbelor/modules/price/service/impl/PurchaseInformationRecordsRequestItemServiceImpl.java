/*
 * Serves the purchase information record request lines. It loads the lines of one head through the
 * mapper, and runs a paged query with a filter the caller builds. It also runs a batch pass that
 * marks, for each supplier, material, factory and purchase org, the newest line as current and
 * every older line as history. That pass writes only the lines whose flag has to change.
 */
package com.selbelor.modules.price.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购信息记录申请行信息
 */
@Service
public class PurchaseInformationRecordsRequestItemServiceImpl extends BaseServiceImpl<PurchaseInformationRecordsRequestItemMapper, PurchaseInformationRecordsRequestItem> implements PurchaseInformationRecordsRequestItemService {

	/**
	 * This mapper serves the two custom queries. The inherited list and update calls in
	 * autoUpdateHisFlag go through the base service instead.
	 */
	@Autowired
	private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;
	
	@Override
	public List<PurchaseInformationRecordsRequestItem> selectByMainId(String mainId) {
		// Returns the lines whose head id matches mainId, as the mapper's query defines it.
		return purchaseInformationRecordsRequestItemMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<PurchaseInformationRecordsRequestItem> itemPage(Page<PurchaseInformationRecordsRequestItem> page,
			QueryWrapper<PurchaseInformationRecordsRequestItem> queryWrapper) {
		// Paging and filtering come entirely from the page and wrapper that the caller passes in.
		return this.purchaseInformationRecordsRequestItemMapper.itemPage(page, queryWrapper);
	}

	/**
	 * Lines are grouped by tenant, supplier, material, factory and purchase org; the newest line of
	 * each group (by create time) is the current one ("0"), the older ones are history ("1"). Only
	 * lines whose flag changes are written.
	 */
	@Override
	public Boolean autoUpdateHisFlag() {
		// Only the columns needed for grouping, ordering and comparing the flag are loaded. Lines
		// with a null material number are never read, so their flag is left as it is.
		List<PurchaseInformationRecordsRequestItem> items = list(Wrappers.<PurchaseInformationRecordsRequestItem>lambdaQuery()
				.select(PurchaseInformationRecordsRequestItem::getId, PurchaseInformationRecordsRequestItem::getElsAccount,
						PurchaseInformationRecordsRequestItem::getToElsAccount, PurchaseInformationRecordsRequestItem::getMaterialNumber,
						PurchaseInformationRecordsRequestItem::getFactory, PurchaseInformationRecordsRequestItem::getPurchaseOrg,
						PurchaseInformationRecordsRequestItem::getCreateTime, PurchaseInformationRecordsRequestItem::getHisFlag)
				.isNotNull(PurchaseInformationRecordsRequestItem::getMaterialNumber));
		// Null parts become the text "null" in the key. For example, "A_B_M1_F1_null" collects
		// every such line that has no purchase org.
		Map<String, List<PurchaseInformationRecordsRequestItem>> groups = items.stream()
				.collect(Collectors.groupingBy(item -> item.getElsAccount() + "_" + item.getToElsAccount() + "_" + item.getMaterialNumber()
						+ "_" + item.getFactory() + "_" + item.getPurchaseOrg()));
		List<String> currentIds = new ArrayList<>();
		List<String> historyIds = new ArrayList<>();
		// Null create times sort first and the order is then reversed, so dated lines come before
		// undated ones. The sort is stable, so lines with equal times keep the order in which they
		// were loaded.
		Comparator<PurchaseInformationRecordsRequestItem> newestFirst = Comparator.comparing(PurchaseInformationRecordsRequestItem::getCreateTime,
				Comparator.nullsFirst(Comparator.<Date>naturalOrder())).reversed();
		for (List<PurchaseInformationRecordsRequestItem> group : groups.values()) {
			group.sort(newestFirst);
			for (int i = 0; i < group.size(); i++) {
				// Example: times of 10:00, 09:00 and 08:00 with stored flags "0", "1" and "0" give
				// targets "0", "1" and "1". Only the third line's id is added, to historyIds.
				String flag = i == 0 ? "0" : "1";
				if (!flag.equals(group.get(i).getHisFlag())) {
					(i == 0 ? currentIds : historyIds).add(group.get(i).getId());
				}
			}
		}
		// An update runs only when its id list is non-empty. Each list becomes one bulk update
		// that sets a single value.
		if (!currentIds.isEmpty()) {
			update(Wrappers.<PurchaseInformationRecordsRequestItem>lambdaUpdate()
					.set(PurchaseInformationRecordsRequestItem::getHisFlag, "0").in(PurchaseInformationRecordsRequestItem::getId, currentIds));
		}
		if (!historyIds.isEmpty()) {
			update(Wrappers.<PurchaseInformationRecordsRequestItem>lambdaUpdate()
					.set(PurchaseInformationRecordsRequestItem::getHisFlag, "1").in(PurchaseInformationRecordsRequestItem::getId, historyIds));
		}
		// The method returns TRUE on every path that finishes without an exception, whether or not
		// any row changed.
		return Boolean.TRUE;
	}
}
