/*
 * Finds enquiry line items that are still waiting for a supplier quote and whose quote deadline
 * falls inside a configured window. It also supplies the alert data needed for each such item.
 * getAlertList selects the items and copies each item's enquiry description from its head onto the
 * item. The other methods each receive one of those items back as a plain object and turn it into
 * a PurchaseEnquiryItem again. buildUrlParam and buildUrlParamTemplate then find the supplier-side
 * enquiry head for that item and encode its identifying fields as a URL parameter string.
 */
package com.selbelor.modules.enquiry.alert;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService(value = "enquiryNotQuoteAlertRpcServiceImpl")
@Slf4j
public class EnquiryNotQuoteAlertServiceImpl implements AlertRpcService {

	@Autowired
	private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Autowired
	private SaleEnquiryHeadService saleEnquiryHeadService;

	public List<?> getAlertList(JSONObject config) {
		// config must carry an integer alertDays, because the value is unboxed when it is passed
		// to the day offset and when it is compared with zero.
		Integer alertDays = config.getInteger("alertDays");
		Date now = new Date();
		// before is now moved forward by alertDays days. For example, alertDays 3 at 10:00 on the
		// 5th gives 10:00 on the 8th, so only deadlines after 10:00 on the 5th and before 10:00 on
		// the 8th match. A negative value puts before ahead of now in time order reversed, which
		// leaves that window empty.
		Date before = DateUtil.offsetDay(now, alertDays);
		LambdaQueryWrapper<PurchaseEnquiryItem> lqw = new LambdaQueryWrapper<>();
		//状态为报价中，重新报价 这些数据
		lqw.in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue());
		//截止时间为当日
		if (alertDays.intValue() == 0){
			// With alertDays 0 the window has no upper bound, so every quoting or re-quoting item
			// whose deadline is still in the future matches, not only those ending today.
			lqw.gt(PurchaseEnquiryItem::getQuoteEndTime, LocalDateTime.now());
		}else{
			//截止时间大于当前时间，小于前alertDays天
			lqw.lt(PurchaseEnquiryItem::getQuoteEndTime, before);
			lqw.gt(PurchaseEnquiryItem::getQuoteEndTime, now);
		}
		// 未报价列表
		List<PurchaseEnquiryItem> noQuoteList = purchaseEnquiryItemService.list(lqw);

		// Heads are loaded once for all distinct head ids rather than once per item, and the map
		// is keyed by head id so each item receives its own head's description.
		if (!CollectionUtils.isEmpty(noQuoteList)){
			//获取表头及询价描述
			List<String> headIdList = noQuoteList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
			Map<String,String> enquiryHeadMap = purchaseEnquiryHeadService.listByIds(headIdList).stream().collect(Collectors.toMap(PurchaseEnquiryHead :: getId,PurchaseEnquiryHead :: getEnquiryDesc));
			noQuoteList.forEach(item ->{
				item.setEnquiryDesc(enquiryHeadMap.get(item.getHeadId()));
			});
			return noQuoteList;
		}
		return purchaseEnquiryItemService.list(lqw);
	}

	/**
	 * Always returns a new, empty list.
	 */
	public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
		List<ElsSubAccountDTO> result = new ArrayList<>();
		JSONObject object = (JSONObject) JSONObject.toJSON(obj);
		PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
		PurchaseEnquiryHead head = purchaseEnquiryHeadService.getById(item.getHeadId());
		return result;
	}

	/**
	 * Returns an empty string when no supplier-side head matches the item's toElsAccount.
	 * Otherwise it uses only the first match, so any later heads with the same account are
	 * ignored.
	 */
	public String buildUrlParam(Object obj) {
		// Round-tripping through JSON lets obj be any bean or map with matching property names,
		// such as an item taken from getAlertList.
		JSONObject object = (JSONObject) JSONObject.toJSON(obj);
		// The item's headId is used as the main id of the supplier-side heads, and the filter
		// keeps only the head whose account equals the account the item was sent to.
		PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
		//按照用户供应商详情进行
		List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(item.getHeadId()).stream().filter(saleHead->saleHead.getElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
		log.info("saleEnquiryHeads:{}",JSONObject.toJSONString(saleEnquiryHeads));
		if (CollectionUtils.isEmpty(saleEnquiryHeads)){
			return StrUtil.EMPTY;
		}
		SaleEnquiryHead saleEnquiryHead = saleEnquiryHeads.get(0);
		log.info("saleEnquiryHead:{}",JSONObject.toJSONString(saleEnquiryHead));

		JSONObject param = new JSONObject();
		// These five fields of the chosen supplier head are the only values placed in the returned
		// parameter string.
		param.put("id", saleEnquiryHead.getId());
		param.put("templateNumber", saleEnquiryHead.getTemplateNumber());
		param.put("templateVersion", saleEnquiryHead.getTemplateVersion());
		param.put("busAccount", saleEnquiryHead.getBusAccount());
		param.put("supplierTaxRate", saleEnquiryHead.getSupplierTaxRate());
		return SysUtil.getUrlParamByJson(param);
	}

	/**
	 * Builds the same parameter string as buildUrlParam from the same lookup, including the
	 * empty-string result when no supplier head matches.
	 */
	public String buildUrlParamTemplate(Object obj) {
		JSONObject object = (JSONObject) JSONObject.toJSON(obj);
		PurchaseEnquiryItem item = JSONObject.toJavaObject(object, PurchaseEnquiryItem.class);
		//按照用户供应商详情进行
		List<SaleEnquiryHead> saleEnquiryHeads = saleEnquiryHeadService.selectByMainId(item.getHeadId()).stream().filter(saleHead->saleHead.getElsAccount().equals(item.getToElsAccount())).collect(Collectors.toList());
		log.info("saleEnquiryHeads:{}",JSONObject.toJSONString(saleEnquiryHeads));
		if (CollectionUtils.isEmpty(saleEnquiryHeads)){
			return StrUtil.EMPTY;
		}
		SaleEnquiryHead saleEnquiryHead = saleEnquiryHeads.get(0);
		log.info("saleEnquiryHead:{}",JSONObject.toJSONString(saleEnquiryHead));

		JSONObject param = new JSONObject();
		param.put("id", saleEnquiryHead.getId());
		param.put("templateNumber", saleEnquiryHead.getTemplateNumber());
		param.put("templateVersion", saleEnquiryHead.getTemplateVersion());
		param.put("busAccount", saleEnquiryHead.getBusAccount());
		param.put("supplierTaxRate", saleEnquiryHead.getSupplierTaxRate());
		return SysUtil.getUrlParamByJson(param);
	}
}
