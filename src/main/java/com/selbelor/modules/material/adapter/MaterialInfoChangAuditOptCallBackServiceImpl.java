/*
 * Handles workflow callbacks for a material (商品) data change request: start, completion, rejection
 * and cancellation of its audit. Each change head has item rows, and the first item's
 * updateAfterData holds the edited material as JSON in the shape of PurchaseMaterialHeadVO. Start
 * validates that snapshot, then records the workflow status. On final approval, the snapshot is
 * split into the main, extension, knowledge and other entities, pushed to ERP and written to the
 * material master. Every callback that notifies users builds its message through
 * parameterAssemble. Approval and rejection also notify the supplier side through sendMsg.
 */
package com.selbelor.modules.material.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.material.entity.MaterialInfoChangeHead;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.MaterialInfoChangeHeadMapper;
import com.selbelor.modules.material.mapper.MaterialInfoChangeItemMapper;
import com.selbelor.modules.material.service.MaterialInfoChangeHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 商品数据维护变更审批回调
 */
@Service
public class MaterialInfoChangAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(MaterialInfoChangAuditOptCallBackServiceImpl.class);

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Resource
    private MaterialInfoChangeHeadMapper materialInfoChangeHeadMapper;
    @Resource
    private MaterialInfoChangeItemMapper materialInfoChangeItemMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private MaterialInfoChangeHeadService materialInfoChangeHeadService;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in supplierInfoChangAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        // Only the first item is read. If the head has no items, validation is skipped and the
        // status update and notifications still run.
        List<MaterialInfoChangeItem> changeItemList = materialInfoChangeItemMapper.selectByMainId(inputParamVO.getBusinessId());
        if(!CollectionUtils.isEmpty(changeItemList)){
            MaterialInfoChangeItem infoChangeItem = changeItemList.get(0);
            String updateAfterData = infoChangeItem.getUpdateAfterData();
            PurchaseMaterialHeadVO masterDataVO = JSONObject.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);
            checkQuantity(masterDataVO);
            if (masterDataVO!=null) {
                purchaseMaterialHeadService.checkMaterialNumber(masterDataVO);
            }
        }
        updateStatus(inputParamVO, outputParamVO);
        // Each entry is an underscore-joined key that parameterAssemble splits. For example,
        // "x_1001_t9_p7" gives sub-account "1001", task "t9" and process instance "p7".
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            MqUtil.sendBusMsg(TenantContext.getTenant(), "materialInfoChange", "submitAudit", msgParamsVO);
        }
    }

    /**
     * Throws ELSBootException to block submission when the unit rows fail either the zero-value
     * check or the duplicate-unit-name check. With no unit rows, nothing is checked.
     */
    private void checkQuantity(PurchaseMaterialHeadVO purchaseMaterialHeadPage) {
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList())){
            // Because the ternary binds looser than &&, a row is kept (and so rejected) when its
            // pack size compares equal to zero. The only exception is when the base quantity is
            // non-zero and the pack size is null; that case yields false.
            List<PurchaseMaterialUnit> collect = purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList().stream().filter(x -> x.getBaseUnitQty().compareTo(BigDecimal.ZERO) != CommonConstant.DEL_FLAG_0.intValue() && x.getPackSize() == null ? false : x.getPackSize().compareTo(BigDecimal.ZERO) == CommonConstant.DEL_FLAG_0.intValue()).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(collect)){
                throw new ELSBootException("基本单位数量、包装大小值不能填0");
            }
            // Only rows that have an object unit and whose dtlUseStatus is not "2" take part in
            // the uniqueness check. Rows with status "2" may therefore repeat a unit name.
            List<PurchaseMaterialUnit> collect1 = purchaseMaterialHeadPage.getPurchaseMaterialMeterUnitList().stream().filter(x -> StringUtils.isNotEmpty(x.getObjectUnit())).filter(x -> !"2".equals(x.getDtlUseStatus())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(collect1)){
                // Grouping by unit name means any group with two or more rows is a duplicate. For
                // example, two active rows with unit "box" form one group of size 2 and throw.
                Map<String, List<PurchaseMaterialUnit>> collect2 = collect1.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getObjectUnit));
                for (String key:collect2.keySet()) {
                    if (collect2.get(key).size() > 1){
                        throw new ELSBootException("存在单位名称相同的包装单位行，请修改再提交");
                    }
                }
            }
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only a finished audit applies the change to the material master. Every other status just
        // forwards the task to the next auditors in the else branch.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MaterialInfoChangeHead head = materialInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
            // A fresh entity is used so that only the workflow fields, plus the dataVersion copied
            // from the loaded row, are set for updateById.
            MaterialInfoChangeHead changeHead = new MaterialInfoChangeHead();
            changeHead.setId(inputParamVO.getBusinessId());
            changeHead.setAuditStatus(outputParamVO.getAuditStatus());
            changeHead.setFlowId(outputParamVO.getProcessRootId());
            changeHead.setWorkFlowType(outputParamVO.getBpmnType());
            changeHead.setDataVersion(head.getDataVersion());
            materialInfoChangeHeadMapper.updateById(changeHead);

            // 查询item数据
            List<MaterialInfoChangeItem> changeItemList = materialInfoChangeItemMapper.selectByMainId(changeHead.getId());
            MaterialInfoChangeItem infoChangeItem = changeItemList.get(0);
            String updateAfterData = infoChangeItem.getUpdateAfterData();
            PurchaseMaterialHeadVO masterDataVO = JSONObject.parseObject(updateAfterData, PurchaseMaterialHeadVO.class);
            // 商品主表
            PurchaseMaterialHeadVO purchaseMaterialHead = new PurchaseMaterialHeadVO();
            // Spring's copyProperties copies each property whose name and type match. The VO
            // fields therefore populate both the main entity and the extension entity.
            BeanUtils.copyProperties(masterDataVO,purchaseMaterialHead);
            // 扩展表
            PurchaseMaterialHeadExtends purchaseMaterialHeadExtends = new PurchaseMaterialHeadExtends();
            BeanUtils.copyProperties(masterDataVO,purchaseMaterialHeadExtends);

            String elsAccount = TenantContext.getTenant();
            purchaseMaterialHead.setElsAccount(elsAccount);
            purchaseMaterialHead.setBlocDel("0");
            BeanUtils.copyProperties(masterDataVO,purchaseMaterialHeadExtends);
            // Supplier info is copied last, so its matching properties overwrite those taken from
            // the VO itself. Spring's copyProperties rejects a null source, so supplierInfo must
            // be present.
            BeanUtils.copyProperties(masterDataVO.getSupplierInfo(),purchaseMaterialHeadExtends);

            // 验收标准
            if (Objects.nonNull(masterDataVO.getDeliverInfo())) {
                purchaseMaterialHeadExtends.setAcceptanceStandard(masterDataVO.getDeliverInfo().getAcceptanceStandard());
            }

            // 特殊商品表
            PurchaseMaterialHeadExtendKnowledge knowledge = masterDataVO.getKnowledge();
            // Special-product fields are merged into the knowledge object taken from the VO, and
            // that same object is then passed to updateMain.
            if (Objects.nonNull(knowledge)){
                BeanUtils.copyProperties(masterDataVO.getSpecial(),knowledge);
            }

            // 售后、渠道、供应商信息
            PurchaseMaterialHeadExtendOther other = masterDataVO.getOther();
            // After-sales, channel and supplier info are layered onto the other object in that
            // order, so later sources win on overlapping property names.
            if (Objects.nonNull(other)) {
                BeanUtils.copyProperties(masterDataVO.getAfterSales(),other);
                BeanUtils.copyProperties(masterDataVO.getChannel(),other);
                BeanUtils.copyProperties(masterDataVO.getSupplierInfo(),other);
            }
            // 设置审批PK和创建人信息
            PurchaseMaterialHead data = purchaseMaterialHeadService.getById(masterDataVO.getHeadId());
            // When the stored material exists, its creator fields and id are kept, so updateMain
            // works on that row with its original audit trail. Otherwise the id copied from the VO
            // stays in place.
            if (Objects.nonNull(data)){
                purchaseMaterialHead.setCreateBy(data.getCreateBy());
                purchaseMaterialHead.setCreateById(data.getCreateById());
                purchaseMaterialHead.setCreateTime(data.getCreateTime());

                purchaseMaterialHead.setId(masterDataVO.getHeadId());
            }

            // 通用消息实体构建回调通知
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // Tells the original submitter that the change passed, using the audit-pass template.
            MqUtil.sendBusMsg(TenantContext.getTenant(), "materialInfoChange", "auditPass", msgParamsVO);
            List<String> list = new ArrayList<>();
            // The change head's target account is the only supplier account handed to sendMsg.
            list.add(head.getToElsAccount());
            // 推送给ERP
            MaterialInfoChangeHead head11 = materialInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
            try {
                // An ERP push failure is caught and recorded on the head as interface status "2"
                // with the message. Because the exception does not propagate, the local master
                // update below still runs and the transaction is not rolled back by it.
                materialInfoChangeHeadService.pushDataToERP(purchaseMaterialHead, head11, purchaseMaterialHeadExtends, masterDataVO.getPurchaseMaterialMeterUnitList(), true);
            } catch (Exception e) {
                log.error("商品主数据信息变更审批推送erp异常" + e.getMessage());
                head11.setInterfaceStatus("2");
                head11.setInterfaceMessage(e.getMessage());
                materialInfoChangeHeadMapper.updateById(head11);
            }
            // Writes the approved snapshot, with its item, unit, operational, qualification and
            // attachment lists, into the material master through the service.
            purchaseMaterialHeadService.updateMain(purchaseMaterialHead,purchaseMaterialHeadExtends,masterDataVO.getPurchaseMaterialItemList(),masterDataVO.getPurchaseMaterialMeterUnitList(),
                    masterDataVO.getPurchaseMaterialOperationalInformationList(),knowledge,other,masterDataVO.getQt(),masterDataVO.getPurchaseAttachments());
            // The supplier message carries the updated material as its business object and an
            // empty URL parameter.
            sendMsg(head.getElsAccount(), list, purchaseMaterialHead, "", "materialInfoChange", "auditPass");
        }else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                // For BPMN-type workflows the operation becomes the workflow type followed by
                // "_submitAudit", which selects a different message template key.
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), "materialInfoChange",operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is written first, so the head re-read below, which is used for both messages,
        // reflects the rejection.
        updateStatus(inputParamVO, outputParamVO);
        MaterialInfoChangeHead head = materialInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "materialInfoChange", "auditReject", msgParamsVO);

        List<String> list = new ArrayList<>();
        list.add(head.getToElsAccount());
        sendMsg(head.getElsAccount(), list, head, "", "materialInfoChange", "auditReject");

    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancellation only records the new status and reason, and sends no notifications.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Shared by start, reject and cancel. It writes the audit status, flow id and workflow type,
     * then hands the head to rejectedById.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        MaterialInfoChangeHead head = materialInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        materialInfoChangeHeadMapper.updateById(head);
        // The opinion is set after updateById, so that update does not include it; only
        // rejectedById receives the reason.
        head.setRejectReason(outputParamVO.getOpinion());
        materialInfoChangeHeadService.rejectedById(head);
    }

    /**
     * Builds one message for a single receiver. It holds the receiver's sub-account, template
     * parameters taken from the change head with dictionary text filled in, and per-receiver
     * parameters keyed by the current tenant.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 设置消息发送账号及模板、通过、驳回的回调地址
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The second underscore-separated segment of the account key names the sub-account, so the
        // key must contain at least one underscore.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 审批通过和驳回的回调地址

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 设置模板参数信息
        String headId = inputParamVO.getBusinessId();
        MaterialInfoChangeHead head = materialInfoChangeHeadMapper.selectById(headId);
        Result<?> result = Result.ok(head);
        ((DictAspect)SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
        // The cast relies on parseDictText having replaced the wrapped head with a JSONObject.
        // Round-tripping it through JSON.parse yields a mutable map for the template variables.
        JSONObject jsonObject = (JSONObject)result.getResult();
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 设置个性化参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is still in progress, the receiver gets the business id and type plus
        // the optional task and process ids from the account key. Otherwise only the head id is
        // passed.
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
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * Notifies the supplier contacts returned for the given accounts. Any failure is logged and
     * swallowed, so messaging problems never fail the audit callback.
     */
    private void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            // 获取供应商联系人信息
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = (CoreInvokeSupplierRpcService) SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);

            JSONObject msgObj = new JSONObject();
            // A generated id gives each message its own key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // One receive entry is built per supplier account returned by the contact lookup, and
            // each entry carries that account's contact list as a JSON array.
            for (String toElsAccount : receiverMap.keySet()) {
                // 接收供应商联系人信息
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
