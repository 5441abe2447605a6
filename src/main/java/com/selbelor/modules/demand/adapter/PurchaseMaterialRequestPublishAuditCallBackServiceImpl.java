/*
 * Handles workflow callbacks for the publish approval of a material request head and keeps the
 * head's status, audit status and flow id in step with the workflow and an ERP system. The start
 * callback pushes the head and its items to ERP and marks the head published only if the push
 * succeeds. The complete callback records the audit result and, on a finished audit, reports the
 * pass to ERP. The reject and cancel callbacks return the head to the new status and cancel the
 * bill in ERP. Each callback reloads the head by the workflow's business id, and getDataById
 * supplies the dictionary-translated head as JSON.
 */
package com.selbelor.modules.demand.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.enumerate.PurchaseMaterialRequestStatusEnum;
import com.selbelor.modules.demand.service.MaterialRequestManageHeadService;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name instead of the default one derived from the class name.
 */
@Service("purchaseMaterialRequestPublishAuditRpcAdapter")
@Slf4j
public class PurchaseMaterialRequestPublishAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private MaterialRequestManageHeadService materialRequestManageHeadService;

    /**
     * Used by parameterAssemble to resolve the message receiver's sub-account for the current
     * tenant.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private MaterialRequestManageItemService materialRequestManageItemService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("PublishAuditRpcAdapter 流程开启,inputParamVO:{},outputParamVO:{}", inputParamVO, outputParamVO);
        // The business id must match an existing head, because the item query below reads
        // head.getId() without a null check.
        MaterialRequestManageHead head = materialRequestManageHeadService.getBaseMapper().selectById(inputParamVO.getBusinessId());
        List<MaterialRequestManageItem> materialRequestManageItems = materialRequestManageItemService.list(
                Wrappers.<MaterialRequestManageItem>query().lambda().eq(MaterialRequestManageItem::getHeadId, head.getId()));


        //推送ERP
        boolean flag = materialRequestManageHeadService.pushMaterialRequestToErpLatest(head, materialRequestManageItems);
        // A failed push throws, so the start callback fails and the head is left unchanged.
        if (flag) {
            // The head must still carry the AUDIT_NEW audit status; any other value throws, and
            // the head is not updated.
            if (!AuditStatusEnum.AUDIT_NEW.getValue().equals(head.getAuditStatus())) {
                throw new ELSBootException(I18nUtil.translate("", "该状态单据不能提交审批！"));
            }
            // The audit status and process root id come from the workflow output, and the head
            // moves to MR_PUBLISH in the same update.
            head.setAuditStatus(outputParamVO.getAuditStatus());
            head.setFlowId(outputParamVO.getProcessRootId());
            head.setStatus(PurchaseMaterialRequestStatusEnum.MR_PUBLISH.getValue());
            materialRequestManageHeadService.getBaseMapper().updateById(head);
        }else {
            throw new ELSBootException("领料单推送ERP失败，找ERP系统或者仓管员处理");
        }


    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("PublishAuditRpcAdapter 流程完成,inputParamVO:{},outputParamVO:{}", inputParamVO, outputParamVO);
        // Audit status and flow id are written for every completion result, before the finished
        // check below.
        this.updateStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // The head is reloaded after updateStatus, so it carries the values written there, and
            // the bill number is available for the ERP call.
            MaterialRequestManageHead head = materialRequestManageHeadService.getBaseMapper().selectById(inputParamVO.getBusinessId());
            head.setAuditStatus(outputParamVO.getAuditStatus());
            head.setFlowId(outputParamVO.getProcessRootId());
            materialRequestManageHeadService.getBaseMapper().updateById(head);

            //推送ERP
            materialRequestManageHeadService.passAndPushAuditStatusToErp(head.getBillno(), AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ? "1" : "0");
        }
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("PublishAuditRpcAdapter 流程被驳回,inputParamVO:{},outputParamVO:{}", inputParamVO, outputParamVO);
        //更新单据状态
        MaterialRequestManageHead head = materialRequestManageHeadService.getBaseMapper().selectById(inputParamVO.getBusinessId());
        // Rejection puts the head back to MR_NEW and stores the rejected audit status that the
        // workflow reports.
        head.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        materialRequestManageHeadService.getBaseMapper().updateById(head);

        //推送ERP
        materialRequestManageHeadService.cancleMaterialRequestToErpLatest(head.getBillno());

    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("PublishAuditRpcAdapter 流程取消,inputParamVO:{},outputParamVO:{}", inputParamVO, outputParamVO);
        //更新单据状态
        MaterialRequestManageHead head = materialRequestManageHeadService.getBaseMapper().selectById(inputParamVO.getBusinessId());
        // Cancellation resets the head exactly as rejection does, using the workflow's cancel
        // audit status.
        head.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        materialRequestManageHeadService.getBaseMapper().updateById(head);

        //推送ERP
        materialRequestManageHeadService.cancleMaterialRequestToErpLatest(head.getBillno());
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no head has this id.
        MaterialRequestManageHead head = materialRequestManageHeadService.getBaseMapper().selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            //翻译字典值对象
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            // parseDictText rewrites the result payload with dictionary text, and the cast on the
            // next line relies on that payload being a JSONObject.
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;

        }
        return null;
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A fresh entity holding only the id, audit status and flow id is updated, so under
        // MyBatis-Plus's default non-null field strategy only those columns change.
        MaterialRequestManageHead head = new MaterialRequestManageHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        materialRequestManageHeadService.getBaseMapper().updateById(head);
    }

    /**
     * Builds message parameters from an underscore-separated account string. Index 1 is the
     * sub-account, index 2 the optional task id and index 3 the optional process instance id. For
     * example, "x_sub_t1_p9" gives sub-account "sub", taskId "t1" and processInstanceId "p9". A
     * string with no underscore fails at index 1.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // The caller's variables map is used when present; otherwise a new map is created before
        // the URLs are added.
        Map<String, Object> paramMap = (null == inputParamVO.getVariables()) ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The length checks let account strings with two or three parts omit the task and process
        // instance ids.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Both receiver maps are keyed by the current tenant from TenantContext.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }


}
