/*
 * Handles workflow callbacks for supplier information-change documents. Start, reject and cancel
 * callbacks all go through updateStatus, which writes the workflow's audit status and flow ids
 * onto the change head and re-saves the first item's after-change master data through the head
 * service. For a document rejected while waiting for confirmation, updateStatus also records a
 * rejection and notifies the supplier. On final approval, completeCallBack makes the head
 * effective or confirmed, applies the after-change data to the supplier master data and may push
 * it onward. parameterAssemble builds the per-approver to-do message from an underscore-separated
 * account string.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeRejectionMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom1Mapper;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SupplierInfoChangFinanceAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    private static final Logger log = LoggerFactory.getLogger(SupplierInfoChangFinanceAuditOptCallBackServiceImpl.class);
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierInfoChangeHeadMapper supplierInfoChangeHeadMapper;
    @Autowired
    private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;
    @Autowired
    private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private  InterfaceUtil interfaceUtil;
    @Resource
    private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;
    /**
     * Status is written before any to-do is sent, so every approver message is built from the
     * updated head that parameterAssemble reloads. One bus message goes out per entry in the
     * next-approver list.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in supplierInfoChangFinanceAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        //发送待办
        for (String account : outputParamVO.getNextAuditUserList()) {
            // 消息参数
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // For BPMN flows the operation gets the flow type and an underscore as a prefix, so a
            // bpmnType of X yields "X_submitAudit". Other flow types keep plain "submitAudit".
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // 发送stub任务
            MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", operataion, msgParamsVO);
        }
    }

    @Override
    @SuppressWarnings("unchecked,rawtypes")
    @SrmTransaction
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //终审通过
            SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
            // A voided document cannot be approved; the exception stops the callback before
            // anything is written.
            if (head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090","此单据已作废，无需再审批！"));
            }
            // 修改主表状态
            SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());
            changeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
            // Any other combination keeps EFFECTIVE, including a purchaser-initiated change or a
            // head in another status.
            if (head != null && !head.getElsAccount().equals(head.getInitiatorElsAccount()) && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {//供应商发起的，终审态为已确认
                changeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
            }
            // The version is copied from the row just read, so a version-checked update only
            // matches if nothing changed it in between.
            changeHead.setDataVersion(head.getDataVersion());
            changeHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
            changeHead.setUpdateById(SysUtil.getLoginUser().getId());
            supplierInfoChangeHeadMapper.updateById(changeHead);
            // 获取数据  修改数据 发送同步
            List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());

            SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);//定义好先取第一条
            String updateAfterData = infoChangeItem.getUpdateAfterData();
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            // The live master row's version is preferred when that row exists, so
            // updateMainNoAudit targets the current version. Otherwise the version inside the
            // snapshot is kept.
            masterDataVO.setDataVersion(masterData!=null?masterData.getDataVersion():masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
            //判断信息变更后是否需要立即推送至sap
            boolean isNeedPushToSap = SpringContextUtils.getBean(SupplierInfoChangeHeadService.class).isNeedPushToSap(masterDataVO, infoChangeItem);
            if (isNeedPushToSap) {
                // The push is keyed by the id of the master row read above.
                supplierMasterDataService.pushToSap(masterData.getId());
            }
        } else {
            //多级审核
            for (String account : outputParamVO.getNextAuditUserList()) {
                // 消息参数
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + operataion;
                }
                // 发送stub任务
                MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", operataion, msgParamsVO);
            }
        }
    }

    /**
     * After the status update, a single "auditReject" message goes to the user who submitted the
     * audit rather than to approvers.
     */
    @Override
    @SuppressWarnings("unchecked,rawtypes")
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        // 消息参数
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // 发送
        MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "auditReject", msgParamsVO);
    }

    /**
     * Cancel only writes the workflow status through updateStatus; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);

    }

    /**
     * Wraps the head in a Result so DictAspect can add dictionary text, then casts the result back
     * to JSONObject. Returns null when no head exists for the id.
     */
    @Override
    public JSONObject getDataById(String id) {
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(id);
        if (null != head) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        } else {
            return null;
        }
    }
    /**
     * 更新状态
     * @param inputParamVO  输入参数
     * @param outputParamVO 输出参数
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Empty params become "{}", so parsing yields an empty VO instead of failing. An empty VO
        // has no change-type code and leaves the head untouched.
        String param = StringUtils.isEmpty(inputParamVO.getParams())?"{}":inputParamVO.getParams();
        SupplierMasterDataVO dataVO = JSONObject.parseObject(param, SupplierMasterDataVO.class);
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        if (dataVO!= null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            head.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        // Same voided-document guard as final approval, so start, reject and cancel also stop on
        // an invalid document.
        if (head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090","此单据已作废，无需再审批！"));
        }
        // 修改主表状态
        SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
        changeHead.setId(inputParamVO.getBusinessId());
        changeHead.setNeedAudit("1");
        changeHead.setAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        if (dataVO!= null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            changeHead.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        // A rejection is only recorded while the head is WAIT_CONFIRM. The head then moves to
        // BLACKLIST with the opinion as its reason, and a rejection row copies the head's
        // identifiers and the same opinion.
        if (head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus()) && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {
            changeHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
            changeHead.setRejectReason(outputParamVO.getOpinion());

            SupplierInfoChangeRejection rejection = new SupplierInfoChangeRejection();
            rejection.setHeadId(head.getId());
            rejection.setChangeNumber(head.getChangeNumber());
            rejection.setElsAccount(head.getElsAccount());
            rejection.setToElsAccount(head.getToElsAccount());
            rejection.setOpinion(outputParamVO.getOpinion());
            supplierInfoChangeRejectionMapper.insert(rejection);

        }
        // 获取数据  取供方主数据保存
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());
        //获取items中的数据
        SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);//定义好先取第一条
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);

        // The snapshot carries the audit flag and status plus the change id, so saveMain can tie
        // the saved master data back to this change document.
        masterDataVO.setNeedAudit("1");
        masterDataVO.setAuditStatus(outputParamVO.getAuditStatus());
        //supplierMasterDataVO中加入变动申请id
        masterDataVO.setSupplierInfoChangeId(changeHead.getId());
        masterDataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());
        if (dataVO!= null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            masterDataVO.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        SpringContextUtils.getBean(SupplierInfoChangeHeadService.class).saveMain(masterDataVO);
        // 获取数据  更新state --如果驳回则给予人发送消息
        head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        changeHead.setDataVersion(head.getDataVersion());
        supplierInfoChangeHeadMapper.updateById(changeHead);
        // 如果驳回则给予人发送消息
        if (head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus()) && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {
            // 消息参数
            String url = "id="+head.getId();
            // 消息参数
            sendMsg(head.getElsAccount(), Lists.newArrayList(head.getToElsAccount()), head, url, "SupplierInfoChange", "purchaseReject");
        }
    }


    /**
     * 参数组装
     * @param inputParamVO  输入参数
     * @param outputParamVO 输出参数
     * @param account       接收消息的人员账号
     * @return MsgParamsVO
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds one message for one receiver. It resolves the sub-account, fills template
        // parameters from the head, and sets jump parameters that depend on the audit status.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 消息接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": index 1 is the sub-account, index 2 an optional task
        // id and index 3 an optional process instance id. For "a_b_c_d" that gives sub-account b,
        // task c and process d. A string without an underscore throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 消息通知内容
        //模板参数和模板动态连接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // The head goes through DictAspect for dictionary text and then through a JSON round trip.
        // This yields a plain map of template parameters that the two audit URLs are added to.
        String headId = inputParamVO.getBusinessId();
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        msgParamsVO.setParams(paramMap);
        //消息通知跳转参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is still in progress, the receiver gets business id, type and, when
        // present, task and process ids for acting on the task. In any other state only the
        // document id is sent.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
            paramObj.put("businessId", inputParamVO.getBusinessId());
            paramObj.put("businessType", inputParamVO.getBusinessType());
            if (account.split("_").length > 2) {
                paramObj.put("taskId", account.split("_")[2]);
            }
            if (account.split("_").length > 3) {
                paramObj.put("processInstanceId", account.split("_")[3]);
            }
        } else {
            paramObj.put("id", inputParamVO.getBusinessId());
        }
        // Both receiver and jump parameters are keyed by the current tenant, matching the receiver
        // map built above.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * 供应商发送消息
     * @param toElsAccountList 接收消息的供应商
     * @param object           消息内容
     * @param url              消息接收链接
     * @param operateType      操作类型
     */
    private void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // The contacts for each account are serialized and re-parsed so they go into the
                // message as a JSON array whatever type the RPC returned.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

}
