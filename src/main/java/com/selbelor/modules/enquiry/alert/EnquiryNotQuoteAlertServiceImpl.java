/*
 * Finds purchase enquiry items that are still open for quoting and whose quote deadline falls
 * inside a configured alert window, and labels each with its enquiry head's description. The URL
 * builders take one of those items back as a plain object and rebuild it as a PurchaseEnquiryItem
 * through a JSON round-trip. They then look up the supplier-side sale enquiry head under the same
 * purchase head for the item's target account. From that head they produce link parameters.
 */
package com.selbelor.modules.enquiry.alert;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class EnquiryNotQuoteAlertServiceImpl implements AlertRpcService {

	private static final Logger log = LoggerFactory.getLogger(EnquiryNotQuoteAlertServiceImpl.class);

	@Autowired
	private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;
	@Autowired
    private EnquirySupplierListService enquirySupplierListService;

	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	@Autowired
	private SaleEnquiryHeadService saleEnquiryHeadService;

	@Override
	public List<?> getAlertList(JSONObject config) {

		// alertDays must be present in the config, because a missing key unboxes null into an int
		// and throws NullPointerException.
		int alertDays = config.getInteger("alertDays");
		Date currentDate = new Date();
		// For example, alertDays 3 gives a checkDate three days after now. A negative value puts
		// checkDate before now, so the two bounds of the else branch can never both hold.
		Date checkDate = DateUtil.offsetDay(currentDate,alertDays);
		LambdaQueryWrapper<PurchaseEnquiryItem> wrapper = new LambdaQueryWrapper<>();
		// Only items in quoting or re-quote status can raise this alert; items in any other status
		// are ignored.
		wrapper.in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue(),EnquiryStatusEnum.RE_QUOTE.getValue());
		if(alertDays == 0) {
			//如果定义报价截止时间为0天的提醒 则直接查询当前时间没有参与报价的询价单明细
			wrapper.gt(PurchaseEnquiryItem::getQuoteEndTime,LocalDateTime.now());
		} else {
			// Both bounds are strict, so an item whose end time equals checkDate or the current
			// instant is excluded. With alertDays 3, only deadlines strictly between now and now
			// plus three days are included.
			wrapper.lt(PurchaseEnquiryItem::getQuoteEndTime, checkDate);
			wrapper.gt(PurchaseEnquiryItem::getQuoteEndTime, currentDate);
		}
		List<PurchaseEnquiryItem> noQuoteList = purchaseEnquiryItemService.list(wrapper);
		if(CollectionUtils.isEmpty(noQuoteList)){
			return purchaseEnquiryItemService.list(wrapper);
		}
		// Distinct head ids mean each head is fetched once, even when many items share it.
		List<String> headIdList = noQuoteList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
		Map<String,String> enquiryHeadMap = purchaseEnquiryHeadService.listByIds(headIdList).stream()
				.collect(Collectors.toMap(BaseEntity::getId, PurchaseEnquiryHead::getEnquiryDesc));
		// An item whose head is not returned by listByIds gets a null description.
		noQuoteList.forEach(item -> item.setEnquiryDesc(enquiryHeadMap.get(item.getHeadId())));
		return noQuoteList;
	}

	@Override
	public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {

		List<ElsSubAccountDTO> result = new ArrayList<>();

		// Converting through a JSONObject accepts whatever form the alert framework passes back,
		// such as an entity or a map, as long as its keys match PurchaseEnquiryItem's fields.
		JSONObject object = (JSONObject) JSONObject.toJSON(obj);
		PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
		PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(item.getHeadId());
		return result;
	}

    @Override
    public String buildUrlParam(Object obj) {
        JSONObject object = (JSONObject) JSONObject.toJSON(obj);
        PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
        // Only the sale heads under this purchase head that belong to the item's target account
        // (toElsAccount) are kept.
        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(item.getHeadId()).stream().filter(e -> e.getElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
        log.info("saleEnquiryHeads:{}", JSONObject.toJSONString(saleEnquiryHeads));
        // An empty string means no matching supplier head was found, so no link parameters are
        // produced.
        if (CollectionUtils.isEmpty(saleEnquiryHeads)) {
            return "";
        }
        // If several sale heads match, the first in the order selectByMainId returned is used.
        SaleEnquiryHead saleEnquiryHead = saleEnquiryHeads.get(0);
        log.info("saleEnquiryHead:{}", JSONObject.toJSONString(saleEnquiryHead));
        // The supplier head's id, template identity, business account and tax rate are collected
        // here and rendered by SysUtil.getUrlParamByJson.
        JSONObject param = new JSONObject();
        param.put("id", saleEnquiryHead.getId());
        param.put("templateNumber", saleEnquiryHead.getTemplateNumber());
        param.put("templateVersion", saleEnquiryHead.getTemplateVersion());
        param.put("busAccount", saleEnquiryHead.getBusAccount());
        param.put("supplierTaxRate", saleEnquiryHead.getSupplierTaxRate());
        return SysUtil.getUrlParamByJson(param);
    }

    @Override
    public String buildUrlParamTemplate(Object obj) {

        // Performs the same lookup and builds the same parameter set as buildUrlParam, so the two
        // results match for the same item.
        JSONObject object = (JSONObject) JSONObject.toJSON(obj);
        PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
        List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(item.getHeadId()).stream().filter(e -> e.getElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
        log.info("saleEnquiryHeads:{}", JSONObject.toJSONString(saleEnquiryHeads));
        if (CollectionUtils.isEmpty(saleEnquiryHeads)) {
            return "";
        }
        SaleEnquiryHead saleEnquiryHead = saleEnquiryHeads.get(0);
        log.info("saleEnquiryHead:{}", JSONObject.toJSONString(saleEnquiryHead));
        JSONObject param = new JSONObject();
        param.put("id", saleEnquiryHead.getId());
        param.put("templateNumber", saleEnquiryHead.getTemplateNumber());
        param.put("templateVersion", saleEnquiryHead.getTemplateVersion());
        param.put("busAccount", saleEnquiryHead.getBusAccount());
        param.put("supplierTaxRate", saleEnquiryHead.getSupplierTaxRate());
        return SysUtil.getUrlParamByJson(param);
    }
}
