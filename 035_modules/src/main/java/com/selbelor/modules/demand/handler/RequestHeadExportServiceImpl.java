/*
 * Builds the export rows for purchase request heads. It lists the heads that match the caller's
 * query and loads their items in batches, grouped by head id. It then copies each head into a view
 * object that carries that head's own item list.
 */
package com.selbelor.modules.demand.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("requestHeadExportServiceImpl")
public class RequestHeadExportServiceImpl extends BaseExportService<PurchaseRequestHead,PurchaseRequestHeadVO> {
	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;

	@Override
	public List<PurchaseRequestHeadVO> queryExportData(QueryWrapper<PurchaseRequestHead> queryWrapper, Map<String, Object> paramMap) {
		List<PurchaseRequestHeadVO> result = Lists.newArrayList();
		// The caller's query wrapper is used as given, so the export holds exactly the heads it
		// selects, in the order the list returns them.
		List<PurchaseRequestHead> purchaseRequestHeadList = purchaseRequestHeadService.list(queryWrapper);
		// 分批查询明细
		Map<String, List<PurchaseRequestItem>> purchaseRequestItemMap =
				ListColumnQueryBuilder.batchQueryByColumnListToMap(purchaseRequestHeadList,
						BaseEntity::getId,
						PurchaseRequestItem::getHeadId,
						query -> purchaseRequestItemService.list(query),
						null, null);
		for (PurchaseRequestHead temp : purchaseRequestHeadList) {
			PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
			BeanUtils.copyProperties(temp, vo);
			// Properties are copied first so that the view's id is set before it is used as the
			// lookup key. A head whose id has no entry in the item map is left with a null item
			// list.
			vo.setPurchaseRequestItemList(purchaseRequestItemMap.get(vo.getId()));
			result.add(vo);
		}
		return result;
	}
}
