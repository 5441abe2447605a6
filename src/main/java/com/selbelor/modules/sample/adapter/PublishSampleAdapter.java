/*
 * Handles the workflow callbacks for purchase sample documents under the bean name
 * "publishSampleAdapter". On start it saves the submitted document back in new status. Every
 * callback then records the flow id and audit status through updateAuditStatus, which first
 * publishes the reloaded document when the audit has finished. Start, complete and reject then
 * send bus messages through sendMsg, which picks the recipients by audit status. parameterAssemble
 * builds each message from the stored header, its items and two audit URLs.
 */
package com.selbelor.modules.sample.adapter;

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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SampleSupplierListService;
import com.selbelor.modules.sample.service.impl.PurchaseSampleHeadServiceImpl;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("publishSampleAdapter")
public class PublishSampleAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Autowired
    private PurchaseSampleItemService purchaseSampleItemService;
    /**
     * Supplier-list service, used only to reload the supplier rows of a finished document.
     */
    @Autowired
    private SampleSupplierListService enquirySupplierListService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // An empty params string is read as "{}", which gives a header with no fields filled in
        // before the checks run.
        String param = StringUtils.isEmpty(inputParamVO.getParams())?"{}":inputParamVO.getParams();
        PurchaseSampleHeadVO headVO = JSONObject.parseObject(param, PurchaseSampleHeadVO.class);
        PurchaseSampleHeadServiceImpl.setHeadParamAndCheck(headVO,true);
        headVO.setSampleStatus(PurchaseSampleStatusEnum.SAMPLE_NEW.getValue());//设置为新建状态
        headVO.setWorkFlowType(outputParamVO.getBpmnType());//工作流类型
        // Publish time and user are cleared, so a resubmitted document no longer shows an earlier
        // publication.
        headVO.setPublishTime(null);//清空发布时间
        headVO.setPublishUser(null);//清空发布人
        purchaseSampleHeadService.updateMain(headVO,headVO.getPurchaseSampleItemList(),headVO.getPurchaseSampleTrackingItemList(),headVO.getSampleSupplierList(),headVO.getPurchaseAttachmentList());
        this.updateAuditStatus(inputParamVO, outputParamVO);
        String operataion = "submitAudit";
        // For the BPMN workflow type the operation becomes "<bpmnType>_submitAudit"; other types
        // keep the plain "submitAudit".
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        this.sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        //审批完成
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            this.sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {//重新提交审批
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            this.sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        this.sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * Cancel only records the flow id and audit status; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null for an unknown id. Otherwise the header is wrapped in a Result so that
        // DictAspect can add dictionary texts, and the cast expects that result to have become a
        // JSONObject.
        PurchaseSampleHead head = purchaseSampleHeadService.getById(id);
        if(head!=null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //审核通过后，修改子表信息
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            PurchaseSampleHeadVO headVO = new PurchaseSampleHeadVO();
            String id = inputParamVO.getBusinessId();
            PurchaseSampleHead dbHead = purchaseSampleHeadService.getById(id);
            BeanUtils.copyProperties(dbHead,headVO);
            List<PurchaseSampleItem> itemList = purchaseSampleItemService.selectByMainId(id);
            headVO.setPurchaseSampleItemList(itemList);
            List<SampleSupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
            headVO.setSampleSupplierList(supplierList);

            //查询附件
            List<PurchaseAttachmentDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
            headVO.setPurchaseAttachmentList(demandList);
            //需要包含附件数据
            purchaseSampleHeadService.publish(headVO);
        }
        // A new head holding only the id, flow id and audit status is used, so none of the other
        // stored fields are loaded for this update. It runs for every callback, finished or not.
        PurchaseSampleHead updateHead = new PurchaseSampleHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseSampleHeadService.updateById(updateHead);
    }

    /**
     * 消息发送
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant comes from the current context, so callbacks must run with the tenant already
        // set.
        String elsAccount = TenantContext.getTenant();

        // Finished and rejected audits are final and reach only the submitter. Otherwise each next
        // approver gets one message, and an empty approver list sends none.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())
                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            //审核终态，只发消息给申请人
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "sample", optType, msgParamsVO);
        } else {
            //未审完，给下个用户发送消息
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "sample", optType, msgParamsVO);
            }
        }
    }

    /**
     * 消息参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {

        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Account strings are split on underscores: index 1 is the sub-account, index 2 the task
        // id and index 3 the process instance id when present. So "T_1001_t7_p9" looks up
        // sub-account "1001" and adds taskId "t7" and processInstanceId "p9". A value with no
        // underscore throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();

        // Both URLs are built from the same four values: the receiver's sub-account, the flow id,
        // the business type and the header id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);

        PurchaseSampleHead head = purchaseSampleHeadService.getById(headId);
        PurchaseSampleHeadVO headVO = new PurchaseSampleHeadVO();
        BeanUtils.copyProperties(head,headVO);
        List<PurchaseSampleItem> itemList = purchaseSampleItemService.selectByMainId(headId);
        headVO.setPurchaseSampleItemList(itemList);
        // The header and its items go through DictAspect as in getDataById. The result is then
        // parsed again into a plain map, so the receiver name and the two URLs can be added beside
        // the document fields.
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();

        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // Routing data for the receiver is keyed by tenant. It holds the business id and type,
        // plus any task and process ids found in the account string.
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

}
