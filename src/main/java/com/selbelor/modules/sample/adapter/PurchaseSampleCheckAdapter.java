/*
 * Reacts to workflow audit events for a purchase sample check record, keeping the check head, the
 * linked sample line's quantities and the tracking entry in step with the audit, then messaging
 * the people involved. Starting an audit copies the submitted record onto the head and adds its
 * sample quantity to the sample line's checked quantity. Reject always takes that quantity back
 * off the line, and cancel does so only when the stored audit status differs from new. Completion
 * stamps the end of checking and updates tracking. Every path except cancel ends in sendMsg, which
 * builds one message per receiver through parameterAssemble.
 */
package com.selbelor.modules.sample.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckProjectSyncEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckItemMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Registered under a fixed bean name, which the workflow side can use to find this callback for
 * sample check audits.
 */
@Service(value = "purchaseSampleCheckAdapter")
public class PurchaseSampleCheckAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;

    @Resource
    private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;

    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;

    @Resource
    private PurchaseSampleCheckItemMapper purchaseSampleCheckItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * The request params hold the whole check head as JSON; an empty string is read as an empty
     * object, so the copy then sets nothing but the fields written explicitly below.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseSampleCheckHeadVO purchaseSampleCheckHeadVO = JSONObject.parseObject(param, PurchaseSampleCheckHeadVO.class);
        PurchaseSampleCheckHead purchaseStandardHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadVO, purchaseStandardHead);
        purchaseStandardHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        purchaseStandardHead.setFlowId(outputParamVO.getProcessRootId());
        purchaseStandardHead.setWorkFlowType(outputParamVO.getBpmnType());
        // The result fields come from the nested record rather than the top-level properties, so
        // the record must be present or this line throws.
        purchaseStandardHead.setQualified(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getQualified());
        purchaseStandardHead.setCheckResult(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getCheckResult());
        purchaseStandardHead.setSampleQuantity(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getSampleQuantity());
        purchaseStandardHead.setQualifiedQuantity(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getQualifiedQuantity());
        purchaseStandardHead.setDefectiveQuantity(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getDefectiveQuantity());
        purchaseStandardHead.setQualifiedRate(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getQualifiedRate());
        purchaseStandardHead.setResultAudit(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getResultAudit());
        // updateById writes only the fields set on the new object.
        purchaseSampleCheckHeadService.updateById(purchaseStandardHead);

        //更新采样单行的已校验数量和可用数量
        PurchaseSampleItem sampleItem = purchaseSampleItemService.getById(purchaseStandardHead.getSampleItemId());

        // Checked quantity grows by this check's sample quantity and availability is recomputed
        // from stock. For example, checked 10, sample 4 and repertory 20 give checked 14 and
        // available 6.
        BigDecimal newCheckedQuantity = sampleItem.getCheckedQuantity().add(purchaseSampleCheckHeadVO.getPurchaseSampleRecord().getSampleQuantity());
        UpdateWrapper<PurchaseSampleItem> sampleItemQueryWrapper = new UpdateWrapper<>();
        sampleItemQueryWrapper.lambda().eq(PurchaseSampleItem::getId, purchaseStandardHead.getSampleItemId());
        sampleItemQueryWrapper.lambda().set(PurchaseSampleItem::getCheckedQuantity, newCheckedQuantity);
        sampleItemQueryWrapper.lambda().set(PurchaseSampleItem::getAvailableQuantity, sampleItem.getRepertoryQuantity().subtract(newCheckedQuantity));
        purchaseSampleItemService.update(sampleItemQueryWrapper);

        //发送消息
        String operataion = "submitAudit";
        // BPMN flows get the flow type prepended to the operation name, so their messages use a
        // distinct operation key.
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_submitAudit";
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    /**
     * Unlike start, this loads the stored head first, so fields saved earlier are kept when it is
     * written back.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = purchaseSampleCheckHeadService.getById(inputParamVO.getBusinessId());
        purchaseSampleCheckHead.setId(inputParamVO.getBusinessId());
        purchaseSampleCheckHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseSampleCheckHead.setResultSync(PurchaseSampleCheckProjectSyncEnum.SYNC.getValue());
        //结束时间 只有审核结束更新
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseSampleCheckHead.setCheckStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
            Date now = new Date();
            purchaseSampleCheckHead.setCheckEndDate(now);
            //同步校验结果单
            if ("1".equals(purchaseSampleCheckHead.getResultSync())) {
                List<PurchaseSampleCheckItem> purchaseSampleCheckItems = purchaseSampleCheckItemMapper.selectByMainId(purchaseSampleCheckHead.getId());
                List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseSampleCheckHead.getId());
                purchaseSampleCheckHeadService.syncSimpleCheckToSale(purchaseSampleCheckHead, purchaseSampleCheckItems, attachmentList);
            }
        }
        purchaseSampleCheckHeadService.updateById(purchaseSampleCheckHead);

        //检验结束 修改跟踪信息 记录实际结束时间和耗时天数
        PurchaseSampleTrackingItem trackingItem = new PurchaseSampleTrackingItem();
        trackingItem.setSampleId(purchaseSampleCheckHead.getId());
        trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
        trackingItem.setCheckResult(purchaseSampleCheckHead.getCheckResult());
        trackingItem.setQualified(purchaseSampleCheckHead.getQualified());
        Date now = new Date();
        trackingItem.setActualEndTime(new Date());
        trackingItem.setActualEndTime(now);
        // Elapsed whole days are found by integer division of the millisecond gap. A start 3 days
        // and 5 hours before now gives "3". With no start date the period is left unset.
        if (purchaseSampleCheckHead.getCheckStartDate() != null) {
            trackingItem.setEstimatedTimePeriod(String.valueOf((now.getTime() - purchaseSampleCheckHead.getCheckStartDate().getTime()) / (1000 * 60 * 60 * 24)));
        }
        purchaseSampleTrackingItemMapper.updateBySampleId(trackingItem);
        //传递消息，需要根据消息的类型判断传递内容
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    /**
     * The status is written before deductCheckedQuantity runs. That call reloads the head only to
     * read the sample line id and sample quantity.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        purchaseSampleCheckHead.setId(inputParamVO.getBusinessId());
        purchaseSampleCheckHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseSampleCheckHeadService.updateById(purchaseSampleCheckHead);

        //查询采购检验单
        PurchaseSampleCheckHead selectSampleCheckHead = purchaseSampleCheckHeadService.getById(inputParamVO.getBusinessId());
        //退回时扣减检验时已录入的已校验数量
        deductCheckedQuantity(inputParamVO.getBusinessId());

        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * The head is read before updateById so the comparison below sees the old status, not the new
     * one just written.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        purchaseSampleCheckHead.setId(inputParamVO.getBusinessId());
        purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        //查询采购检验单
        PurchaseSampleCheckHead selectSampleCheckHead = purchaseSampleCheckHeadService.getById(inputParamVO.getBusinessId());
        purchaseSampleCheckHeadService.updateById(purchaseSampleCheckHead);
        //若原审核状态不是新建，则撤回需要扣减已校验数量
        if (!selectSampleCheckHead.getAuditStatus().equals(purchaseSampleCheckHead.getAuditStatus())) {
            //扣减检验时已录入的已校验数量
            deductCheckedQuantity(inputParamVO.getBusinessId());
        }
    }

    /**
     * Returns the head with dictionary codes turned into text, or null when no head has the id.
     * The cast expects parseDictText to have turned the result into a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseSampleCheckHead head = purchaseSampleCheckHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * The tenant comes from the current request context and is both the sending account and the
     * receiver key.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        // Finished or rejected audits notify only the submitter. Any other status sends one
        // message to each entry in the next-auditor list, and an empty list sends nothing.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "sampleCheck", optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "sampleCheck", optType, msgParamsVO);
            }
        }
    }

    /**
     * The account string is split on underscores. Segment 1 is the sub-account to look up, and
     * segments 2 and 3, when present, become the task and process instance ids returned with the
     * message. The string must hold at least one underscore, or index 1 throws.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //封装消息参数
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //封装消息参数内容
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built for this receiver and flow, so each receiver gets
        // their own links.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        PurchaseSampleCheckHead purchaseSampleCheckHead = purchaseSampleCheckHeadService.getById(headId);
        Result<?> result = Result.ok(purchaseSampleCheckHead);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The dictionary-resolved head is reparsed into a plain map so the receiver name and links
        // can be added beside the head fields as template parameters.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //封装消息回传参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }


    /**
     * Reverses the addition made in startCallBack. With checked 14, sample 4 and repertory 20,
     * checked falls to 10 and available rises to 10.
     */
    private void deductCheckedQuantity(String sampleCheckId) {
        PurchaseSampleCheckHead sampleCheckHead = purchaseSampleCheckHeadService.getById(sampleCheckId);
        PurchaseSampleItem sampleItem = purchaseSampleItemService.getById(sampleCheckHead.getSampleItemId());
        //  扣减 检验单的已校验数量
        BigDecimal checkedQuantity = sampleItem.getCheckedQuantity().subtract(sampleCheckHead.getSampleQuantity());
        UpdateWrapper<PurchaseSampleItem> sampleItemUpdateWrapper = new UpdateWrapper<PurchaseSampleItem>();
        // Available is recomputed from the new checked value, not adjusted by the sample quantity,
        // so it again equals repertory minus checked.
        sampleItemUpdateWrapper.lambda().set(PurchaseSampleItem::getCheckedQuantity, checkedQuantity)
                .set(PurchaseSampleItem::getAvailableQuantity, sampleItem.getRepertoryQuantity().subtract(checkedQuantity))
                .eq(PurchaseSampleItem::getId, sampleItem.getId());
        purchaseSampleItemService.update(sampleItemUpdateWrapper);
    }
}
