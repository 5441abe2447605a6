/*
 * Handles workflow callbacks for a supplier master-data change document. Start, reject and cancel
 * go through updateStatus, which records the audit result on the change head and saves the pending
 * master-data snapshot again. Completion with a finished status marks the change effective or
 * confirmed, applies the stored after-change data to the supplier master data and may push it to
 * SAP. Any other completion status only notifies the next approvers. Messages go out through
 * MqUtil. They are built by parameterAssemble for each approver or for the submitter, and by
 * sendMsg for supplier contacts when a purchaser rejects a change that is waiting for supplier
 * confirmation.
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

/**
 * @desc 供应商主数据变更审批回调接口
 */
@Service
public class SupplierInfoChangPurchaseAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(SupplierInfoChangPurchaseAuditOptCallBackServiceImpl.class);

    /**
     * Reads the current master data for an account pair, applies an approved change and can push a
     * record to SAP.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierInfoChangeHeadMapper supplierInfoChangeHeadMapper;
    @Autowired
    private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;

    @Autowired
    private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;

    /**
     * Resolves the sub-account that receives each workflow message in parameterAssemble.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private InterfaceUtil interfaceUtil;
    @Resource
    private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;

    /**
     * Saves the audit state first, then sends one bus message per entry in the next-approver list.
     * An empty list saves the state and sends nothing.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in supplierInfoChangPurchaseAuditOptCallBackServiceImpl to startCallBack：" + inputParamVO.getBusinessId());
        updateStatus(inputParamVO, outputParamVO);
        // 异步发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For BPMN flows the operation becomes the flow-type value joined to "submitAudit" by
            // an underscore. Every other flow type uses plain "submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(),"SupplierInfoChange", operataion, msgParamsVO);
        }
    }

    /**
     * Only an AUDIT_FINISH status writes the change into master data. Any other status leaves the
     * data untouched and just notifies the next approvers.
     */
    @Override
    @SrmTransaction
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 判断当前单据是否已经作废
            SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
            // A voided document stops completion with an exception before any row is written. A
            // missing head passes this check.
            if (head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus()))
                throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090","此单据已作废，无需再审批！"));
            // A new entity holding only the fields to change. Under MyBatis-Plus's default field
            // strategy, updateById writes only its non-null fields.
            SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());

            // EFFECTIVE is the default result. It becomes CONFIRM only when the head's account
            // differs from the initiator's account and the head is WAIT_CONFIRM. Example:
            // elsAccount A, initiator B, status WAIT_CONFIRM gives CONFIRM, while initiator A
            // gives EFFECTIVE.
            changeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());// 签核通过
            // 采购单位审批通过，供应商待确认状态-->供应商已确认
            if (head != null && !head.getElsAccount().equals(head.getInitiatorElsAccount())
                    && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {
                changeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());// 供应商确认
            }


            // Carries the dataVersion of the head read above into the update, so the write is tied
            // to the row as it was read.
            changeHead.setDataVersion(head.getDataVersion());
            changeHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
            changeHead.setUpdateById(SysUtil.getLoginUser().getId());
            supplierInfoChangeHeadMapper.updateById(changeHead);

            // Only the first item is read. Its updateAfterData is the JSON snapshot of the master
            // data as it should look after the change.
            List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());
            SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
            String updateAfterData = infoChangeItem.getUpdateAfterData();
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
            // Looks up the live record by the elsAccount/toElsAccount pair and takes its current
            // dataVersion. When no record exists, the version stored in the snapshot is kept.
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
            masterDataVO.setDataVersion(masterData != null ? masterData.getDataVersion() : masterDataVO.getDataVersion());
            supplierMasterDataService.updateMainNoAudit(masterDataVO);
            // 供应商主数据修改完成，判断是否需要推主数据给SAP
            boolean isNeedPushToSap = SpringContextUtils.getBean(SupplierInfoChangeHeadService.class)
                    .isNeedPushToSap(masterDataVO,infoChangeItem);
            if (isNeedPushToSap) {
                supplierMasterDataService.pushToSap(masterData.getId());
            }
        } else {// 重新下一个审核人员
            // 异步发送消息
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(),"SupplierInfoChange", operataion, msgParamsVO);
            }
        }
    }

    /**
     * The status update may record a purchaser rejection and notify the supplier. After it, the
     * submitter gets an "auditReject" message built from the same assembler.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // 异步发送消息
        MqUtil.sendBusMsg(TenantContext.getTenant(),"SupplierInfoChange", "auditReject", msgParamsVO);
    }

    /**
     * Cancelling only records the audit state and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns the head as a JSONObject whose dictionary codes have been given display text by
     * DictAspect. Returns null when no head has that id.
     */
    @Override
    public JSONObject getDataById(String id) {
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);

            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Shared by start, reject and cancel. It reads optional JSON params, refuses voided heads, may
     * log a rejection, saves the snapshot again with the new audit state and updates the head.
     * When the head was rejected by the purchaser it also messages the supplier.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        /**
         * AuditChangeTypeCode字段传过来后存数据库中
         */
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        // Empty params are replaced by "{}", which parses to an object with a blank change-type
        // code, so none of the code-copy blocks below run.
        SupplierMasterDataVO dataVO = JSONObject.parseObject(param, SupplierMasterDataVO.class);
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        // 存审批变更类型
        if (dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            head.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        // 判断当前单据是否已经作废
        if (head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus()))
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090","此单据已作废，无需再审批！"));
        // 更新单据审批状态
        SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
        changeHead.setId(inputParamVO.getBusinessId());
        // 是否需要审批(0:否,1:是)
        changeHead.setNeedAudit("1");
        changeHead.setAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        if (dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            changeHead.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        // 采购单位审批拒绝且供应商待确认：记录驳回信息
        if (head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())
                && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {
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
        // Rebuilds the snapshot from the first item's after-data, marks it as needing audit with
        // the workflow's status and links it to this change head.
        List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());
        SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
        masterDataVO.setNeedAudit("1");
        masterDataVO.setAuditStatus(outputParamVO.getAuditStatus());
        // 关联供应商变更单
        masterDataVO.setSupplierInfoChangeId(changeHead.getId());
        masterDataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());
        if (dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
            masterDataVO.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
        }
        // After saveMain the head is read again, and its current dataVersion is placed on
        // changeHead, so the following updateById carries the version as it stands after saveMain.
        SpringContextUtils.getBean(SupplierInfoChangeHeadService.class).saveMain(masterDataVO);
        head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        changeHead.setDataVersion(head.getDataVersion());
        supplierInfoChangeHeadMapper.updateById(changeHead);

        // 采购单位审批拒绝且供应商待确认：通知供应商
        if (head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())
                && SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())) {
            // The receiver's link parameter, for example "id=123" for head id 123.
            String url = "id=" + head.getId();
            sendMsg(head.getElsAccount(), Lists.newArrayList(head.getToElsAccount()), head, url, "SupplierInfoChange", "purchaseReject");

        }
    }

    /**
     * Builds one message for one approver. The receivers map is keyed by the current tenant and
     * holds a single sub-account. The params are the head's fields with dictionary text plus two
     * out-audit links. The jump data is keyed by the same tenant.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_" and segment 1 is the sub-account. A string with no
        // underscore throws ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 消息通知额外参数
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // 获取单据数据
        SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Serialising and parsing again gives a separate map that the extra link keys can be added
        // to.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        // 消息数据
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 消息跳转数据
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is in progress the jump data carries businessId and businessType, plus
        // taskId from segment 2 and processInstanceId from segment 3 when present. Example:
        // "x_1001_t9_p7" gives sub-account 1001, task t9 and process p7. Any other status sends
        // just the id.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
            paramObj.put("businessId", inputParamVO.getBusinessId());
            paramObj.put("businessType", inputParamVO.getBusinessType());
            if(account.split("_").length > 2) {
                paramObj.put("taskId",account.split("_")[2]);
            }
            if(account.split("_").length > 3) {
                paramObj.put("processInstanceId",account.split("_")[3]);
            }
        }else {
            paramObj.put("id",inputParamVO.getBusinessId());
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * Builds one bus message for the supplier contacts returned by the RPC lookup. It carries a
     * fresh IdWorker id as msgKey, the business object as JSON and the logged-in sender. Any
     * exception is logged and swallowed, so a failed notice does not stop the status update that
     * called it.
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
            // Adds one receive entry per supplier account returned, each with the same url and
            // that account's contact list. An empty map sends a message with an empty receiveList.
            for (String toElsAccount : receiverMap.keySet()) {
                // The contact value's type is not fixed by the map, so it is converted to a
                // JSONArray by serialising and parsing it.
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
