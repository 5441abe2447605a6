/*
 * Receives an external OA system's approval result for an enquiry and applies it to the enquiry's
 * items and head. invoke checks the required fields and confirms the enquiry exists. It then finds
 * the OA submission record stored under the enquiry number and OA id, and parses that record's
 * saved submit parameters. updateAuditStatus uses those parameters to decide whether the approval
 * covers the whole enquiry or only some lines. It writes the audit status and OA references. On
 * approval it also pushes accept and reject outcomes to the sale side, may generate price records,
 * marks lines priced and reports completion back to purchase demands.
 */
package com.selbelor.modules.enquiry.api.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.oa.service.his.entity.OAEnquirySubmitHis;
import com.selbelor.modules.enquiry.oa.service.his.service.OAEnquirySubmitHisService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class GetEnquiryAudtiStatusFromOAServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetEnquiryAudtiStatusFromOAServiceImpl.class);

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Autowired
    private OAEnquirySubmitHisService oaEnquirySubmitHisService;

    @SrmTransaction
    @Override
    public JSONObject invoke(JSONObject param) {

        log.info("getEnquiryAudtiStatusFromOAServiceImpl_start");

        // Assert.isTrue throws IllegalArgumentException with the given message, so every failed
        // check here ends the call before anything is written.
        JSONObject data = Convert.convert(JSONObject.class, param);
        Assert.isTrue(data != null, "参数不能为空,请检查!");
        String enquiryNumber = data.getString("enquiryNumber");
        String auditStatus = data.getString("auditStatus");
        String oaDocNumber = data.getString("oaDocNumber");
        String oaId = data.getString("oaId");
        Assert.isTrue(StringUtils.isNotBlank(enquiryNumber), "参数询价单号字段enquiryNumber不能为空，请检查");
        Assert.isTrue(StringUtils.isNotBlank(oaDocNumber), "参数OA单据号字段oaDocNumber不能为空，请检查");
        Assert.isTrue(StringUtils.isNotBlank(auditStatus), "参数审批意见字段auditStatus不能为空，请检查");
        Assert.isTrue(StringUtils.isNotBlank(oaId), "参数OA单据id字段oaId不能为空，请检查");
        // 只允许审批通过或审批拒绝
        Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus), "参数合同审批意见auditStatus只能填写2（审批通过）3（审批拒绝），请检查");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseEnquiryHead::getEnquiryNumber, enquiryNumber);
        queryWrapper.lambda().eq(PurchaseEnquiryHead::getDeleted, "0");
        // MyBatis-Plus getOne with a wrapper throws when more than one non-deleted head shares
        // this enquiry number. The enquiry number is therefore expected to be unique among live
        // rows.
        PurchaseEnquiryHead enquiryHead = purchaseEnquiryHeadService.getOne(queryWrapper);
        Assert.isTrue(enquiryHead != null, "询价单" + enquiryNumber + "不存在，请检查！");
        enquiryHead.setResultAuditStatus(auditStatus);

        // 根据询价单号和OA单据id查询提交时的记录
        QueryWrapper<OAEnquirySubmitHis> oaEnquirySubmitHisQueryWrapper = new QueryWrapper<>();
        oaEnquirySubmitHisQueryWrapper.lambda().eq(OAEnquirySubmitHis::getEnquiryNumber, enquiryNumber);
        oaEnquirySubmitHisQueryWrapper.lambda().eq(OAEnquirySubmitHis::getOaId, oaId);
        oaEnquirySubmitHisQueryWrapper.lambda().eq(OAEnquirySubmitHis::getDeleted, CommonConstant.DEL_FLAG_0);
        List<OAEnquirySubmitHis> list = oaEnquirySubmitHisService.list(oaEnquirySubmitHisQueryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            throw new ELSBootException("根据询价单号" + enquiryNumber + "oa单据Id" + oaId + "找不到提交记录");
        }
        // Only the first matching submission record is used, and the query sets no order among
        // several records with the same number and OA id.
        OAEnquirySubmitHis oaEnquirySubmitHis = list.get(0);
        // The stored submitParam is JSON of the AuditInputParamDTO that was sent when the enquiry
        // was submitted to OA. Its businessId and params drive the whole update.
        AuditInputParamDTO inputParamDTO = JSON.parseObject(oaEnquirySubmitHis.getSubmitParam(), AuditInputParamDTO.class);
        updateAuditStatus(inputParamDTO, auditStatus, oaDocNumber, oaId);
        log.info("getEnquiryAudtiStatusFromOAServiceImpl_end");
        // Result.ok() is serialized and parsed back so the method can return it as a JSONObject.
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }

    @SrmTransaction
    void updateAuditStatus(AuditInputParamDTO inputParamVO, String auditStatus, String oaDocNumber, String oaId) {
        String businessId = inputParamVO.getBusinessId();
        // params holds a snapshot of the head and its item list taken at submission. The accept
        // and reject sets below come from this snapshot, not from current database rows.
        PurchaseEnquiryHeadVO headVO = JSON.parseObject(inputParamVO.getParams(), PurchaseEnquiryHeadVO.class);
        // For example, businessId "H1_10,20" gives headId "H1" and, below, item numbers
        // ["10","20"]. A businessId "H1" without an underscore applies to the whole enquiry.
        boolean isByRowAudit = businessId.contains("_");
        String headId = isByRowAudit ? businessId.split("_")[0] : businessId;
        List<String> itemNumbers;
        List<PurchaseEnquiryItem> itemList;
        // 按行审批时 businessId 为 头id_行号1,行号2
        if (isByRowAudit) {
            itemNumbers = Arrays.asList(businessId.split("_")[1].split(","));
            updateAudit(true, headId, itemNumbers, auditStatus, "", oaDocNumber, oaId);
            // Items are read after updateAudit so the list reflects the audit status just written.
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
        } else {
            updateAudit(false, headId, null, auditStatus, "", oaDocNumber, oaId);
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
            // For a whole-enquiry approval every item number of the head is collected, so the
            // later itemNumbers filters keep all items.
            itemNumbers = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        }
        // 2、修改询价审批状态
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        // A fresh entity carrying only the id and the OA result fields is passed to updateById,
        // rather than the head loaded in invoke.
        head.setId(headId);
        head.setResultAuditStatus(auditStatus);
        head.setOaDocNumber(oaDocNumber);
        head.setOaId(oaId);
        purchaseEnquiryHeadService.updateById(head);
        // 4、审批通过询价单明细修改状态
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // The head is re-read after the update because its priceCreateWay decides below
            // whether price records are generated.
            PurchaseEnquiryHead dbHead = purchaseEnquiryHeadService.getById(headId);
            // Lines are split by the status they had in the submitted snapshot. Lines in any other
            // status are neither accepted nor rejected on the sale side.
            List<PurchaseEnquiryItem> accept = headVO.getPurchaseEnquiryItemList().stream().filter(e -> EnquiryStatusEnum.ACCEPT.getValue().equals(e.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = headVO.getPurchaseEnquiryItemList().stream().filter(e -> EnquiryStatusEnum.REJECT.getValue().equals(e.getItemStatus())).collect(Collectors.toList());
            // 询价单明细立即修改状态
            saleEnquiryItemService.accept(accept);
            // 询价单明细立即修改状态
            if (!reject.isEmpty()){
                saleEnquiryItemService.reject(reject);
            }
            // Price records are generated only when prices are created automatically. They use
            // current database items that are accepted and inside the approved item numbers.
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                List<PurchaseEnquiryItem> acceptList = itemList.stream().filter(e -> EnquiryStatusEnum.ACCEPT.getValue().equals(e.getItemStatus())).filter(e -> itemNumbers.contains(e.getItemNumber())).collect(Collectors.toList());
                // 生成价格记录
                purchaseEnquiryHeadService.generatePriceRecord(dbHead, acceptList);
            }
            // 修改询价明细状态,包括拒绝的明细
            List<PurchaseEnquiryItem> pricedList = itemList.stream().filter(e -> itemNumbers.contains(e.getItemNumber())).collect(Collectors.toList());
            purchaseEnquiryHeadService.priced(dbHead, pricedList);
            // 采购询价单返回采购需求修改状态
            purchaseEnquiryHeadService.goBackDemand(pricedList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
        }
    }

    /**
     * The item-number restriction applies only when isByRowAudit is true. When it is false the in
     * clause is skipped, so a null itemNumbers list is accepted and every item of the head is
     * updated. The workflow type is set to the given bpmnType, which both callers pass as an empty
     * string.
     */
    private void updateAudit(boolean isByRowAudit, String headId, List<String> itemNumbers, String auditStatus, String bpmnType, String oaDocNumber, String oaId) {
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, headId)
                .in(isByRowAudit, PurchaseEnquiryItem::getItemNumber, itemNumbers)
                .set(PurchaseEnquiryItem::getAuditStatus, auditStatus)
                .set(PurchaseEnquiryItem::getWorkFlowType, bpmnType).set(PurchaseEnquiryItem::getOaDocNumber, oaDocNumber));
    }
}
