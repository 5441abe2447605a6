/*
 * Keeps processing-procedure price records. A new record gets its document number from the remote
 * code service before it is inserted. Edit, submit and the enable/disable toggle all write through
 * updateById and treat a zero row count as stale data, throwing with the translated refresh
 * message. Submit and toggle build a blank entity holding only id, status and version, so the
 * caller's other fields are not sent with those updates.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePrice;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseProcessingProduceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseProcessingProcedurePriceMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseProcessingProcedurePriceServiceImpl extends BaseServiceImpl<PurchaseProcessingProcedurePriceMapper, PurchaseProcessingProcedurePrice> implements PurchaseProcessingProcedurePriceService {

	/**
	 * Remote service that hands out the next code from a named rule, used as each new record's
	 * document number.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	@Override
	public void add(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
		// The code is fetched before the insert so the stored row already carries its number; the
		// entity is passed along with the rule key.
		purchaseProcessingProcedurePrice.setDocumentNumber(baseRpcService.getNextCode("purchaseProcessingProcedurePriceNumber", purchaseProcessingProcedurePrice));
		baseMapper.insert(purchaseProcessingProcedurePrice);
	}

	@Override
	public void edit(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
		// A count of zero means no row was updated, and Spring's Assert then throws an
		// IllegalArgumentException with the translated message instead of returning quietly.
		int count = baseMapper.updateById(purchaseProcessingProcedurePrice);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/***
	 * 提交
	 * @param purchaseProcessingProcedurePrice
	 */
	@Override
	public void submit(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
		// A blank entity is used so the update carries only id, status and version rather than
		// every field the caller sent.
		PurchaseProcessingProcedurePrice processingProcedurePrice = new PurchaseProcessingProcedurePrice();
		PurchaseProcessingProcedurePrice dbPurchaseProcessingProcedurePrice = getById(purchaseProcessingProcedurePrice.getId());
		processingProcedurePrice.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.START.getValue());
		processingProcedurePrice.setId(purchaseProcessingProcedurePrice.getId());
		// The version is read from the stored row, not from the caller, so submit runs against the
		// version currently in the database.
		processingProcedurePrice.setDataVersion(dbPurchaseProcessingProcedurePrice.getDataVersion());
		int count = baseMapper.updateById(processingProcedurePrice);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * 启用/停用切换
	 * @param purchaseProcessingProcedurePrice
	 */
	@Override
	public void start(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
		// 查询单据
		PurchaseProcessingProcedurePrice dbProcessProducePrice = baseMapper.selectById(purchaseProcessingProcedurePrice.getId());
		// An unknown id stops here with a business exception before any status is computed.
		if(dbProcessProducePrice == null){
			throw new ELSBootException("系统查询不到该单据,请刷新后重试");
		}
		// 修改状态
		String documentStatus = PurchaseProcessingProduceStatusEnum.START.getValue().equals(dbProcessProducePrice.getDocumentStatus()) ? PurchaseProcessingProduceStatusEnum.NOT.getValue() : PurchaseProcessingProduceStatusEnum.START.getValue();
		// Toggle rule: a stored START becomes NOT, and anything else, including an empty status,
		// becomes START; e.g. NOT gives START and START gives NOT.
		PurchaseProcessingProcedurePrice processingProcedurePrice = new PurchaseProcessingProcedurePrice();
		processingProcedurePrice.setDocumentStatus(documentStatus);
		processingProcedurePrice.setId(purchaseProcessingProcedurePrice.getId());
		// Unlike submit, the version comes from the caller's copy, so it reflects what the caller
		// last loaded rather than the row just read.
		processingProcedurePrice.setDataVersion(purchaseProcessingProcedurePrice.getDataVersion());
		int count = baseMapper.updateById(processingProcedurePrice);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
}
