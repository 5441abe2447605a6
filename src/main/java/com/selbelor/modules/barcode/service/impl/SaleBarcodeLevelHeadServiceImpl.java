/*
 * Manages sale-side barcode level records, each a head row with item rows linked by headId.
 * saveMain fills in the head (id, generated number, NEW status, template details and the names of
 * both trading parties from remote services), inserts it, and then passes the items to insertData.
 * updateMain and publish stop if the head update matches no row; otherwise they delete every item
 * of the head and insert the submitted list again. publish also stores FINAL status and then hands
 * the head and items to the purchase service. addByPurchase builds the sale copy of a purchase
 * level, and both delete methods remove items before the head.
 */
package com.selbelor.modules.barcode.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;
import com.selbelor.modules.barcode.enumerate.BarcodeLevelStatusEnum;
import com.selbelor.modules.barcode.mapper.SaleBarcodeLevelHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodeLevelItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeLevelHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeLevelItemService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 销售分级
 */
@Service
public class SaleBarcodeLevelHeadServiceImpl extends BaseServiceImpl<SaleBarcodeLevelHeadMapper, SaleBarcodeLevelHead> implements SaleBarcodeLevelHeadService {

	@Autowired
	private SaleBarcodeLevelHeadMapper saleBarcodeLevelHeadMapper;
	@Autowired
	private SaleBarcodeLevelItemMapper saleBarcodeLevelItemMapper;
	@Autowired
	private SaleBarcodeLevelItemService saleBarcodeLevelItemService;
	@Autowired
	private CodeGeneratorService codeGeneratorService;
	/**
	 * Template lookup service; saveMain queries it with the head's templateNumber value.
	 */
	@Autowired
	private TemplateRpcService templateHeadService;

