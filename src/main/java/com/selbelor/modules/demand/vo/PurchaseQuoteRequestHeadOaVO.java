/*
 * Turns a purchase request head and one of its enquiry items into an OA request. The header gives
 * the account, the request name and shared fields, the item gives the line fields, and the audit
 * parameter object is carried under extendparam. The fields are collected as key/value entries in
 * a fixed order and serialized by JSONUtil into a single JSON string for mainData.
 */
package com.selbelor.modules.demand.vo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.WorkFlowId;

import java.util.List;

import org.apache.commons.codec.binary.StringUtils;

/**
 * @Description: 询价报价申请单主表
 */
public class PurchaseQuoteRequestHeadOaVO {
	/**
	 * Only the passed item is included, so data for several items needs one call each.
	 */
	public static OaReqDto convert(PurchaseRequestHeadVO headVO, ExtendAuditInputParamDTO extendParam, PurchaseRequestEnquiryItem item) {
		OaReqDto oaReqDto = new OaReqDto();
		// The creator serves both as the OA account and, below, as the sgr field.
		oaReqDto.setAccount(headVO.getCreateBy());
		oaReqDto.setWorkflowId(WorkFlowId.REQUEST_OFFER_APPROVAL);
		oaReqDto.setRequestName(headVO.getSubject());
		List<OaReqDto.data> dataList = CollUtil.newArrayList();
		// A nested object; JSONUtil serializes its properties inside this entry.
		dataList.add(new OaReqDto.data("extendparam", extendParam));
		dataList.add(new OaReqDto.data("sqdh", headVO.getRequestNumber()));
		dataList.add(new OaReqDto.data("xmm", item.getProjectName()));
		dataList.add(new OaReqDto.data("cbzx", item.getCostCenter()));
		// This key and gysshdz are always sent as empty strings.
		dataList.add(new OaReqDto.data("psdd", ""));
		// Date-only form; the time of day is dropped.
		dataList.add(new OaReqDto.data("tjrq", DateUtil.format(headVO.getCreateTime(), "yyyy-MM-dd")));
		dataList.add(new OaReqDto.data("sgr", headVO.getCreateBy()));
		dataList.add(new OaReqDto.data("gysshdz", ""));
		dataList.add(new OaReqDto.data("bz0", headVO.getRemark()));
		dataList.add(new OaReqDto.data("xh", item.getItemNumber()));
		dataList.add(new OaReqDto.data("wlbm", item.getMaterialNumber()));
		dataList.add(new OaReqDto.data("djx", item.getPrice()));
		dataList.add(new OaReqDto.data("ycwlbm", item.getFbk7()));
		dataList.add(new OaReqDto.data("dlsspbm", item.getFbk8()));
		dataList.add(new OaReqDto.data("spmc", item.getMaterialName()));
		dataList.add(new OaReqDto.data("cash", item.getFbk13()));
		dataList.add(new OaReqDto.data("cgdl", item.getCateName()));
		dataList.add(new OaReqDto.data("ggxh", item.getMaterialSpec()));
		dataList.add(new OaReqDto.data("bz", item.getQuoteWrap()));
		dataList.add(new OaReqDto.data("wlpp", item.getQuoteBrand()));
		dataList.add(new OaReqDto.data("bjsl", item.getQuantity()));
		dataList.add(new OaReqDto.data("je", item.getTaxAmount()));
		dataList.add(new OaReqDto.data("bjbz", item.getBargainRemark()));
		dataList.add(new OaReqDto.data("xjdh", item.getEnquiryNumber()));
		// The commons-codec StringUtils.equals is null-safe: "1" maps to 是, while "0", any other
		// value or null maps to 否.
		dataList.add(new OaReqDto.data("sfwxp", StringUtils.equals(item.getDangerousGoods(), "1") ? "是" : "否"));
		// The same yes/no mapping, applied to fbk14.
		dataList.add(new OaReqDto.data("sfywxpjyzz", StringUtils.equals(item.getFbk14(), "1") ? "是" : "否"));
		dataList.add(new OaReqDto.data("yxj", item.getFbk15()));
		dataList.add(new OaReqDto.data("sm", item.getAuditRemark()));
		dataList.add(new OaReqDto.data("ysje", item.getBudget()));
		dataList.add(new OaReqDto.data("spzdysje", item.getOccupancy()));
		dataList.add(new OaReqDto.data("syysje", item.getActual()));
		// The order of the list becomes the order of the array in the JSON.
		oaReqDto.setMainData(JSONUtil.toJsonStr(dataList));
		return oaReqDto;
	}
}
