/*
 * Handles an approval-result callback carrying auditStatus and requestNumber, and accepts only the
 * finished or rejected status. It first looks for a live price-information request head with that
 * number; if one exists, it updates the head's audit status and, on approval without supplier
 * confirmation, creates price master data from it. Otherwise the number is treated as an enquiry
 * number: the enquiry head's status is updated, and on approval with priceCreateWay "1" price
 * records are generated from the accepted enquiry items. Replies carry "flag" when an update ran,
 * or "result" false with a "message" when the request is refused.
 */
package com.selbelor.modules.price.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.InquiryByIntegratedApiService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 采购价格信息单价格询价更新审核状态
 */
@Service("purchasePriceUpdateAuditStatusServiceImpl")
public class PurchasePriceUpdateAuditStatusServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchasePriceUpdateAuditStatusServiceImpl.class);
    @Autowired
    @Lazy
    private InquiryByIntegratedApiService inquiryByIntegratedApiService;
    @Autowired
    @Lazy
    private PurchaseEnquiryItemRpcService purchaseEnquiryItemRpcService;
    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    /**
     * 继承SimpleOpenApiRpcService接口,实现invoke方法
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject invoke(JSONObject arg0) {
        log.info("OA回写价格申请审批结果至SRM,请求参数arg0:{}", arg0);
        String auditStatus = arg0.getString("auditStatus");
        String requestNumber = arg0.getString("requestNumber");
        JSONObject res = new JSONObject();
        // hasLength treats a whitespace-only value such as " " as present, so only null or empty
        // strings take the "required parameter" branch.
        if (StringUtils.hasLength(auditStatus) && StringUtils.hasLength(requestNumber)) {
            //查询请求调价单
            if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
                res.put("result", false);
                res.put("message", "审核状态不对!");
                return res;
            }
            // The deleted = 0 filter skips soft-deleted heads, and LIMIT 1 keeps getOne from
            // failing when several live heads share a request number.
            PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = purchaseInformationRecordsRequestHeadService.getOne(new LambdaQueryWrapper<PurchaseInformationRecordsRequestHead>().eq(PurchaseInformationRecordsRequestHead::getRequestNumber, requestNumber).eq(PurchaseInformationRecordsRequestHead::getDeleted, 0).last("LIMIT 1"));
            if(purchaseInformationRecordsRequestHead != null){
                List<PurchaseInformationRecordsRequestHead> updateList = new ArrayList<>();
                // A separate object carrying only the id, the status and the update stamps is
                // written, while the loaded head stays unchanged for the needSaleConfirm check
                // below.
                PurchaseInformationRecordsRequestHead updateRequestHead = new PurchaseInformationRecordsRequestHead();
                updateRequestHead.setId(purchaseInformationRecordsRequestHead.getId());
                updateRequestHead.setAuditStatus(auditStatus);
                updateRequestHead.setUpdateTime(new Date());
                updateRequestHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                updateRequestHead.setUpdateById(SysUtil.getLoginUser().getId());
                updateList.add(updateRequestHead);
                boolean flag = purchaseInformationRecordsRequestHeadService.updateBatchById(updateList);
                // Price data is created only on approval. For example, status AUDIT_FINISH with
                // needSaleConfirm null or "0" creates it, while needSaleConfirm "1" or any
                // AUDIT_REJECT only records the status.
                if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)
                        && !"1".equals(purchaseInformationRecordsRequestHead.getNeedSaleConfirm())) {
                    log.info("审批通过并且不需要供应商确认的,直接生成价格主数据:{}", purchaseInformationRecordsRequestHead.getId());
                    purchaseInformationRecordsRequestHeadService.createPriceByHead(purchaseInformationRecordsRequestHead.getId());
                }
                // flag reflects only the status update, not whether price creation ran.
                res.put("flag", flag);
                log.info("OA回写价格申请审批结果至SRM,返回结果res:{}", res);
            }else {
                // This branch is reached only when no request head matched, so the same number is
                // then looked up as an enquiry number.
                PurchaseEnquiryHeadDTO enquiryHead = inquiryByIntegratedApiService.getEnquiryHeadByEnquiryNumber(requestNumber);
                // When neither a request head nor an enquiry head matches, nothing is updated and
                // a "not found" message is returned.
                if (enquiryHead == null) {
                    res.put("result", false);
                    res.put("message", "未查询到数据!");
                    return res;
                }
                PurchaseEnquiryHeadDTO updatePurchaseEnquiryHead = new PurchaseEnquiryHeadDTO();
                updatePurchaseEnquiryHead.setId(enquiryHead.getId());
                updatePurchaseEnquiryHead.setAuditStatus(auditStatus);
                updatePurchaseEnquiryHead.setAuditStatus(auditStatus);
                updatePurchaseEnquiryHead.setUpdateTime(new Date());
                updatePurchaseEnquiryHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
                updatePurchaseEnquiryHead.setUpdateById(SysUtil.getLoginUser().getId());
                boolean flag = inquiryByIntegratedApiService.updateEnquiryHeadById(updatePurchaseEnquiryHead);
                // On approval, prices are generated only when priceCreateWay is "1"; any other
                // value, or a rejection, just records the new status.
                if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && "1".equals(enquiryHead.getPriceCreateWay())) {
                    log.info("审批通过并且自动生成方式,直接生成价格主数据,直接生成价格主数据:{}", enquiryHead.getId());
                    List<PurchaseEnquiryItemDTO> acceptList;
                    List<PurchaseEnquiryItemDTO> pricedList = purchaseEnquiryItemRpcService.getEnquiryItemByHeadId(enquiryHead.getId());
                    // Only items whose itemStatus equals EnquiryStatusEnum.ACCEPT go into price
                    // generation; items in every other status are left out.
                    acceptList = pricedList.stream().filter(
                            item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                    inquiryByIntegratedApiService.generatePriceRecordOA(enquiryHead, acceptList);
                }

                res.put("flag", flag);
                log.info("OA回写询价申请审批结果至SRM,返回结果res:{}", res);
            }
            // Both lookup paths share this return, so a successful reply carries "flag" but no
            // "result" key.
            return res;
        } else {
            res.put("result", false);
            res.put("message", "必传参数为空!");
            return res;
        }
    }
}
