/*
 * Stores purchase-side delivery water records and keeps a mirrored sale-side record for each one,
 * linked both ways through relationId. insert fills the template fields from the default
 * "deliverywater" template and saves the purchase row. It then saves a sale copy with the accounts
 * swapped and writes the sale id back onto the purchase row. handleWaterData goes from invoices to
 * hook records, which pair an invoice id with check document numbers, and from those numbers to
 * the delivery waters. It copies invoice amounts and reconciliation payment terms onto the matched
 * waters, saves them and rebuilds their sale copies. add, edit, delete and deleteBatch call the
 * base mapper directly.
 */
package com.selbelor.modules.finance.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.mapper.PurchaseDeliveryWaterMapper;
import com.selbelor.modules.finance.mapper.SaleDeliveryWaterMapper;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.SaleDeliveryWaterService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseDeliveryWaterServiceImpl extends BaseServiceImpl<PurchaseDeliveryWaterMapper, PurchaseDeliveryWater> implements PurchaseDeliveryWaterService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseDeliveryWaterServiceImpl.class);
	@Resource
    private PurchaseDeliveryWaterMapper purchaseDeliveryWaterMapper;
	@Resource
	private SaleDeliveryWaterMapper saleDeliveryWaterMapper;
	@Resource
	private TemplateRpcService templateRpcService;
	@Autowired
	private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
	@Autowired
	private SaleDeliveryWaterService saleDeliveryWaterService;

	@Override
	public void add(PurchaseDeliveryWater purchaseDeliveryWater) {
		baseMapper.insert(purchaseDeliveryWater);
	}

	@Override
	public void edit(PurchaseDeliveryWater purchaseDeliveryWater) {
		// updateById returns the number of rows it changed. Zero means no row was updated, for
		// example because the id no longer exists. In that case Assert.isTrue throws
		// IllegalArgumentException with the translated refresh-and-resubmit message.
		int count = baseMapper.updateById(purchaseDeliveryWater);
		Assert.isTrue(count != 0, I18nUtil.translate(
				"i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList){
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
		log.info("PurchaseDeliveryWaterServiceImpl template info , {}", JSON.toJSONString(purchaseDeliveryWaterDTO));
		// Only the first default template returned is used. If the list is empty, the DTO keeps
		// whatever template fields it arrived with.
		List<TemplateHeadDTO> template = templateRpcService.getDefaultTemplateByType("deliverywater");
		Optional<TemplateHeadDTO> templateHeadDTOOptional = template.stream().findFirst();
		if (templateHeadDTOOptional.isPresent()) {
			TemplateHeadDTO dto = templateHeadDTOOptional.get();
			log.info("PurchaseDeliveryWaterServiceImpl template info , {}", JSON.toJSONString(dto));
			// The template account is fixed to "100000" rather than taken from the template.
			purchaseDeliveryWaterDTO.setTemplateAccount("100000");
			purchaseDeliveryWaterDTO.setTemplateName(dto.getTemplateName());
			// The template version is stored as text, so it is converted with String.valueOf.
			purchaseDeliveryWaterDTO.setTemplateVersion(String.valueOf(dto.getTemplateVersion()));
			purchaseDeliveryWaterDTO.setTemplateNumber(dto.getTemplateNumber());
		}
		PurchaseDeliveryWater purchaseDeliveryWater = SysUtil.copyProperties(purchaseDeliveryWaterDTO, PurchaseDeliveryWater.class);
		// The id and audit fields are cleared so the insert creates a new row with a generated id
		// instead of reusing values copied from the DTO. confirmTime is stamped with the current
		// time.
		purchaseDeliveryWater.setId(null);
		purchaseDeliveryWater.setConfirmTime(new Date());
		purchaseDeliveryWater.setCreateBy(null);
		purchaseDeliveryWater.setCreateTime(null);
		purchaseDeliveryWater.setUpdateTime(null);
		purchaseDeliveryWater.setUpdateBy(null);
		// MyBatis-Plus sets the generated id on the entity after the insert, and the sale copy
		// below needs that id for its relationId.
		purchaseDeliveryWaterMapper.insert(purchaseDeliveryWater);
		SaleDeliveryWater saleDeliveryWater = new SaleDeliveryWater();
		BeanUtils.copyProperties(purchaseDeliveryWater, saleDeliveryWater);
		// The sale copy takes every matching property and then swaps sides. Its own account
		// becomes the purchase row's counterparty (toElsAccount), and both busAccount and
		// toElsAccount point back to the purchase account.
		saleDeliveryWater.setElsAccount(purchaseDeliveryWater.getToElsAccount());
		saleDeliveryWater.setBusAccount(purchaseDeliveryWater.getElsAccount());
		saleDeliveryWater.setToElsAccount(purchaseDeliveryWater.getElsAccount());
		saleDeliveryWater.setRelationId(purchaseDeliveryWater.getId());
		saleDeliveryWaterMapper.insert(saleDeliveryWater);
		// The second write stores the sale row's id on the purchase row, which completes the
		// two-way link. It can only run after the sale insert has produced that id.
		purchaseDeliveryWater.setRelationId(saleDeliveryWater.getId());
		purchaseDeliveryWaterMapper.updateById(purchaseDeliveryWater);
	}

	@Override
	public void handleWaterData(List<PurchaseInvoice> invoices, ReconciliationVO reconciliationVO) {
		// Invoices without an id are left out. If no invoice has an id, the method returns without
		// changing anything.
		Set<String> invoiceIds = invoices.stream().filter(invoice -> !StringUtils.isEmpty(invoice.getId())).map(BaseEntity::getId).collect(Collectors.toSet());
		Map<String, PurchaseInvoice> invoiceMap = new HashMap<>();
		if (CollectionUtils.isEmpty(invoiceIds)) {
			return;
		}

		// The lookup is keyed by invoice id, and a later invoice with the same id replaces an
		// earlier one.
		for (PurchaseInvoice invoice : invoices) {
			invoiceMap.put(invoice.getId(), invoice);
		}
		QueryWrapper<PurchaseInvoiceHookInformation> queryWrapper = new QueryWrapper<>();
		queryWrapper.in("invoice_id", invoiceIds);
		// Hook records link invoice ids to check document numbers. If there are no hooks, nothing
		// is updated.
		List<PurchaseInvoiceHookInformation> list = purchaseInvoiceHookInformationService.list(queryWrapper);
		Map<String, Set<String>> map = new HashMap<>();
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		// Groups the hooks into invoice id → set of document numbers, so a number repeated for one
		// invoice is queried only once. Example: hooks (I1,D1), (I1,D2) and (I2,D1) give
		// I1→{D1,D2} and I2→{D1}.
		for (PurchaseInvoiceHookInformation hookInformation : list) {
			String invoiceId = hookInformation.getInvoiceId();
			Set<String> hookSet = map.get(invoiceId);
			if (CollectionUtils.isEmpty(hookSet)) {
				hookSet = new HashSet<>();
				map.put(invoiceId, hookSet);
			}
			hookSet.add(hookInformation.getCheckTheDocumentNumber());
		}
		List<PurchaseDeliveryWater> waterList = new ArrayList<>();
		for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
			String invoiceId = entry.getKey();
			Set<String> documentNumber = entry.getValue();
			if (CollectionUtils.isEmpty(documentNumber) || StringUtils.isEmpty(invoiceId)) {
				continue;
			}
			// One query per invoice loads the purchase waters whose document_number is in that
			// invoice's set.
			QueryWrapper<PurchaseDeliveryWater> waterQueryWrapper = new QueryWrapper<>();
			waterQueryWrapper.in("document_number", documentNumber);
			List<PurchaseDeliveryWater> deliveryWaters = this.list(waterQueryWrapper);
			if (CollectionUtils.isEmpty(deliveryWaters)) {
				continue;
			}

			// Each matched water takes the invoice code, the invoice number and three amounts,
			// plus the payment terms and reconciliation number from reconciliationVO. A document
			// number shared by two invoices (D1 in the example) puts a separately loaded water
			// into waterList once per invoice.
			for (PurchaseDeliveryWater deliveryWater : deliveryWaters) {
				PurchaseInvoice purchaseInvoice = invoiceMap.get(invoiceId);
				if(purchaseInvoice == null){
					continue;
				}
				deliveryWater.setInvoiceCode(purchaseInvoice.getInvoiceCode());
				deliveryWater.setInvoiceNo(purchaseInvoice.getInvoiceNo());
				deliveryWater.setNotIncludeTaxAmount(purchaseInvoice.getNotIncludeTaxAmount());
				deliveryWater.setIncludeTaxAmount(purchaseInvoice.getIncludeTaxAmount());
				deliveryWater.setTaxAmount(purchaseInvoice.getTaxAmount());
				deliveryWater.setPayWay(reconciliationVO.getPayWay());
				deliveryWater.setPaymentClause(reconciliationVO.getPaymentClause());
				deliveryWater.setReconciliationNumber(reconciliationVO.getReconciliationNumber());
				deliveryWater.setPaymentBenchmarkDate(reconciliationVO.getPaymentBenchmarkDate());
				deliveryWater.setPaymentExpireDate(reconciliationVO.getPaymentExpiredate());
				deliveryWater.setPayCycle(reconciliationVO.getPayCycle());
				waterList.add(deliveryWater);
			}
		}
		if (!CollectionUtils.isEmpty(waterList)) {
			// The first batch update saves the invoice and payment fields. relationId is changed
			// in the loop below and saved by the second batch update.
			this.updateBatchById(waterList);
			// 重建对应的销售方发货流水
			for (PurchaseDeliveryWater purchaseDeliveryWater : waterList) {
				// Before each new sale copy is made, sale rows whose relation_id is among the
				// waters' current relationIds are removed. The id set is rebuilt on every pass, so
				// it includes relationIds replaced in earlier passes.
				Set<String> relationIds = waterList.stream().map(PurchaseDeliveryWater::getRelationId).collect(Collectors.toSet());
				QueryWrapper<SaleDeliveryWater> saleWaterQueryWrapper = new QueryWrapper<>();
				saleWaterQueryWrapper.in("relation_id", relationIds);
				saleDeliveryWaterService.remove(saleWaterQueryWrapper);
				SaleDeliveryWater saleDeliveryWater = new SaleDeliveryWater();
				BeanUtils.copyProperties(purchaseDeliveryWater, saleDeliveryWater);
				// Unlike in insert, the copied id is cleared here, so the new sale row gets a
				// fresh generated id.
				saleDeliveryWater.setId(null);
				saleDeliveryWater.setElsAccount(purchaseDeliveryWater.getToElsAccount());
				saleDeliveryWater.setBusAccount(purchaseDeliveryWater.getElsAccount());
				saleDeliveryWater.setToElsAccount(purchaseDeliveryWater.getElsAccount());
				saleDeliveryWater.setRelationId(purchaseDeliveryWater.getId());
				saleDeliveryWaterMapper.insert(saleDeliveryWater);
				purchaseDeliveryWater.setRelationId(saleDeliveryWater.getId());
			}
			// Persists the new sale ids that the loop stored in each purchase row's relationId.
			this.updateBatchById(waterList);

		}

	}

}
