/*
 * Handles the workflow callbacks for material master data audits, keeping a live material head and
 * its linked audit copy in step. Start writes the submitted head with an in-progress status;
 * complete always updates the audit copy and, only on a finished status, copies its fields and
 * quality items onto the live head; reject and cancel update only the audit copy. After each step,
 * parameterAssemble builds one message per recipient and MqUtil sends it. All lookups, account
 * calls and message routing use the tenant held in TenantContext for the current call.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialAuditHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityAuditItem;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;
import com.selbelor.modules.material.service.PurchaseMaterialAuditHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialQualityAuditItemService;
import com.selbelor.modules.material.service.PurchaseMaterialQualityItemService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("purchaseMaterialAuditOptCallBackServiceImpl")
public class PurchaseMaterialAuditOptCallBackServiceImpl implements AuditOptCallBackService {


    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private PurchaseMaterialQualityItemService purchaseMaterialQualityItemService;

    @Resource
    private PurchaseMaterialAuditHeadService purchaseMaterialAuditHeadService;

    @Resource
    private PurchaseMaterialQualityAuditItemService purchaseMaterialQualityAuditItemService;

    /**
     * Resolves each recipient account in parameterAssemble; each call returns one account, which
     * becomes the only receiver of that message.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新头表
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseMaterialHeadVO headVO = JSON.parseObject(params,PurchaseMaterialHeadVO.class);
        // The status, flow id, submit flag and edit-page flag are set before updatePartMain, which
        // receives the head and the quality item list carried inside the same parsed VO.
        headVO.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        headVO.setFlowId(outputParamVO.getProcessRootId());
        headVO.setSubmitStatus("1");
        headVO.setFromEditPage(false);
        //更新质量要求子表
        purchaseMaterialHeadService.updatePartMain(headVO,headVO.getPurchaseMaterialQualityItemList());

        //发送邮件和 app 消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            // Only the BPMN workflow type changes the operation name: a bpmnType of X gives
            // "X_submitAudit", and any other type keeps plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }


    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The head must exist and its auditRelationId must point to an existing audit copy; the
        // audit copy gets the new status and flow id before the branch below.
        PurchaseMaterialHead head = purchaseMaterialHeadService.getById(inputParamVO.getBusinessId());
        //更新审核表
        PurchaseMaterialAuditHead auditHead = purchaseMaterialAuditHeadService.getById(head.getAuditRelationId());
        auditHead.setAuditStatus(outputParamVO.getAuditStatus());
        auditHead.setFlowId(outputParamVO.getProcessRootId());
        purchaseMaterialAuditHeadService.updateById(auditHead);

        // Only a finished status copies the audit copy's fields onto the live head, with
        // auditStatus and flowId taken from the workflow output, and saves it. Any other status
        // leaves the head untouched and notifies the next auditors instead.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //更新头表
            head.setPackageMethod(auditHead.getPackageMethod()).setTotalLength(auditHead.getTotalLength())
                    .setTotalWide(auditHead.getTotalWide()).setBusinessType(auditHead.getBusinessType())
                    .setMaterialQualityType(auditHead.getMaterialQualityType()).setHandbagTechnology(auditHead.getHandbagTechnology())
                    .setAddPrintColor(auditHead.getAddPrintColor()).setReducePrintColor(auditHead.getReducePrintColor())
                    .setPrintTechnology(auditHead.getPrintTechnology()).setTapeTechnology(auditHead.getTapeTechnology())
                    .setAddTapeThickness(auditHead.getAddTapeThickness()).setReduceTapeThickness(auditHead.getReduceTapeThickness())
                    .setBoxAdditionalTechnology(auditHead.getBoxAdditionalTechnology())
                    .setNeedAudit(auditHead.getNeedAudit()).setAuditStatus(outputParamVO.getAuditStatus()).setFlowId(outputParamVO.getProcessRootId());
            purchaseMaterialHeadService.updateById(head);
            //质量要求子表
            //根据头表ID删除子表
            purchaseMaterialQualityItemService.deleteByMainId(head.getId());
            //根据审核表ID获取子表
            List<PurchaseMaterialQualityAuditItem> auditItemList = purchaseMaterialQualityAuditItemService.selectByMainId(auditHead.getId());
            // The live head's items were already deleted, so the audit items replace them
            // completely; an empty audit list leaves the head with no quality items.
            if (CollectionUtils.isNotEmpty(auditItemList)) {
                //将审核表的子表信息赋值给头表的子表
                List<PurchaseMaterialQualityItem> itemList = auditItemList.stream().map(auditItem -> {
                    PurchaseMaterialQualityItem item = new PurchaseMaterialQualityItem();
                    BeanUtils.copyProperties(auditItem, item);
                    // The head id is set after copyProperties so each copied item belongs to the
                    // live head rather than to the audit copy it came from.
                    item.setHeadId(head.getId());
                    return item;
                }).collect(Collectors.toList());
                purchaseMaterialQualityItemService.saveBatch(itemList);
            }

            //审核成功发送邮件和APP消息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //审核中发送邮件和APP消息
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only the audit copy's status and flow id change; the live head keeps its values, and the
        // submitter is told of the rejection.
        updateHead(inputParamVO,outputParamVO);
        //被驳回发送邮件和APP消息
        MsgParamsVO msgParamsVO  = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancel performs the same audit-copy status update as reject but sends no message.
        updateHead(inputParamVO,outputParamVO);

    }


    @Override
    public JSONObject getDataById(String id) {
        // The returned data is the live head overlaid with audit-copy values. It is then run
        // through DictAspect, whose result is cast to JSONObject. A missing head gives null.
        PurchaseMaterialHead head = convertById(id);

        if (! Objects.isNull(head)) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }


    /**
     * 更新审核表的审核状态
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateHead(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // Unlike completeCallBack, this does not load the audit copy; it builds a new entity
        // holding only the id, status and flow id and passes that to updateById.
        PurchaseMaterialHead head = purchaseMaterialHeadService.getById(inputParamVO.getBusinessId());
        PurchaseMaterialAuditHead auditHead = new PurchaseMaterialAuditHead();
        auditHead.setId(head.getAuditRelationId());
        auditHead.setAuditStatus(outputParamVO.getAuditStatus());
        auditHead.setFlowId(outputParamVO.getProcessRootId());
        purchaseMaterialAuditHeadService.updateById(auditHead);
    }


    /**
     * 组装消息相关参数
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account) {

        // Builds one message for a single account string. The string is split on "_": the second
        // part is the account id, an optional third part is the taskId and an optional fourth part
        // is the processInstanceId.
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //邮件通知的人员
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // For "p_q_r", account q is fetched, taskId becomes r and no processInstanceId is set.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver and receive-param maps are both keyed by the current tenant and hold only
        // this one account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //邮件参数组装
        //邮件内容通过审核URL
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //邮件内容驳回URL
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The message content comes from convertById, so it shows audit-copy values, not only the
        // stored head. After dictionary translation it is re-parsed into a plain Map so the two
        // URL entries can be added.
        PurchaseMaterialHead head = convertById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject= (JSONObject) result.getResult();
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //审核事件处理参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Each optional segment is added only when the split produces enough parts, so a short
        // string such as "p_q" yields just businessId and businessType.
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
     * Returns null when the head is missing, and the stored head unchanged when it has no audit
     * copy. Otherwise the audit copy's values, including its auditStatus, are written onto the
     * head in memory only. Unlike the finished branch of completeCallBack, flowId and needAudit
     * are not copied.
     */
    private PurchaseMaterialHead convertById(String id) {
        PurchaseMaterialHead head = purchaseMaterialHeadService.getById(id);
        if (Objects.isNull(head)) {
            return null;
        }
        PurchaseMaterialAuditHead auditHead = purchaseMaterialAuditHeadService.getById(head.getAuditRelationId());
        if (Objects.isNull(auditHead)) {
            return head;
        }
        head.setPackageMethod(auditHead.getPackageMethod()).setTotalLength(auditHead.getTotalLength())
                .setTotalWide(auditHead.getTotalWide()).setBusinessType(auditHead.getBusinessType())
                .setMaterialQualityType(auditHead.getMaterialQualityType()).setHandbagTechnology(auditHead.getHandbagTechnology())
                .setAddPrintColor(auditHead.getAddPrintColor()).setReducePrintColor(auditHead.getReducePrintColor())
                .setPrintTechnology(auditHead.getPrintTechnology()).setTapeTechnology(auditHead.getTapeTechnology())
                .setAddTapeThickness(auditHead.getAddTapeThickness()).setReduceTapeThickness(auditHead.getReduceTapeThickness())
                .setBoxAdditionalTechnology(auditHead.getBoxAdditionalTechnology()).setAuditStatus(auditHead.getAuditStatus());
        return head;
    }
}
