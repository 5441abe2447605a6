/*
 * Builds the alert list of certificates that are not marked failed but expire within a configured
 * number of days, and sends the reminders while building it. getAlertList queries the records,
 * serialises them to a JSON array with formatted dates, mails each address listed in a record's
 * fbk5 through sendEmail2, and sends a DingDing markdown message through sendDingDing to the
 * sub-account taken from fbk4. Finally it copies elsAccount into busAccount on every array
 * element. An error while mailing propagates and ends the whole run, while a DingDing error is
 * only logged.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("supplierCertificatedAlertServiceImpl")
@Slf4j
public class SupplierCertificatedAlertSignleServiceImpl implements AlertRpcService {

    @Resource
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    @Lazy
    private SupplierContactsInfoRpcService supplierContactsInfoRpcService;

    @Autowired
    @Lazy
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    @Lazy
    private InterfaceUtil interfaceUtil;

    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;


    @Override
    public List<?> getAlertList(JSONObject alertConfig) {
        // alertDays is unboxed into an int, so a config without it throws a NullPointerException.
        int alertDays = alertConfig.getInteger("alertDays");
        Date dueDate = new Date();
        // The cutoff is now plus alertDays; with alertDays 30, any record expiring before the
        // moment thirty days ahead matches. Records that have already expired match as well, since
        // no lower bound is set.
        Date validDate = DateUtil.offsetDay(dueDate, alertDays);
        QueryWrapper<PurchaseCertificatedInfo> queryWrapper = new QueryWrapper<>();
        // Without an elsAccount in the config the query is not narrowed to one account.
        if (StringUtils.isNotBlank(alertConfig.getString("elsAccount"))) {
            queryWrapper.eq("els_account", alertConfig.getString("elsAccount"));
        }
        queryWrapper.eq("is_fail", "0");
        queryWrapper.lt("expiry_date", validDate);
        List<PurchaseCertificatedInfo> contractHeads = purchaseCertificatedInfoService.list(queryWrapper);
        // The base RPC service is looked up from the Spring context on each call, and its mail
        // configurations are fetched for the current tenant.
        SupplierInvokeBaseRpcService rpcService = SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class);
        List<ElsEmailConfigDTO> emailConfigs = rpcService.getEmailConfigs(TenantContext.getTenant());
        JSONArray array = new JSONArray();
        if (CollUtil.isNotEmpty(contractHeads) && contractHeads.size() > 0) {
            // Jackson writes the dates as "yyyy-MM-dd HH:mm:ss" strings, so the returned array
            // carries readable dates rather than epoch numbers.
            String json = getJson(contractHeads, "yyyy-MM-dd HH:mm:ss");
            array = JSONArray.parseArray(json);
            for (PurchaseCertificatedInfo cer : contractHeads) {
                String[] contactsInfos = null;
                // fbk5 is read as a comma-separated list of addresses; "a@x,,b@x" mails two
                // addresses because blank entries are skipped below.
                if (StringUtils.isNotBlank(cer.getFbk5())) {
                    contactsInfos = cer.getFbk5().split(",");
                }
                if (contactsInfos != null) {
                    for (String contactsInfo : contactsInfos) {
                        if (StringUtils.isNotBlank(contactsInfo)) {
                            // sendEmail2 rethrows its failures, so one failed or unconfigured send
                            // stops the loop and the alert list is not returned.
                            sendEmail2(contactsInfo, cer, emailConfigs);
                        }
                    }
                }
                String con = cer.getFbk4();
                List<String> elsSubAccounts = new ArrayList<>();
                if(StringUtils.isNotBlank(con)){
                    // Only the part of fbk4 before the first underscore is used, so "u01_cat"
                    // targets sub-account "u01" and a value without an underscore is used whole;
                    // the list holds at most one entry.
                    String[] categroy = con.split("_");
                    elsSubAccounts.add(categroy[0]);
                }
                if(!CollectionUtils.isEmpty(elsSubAccounts)){
                    sendDingDing(elsSubAccounts, cer);
                }
            }
        }
        // Each element receives busAccount equal to its own elsAccount.
        if (CollUtil.isNotEmpty(array)) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                object.put("busAccount",object.getString("elsAccount"));
            }

        }
        return array;
    }

    /**
     * Sends a DingDing markdown message about an expiring certificate to the given sub-accounts
     * through the generic interface call, addressed under the purchase account from SysUtil.
     */
    public void sendDingDing(List<String> elsSubAccounts, PurchaseCertificatedInfo pi){
        //发送钉钉消息
        String elsAccount = SysUtil.getPurchaseAccount();

        String content = "您在示例公司SRM平台上维护的" + pi.getCertificationName()+ "证件将于" + DateUtil.format(pi.getExpiryDate(),"yyyy-MM-dd") + "过期，请您尽快登录https://srm.example/及时更新。】";
        try{
            JSONObject paramJson = new JSONObject();
            JSONObject bodyJson = new JSONObject();
            JSONObject dingDingJson = new JSONObject();
            JSONObject dingDingContent = new JSONObject();

            dingDingContent.put("title", "SRM认证资料到期提醒");
            dingDingContent.put("text", content);
            dingDingJson.put("msgtype", "markdown");
            dingDingJson.put("markdown", dingDingContent);
            // The message object holding msgtype and markdown is nested under the body's
            // "markdown" key, beside the recipient list and the type.
            bodyJson.put("markdown", dingDingJson);
            bodyJson.put("userList", elsSubAccounts);
            bodyJson.put("type", "srm_v6");

            paramJson.put("bus_account",elsAccount);
            paramJson.put("srm_interface_code","sendDingDingMsg");
            paramJson.put("body", bodyJson);
            // The interface is chosen by srm_interface_code "sendDingDingMsg" and called for the
            // purchase account.
            interfaceUtil.callInterface(elsAccount, null, paramJson, null);
        }catch (Exception e){
            // Any failure is logged at info level and swallowed, so a DingDing error never
            // interrupts the alert loop.
            log.info("调用接口异常!", e);
        }

    }

    /**
     * Mails one certificate reminder to toAccount using the configured mailboxes in order,
     * stopping at the first send that reports success; if every send returns false, nothing is
     * thrown.
     */
    public void sendEmail2(String toAccount, PurchaseCertificatedInfo pi, List<ElsEmailConfigDTO> data) {
        try {
            boolean flag = false;
            // With no mailbox configured this throws at once; the catch below logs it and rethrows
            // it as a new ELSBootException with the same message.
            if (CollectionUtils.isEmpty(data)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_jdERILHchdjdERWVPTER_8e022827","邮箱配置下未进行发送邮箱配置，请前往配置"));
            }
            String content = "【  您好:，" + pi.getSupplierName()+ "您在示例公司SRM平台上维护的" + pi.getCertificationName()+ "证件将于" + DateUtil.format(pi.getExpiryDate(),"yyyy-MM-dd") + "过期，请您尽快登录https://srm.example/及时更新。】<br></br>" +
                    "祝君商祺<br></br>";
            // try each configured mailbox until one succeeds
            for (ElsEmailConfigDTO config : data) {
                flag = ElsEmailBuilder.sendEmail(config, toAccount, "认证资料到期提醒", content, null, false);
                if (flag) {
                    log.info(":::end to send email...");
                    break;
                }
            }
        } catch (Exception e) {
            // Every failure, the missing-config one included, is logged by message only and then
            // rethrown as ELSBootException.
            log.error("handleLock send email fail:{}", e.getMessage());
            throw new ELSBootException(e.getMessage());
        }
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object config, JSONObject alertConfig) {
        List<ElsSubAccountDTO> list = new ArrayList<>();
        String json = JSON.toJSONString(config);
        log.info("getPrincipalList:" +  json);
        PurchaseCertificatedInfo param = JSON.parseObject(json, PurchaseCertificatedInfo.class);

        return list;
    }

    /**
     * Serialises an object with Jackson, writing dates in the given pattern; a new mapper and
     * SimpleDateFormat per call keep the non-thread-safe formatter from being shared between
     * threads. Returns null if serialisation fails.
     */
    private static String getJson(Object o, String dateFormat){
        ObjectMapper ow = new ObjectMapper();
        ow.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        ow.setDateFormat(dateFormat1);
        try {
            String json = ow.writeValueAsString(o);
            return json;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
