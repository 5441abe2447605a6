/*
 * Stores a purchase barcode template as one head row with two child collections, template items
 * and supplier rows, both linked to the head through its id. saveMain gives a new head a generated
 * number and NEW status; updateMain and publish rewrite the head, delete every child row of that
 * head and reinsert the lists passed in through insertData, so those lists replace what was
 * stored. publish also sets ENABLED and, when supplier rows are present, passes the same data to
 * the sale-side template service. Deletes remove children before the head, and templateCopy
 * duplicates a head together with its items only.
 */
package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.mapper.BarcodeTemplateSupplierListMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeTemplateHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.BarcodeTemplateSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeTemplateHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeTemplateItemService;
import com.selbelor.modules.barcode.service.SaleBarcodeTemplateHeadService;
import com.selbelor.modules.system.service.CodeGeneratorService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 模板配置
 */
@Service
public class PurchaseBarcodeTemplateHeadServiceImpl extends BaseServiceImpl<PurchaseBarcodeTemplateHeadMapper, PurchaseBarcodeTemplateHead> implements PurchaseBarcodeTemplateHeadService {

	@Autowired
	private PurchaseBarcodeTemplateHeadMapper purchaseBarcodeTemplateHeadMapper;
	@Autowired
	private PurchaseBarcodeTemplateItemMapper purchaseBarcodeTemplateItemMapper;
	@Autowired
	private PurchaseBarcodeTemplateItemService purchaseBarcodeTemplateItemService;
	@Autowired
	private BarcodeTemplateSupplierListMapper barcodeTemplateSupplierListMapper;
	@Autowired
	private BarcodeTemplateSupplierListService barcodeTemplateSupplierListService;
	@Autowired
	private SaleBarcodeTemplateHeadService saleBarcodeTemplateHeadService;
	@Autowired
	private CodeGeneratorService codeGeneratorService;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead,List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList,List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList) {
		// The number comes from the code generator under the "srmBarcodeTemplateNumber" rule, with
		// the head passed in as context.
		purchaseBarcodeTemplateHead.setBarcodeTemplateNumber(codeGeneratorService.getNextCode("srmBarcodeTemplateNumber",purchaseBarcodeTemplateHead));
		purchaseBarcodeTemplateHead.setStatus(SrmEnabledStatusEnum.NEW.getValue());
		// The head is inserted before insertData runs, because insertData copies the head's id
		// into every child row.
		purchaseBarcodeTemplateHeadMapper.insert(purchaseBarcodeTemplateHead);
		insertData(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateItemList, barcodeTemplateSupplierListList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead, List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList, List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList) {
		// A blank id means the head was never saved, so the call becomes a full save that also
		// assigns a number and NEW status.
		if (StrUtil.isBlank(purchaseBarcodeTemplateHead.getId())) {
			saveMain(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateItemList, barcodeTemplateSupplierListList);
		} else {
			int count = purchaseBarcodeTemplateHeadMapper.updateById(purchaseBarcodeTemplateHead);
			// A count of 0 means no row matched the update, so the call stops with an error before
			// any child row is deleted, and the transaction rolls back.
			if (count == 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
			}
			// Children are not compared row by row: all stored rows for the head are deleted and
			// the given lists are inserted, so a row left out of the list is removed.
			purchaseBarcodeTemplateItemMapper.deleteByMainId(purchaseBarcodeTemplateHead.getId());
			barcodeTemplateSupplierListMapper.deleteByMainId(purchaseBarcodeTemplateHead.getId());
			insertData(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateItemList, barcodeTemplateSupplierListList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void publish(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead, List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList, List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList) {
		// The status is set before updateById so it is written in the same update as the rest of
		// the head.
		purchaseBarcodeTemplateHead.setStatus(SrmEnabledStatusEnum.ENABLED.getValue());
		int count = purchaseBarcodeTemplateHeadMapper.updateById(purchaseBarcodeTemplateHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
		purchaseBarcodeTemplateItemMapper.deleteByMainId(purchaseBarcodeTemplateHead.getId());
		barcodeTemplateSupplierListMapper.deleteByMainId(purchaseBarcodeTemplateHead.getId());
		insertData(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateItemList, barcodeTemplateSupplierListList);
		// The sale-side copy happens only when at least one supplier row is given; with a null or
		// empty list the template is enabled without it.
		if (barcodeTemplateSupplierListList != null && barcodeTemplateSupplierListList.size() > 0) {
			saleBarcodeTemplateHeadService.addByPurchase(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateItemList, barcodeTemplateSupplierListList);
		}
	}

	/**
	 * A null or empty list is skipped. Each row gets the head's id and is passed to
	 * SysUtil.setSysParam with the head before the batch save.
	 */
	private void insertData(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead, List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList, List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList) {
		if (purchaseBarcodeTemplateItemList != null) {
			if (!purchaseBarcodeTemplateItemList.isEmpty()) {
				for (PurchaseBarcodeTemplateItem entity : purchaseBarcodeTemplateItemList) {
					entity.setHeadId(purchaseBarcodeTemplateHead.getId());
					// Item ids are cleared so that rows loaded earlier, still carrying their old
					// ids, are saved as new rows after the delete.
					entity.setId(null);
					SysUtil.setSysParam(entity, purchaseBarcodeTemplateHead);
				}
				purchaseBarcodeTemplateItemService.saveBatch(purchaseBarcodeTemplateItemList);
			}
		}
		if (barcodeTemplateSupplierListList != null) {
			if (!barcodeTemplateSupplierListList.isEmpty()) {
				for (BarcodeTemplateSupplierList entity : barcodeTemplateSupplierListList) {
					entity.setHeadId(purchaseBarcodeTemplateHead.getId());
					SysUtil.setSysParam(entity, purchaseBarcodeTemplateHead);
				}
				barcodeTemplateSupplierListService.saveBatch(barcodeTemplateSupplierListList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id){
		// Both child tables are cleared before the head row is deleted.
		purchaseBarcodeTemplateItemMapper.deleteByMainId(id);
		barcodeTemplateSupplierListMapper.deleteByMainId(id);
		purchaseBarcodeTemplateHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList){
		// Each id is handled in the same order as delMain: items, then suppliers, then the head. A
		// runtime failure on any id rolls back the whole batch, and an empty list deletes nothing.
		for(Serializable id:idList) {
			purchaseBarcodeTemplateItemMapper.deleteByMainId(id.toString());
			barcodeTemplateSupplierListMapper.deleteByMainId(id.toString());
			purchaseBarcodeTemplateHeadMapper.deleteById(id);
		}
	}

	@Override
	public void templateCopy(String id){
		PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = purchaseBarcodeTemplateHeadMapper.selectById(id);
		purchaseBarcodeTemplateHead.setBarcodeTemplateNumber(codeGeneratorService.getNextCode("srmBarcodeTemplateNumber",purchaseBarcodeTemplateHead));
		purchaseBarcodeTemplateHead.setStatus(SrmEnabledStatusEnum.NEW.getValue());
		// Clearing the id and the create and update fields makes the insert produce a new head row
		// instead of targeting the source row.
		purchaseBarcodeTemplateHead.setId(null);
		purchaseBarcodeTemplateHead.setCreateBy(null);
		purchaseBarcodeTemplateHead.setCreateTime(null);
		purchaseBarcodeTemplateHead.setUpdateBy(null);
		purchaseBarcodeTemplateHead.setUpdateTime(null);
		purchaseBarcodeTemplateHeadMapper.insert(purchaseBarcodeTemplateHead);

		// Items are read by the source id, because the head object now carries the new id.
		// Supplier rows are not copied.
		List<PurchaseBarcodeTemplateItem> itemList = purchaseBarcodeTemplateItemMapper.selectByMainId(id);
		for(PurchaseBarcodeTemplateItem item : itemList){
			item.setHeadId(purchaseBarcodeTemplateHead.getId());
			item.setId(null);
			SysUtil.setSysParam(item,purchaseBarcodeTemplateHead);
		}
		purchaseBarcodeTemplateItemService.saveBatch(itemList);
	}
}
