/*
 * Converts a purchase request head, an extend audit parameter object and one request item into an
 * OA workflow request DTO. Every form field becomes a name/value entry in one flat list, mixing
 * head fields and item fields. That list is serialized to JSON as the main data, so each call
 * carries exactly one item line. The DTO is only built here; nothing is sent.
 */
package com.selbelor.modules.demand.vo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.WorkFlowId;

import java.util.List;

import org.apache.commons.codec.binary.StringUtils;

public class PurchaseRequestHeadOaVO {
    /**
     * Head values supply the account, subject, request number, creation date and creator. Every
     * other field comes from the single item passed in.
     */
    public static OaReqDto convert(PurchaseRequestHeadVO headVO, ExtendAuditInputParamDTO extendParam, PurchaseRequestItem item) {
        OaReqDto oaReqDto = new OaReqDto();
        oaReqDto.setAccount(headVO.getCreateBy()); // 发起人账号
        oaReqDto.setWorkflowId(WorkFlowId.PURCHASE_WORKFLOWID); // 工作流id
        oaReqDto.setRequestName(headVO.getSubject()); // 请求主题

        // Each entry is keyed by the field code the OA form expects, so a changed or misspelled
        // key will not match its form field.
        List<OaReqDto.data> dataList = CollUtil.newArrayList();// 这种就是一个线性的结构，不带有明细表

        // 0.0 延伸表
        dataList.add(new OaReqDto.data("extendparam", extendParam));
        // 0. 头部
        dataList.add(new OaReqDto.data("cgsqdh", headVO.getRequestNumber()));
        dataList.add(new OaReqDto.data("xmm", item.getProjectName()));
        dataList.add(new OaReqDto.data("cbzx",item.getCostCenter()));
        dataList.add(new OaReqDto.data("gs", item.getCompany()));
        dataList.add(new OaReqDto.data("psdz", item.getReceivedAddress()));
        // Dates are formatted as year-month-day strings with no time part, and the delivery date
        // further down uses the same pattern.
        dataList.add(new OaReqDto.data("tjrq", DateUtil.format(headVO.getCreateTime(), "yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("sgr", headVO.getCreateBy()));
        // 1. 表格
        dataList.add(new OaReqDto.data("xh", item.getItemNumber())); // 序号
        dataList.add(new OaReqDto.data("cgspbm", item.getMaterialNumber()));//物料编码
        dataList.add(new OaReqDto.data("djx", item.getPrice())); // 单价
        dataList.add(new OaReqDto.data("ycspbm", item.getFbk7()));
        dataList.add(new OaReqDto.data("dlsspbm", item.getFbk8()));
        dataList.add(new OaReqDto.data("spmc", item.getMaterialName()));
        dataList.add(new OaReqDto.data("cash", item.getFbk13()));
        dataList.add(new OaReqDto.data("cgdl", item.getCateName()));
        dataList.add(new OaReqDto.data("ggxh", item.getMaterialSpec()));
        dataList.add(new OaReqDto.data("bz", item.getFbk10()));
        dataList.add(new OaReqDto.data("pp", item.getBrand()));
        dataList.add(new OaReqDto.data("cgsl", item.getQuantity()));
        dataList.add(new OaReqDto.data("je", item.getFbk11()));
        dataList.add(new OaReqDto.data("bz0",item.getRemark()));
        dataList.add(new OaReqDto.data("yqjq",DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("xjdh",item.getFbk12()));
        // The commons-codec StringUtils.equals check is null-safe. Only the exact value "1" gives
        // "是", and any other value, null included, gives "否". The next line applies the same rule
        // to fbk14.
        dataList.add(new OaReqDto.data("sfwxp",StringUtils.equals(item.getFbk9(), "1")?"是":"否"));
        dataList.add(new OaReqDto.data("sfywxpjyzz",StringUtils.equals(item.getFbk14(), "1")?"是":"否"));
        dataList.add(new OaReqDto.data("yxj", item.getFbk15()));
        dataList.add(new OaReqDto.data("sm",item.getBackRemark()));
        dataList.add(new OaReqDto.data("ysje", item.getBudget()));
        dataList.add(new OaReqDto.data("spzdysje",item.getOccupancy()));
        dataList.add(new OaReqDto.data("syysje", item.getActual()));

        // json化
        oaReqDto.setMainData(JSONUtil.toJsonStr(dataList));
        return oaReqDto;
    }
}