	/**
	 * Resolves an account to its enterprise record; saveMain uses it for the names of both
	 * parties.
	 */
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * Loaded lazily because this service and the purchase level service each hold the other.
	 */
	@Resource
	@Lazy
	private PurchaseBarcodeLevelHeadService purchaseBarcodeLevelHeadService;
	/**
	 * Assigns the id before insert so the code generator and the child rows can use it; new heads
	 * always start in NEW status.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleBarcodeLevelHead saleBarcodeLevelHead,List<SaleBarcodeLevelItem> saleBarcodeLevelItemList) {
		saleBarcodeLevelHead.setId(IdWorker.getIdStr());
		// The generator is given the whole head, which at this point already carries its id but
		// not yet its status or names.
		saleBarcodeLevelHead.setLevelNumber(codeGeneratorService.getNextCode("srmBarcodeInfoNumber", saleBarcodeLevelHead));
		saleBarcodeLevelHead.setLevelStatus(BarcodeLevelStatusEnum.NEW.getValue());
		// 设置模板信息
		TemplateHeadDTO templateHead = templateHeadService.getById(saleBarcodeLevelHead.getTemplateNumber());
		if(templateHead != null){
			saleBarcodeLevelHead.setTemplateName(templateHead.getTemplateName());
			saleBarcodeLevelHead.setTemplateNumber(templateHead.getTemplateNumber());
			saleBarcodeLevelHead.setTemplateVersion(templateHead.getTemplateVersion());
			saleBarcodeLevelHead.setTemplateAccount(templateHead.getElsAccount());
		}
		// 供应商
		ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
		if(enterpriseInfo != null){
			saleBarcodeLevelHead.setSupplierName(enterpriseInfo.getName());
		}
		// 采购商
		enterpriseInfo = invokeAccountRpcService.getByElsAccount(saleBarcodeLevelHead.getToElsAccount());
		if(enterpriseInfo != null){
			saleBarcodeLevelHead.setPurchaseName(enterpriseInfo.getName());
		}
		// The head is inserted before its items, which carry its id as their headId.
		saleBarcodeLevelHeadMapper.insert(saleBarcodeLevelHead);
		insertData(saleBarcodeLevelHead, saleBarcodeLevelItemList);
	}

	/**
	 * Replaces all level items of the head; a zero update count stops the call before any child
	 * row is deleted.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleBarcodeLevelHead saleBarcodeLevelHead,List<SaleBarcodeLevelItem> saleBarcodeLevelItemList) {
		// A zero count means no row matched this head, so the method stops before anything else is
		// changed.
		int count = saleBarcodeLevelHeadMapper.updateById(saleBarcodeLevelHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		//1.先删除子表数据
		saleBarcodeLevelItemMapper.deleteByMainId(saleBarcodeLevelHead.getId());

		//2.子表数据重新插入
		insertData(saleBarcodeLevelHead, saleBarcodeLevelItemList);
	}

	/**
	 * Saves with FINAL status, rebuilds items, then mirrors the head and items to the purchase
	 * side.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void publish(SaleBarcodeLevelHead saleBarcodeLevelHead, List<SaleBarcodeLevelItem> saleBarcodeLevelItemList) {
		// 设置已发布状态
		saleBarcodeLevelHead.setLevelStatus(BarcodeLevelStatusEnum.FINAL.getValue());
		// The FINAL status set above is written in this same update, so a head that matches no row
		// is never marked as published.
		int count = saleBarcodeLevelHeadMapper.updateById(saleBarcodeLevelHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		//1.先删除子表数据
		saleBarcodeLevelItemMapper.deleteByMainId(saleBarcodeLevelHead.getId());

		//2.子表数据重新插入
		insertData(saleBarcodeLevelHead, saleBarcodeLevelItemList);
		// Runs after insertData, so the items passed on already carry the sale head's id and the
		// values that setSysParam copied from the head.
		purchaseBarcodeLevelHeadService.addBySale(saleBarcodeLevelHead, saleBarcodeLevelItemList);
	}

	/**
	 * Changes the caller's item objects in place and saves all of them in one batch; a null or
	 * empty list inserts nothing.
	 */
	private void insertData(SaleBarcodeLevelHead saleBarcodeLevelHead, List<SaleBarcodeLevelItem> saleBarcodeLevelItemList) {
		if (saleBarcodeLevelItemList != null && !saleBarcodeLevelItemList.isEmpty()) {
			for (SaleBarcodeLevelItem entity : saleBarcodeLevelItemList) {
				//外键设置
				entity.setHeadId(saleBarcodeLevelHead.getId());
				// Copies the head's system values onto the item so that the item matches the head
				// that owns it.
				SysUtil.setSysParam(entity,saleBarcodeLevelHead);
			}
			saleBarcodeLevelItemService.saveBatch(saleBarcodeLevelItemList);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are deleted first, then the head, so that no item is left pointing at a head that
		// is gone.
		saleBarcodeLevelItemMapper.deleteByMainId(id);
		saleBarcodeLevelHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled on its own, items then head, in list order; an empty list deletes
		// nothing and a null list throws.
		for(Serializable id:idList) {
			saleBarcodeLevelItemMapper.deleteByMainId(id.toString());
			saleBarcodeLevelHeadMapper.deleteById(id);
		}
	}

    /**
     * Creates the sale copy of a purchased level with owner and counterpart accounts swapped; a
     * null item list throws.
     */
    @Override
    public boolean addByPurchase(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead, List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList) {
        // The purchase owner's account is kept here because it becomes the counterpart
        // (toElsAccount) of the sale copy.
        String purchaseEls = purchaseBarcodeLevelHead.getElsAccount();
        purchaseBarcodeLevelHead.getPurchaseName();
        SaleBarcodeLevelHead saleBarcodeLevelHead = new SaleBarcodeLevelHead();
        // Copies every property with a matching name, so status, number and template fields come
        // straight from the purchase head.
        BeanUtils.copyProperties(purchaseBarcodeLevelHead,saleBarcodeLevelHead);
        // relationId links the sale head back to the purchase head it was made from.
        saleBarcodeLevelHead.setRelationId(purchaseBarcodeLevelHead.getId());
        // Clears the copied id so that the insert assigns a new one, which the item rows then use
        // as headId.
        saleBarcodeLevelHead.setId(null);
        // The purchase head's counterpart becomes the owner; for example, a purchase head owned by
        // account A with counterpart B gives a sale head owned by B with counterpart A.
        saleBarcodeLevelHead.setElsAccount(purchaseBarcodeLevelHead.getToElsAccount());
        saleBarcodeLevelHead.setToElsAccount(purchaseEls);

        saleBarcodeLevelHeadMapper.insert(saleBarcodeLevelHead);

        List<SaleBarcodeLevelItem> saleBarcodeLevelItemList = new ArrayList<>();
        for (PurchaseBarcodeLevelItem purchaseBarcodeLevelItem : purchaseBarcodeLevelItemList){
            SaleBarcodeLevelItem saleBarcodeLevelItem = new SaleBarcodeLevelItem();
            BeanUtils.copyProperties(purchaseBarcodeLevelItem,saleBarcodeLevelItem);
            // Each sale item keeps the id of its purchase item in relationId.
            saleBarcodeLevelItem.setRelationId(purchaseBarcodeLevelItem.getId());
            // Items take the sale head's owner account, which is the purchase head's counterpart.
            saleBarcodeLevelItem.setElsAccount(saleBarcodeLevelHead.getElsAccount());
            saleBarcodeLevelItem.setHeadId(saleBarcodeLevelHead.getId());
            // The copied id is cleared so that the batch save gives the sale item its own id.
            saleBarcodeLevelItem.setId(null);
            saleBarcodeLevelItemList.add(saleBarcodeLevelItem);
        }
        // The result of the batch save is returned; the head was inserted earlier and this method
        // does not remove it.
        return saleBarcodeLevelItemService.saveBatch(saleBarcodeLevelItemList);
    }
}
