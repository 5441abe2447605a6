/*
 * A one-shot scheduled job that warns suppliers about an upcoming tender step. It reads a JSON
 * parameter written by TenderJobUtil.createJob and copies its check type, process type, step and
 * tenant into thread context. It then loads the effective suppliers of the named subpackage and
 * keeps those whose status fits the check type or step. It sends one bus message to the purchase
 * enterprise's matching contacts and finally deletes its own Quartz entry by jobKey. sendMsg
 * assembles the message from the sender sub-account and the receiver contacts.
 */
package com.selbelor.modules.tender.openbid.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;

/**
 * 招标开标预警定时任务抽象类
 */
@Slf4j
public abstract class AbstractTenderOpenBidForewarningJobService implements JobRpcService {

    /**
     * The parameter is expected to be the JSON from TenderJobUtil.createJob; when it is empty or
     * lacks id or checkType, the method returns before deleteJob, so the scheduler entry is not
     * removed on those paths.
     */
    @Override
    public void doExecute(String parameter) {
        log.info(" 招标解密倒计时定时任务 AbstractTenderOpenBidForewarningJobService 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }

        // A key missing from the JSON reads as null here; only id and checkType are required
        // below.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        String checkType = paramObj.getString("checkType");
        String processType = paramObj.getString("processType");
        String currentStep = paramObj.getString("currentStep");
        String tenantId = paramObj.getString("tenantId");
        if (StrUtil.isEmpty(id) || StrUtil.isEmpty(checkType)) {
            log.error("parameter must contain {}.{}.{}.{}", id, checkType, processType, currentStep);
            return;
        }
        // Flags and tenant are set before any service call, so the queries below run under the
        // same check type, process type, step and tenant that createJob captured when scheduling.
        TenderFlagInjectionContext.setTenderCheckType(checkType);
        TenderFlagInjectionContext.setTenderProcessType(processType);
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
        TenantContext.setTenant(tenantId);
        TenderProjectSupplierService supplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        PurchaseTenderProjectSubpackageInfoService subpackageInfoService = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoService.class);

        // The subpackage record is read only in the last branch below, to tell one-step from
        // multi-step processing.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(id);

        // Only suppliers with effective "1" on this subpackage are considered.
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setEffective("1");
        querySupplier.setSubpackageId(id);
        List<TenderProjectSupplier> projectSupplierList = supplierService.selectBySubpackageId(querySupplier);
        // With no effective supplier, no message is sent but the job is still deleted below.
        if (CollectionUtil.isNotEmpty(projectSupplierList)) {
            List<String> supplierAccountList = null;
            String operation = null;
            // Branch order sets precedence: a pre-trial check type wins whatever the step, so
            // checkType PRE_TRIAL with currentStep SECOND_STEP still gives "preTenderAlert"
            // filtered by preResponseStatus "1".
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)) {//资审结果预警
                operation = "preTenderAlert";
                supplierAccountList = projectSupplierList.stream().filter(supplier -> "1".equals(supplier.getPreResponseStatus())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
            } else if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)) {///第二步
                supplierAccountList = projectSupplierList.stream().filter(supplier -> "1".equals(supplier.getShortlisted())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                operation = "secondTenderAlert";
            } else {
                // In this branch the stored subpackage processType decides, not the processType
                // parameter: ONE_STEP turns "firstTenderAlert" into "tenderAlert".
                supplierAccountList = projectSupplierList.stream().filter(supplier -> "1".equals(supplier.getResponseStatus())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                operation = "firstTenderAlert";
                if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(subpackageInfo.getProcessType())) {
                    operation = "tenderAlert";
                }
            }
            // Every listed supplier shares the queried subpackage id, so the first one supplies
            // the project id, subpackage id and purchase account for the link and the message
            // body.
            TenderProjectSupplier supplier = projectSupplierList.get(0);
            StringBuilder urlParams = new StringBuilder();
            urlParams.append("tenderProjectId=").append(supplier.getTenderProjectId()).append("&subpackageId=").append(supplier.getSubpackageId());
            // The filtered account list can be empty when no supplier has the required status
            // flag; the call is made regardless.
            sendMsg(supplier.getPurchaseEnterpriseAccount(), supplierAccountList, supplier, urlParams.toString(), "tender", operation);
        }
        // Deleting after the run clears the one-shot entry that createJob registered under this
        // key.
        String jobKey = paramObj.getString("jobKey");
        TenderJobUtil.deleteJob(jobKey);
        log.info(" 招标开标预警定时任务 AbstractTenderOpenBidForewarningJobService 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

    /**
     * 推送消息
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        // Failures are logged and swallowed, so doExecute still goes on to delete the job even
        // when sending fails.
        try {
            // This replaces the tenant set in doExecute, and the job deletion that follows runs
            // under the purchase account.
            TenantContext.setTenant(purchaseElsAccount);
            AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
            // The purchase account's sub-account "1001" is copied into a LoginUserDTO that becomes
            // the message's sender.
            ElsSubAccountDTO account = accountRpcService.getAccount(purchaseElsAccount, "1001");
            LoginUserDTO loginUser = new LoginUserDTO();
            BeanUtils.copyProperties(account, loginUser);

            // Each key of the returned map is a recipient account, and its value holds that
            // account's contacts; one receive entry is built per key.
            Map<String, Object> receiverMap = SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class).getMsgContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);

            JSONObject msgObj = new JSONObject();
            // The message key and the send call each get a fresh IdWorker id.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);

            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                // Serialising and reparsing turns whatever the map value holds into a JSONArray of
                // sub-accounts.
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            BusMessageUtil.sendBusMsg(msgObj.toJSONString(), IdWorker.getIdStr());
        } catch (Exception e) {
            log.error("sendMsg failed:", e);
        }
    }

}
