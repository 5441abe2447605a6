/*
 * Sends a tender-opening alert to the suppliers of one subpackage when a scheduled job fires, then
 * removes that job. doExecute parses the JSON parameter written by TenderJobUtil.createJob and
 * restores the tender flags and tenant into their context holders. It then loads the subpackage
 * and its effective suppliers, and picks which suppliers to notify and which operation name to use
 * from the check type, current step and process type. sendMsg resolves the purchaser's sender
 * account and the suppliers' contacts and publishes one bus message; its failures are logged, not
 * thrown, so job deletion still runs.
 */
package com.selbelor.modules.tender.openbid.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public abstract class AbstractTenderOpenBidForewarningJobService implements JobRpcService {
    private final static Logger log = LoggerFactory.getLogger(AbstractTenderOpenBidForewarningJobService.class);
    @Override
    public void doExecute(String parameter) {
        log.info(" 招标解密倒计时定时任务 AbstractTenderOpenBidForewarningJobService 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter, or one lacking id or checkType, returns before the job key is read,
        // so the scheduled job record is not deleted on these paths.
        if(StrUtil.isEmpty(parameter)){
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        String checkType = paramObj.getString("checkType");
        String processType = paramObj.getString("processType");
        String currentStep = paramObj.getString("currentStep");
        String tenantId = paramObj.getString("tenantId");
        if(StrUtil.isEmpty(id) || StrUtil.isEmpty(checkType)){
            log.error("parameter must contain {}.{}.{}.{}", id, checkType, processType, currentStep);
            return;
        }
        // Restores the check type, process type, current step and tenant that
        // TenderJobUtil.createJob captured when the job was scheduled, before any service call
        // below.
        TenderFlagInjectionContext.setTenderCheckType(checkType);
        TenderFlagInjectionContext.setTenderProcessType(processType);
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
        TenantContext.setTenant(tenantId);
        TenderProjectSupplierService tenderProjectSupplierService = (TenderProjectSupplierService) SpringContextUtils.getBean(TenderProjectSupplierService.class);
        PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoService.class);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.getById(id);
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        // Only suppliers flagged effective "1" for this subpackage are loaded; with none, no
        // message is sent but the job is still deleted.
        querySupplier.setEffective("1");
        querySupplier.setSubpackageId(id);
        List<TenderProjectSupplier> projectSupplierList = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        if(CollectionUtil.isNotEmpty(projectSupplierList)){
            List<String> supplierAccountList = null;
            String operation = null;
            // Pre-trial checks notify suppliers whose pre-response status is "1"; otherwise the
            // second step notifies shortlisted suppliers and any other step notifies those whose
            // response status is "1".
            if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)){
                operation = "preTenderAlert";
                supplierAccountList = projectSupplierList.stream().filter(
                        s->"1".equals(s.getPreResponseStatus())
                ).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
            }else{
                if(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
                    supplierAccountList = projectSupplierList.stream().filter(
                            s->"1".equals(s.getShortlisted())
                    ).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                    operation = "secondTenderAlert";
                }else{
                    supplierAccountList = projectSupplierList.stream().filter(
                            s->"1".equals(s.getResponseStatus())
                    ).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                    operation = "firstTenderAlert";
                    // The process type here comes from the stored subpackage, not from the job
                    // parameter; for example a non-pre-trial, non-second-step run on a one-step
                    // subpackage sends "tenderAlert" instead of "firstTenderAlert".
                    if(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(subpackageInfo.getProcessType())){
                        operation = "tenderAlert";
                    }
                }
            }
            // Every row came from the same subpackage query, so the first supplies the project id,
            // subpackage id and purchaser account; with project P1 and subpackage S1 the URL
            // parameters become "tenderProjectId=P1&subpackageId=S1". The filtered account list
            // may be empty and is still passed on.
            TenderProjectSupplier supplier = projectSupplierList.get(0);
            StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(supplier.getTenderProjectId()).append("&subpackageId=").append(supplier.getSubpackageId());
            sendMsg(supplier.getPurchaseEnterpriseAccount(),supplierAccountList,supplier,
                    urlParams.toString(), "tender", operation);
        }
        // 删除定时任务
        String jobKey = paramObj.getString("jobKey");
        // Runs on every path that got past validation, so the one-shot job is removed whether or
        // not a message was sent.
        TenderJobUtil.deleteJob(jobKey);
        log.info(" 招标开标预警定时任务 AbstractTenderOpenBidForewarningJobService 执行完成时间:" + DateUtils.getTimestamp()+ parameter);
    }

    /**
     * Builds and publishes one bus message from the purchaser account to the given supplier
     * accounts; url is copied unchanged into each receiver entry and object is serialised as the
     * business payload.
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try {
            // Replaces any tenant set earlier, such as the tenantId from doExecute, with the
            // purchaser account.
            TenantContext.setTenant(purchaseElsAccount);
            AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
            ElsSubAccountDTO account = accountRpcService.getAccount(purchaseElsAccount, "1001");
            // 以采购方1001子账号作为发送人
            LoginUser loginUser = new LoginUser();
            // Only properties whose names and types match between the account DTO and LoginUser
            // are copied.
            BeanUtils.copyProperties(account,loginUser);

            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // Each key of the returned map becomes a receiver's toElsAccount; its value is
            // serialised to JSON and re-parsed as the array of sub-account contacts, giving one
            // receiveList entry per key.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,toElsAccountList,businessType,operateType);
            JSONObject msgObj = new JSONObject();
            // A fresh id per call gives each message its own key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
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
