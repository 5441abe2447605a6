/*
 * Handles workflow callbacks for a supplier access qualification review head. On start,
 * completion, rejection and withdrawal it writes the head's status fields through the head
 * service, and it notifies users by sending bus messages through MqUtil. When a review finishes,
 * callbackForSupplierMaster updates the supplier master data and related custom records according
 * to the head's template name. completeCallBack then pushes the returned master data to IFS and to
 * OA and records each outcome on the head. parameterAssemble builds the per-recipient message
 * payload used by every notifying callback, and the tenant is read from TenantContext on each
 * call.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.common.utils.KMFormatUtils;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultBaseHeadDTO;
import com.selbelor.modules.extend.api.dto.oa.result.KmBaseRespDTO;
import com.selbelor.modules.supplier.api.impl.SupplierPushData2IFSService;
import com.selbelor.modules.supplier.api.impl.SupplierPushData2OaService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.IFSCodeGeneratorService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewSupportItemService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean implementing AuditOptCallBackService; callbacks keep no per-request state in fields,
 * and all data flows through the DTO arguments and the database.
 */
@Service
public class SupplierAccessMgmtQuareAuditOptCallBackServiceImpl implements AuditOptCallBackService {


    private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtQuareAuditOptCallBackServiceImpl.class);

     @Autowired
     private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;

     @Autowired
    private SupplierMasterDataService supplierMasterDataService;

     @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

     /**
      * Supplies supplier codes for the purchase-template branch when master data has none.
      */
     @Autowired
    private IFSCodeGeneratorService ifsCodeGeneratorService;

     @Autowired
     private SupplierAccessMgmtQuareviewSupportItemService supplierAccessMgmtQuareviewSupportItemService;
     @Autowired
     private SupplierMasterCustom1Service supplierMasterCustom1Service;

    @Autowired
    private InterfaceUtil interfaceUtil;

    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    @Autowired
    private SupplierPushData2OaService supplierPushData2OaService;

    @Autowired
    private SupplierPushData2IFSService supplierPushData2IFSService;

    @Autowired
    private SupplierMasterCustom4Service supplierMasterCustom4Service;

    /**
     * Supplies the outErpSerial sequence value used to build outsourcing supplier codes.
     */
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;
    /**
     * 启动流程回调
     *
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info("come in supplierAccessMgmtQuareAuditOptCallBackServiceImpl to startCallBack："+auditInputParamDTO.getBusinessId());
        // Persists the audit status, flow id and workflow type before anyone is notified; if the
        // flow is already finished at start, updateStatus also sets status to 2.
        this.updateStatus( auditInputParamDTO, auditOutputParamDTO , auditOutputParamDTO.getAuditStatus());
        // One message per pending auditor; each entry is an underscore-separated token that
        // parameterAssemble parses for the account, task id and process instance id.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble( auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";
            // For BPMN flows the operation is prefixed with the flow type, so a type value v gives
            // "v_submitAudit"; other flows keep plain submitAudit.
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType()+"_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审批完成回调
     *
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info("come in supplierAccessMgmtQuareAuditOptCallBackServiceImpl to completeCallBack："+auditInputParamDTO.getBusinessId());
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead;
        // Only the finished status triggers master data changes and external pushes; any other
        // status notifies the next auditors and leaves the head untouched.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())){
            log.info("supplierAccessMgmtQuareAuditOptCallBackServiceImpl AUDIT_FINISH："+auditInputParamDTO.getBusinessId());
            // 更新审核端状态以及主档状态
            SupplierMasterData supplierMasterData = this.callbackForSupplierMaster(auditInputParamDTO, auditOutputParamDTO);
            // 仅审核完成时才更新状态
            supplierAccessMgmtQuareviewHead = supplierAccessMgmtQuareviewHeadService.getById(auditInputParamDTO.getBusinessId());
            supplierAccessMgmtQuareviewHead.setQuareviewStatus(auditOutputParamDTO.getAuditStatus());
            supplierAccessMgmtQuareviewHead.setStatus("2");

            // callbackForSupplierMaster sets ExtendField to "1" in memory when it created a
            // purchase supplier code or made an outsourcing supplier qualified; otherwise both
            // return states become 3 and nothing is pushed.
            if (supplierMasterData != null && "1".equals(supplierMasterData.getExtendField())) {
                // A push runs only while the state is 0, so a head already marked 1 for success or
                // 2 for failure is not pushed again here; rspCode 0 counts as success and the
                // response message is stored either way.
                if ("0".equals(supplierAccessMgmtQuareviewHead.getIfsReturnState())) {
                    IFSResultBaseHeadDTO ifsResultBaseHeadDTO = supplierPushData2IFSService.syncMasterData2IFS(supplierMasterData);
                    if("0".equals(ifsResultBaseHeadDTO.getRspCode())) {
                        supplierAccessMgmtQuareviewHead.setIfsReturnState("1");
                        supplierAccessMgmtQuareviewHead.setIfsInterfaceMsg(ifsResultBaseHeadDTO.getRspMsg());
                    } else {
                        supplierAccessMgmtQuareviewHead.setIfsReturnState("2");
                        supplierAccessMgmtQuareviewHead.setIfsInterfaceMsg(ifsResultBaseHeadDTO.getRspMsg());
                    }
                }

                // Same guard for OA: code 0000 is recorded as 1, any other code as 2, and the
                // response description is stored on the head.
                if ("0".equals(supplierAccessMgmtQuareviewHead.getOaReturnState())) {
                    KmBaseRespDTO kmBaseRespDTO = this.syncMasterData2OA(supplierMasterData);
                    if ("0000".equals(kmBaseRespDTO.getCode())) {
                        supplierAccessMgmtQuareviewHead.setOaReturnState("1");
                        supplierAccessMgmtQuareviewHead.setOaInterfaceMsg(kmBaseRespDTO.getDesc());
                    } else {
                        supplierAccessMgmtQuareviewHead.setOaReturnState("2");
                        supplierAccessMgmtQuareviewHead.setOaInterfaceMsg(kmBaseRespDTO.getDesc());
                    }
                }
            }else{
                // 3 records that no push applied to this review.
                supplierAccessMgmtQuareviewHead.setOaReturnState("3");
                supplierAccessMgmtQuareviewHead.setIfsReturnState("3");
            }
            // Written once after both pushes, so both return states and both interface messages
            // are saved together with status 2.
            supplierAccessMgmtQuareviewHeadService.updateById(supplierAccessMgmtQuareviewHead);
            // 通知需求人
            MsgParamsVO msgParamsVO = parameterAssemble( auditInputParamDTO, auditOutputParamDTO, auditOutputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        }else {
            // Not finished: the same next-auditor notification as startCallBack, with no change to
            // the head.
            for (String account : auditOutputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble( auditInputParamDTO, auditOutputParamDTO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                    operataion = auditOutputParamDTO.getBpmnType()+"_"+operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }

    }

    /**
     * 审批不通过回调
     *
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info("come in supplierAccessMgmtQuareAuditOptCallBackServiceImpl to rejectCallBack："+auditInputParamDTO.getBusinessId());
        // Sparse entity carrying only the id and changed fields; MyBatis-Plus updateById skips
        // null fields by default, so other columns keep their values.
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
        supplierAccessMgmtQuareviewHead.setId(auditInputParamDTO.getBusinessId());
        supplierAccessMgmtQuareviewHead.setQuareviewStatus(auditOutputParamDTO.getAuditStatus());
        // Rejection resets status, site inspection status and sample check status to 0 while
        // storing the reject audit status.
        supplierAccessMgmtQuareviewHead.setStatus("0");
        supplierAccessMgmtQuareviewHead.setSiteInspectionStatus("0");
        supplierAccessMgmtQuareviewHead.setSampleCheckStatus("0");
        supplierAccessMgmtQuareviewHeadService.updateById(supplierAccessMgmtQuareviewHead);

        // 通知
        MsgParamsVO msgParamsVO = parameterAssemble( auditInputParamDTO, auditOutputParamDTO, auditOutputParamDTO.getSubmitUser());
        // Uses a fixed business type string rather than the one on the input DTO.
        MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmtQuareview", "auditReject", msgParamsVO);
    }

    /**
     * 撤回回调
     *
     * @param auditInputParamDTO
     * @param auditOutputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info("come in supplierAccessMgmtQuareAuditOptCallBackServiceImpl to cancelCallBack："+auditInputParamDTO.getBusinessId());
        // 清空审核状态
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
        supplierAccessMgmtQuareviewHead.setId(auditInputParamDTO.getBusinessId());
        supplierAccessMgmtQuareviewHead.setQuareviewStatus("");
        supplierAccessMgmtQuareviewHead.setStatus("0");
        supplierAccessMgmtQuareviewHead.setSiteInspectionStatus("0");
        supplierAccessMgmtQuareviewHead.setSampleCheckStatus("0");
        supplierAccessMgmtQuareviewHeadService.updateById(supplierAccessMgmtQuareviewHead);
    }

    /**
     * 获取业务数据
     *
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        SupplierAccessMgmtQuareviewHead head = supplierAccessMgmtQuareviewHeadService.getById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            // The cast on the next line relies on parseDictText leaving a JSONObject with
            // dictionary text in the result.
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject)result.getResult();
            return jsonObject;
        }
        // An unknown id yields null rather than an empty object.
        return null;
    }

    /**
     * Returns the head entity itself, without dictionary translation.
     */
    public SupplierAccessMgmtQuareviewHead getSupplierAccessMgmtQuareviewHeadById(String id) {
        SupplierAccessMgmtQuareviewHead head = supplierAccessMgmtQuareviewHeadService.getById(id);
        return head;
    }



    /**
     * Writes audit status, flow id and workflow type onto the head with the business id; status
     * becomes 2 only for a finished audit and is otherwise left as stored. The status written
     * comes from the output DTO.
     */
    public void updateStatus( AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO , String  quareviewStatus) {
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
        supplierAccessMgmtQuareviewHead.setId(inputParamVO.getBusinessId());
        supplierAccessMgmtQuareviewHead.setQuareviewStatus(outputParamVO.getAuditStatus());
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            supplierAccessMgmtQuareviewHead.setStatus( "2");
        }
        supplierAccessMgmtQuareviewHead.setFlowId(outputParamVO.getProcessRootId());
        supplierAccessMgmtQuareviewHead.setWorkFlowType(outputParamVO.getBpmnType());
        supplierAccessMgmtQuareviewHeadService.updateById(supplierAccessMgmtQuareviewHead);
    }


    /**
     * Applies approval effects chosen by the head's template name and returns the master data so
     * completeCallBack can decide on pushes; any other template name changes nothing and returns
     * null.
     */
    public SupplierMasterData callbackForSupplierMaster(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 审核通过后业务逻辑放在这个方法
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = supplierAccessMgmtQuareviewHeadService.getById(inputParamVO.getBusinessId());
        if ("采购资质审查".equals(supplierAccessMgmtQuareviewHead.getTemplateName())) {
            // 更新供应商档案状态
            SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(supplierAccessMgmtQuareviewHead.getElsAccount(), supplierAccessMgmtQuareviewHead.getToElsAccount());
            List<SupplierAccessMgmtQuareviewSupportItem> supplierAccessMgmtQuareviewSupportItemList = supplierAccessMgmtQuareviewSupportItemService.selectByMainId(supplierAccessMgmtQuareviewHead.getId());

            // isNeedUpdate avoids a write when nothing changed; pushIfs records that a supplier
            // code was just created.
            boolean isNeedUpdate = false;
            boolean pushIfs = false;
            // A potential supplier is promoted to trial supplier; other purchase statuses stay as
            // they are.
            if (SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue().equals(supplierMasterData.getSupplierStatusPurchase())) {
                supplierMasterData.setSupplierStatusPurchase(SupplierStatusEnum.TRIAL_SUPPLIER.getValue());
                isNeedUpdate = true;
            }
            if (supplierMasterData.getSupplierCode() == null ||
                    StringUtils.isEmpty(supplierMasterData.getSupplierCode())) {
                // generateCode receives the person flag, a literal "1" and the support items.
                String ifsCode = ifsCodeGeneratorService.generateCode(supplierMasterData.getIsPerson(),"1",supplierAccessMgmtQuareviewSupportItemList);
                supplierMasterData.setSupplierCode(ifsCode);
                isNeedUpdate = true;
                pushIfs = true;
            }
            if (isNeedUpdate) {
                supplierMasterDataService.updateById(supplierMasterData);
                if (pushIfs) {
                    // Set after the update, so the flag marks the returned object for
                    // completeCallBack without being part of that write.
                    supplierMasterData.setExtendField("1");
                }
            }

            // Collects the support items' material codes; duplicates collapse and membership
            // checks below are constant time.
            Set<String> supplierScope = new HashSet<>();
            for (SupplierAccessMgmtQuareviewSupportItem supplierAccessMgmtQuareviewSupportItem : supplierAccessMgmtQuareviewSupportItemList) {
                supplierScope.add(supplierAccessMgmtQuareviewSupportItem.getMaterialCode());
            }

            //更新供应商物料分类供应商准入状态
            List<SupplierMasterCustom1> supplierMasterCustom1List = supplierMasterCustom1Service.getByAccount(supplierAccessMgmtQuareviewHead.getToElsAccount(), null);
            // Custom1 rows for the supplier account whose fbk1 is one of those codes get
            // hasApproved 1 and are saved one by one; other rows are not changed.
            for (SupplierMasterCustom1 supplierMasterCustom1 : supplierMasterCustom1List) {
                if (supplierScope.contains(supplierMasterCustom1.getFbk1())) {
                    supplierMasterCustom1.setHasApproved("1");
                    supplierMasterCustom1Service.updateById(supplierMasterCustom1);
                }
            }
            return supplierMasterData;
        }else if ("外包资质审查".equals(supplierAccessMgmtQuareviewHead.getTemplateName())) {

            // 确定供应商外包状态
            SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(supplierAccessMgmtQuareviewHead.getElsAccount(), supplierAccessMgmtQuareviewHead.getToElsAccount());
            String isOneSupplier =  supplierAccessMgmtQuareviewHead.getIsOneSupplier();
            // With isOneSupplier 1 the supplier becomes qualified for outsourcing, getting a code
            // if it has none; otherwise a sourcing supplier moves to option supplier and any other
            // status is left alone.
            if ("1".equals(isOneSupplier)){

                if (StringUtils.isEmpty(supplierMasterData.getSupplierCode())) {
                    // The code is "1", then the next outErpSerial value, then "Q"; a next value of
                    // 0007 gives 10007Q.
                    String code = "1" + invokeBaseRpcService.getNextCode("outErpSerial", null) +"Q";
                    supplierMasterData.setSupplierCode(code);
                }
                supplierMasterData.setSupplierStatusOutsource(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                supplierMasterDataService.updateById(supplierMasterData);
                // Marks this object for the IFS and OA pushes in completeCallBack; it is set after
                // updateById and so is not in that write.
                supplierMasterData.setExtendField("1");
            }else if (SupplierStatusEnum.SOURCING_SUPPLIER.getValue().equals(supplierMasterData.getSupplierStatusOutsource())){
                supplierMasterData.setSupplierStatusOutsource(SupplierStatusEnum.OPTION_SUPPLIER.getValue());
                supplierMasterDataService.updateById(supplierMasterData);
            }

            // Category rows are touched only when a first-level category name is present.
            if (!Strings.isNullOrEmpty(supplierAccessMgmtQuareviewHead.getCategoryName())) {

                LambdaQueryWrapper<SupplierMasterCustom4> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(SupplierMasterCustom4::getElsAccount, supplierAccessMgmtQuareviewHead.getToElsAccount());
                // Only the part before the first underscore is compared, so "A01_Steel" matches
                // fbk2 "A01".
                String categoryName1 = supplierAccessMgmtQuareviewHead.getCategoryName().split("_")[0];
                lambdaQueryWrapper.eq(SupplierMasterCustom4::getFbk2, categoryName1);
                if (!Strings.isNullOrEmpty(supplierAccessMgmtQuareviewHead.getCategoryName2())) {
                    String categoryName2 = supplierAccessMgmtQuareviewHead.getCategoryName2().split("_")[0];
                    lambdaQueryWrapper.eq(SupplierMasterCustom4::getFbk3, categoryName2);
                } else {
                    // An absent second-level name requires fbk3 to equal the empty string, which
                    // excludes rows that carry a second level.
                    lambdaQueryWrapper.eq(SupplierMasterCustom4::getFbk3, "");
                }
                if (!Strings.isNullOrEmpty(supplierAccessMgmtQuareviewHead.getCategoryName3())) {
                    String categoryName3 = supplierAccessMgmtQuareviewHead.getCategoryName3().split("_")[0];
                    lambdaQueryWrapper.eq(SupplierMasterCustom4::getFbk4, categoryName3);
                } else {
                    // Same rule for the third level against fbk4.
                    lambdaQueryWrapper.eq(SupplierMasterCustom4::getFbk4, "");
                }

                // All conditions are combined with AND: supplier account plus each category level.
                List<SupplierMasterCustom4> supplierMasterCustom4s = supplierMasterCustom4Service.list(lambdaQueryWrapper);

                if (supplierMasterCustom4s != null && supplierMasterCustom4s.size() > 0) {
                    for (SupplierMasterCustom4 supplierMasterCustom4 : supplierMasterCustom4s) {
                        // Each matching row gets fbk15 set to 1 and is saved individually; no
                        // match means no writes.
                        supplierMasterCustom4.setFbk15("1");
                        supplierMasterCustom4Service.updateById(supplierMasterCustom4);
                    }
                }
            }

            return supplierMasterData;
        }
        return null;
    }

    private KmBaseRespDTO syncMasterData2OA(SupplierMasterData smd) {
        JSONObject resultObj = supplierPushData2OaService.process(smd);
        KmBaseRespDTO kmBaseRespDTO = KMFormatUtils.getRespBodyByJson(resultObj);

        // An OA reply with code 0001 and this exact already-exists description is rewritten to
        // 0000 and SUCCESS, so completeCallBack records an existing counterparty as a successful
        // push.
        if ("系统中已存在该相对方，无法继续创建。".equals(kmBaseRespDTO.getDesc()) && "0001".equals(kmBaseRespDTO.getCode())) {
            kmBaseRespDTO.setCode("0000");
            kmBaseRespDTO.setDesc("SUCCESS");
        }
        return kmBaseRespDTO;
    }

    /**
     * 组装消息接收人参数
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // 消息内容
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 接收人集合
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The token is split on underscores: with two or more parts the second is the account
        // looked up, otherwise the whole token; "x_u01_t9_p3" looks up u01.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length>1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Pass and reject links are built for this recipient from the process root id, business
        // type and business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 消息参数
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        msgParamsVO.setParams(paramMap);
        // 接收人的接收参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // While the audit is in progress the receiver gets business id and type, plus the third
        // token as taskId and the fourth as processInstanceId when present; "x_u01_t9_p3" gives t9
        // and p3. Other states only get the id.
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())){
            paramObj.put("businessId",inputParamVO.getBusinessId());
            paramObj.put("businessType",inputParamVO.getBusinessType());
            if(account.split("_").length>2){
                paramObj.put("taskId",account.split("_")[2]);
            }
            if(account.split("_").length>3){
                paramObj.put("processInstanceId",account.split("_")[3]);
            }
        }else {
            paramObj.put("id",inputParamVO.getBusinessId());
        }
        // Receiver list and receive parameters are both keyed by the current tenant.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
    /**
     * Builds one bus message for the supplier contacts returned by getSupplierContacts and sends
     * it as a JSON string; any exception is logged and not rethrown, so the caller continues.
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try{
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // 根据入参获取接收人参数
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh id per message serves as msgKey.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Each receiverMap key is a target account; its value is serialized and reparsed into
            // a JSONArray of sub accounts, and one entry with the shared url is added per account.
            for (String toElsAccount:receiverMap.keySet()) {
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        }catch (Exception e){
            log.error("sendMsg failed:", e);
        }
    }
}
