/*
 * Handles the workflow engine's start, approve, reject and withdraw callbacks for a purchase
 * material-flow request. Each callback first copies the engine's audit status, flow id and
 * workflow type onto the purchase head and onto its linked sale head. It then queues bus messages
 * to the submitter or the next auditors, and mirrors the step into DingTalk to-dos. When the final
 * approval lands and the head is marked "0" for isSubAccount, it also creates a sub-account under
 * the target ELS account. A Redis flag keyed by business id stops that account from being created
 * twice.
 */
package com.selbelor.modules.materialFlow.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.extend.api.service.AccountRpcServiceExt;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.vo.PurchaseMaterialFlowHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.Message;
import org.springframework.stereotype.Service;

/**
 * 流向申请单审批服务扩展
 *
 */
@Service
public class PurchaseMaterialFlowAuditServiceImpl  implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(com.selbelor.modules.materialFlow.service.impl.PurchaseMaterialFlowAuditServiceImpl.class);
    /**
     * Prefix shared by every log line in this class, so the four callbacks can be told apart in
     * the logs.
     */
    static String LOG_KEY = "流向申请单审批==>PurchaseMaterialFlowAuditServiceImpl::";


    @Autowired
    private PurchaseMaterialFlowHeadService purchaseMaterialFlowHeadService;

    @Autowired
    private AccountRpcService accountRpcService;

    @Autowired
    private AccountRpcServiceExt accountRpcServiceExt;

    @Autowired
    private DingTalkFlowDaiBanService dingTalkFlowDaiBanService;
    @Autowired
    private Consumer<Message<String>> inputReg;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Runs when an audit is submitted. It records the new status, notifies the next auditors with
     * a submit operation, and opens DingTalk to-dos for them.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info(LOG_KEY + "审批开始");
        purchaseMaterialFlowHeadService.queryById(inputParamVO.getBusinessId());
        updateAuditStatus(inputParamVO, outputParamVO);
        // The operation name selects the message template. BPMN flows get their type value
        // prefixed, giving "<bpmnType>_submitAudit", while other flow types use the plain
        // "submitAudit".
        String operataion = "submitAudit";

        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_submitAudit";
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
        //钉钉待办
        dingTalkFlowDaiBanService.startDdFlowDaiBanCallBack(
                inputParamVO.getTaskId(), inputParamVO.getBusinessId(), inputParamVO.getAuditSubject(),
                inputParamVO.getAuditSubject(), outputParamVO.getNextAuditUserList(),
                DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getValue(),
                DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getUrl()
                );

    }
    /**
     * Shared by all four callbacks. It does nothing when the purchase head no longer exists, so a
     * deleted document causes no update on either side.
     */
    @SrmTransaction
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseMaterialFlowHead purchaseMaterialFlowHead = purchaseMaterialFlowHeadService.getById(inputParamVO.getBusinessId());
        if (purchaseMaterialFlowHead == null) {
            return;
        }
        // A fresh entity holding only the id and the workflow fields is written, rather than the
        // loaded head. Other columns are not copied back from the object that was read.
        PurchaseMaterialFlowHead updateHead = new PurchaseMaterialFlowHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseMaterialFlowHeadService.updateById(updateHead);

        //同时更新对方的状态
        SaleMaterialFlowHead saleMaterialFlowHead = new SaleMaterialFlowHead();
        // The sale head is addressed through the purchase head's relationId, so both documents
        // show the same flow id, status and workflow type.
        saleMaterialFlowHead.setId(purchaseMaterialFlowHead.getRelationId());
        saleMaterialFlowHead.setFlowId(outputParamVO.getProcessRootId());
        saleMaterialFlowHead.setAuditStatus(outputParamVO.getAuditStatus());
        saleMaterialFlowHead.setWorkFlowType(outputParamVO.getBpmnType());
        // The sale service is fetched from the Spring context on each call rather than injected as
        // a field.
        SaleMaterialFlowHeadService bean = SpringContextUtils.getBean(SaleMaterialFlowHeadService.class);
        bean.updateById(saleMaterialFlowHead);
    }

    /**
     * Runs on each approval step. A finished audit notifies the submitter with "auditPass". A
     * still-running audit notifies the next auditors exactly as a submit would. Sub-account
     * creation only happens on the finishing step.
     */
    @Override
    @SrmTransaction
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info(LOG_KEY + "审批通过");
        // One key per business id, used as a guard so a repeated finish callback for the same
        // document does not create a second sub-account.
        String redisKey ="srm:sys:visit:create:subAccount:" + auditInputParamDTO.getBusinessId();
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            //审批结束
            sendMsg(auditInputParamDTO, auditOutputParamDTO, "auditPass");
        } else {
            //审批中 继续发起下一步
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_submitAudit";
            }
            sendMsg(auditInputParamDTO, auditOutputParamDTO, operataion);
        }
        // The head is re-read after updateAuditStatus, so the isSubAccount, password and
        // relationId checks below use current data.
        PurchaseMaterialFlowHead purchaseMaterialFlowHead = purchaseMaterialFlowHeadService.getById(auditInputParamDTO.getBusinessId());
        // All of the following must hold: the head exists, isSubAccount is "0", the audit status
        // is AUDIT_FINISH, and the Redis flag is absent or empty. When any of them fails, only the
        // DingTalk step below runs.
        if (purchaseMaterialFlowHead != null && "0".equals(purchaseMaterialFlowHead.getIsSubAccount())
                && AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus()) && (redisUtil.get(redisKey)==null||
                StringUtils.isEmpty(redisUtil.get(redisKey).toString()))) {
            // A blank password is replaced by a fixed default before hashing. That same plain
            // value is later copied to the sale head.
            if (StringUtils.isEmpty(purchaseMaterialFlowHead.getPassword())) {
                purchaseMaterialFlowHead.setPassword("123456");
            }

            //生成子账号
            String subAccount = "";
            // Only existing sub-accounts whose name starts with the target ELS account take part
            // in numbering.
            List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(purchaseMaterialFlowHead.getToElsAccount());
            Stream<String> stringStream = allByAccount.stream().filter(it->it.getSubAccount().startsWith(purchaseMaterialFlowHead.getToElsAccount())).sorted(Comparator.comparing(ElsSubAccountDTO::getCreateTime).reversed()).map(ElsSubAccountDTO::getSubAccount);
            // Counting ends this first stream. A second, identical stream is built below to fetch
            // the newest entry.
            long count = stringStream.count();
            if (count > 0) {
                // Entries are ordered newest first by createTime, not by number, so the
                // sub-account created most recently sets the next number.
                Optional<String> optional = allByAccount.stream().filter(it->it.getSubAccount().startsWith(purchaseMaterialFlowHead.getToElsAccount())).sorted(Comparator.comparing(ElsSubAccountDTO::getCreateTime).reversed()).map(ElsSubAccountDTO::getSubAccount).findFirst();
                if (optional.isPresent()) {
                    String dbMaxSubAccount = optional.get();
                    // The ELS account text is removed to leave the numeric suffix. For example,
                    // account "100" with newest sub-account "1003" leaves "3", which becomes
                    // "1004".
                    String serialNumber = dbMaxSubAccount.replace(purchaseMaterialFlowHead.getToElsAccount(), "");
                    // parseInt throws when the remaining suffix is not a plain integer, and that
                    // exception ends the callback.
                    int i = Integer.parseInt(serialNumber) + 1;
                    subAccount = purchaseMaterialFlowHead.getToElsAccount() + i;
                }
            } else {
                // When no sub-account exists yet, numbering starts at 1, so account "100" gets
                // "100" + "1" = "1001".
                subAccount = purchaseMaterialFlowHead.getToElsAccount() + "1";
            }
            //创建子账号并分配角色
            com.selbelor.modules.extend.api.dto.ElsSubAccountDTO subAccountDTO = new com.selbelor.modules.extend.api.dto.ElsSubAccountDTO();
            subAccountDTO.setSubAccount(subAccount);
            subAccountDTO.setElsAccount(purchaseMaterialFlowHead.getToElsAccount());
            subAccountDTO.setCreateTime(new Date());
            // An eight-character random salt is stored with the account and fed into the hash
            // below.
            String salt = ConvertUtils.randomGen(8);
            subAccountDTO.setSalt(salt);
            // The hash input combines the "elsAccount_subAccount" login name, the plain password
            // and the salt. Changing any of the three changes the stored hash.
            String password = PasswordUtil.encrypt(
                    subAccountDTO.getElsAccount() + "_" + subAccountDTO.getSubAccount(),
                    purchaseMaterialFlowHead.getPassword(), subAccountDTO.getSalt());
            subAccountDTO.setPassword(password);
            // The account is created with status 1 and not deleted (DEL_FLAG_0).
            subAccountDTO.setStatus(1);
            subAccountDTO.setRealname(purchaseMaterialFlowHead.getRealname());
            subAccountDTO.setDeleted(CommonConstant.DEL_FLAG_0);

            //子账号的有效期是下一年的年初

            // 获取当前年份
            int year = DateUtil.year(new Date());
            // 下一年的年初日期
            year = year + 1;
            // Validity ends at the start of the following year: approval in year N gives
            // N+1-01-01.
            DateTime dateTime = DateUtil.parse(year + "-01-01", "yyyy-MM-dd");
            subAccountDTO.setAccountValidityDate(dateTime);
            // The account is created and bound to one fixed role id in a single remote call.
            accountRpcServiceExt.addUserWithRole(subAccountDTO, "1738029797203922946");

            // The generated name is saved on the purchase head. This full-entity update also
            // stores any default password set above.
            purchaseMaterialFlowHead.setSubAccount(subAccount);
            purchaseMaterialFlowHeadService.updateById(purchaseMaterialFlowHead);
            //同步销售方单据的子账号和密码
            SaleMaterialFlowHead saleMaterialFlowHead = new SaleMaterialFlowHead();
            // The sale head, found through relationId, receives the same sub-account name and
            // plain password.
            saleMaterialFlowHead.setId(purchaseMaterialFlowHead.getRelationId());
            saleMaterialFlowHead.setPassword(purchaseMaterialFlowHead.getPassword());
            saleMaterialFlowHead.setSubAccount(subAccount);

            SaleMaterialFlowHeadService bean = SpringContextUtils.getBean(SaleMaterialFlowHeadService.class);
            bean.updateById(saleMaterialFlowHead);
            //标记已创建子账号，7天内不重复创建
            String flag = "1";
            // The expiry is 3600000 × 24 × 7 = 604,800,000, which is seven days counted in
            // milliseconds.
            redisUtil.set(redisKey, flag, 3600000L * 24 * 7);
        }
        //钉钉待办

        dingTalkFlowDaiBanService.completeDdFlowDaiBanCallBack(
                auditInputParamDTO.getTaskId(), auditInputParamDTO.getBusinessId(), auditInputParamDTO.getAuditSubject(),
                auditInputParamDTO.getAuditSubject(), auditOutputParamDTO.getNextAuditUserList(),
                auditOutputParamDTO.getAuditStatus(), auditOutputParamDTO.getOpinion(),
                DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getValue(),
                DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getUrl()
        );
    }

    /**
     * Runs on rejection. It records the status, and sendMsg sends "auditReject" to the submitter
     * when the status is AUDIT_REJECT. It then closes the DingTalk to-dos.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info(LOG_KEY + "审批拒绝");

        updateAuditStatus(inputParamVO, outputParamVO);

        //审批拒绝
        sendMsg(inputParamVO, outputParamVO, "auditReject");


        //钉钉待办
        dingTalkFlowDaiBanService.rejectDdFlowDaiBanCallBack(
                inputParamVO.getTaskId(), inputParamVO.getBusinessId(), inputParamVO.getAuditSubject(),
                inputParamVO.getAuditSubject(), outputParamVO.getNextAuditUserList(),
                outputParamVO.getAuditStatus(), DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getValue(),
                DingTalkFlowTypeEnum.PRODUCT_ACCESS_HEAD_RPC_ADAPTER.getUrl());
    }

    /**
     * Runs on withdrawal. Only the statuses and the DingTalk to-dos are updated, and no bus
     * message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        log.info(LOG_KEY + "审批撤回");
        updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
        //钉钉待办
        dingTalkFlowDaiBanService.cancelDdFlowDaiBanCallBack(
                auditInputParamDTO.getBusinessId(), auditInputParamDTO.getAuditSubject(),
                auditInputParamDTO.getAuditSubject(), auditOutputParamDTO.getNextAuditUserList()
        );
    }

    /**
     * Returns the head view as JSON with dictionary codes turned into display text, or null when
     * no record exists for the id.
     */
    public JSONObject getDataById(String id) {
        PurchaseMaterialFlowHeadVO purchaseMaterialFlowHeadVO = purchaseMaterialFlowHeadService.queryById(id);
        if (purchaseMaterialFlowHeadVO == null) {
            return null;
        }
        Result<?> result = Result.ok(purchaseMaterialFlowHeadVO);
        DictAspect bean = SpringContextUtils.getBean(DictAspect.class);
        bean.parseDictText(result);
        // The cast depends on parseDictText having replaced the Result payload with a JSONObject.
        return (JSONObject) result.getResult();
    }

    /**
     * Messages go out under the current tenant with the "enquiry" category. The audit status
     * decides whether the single submitter or each next auditor receives one.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        // Finished and rejected audits have no next auditor, so only the submitter is told.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
                AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            //发送给申请人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
        } else {
            //发送给下一审批人
            List<String> accountList = outputParamVO.getNextAuditUserList();
            // Each auditor gets a separate message carrying their own task data. An empty list
            // sends nothing, and a null list throws when the loop starts.
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
            }
        }
    }

    /**
     * Builds one message for one recipient. The account string is split on "_": index 1 is the
     * sub-account, 2 is the task id and 3 is the process instance id. For example,
     * "100_1001_t9_p5" yields 1001, t9 and p5.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // A string without "_" has no index 1, and this split throws.
        ElsSubAccountDTO subAccount = accountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        PurchaseMaterialFlowHeadVO headVO = purchaseMaterialFlowHeadService.queryById(headId);
        Result<?> result = Result.ok(headVO);
        DictAspect bean = SpringContextUtils.getBean(DictAspect.class);
        bean.parseDictText(result);

        JSONObject jsonObject = (JSONObject) result.getResult();
        // The dictionary-translated head fields become template parameters. The recipient name and
        // the external pass and reject links are added to them.
        Map<String, Object> paramMap = JSON.parseObject(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        paramObj.put("Id", inputParamVO.getBusinessId());
        // Task and process ids are added only when the account string carries them, so "100_1001"
        // produces neither.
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
