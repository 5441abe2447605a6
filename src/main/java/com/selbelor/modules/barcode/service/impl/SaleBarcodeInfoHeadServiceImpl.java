/*
 * Stores a sale barcode record as one head row with item rows and detail rows, and builds such
 * records from a purchase barcode record, one per supplier. saveMain and updateMain both write the
 * head first and then hand it to insertData, which stamps the head's id on every child row before
 * batch saving; updateMain first deletes the old children by head id, so child sets are replaced
 * whole. Deletes remove items and details before the head. addByPurchase copies a purchase head,
 * its items and its barcodes into sale rows for each supplier, saves heads before children, and
 * can pass the result to the sale barcode pool service.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;
import com.selbelor.modules.barcode.mapper.SaleBarcodeInfoDetailMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodeInfoHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodeInfoItemMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoDetailService;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoItemService;
import com.selbelor.modules.barcode.service.SaleBarcodePoolHeadService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 销售条码信息
 */
@Service
public class SaleBarcodeInfoHeadServiceImpl extends BaseServiceImpl<SaleBarcodeInfoHeadMapper, SaleBarcodeInfoHead> implements SaleBarcodeInfoHeadService {
	
	/**
	 * Mappers handle single-row writes and deletes by head id; the injected services are used for
	 * the batch saves.
	 */
	@Autowired
	private SaleBarcodeInfoHeadMapper saleBarcodeInfoHeadMapper;
	@Autowired
	private SaleBarcodeInfoItemMapper saleBarcodeInfoItemMapper;
	@Autowired
	private SaleBarcodeInfoItemService saleBarcodeInfoItemService;
	@Autowired
	private SaleBarcodeInfoDetailMapper saleBarcodeInfoDetailMapper;
	@Autowired
	private SaleBarcodeInfoDetailService saleBarcodeInfoDetailService;
	@Autowired
	private SaleBarcodePoolHeadService saleBarcodePoolHeadService;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleBarcodeInfoHead saleBarcodeInfoHead,List<SaleBarcodeInfoItem> saleBarcodeInfoItemList, List<SaleBarcodeInfoDetail> sysBarcodeList, List<SaleBarcodeInfoDetail> customBarcodeList) {
		// insertData reads this head's id for the children, so the head is written first.
		saleBarcodeInfoHeadMapper.insert(saleBarcodeInfoHead);
		insertData(saleBarcodeInfoHead, saleBarcodeInfoItemList, sysBarcodeList, customBarcodeList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleBarcodeInfoHead saleBarcodeInfoHead,List<SaleBarcodeInfoItem> saleBarcodeInfoItemList, List<SaleBarcodeInfoDetail> sysBarcodeList, List<SaleBarcodeInfoDetail> customBarcodeList) {
		// Zero updated rows means no stored row matched this head, so the method throws before any
		// child row is deleted.
		int count = saleBarcodeInfoHeadMapper.updateById(saleBarcodeInfoHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		//1.先删除子表数据
		saleBarcodeInfoItemMapper.deleteByMainId(saleBarcodeInfoHead.getId());
		// Both child tables are cleared by head id, so the lists passed in replace the stored
		// children entirely rather than being merged with them.
		saleBarcodeInfoDetailMapper.deleteByMainId(saleBarcodeInfoHead.getId());
		//2.子表数据重新插入
		insertData(saleBarcodeInfoHead, saleBarcodeInfoItemList, sysBarcodeList, customBarcodeList);
	}

	/**
	 * Links each child row to the head through headId; item and detail lists that are null or
	 * empty are skipped without error.
	 */
	private void insertData(SaleBarcodeInfoHead saleBarcodeInfoHead, List<SaleBarcodeInfoItem> saleBarcodeInfoItemList, List<SaleBarcodeInfoDetail> sysBarcodeList, List<SaleBarcodeInfoDetail> customBarcodeList) {
		if (saleBarcodeInfoItemList != null && !saleBarcodeInfoItemList.isEmpty()) {
			for (SaleBarcodeInfoItem entity : saleBarcodeInfoItemList) {
				//外键设置
				entity.setHeadId(saleBarcodeInfoHead.getId());
				SysUtil.setSysParam(entity,saleBarcodeInfoHead);
			}
			saleBarcodeInfoItemService.saveBatch(saleBarcodeInfoItemList);
		}

		if (sysBarcodeList != null && !sysBarcodeList.isEmpty()) {
			for (SaleBarcodeInfoDetail entity : sysBarcodeList) {
				//外键设置
				entity.setHeadId(saleBarcodeInfoHead.getId());
				// System barcodes are tagged type 1 and custom ones below type 2, so the two kinds
				// stay distinguishable once saved together in one detail batch.
				entity.setBarcodeType(1);
				SysUtil.setSysParam(entity,saleBarcodeInfoHead);
			}
			// The custom list is handled only inside the system-list branch, so custom barcodes
			// are saved only when at least one system barcode is present.
			if (customBarcodeList != null && !customBarcodeList.isEmpty()){
				for (SaleBarcodeInfoDetail entity : customBarcodeList) {
					//外键设置
					entity.setHeadId(saleBarcodeInfoHead.getId());
					entity.setBarcodeType(2);
					SysUtil.setSysParam(entity,saleBarcodeInfoHead);
				}
				// The custom rows are appended to the caller's own system list, so after the call
				// that list holds both kinds; with 3 system and 2 custom rows, one batch of 5 is
				// saved.
				sysBarcodeList.addAll(customBarcodeList);
			}
			saleBarcodeInfoDetailService.saveBatch(sysBarcodeList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are removed by head id before the head row itself.
		saleBarcodeInfoItemMapper.deleteByMainId(id);
		saleBarcodeInfoDetailMapper.deleteByMainId(id);
		saleBarcodeInfoHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain; an empty list does nothing, and a null list throws a
		// NullPointerException at the loop.
		for(Serializable id:idList) {
			saleBarcodeInfoItemMapper.deleteByMainId(id.toString());
			saleBarcodeInfoDetailMapper.deleteByMainId(id.toString());
			saleBarcodeInfoHeadMapper.deleteById(id);
		}
	}

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public Map<String, SaleBarcodeInfoHead> addByPurchase(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead, List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList, List<PurchaseBarcodeInfoDetail> sysBarcodeList, List<PurchaseBarcodeInfoDetail> customBarcodeList, List<BarcodeSupplierList> barcodeSupplierListList,boolean isSavePool) {
        // Keyed by the supplier's account, this map links each supplier to its new head for the
        // child rows and the pool call, and is what the method returns.
        Map<String,SaleBarcodeInfoHead> supplierBarcodeHeadMap = new HashMap<>();
	    List<SaleBarcodeInfoHead> headList = new ArrayList<>();
	    List<SaleBarcodeInfoItem> itemList = new ArrayList<>();
	    List<SaleBarcodeInfoDetail> detailList = new ArrayList<>();
	    // Holds only the system barcode rows, kept apart from detailList so that only they reach
	    // the pool.
	    List<SaleBarcodeInfoDetail> sysDetailList = new ArrayList<>();
        for (BarcodeSupplierList supplier : barcodeSupplierListList){
            SaleBarcodeInfoHead saleBarcodeInfoHead = new SaleBarcodeInfoHead();
            // The purchase head is copied as a whole, then the party fields are swapped: the
            // supplier's account becomes elsAccount and the purchaser's account becomes
            // toElsAccount.
            BeanUtils.copyProperties(purchaseBarcodeInfoHead,saleBarcodeInfoHead);
            saleBarcodeInfoHead.setRelationId(purchaseBarcodeInfoHead.getId());
            //供应商
            saleBarcodeInfoHead.setElsAccount(supplier.getToElsAccount());
            saleBarcodeInfoHead.setToElsAccount(purchaseBarcodeInfoHead.getElsAccount());
            saleBarcodeInfoHead.setSupplierName(supplier.getSupplierName());
            saleBarcodeInfoHead.setSupplierCode(supplier.getSupplierCode());
            // The copied purchase id is cleared so the new head does not reuse it; the link back
            // to the purchase head stays in relationId.
            saleBarcodeInfoHead.setId(null);
            headList.add(saleBarcodeInfoHead);
            // If two suppliers share an account, both heads are saved but the map keeps the later
            // one, and the second pass below links both suppliers' rows to that head.
            supplierBarcodeHeadMap.put(supplier.getToElsAccount(),saleBarcodeInfoHead);
        }
        // Heads are saved before the second pass, which reads each head's id from the map to fill
        // headId on the child rows.
        saveBatch(headList);
        for (BarcodeSupplierList supplier : barcodeSupplierListList){
            if(purchaseBarcodeInfoItemList != null && purchaseBarcodeInfoItemList.size() > 0) {
                for (PurchaseBarcodeInfoItem entity : purchaseBarcodeInfoItemList){
                    SaleBarcodeInfoItem saleBarcodeInfoItem = new SaleBarcodeInfoItem();
                    BeanUtils.copyProperties(entity,saleBarcodeInfoItem);
                    saleBarcodeInfoItem.setHeadId(supplierBarcodeHeadMap.get(supplier.getToElsAccount()).getId());
                    saleBarcodeInfoItem.setRelationId(entity.getId());
                    //供应商
                    saleBarcodeInfoItem.setElsAccount(supplier.getToElsAccount());
                    saleBarcodeInfoItem.setToElsAccount(purchaseBarcodeInfoHead.getElsAccount());
                    saleBarcodeInfoItem.setSupplierName(supplier.getSupplierName());
                    saleBarcodeInfoItem.setSupplierCode(supplier.getSupplierCode());
                    saleBarcodeInfoItem.setId(null);
                    itemList.add(saleBarcodeInfoItem);
                }
            }
            if(sysBarcodeList != null && sysBarcodeList.size() > 0){
                for (PurchaseBarcodeInfoDetail entity : sysBarcodeList){
                    SaleBarcodeInfoDetail saleBarcodeInfoDetail = new SaleBarcodeInfoDetail();
                    BeanUtils.copyProperties(entity,saleBarcodeInfoDetail);
                    saleBarcodeInfoDetail.setHeadId(supplierBarcodeHeadMap.get(supplier.getToElsAccount()).getId());
                    saleBarcodeInfoDetail.setRelationId(entity.getId());
                    //供应商
                    saleBarcodeInfoDetail.setElsAccount(supplier.getToElsAccount());
                    saleBarcodeInfoDetail.setToElsAccount(purchaseBarcodeInfoHead.getElsAccount());
                    saleBarcodeInfoDetail.setSupplierName(supplier.getSupplierName());
                    saleBarcodeInfoDetail.setSupplierCode(supplier.getSupplierCode());
                    saleBarcodeInfoDetail.setId(null);
                    detailList.add(saleBarcodeInfoDetail);
                    sysDetailList.add(saleBarcodeInfoDetail);
                }
                // As in insertData, custom barcodes are copied only when the system list is
                // non-empty; relationId is not set from the purchase row here, and these rows are
                // left out of sysDetailList.
                if (customBarcodeList != null && customBarcodeList.size() > 0){
                    for (PurchaseBarcodeInfoDetail entity : customBarcodeList){
                        SaleBarcodeInfoDetail saleBarcodeInfoDetail = new SaleBarcodeInfoDetail();
                        BeanUtils.copyProperties(entity,saleBarcodeInfoDetail);
                        saleBarcodeInfoDetail.setHeadId(supplierBarcodeHeadMap.get(supplier.getToElsAccount()).getId());
                        //供应商
                        saleBarcodeInfoDetail.setElsAccount(supplier.getToElsAccount());
                        saleBarcodeInfoDetail.setToElsAccount(purchaseBarcodeInfoHead.getElsAccount());
                        saleBarcodeInfoDetail.setSupplierName(supplier.getSupplierName());
                        saleBarcodeInfoDetail.setSupplierCode(supplier.getSupplierCode());
                        saleBarcodeInfoDetail.setId(null);
                        detailList.add(saleBarcodeInfoDetail);
                    }
                }
            }
        }
        // Worked example: 2 suppliers, 3 items, 4 system and 1 custom barcode give 2 heads, 6
        // items and 10 details, of which 8 system rows are in sysDetailList.
        saleBarcodeInfoItemService.saveBatch(itemList);
        saleBarcodeInfoDetailService.saveBatch(detailList);
        if(isSavePool ){
            // Grouping by elsAccount, which each row took from its supplier above, gives maps
            // keyed the same way as supplierBarcodeHeadMap, so the pool service can match each
            // head to its rows.
            Map<String, List<SaleBarcodeInfoItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(SaleBarcodeInfoItem::getElsAccount));
            Map<String, List<SaleBarcodeInfoDetail>> sysDetailMap = sysDetailList.stream().collect(Collectors.groupingBy(SaleBarcodeInfoDetail::getElsAccount));
            saleBarcodePoolHeadService.addByBarcodeInfo(supplierBarcodeHeadMap, itemMap, sysDetailMap);
        }
        return supplierBarcodeHeadMap;
    }
}
