/*
 * Sends SMS notifications for a business event by picking out recipients' phone numbers, filling a
 * configured message template from a JSON payload and posting the request to an HTTP gateway set
 * in configuration. The public method runs on the calling thread only to read the login user, then
 * hands the rest to a thread pool. That task picks suppliers or a single buyer as recipients, and
 * calls the private method once per phone. The private method looks up the active template and
 * builds the request body. The same payload object is changed in place along the way.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.context.annotation.Lazy;

@Component
public class SmsSendUtil {

    private static final Logger log = LoggerFactory.getLogger(SmsSendUtil.class);

    @Value("${ipaas.config.url}")
    private String paasUrl;

    @Value("${ipaas.config.elsAccount}")
    private String paasElsAccount;

    @Value("${ipaas.config.subAccount}")
    private String paasSubAccount;

    @Value("${ipaas.config.pwd}")
    private String paasPwd;

    @Value("${ipaas.config.service}")
    private String paasService;

    /**
     * Worker pool that runs the whole recipient lookup and sending, so the public method returns
     * before any SMS is sent.
     */
    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor srmPoolExecutor;

    @Resource
    private MsgConfigRpcService msgConfigRpcService;

    @Resource
    private ElsSubAccountService elsSubAccountService;

    /**
     * Injected through a lazy proxy, so the supplier service is resolved only when it is first
     * called.
     */
    @Lazy
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * 发送消息
     * @param businessType
     * @param optType
     * @param dataJson
     * @param toElsAccountList
     * @param purchaseUser
     */
    public void sendMsg (String businessType, String optType, JSONObject dataJson, List<String> toElsAccountList, String purchaseUser) {
        // Read before the task is submitted, since only the real name is copied into the payload
        // here and the task never reads the login user again.
        LoginUser loginUser = SysUtil.getLoginUser();
        if ( StrUtil.equals("contract", businessType)) {
            dataJson.set("publishUser", loginUser.getRealname());
        }
        srmPoolExecutor.execute(() -> {
            log.error("\u5f00\u59cb\u6267\u884c\u53d1\u9001\u77ed\u4fe1\u903b\u8f91=====>{}", DateUtil.now());
            // Sets the tenant on the worker thread so the queries below run against the purchase
            // account's tenant.
            TenantContext.setTenant(SysUtil.getPurchaseAccount());
            // A non-empty supplier list takes priority; purchaseUser is used only when no supplier
            // accounts are given.
            if (CollUtil.isNotEmpty(toElsAccountList)) {
                log.error("\u53d1\u7ed9\u4f9b\u5e94\u5546=====>");
                // 查询供应商信息
                List<SupplierMasterDataDTO> supplierMasterDataDTOS = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsAccountList);
                // Loads the sub-accounts of the target suppliers, excluding the purchase account
                // itself and account "100000".
                List<ElsSubAccount> toElsAccounts = elsSubAccountService.lambdaQuery()
                        .notIn(ElsSubAccount::getElsAccount, SysUtil.getPurchaseAccount(), "100000")
                        .in(ElsSubAccount::getElsAccount, toElsAccountList).list();
                for (ElsSubAccount toElsAccount : toElsAccounts) {
                    // Sub-accounts without a phone are skipped; every other sub-account of a
                    // supplier gets its own SMS.
                    if (StrUtil.isNotEmpty(toElsAccount.getPhone())) {
                        String elsAccount = toElsAccount.getElsAccount();
                        // Matches the supplier record by toElsAccount so the template's
                        // supplierName can be filled for this recipient.
                        SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOS.stream().filter(info -> StrUtil.equals(elsAccount, info.getToElsAccount())).findFirst().orElse(null);
                        if (ObjectUtil.isNotNull(supplierMasterDataDTO)) {
                            dataJson.set("supplierName" ,supplierMasterDataDTO.getSupplierName());
                        }
                        sendMsg(businessType, optType, dataJson, toElsAccount.getPhone());
                    }
                }
            } else if (StrUtil.isNotBlank(purchaseUser)) {
                log.error("\u53d1\u7ed9\u91c7\u8d2d\u5458=====>");
                // Finds one sub-account of the purchase account whose login name or real name
                // equals purchaseUser; "limit 1" keeps one() from failing on duplicate names.
                ElsSubAccount elsSubAccount = elsSubAccountService.lambdaQuery()
                        .eq(ElsSubAccount::getElsAccount, SysUtil.getPurchaseAccount())
                        .and(wrapper -> {
                            wrapper.eq(ElsSubAccount::getSubAccount, purchaseUser)
                                    .or()
                                    .eq(ElsSubAccount::getRealname, purchaseUser);
                        }).last("limit 1").one();
                if (ObjectUtil.isNotNull(elsSubAccount)) {
                    // Overwrites any publishUser set earlier for contracts with the matched
                    // buyer's real name.
                    dataJson.set("publishUser", elsSubAccount.getRealname());
                    sendMsg(businessType, optType, dataJson, elsSubAccount.getPhone());
                }
            }
        });
    }

    /**
     * 发送短信
     * @param businessType
     * @param optType
     * @param dataJson
     * @param phone
     */
    private void sendMsg(String businessType, String optType, JSONObject dataJson, String phone) {
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        // Fetches the message configurations for this business type and operation, then keeps only
        // those with status "1"; the first one left is used.
        List<ElsMsgConfigHeadDTO> msgConfigHeadDTOS = msgConfigRpcService.getByOperation(SysUtil.getPurchaseAccount(), businessType, optType);
        List<ElsMsgConfigHeadDTO> elsMsgConfigHeadDTOS = msgConfigHeadDTOS.stream().filter(info -> StrUtil.equals("1", info.getStatus())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(elsMsgConfigHeadDTOS)) {
            ElsMsgConfigHeadDTO elsMsgConfigHeadDTO = elsMsgConfigHeadDTOS.get(0);
            List<MsgConfigItemDTO> msgConfigItemDTOS = msgConfigRpcService.findListByMainId(elsMsgConfigHeadDTO.getId());
            // Only the config item with msgType "4" supplies the SMS text; with no such item
            // nothing is sent.
            MsgConfigItemDTO msgConfigItemDTO = msgConfigItemDTOS.stream().filter(info -> StrUtil.equals("4", info.getMsgType())).findFirst().orElse(null);
            if (ObjectUtil.isNotNull(msgConfigItemDTO)) {
                // Placeholders are read from the text. For example, "Quote ${title} ends
                // ${quoteEndTime}" yields [title, quoteEndTime], and these become keys of content.
                String msgContent = msgConfigItemDTO.getMsgContent();
                // 获取变量字段
                List<String> fieldNameList = ReUtil.findAll("\\$\\{([^}]*)\\}", msgContent, 1);
                // 模板id
                String templateNumber = msgConfigItemDTO.getTemplateNumber();
                // 定义存储body参数
                JSONObject body = new JSONObject();
                body.set("elsAccount", paasElsAccount);
                body.set("service", paasService);
                // The template number is sent as the interface code, so the gateway picks the
                // template; the local text only supplies the variable names.
                body.set("interfaceCode", templateNumber);
                JSONObject data = new JSONObject();
                data.set("phone", phone);
                JSONObject content = new JSONObject();
                if (CollUtil.isNotEmpty(fieldNameList)) {
                    for (String fieldName : fieldNameList) {
                        // Placeholders missing from dataJson are left out of content rather than
                        // sent as empty values.
                        if (dataJson.containsKey(fieldName)) {
                            // These three fields are turned from dates into text with Hutool's
                            // standard date-time format, yyyy-MM-dd HH:mm:ss.
                            if (StrUtil.equals("quoteEndTime", fieldName) || StrUtil.equals("applyEndTime", fieldName) || StrUtil.equals("startTime", fieldName)) {
                                content.set(fieldName, DateUtil.formatDateTime(dataJson.getDate(fieldName)));
                            } else {
                                content.set(fieldName, dataJson.get(fieldName));
                            }
                        }
                    }
                }
                data.set("content", content);
                body.set("data", data);
                log.error("\u6d88\u606f\u53d1\u9001\u5185\u5bb9=====>{}", body);
                // Credentials go in request headers. The response is not read, so a failed send
                // leaves no trace apart from the log line above.
                HttpUtil.createPost(paasUrl).header("elsAccount", paasElsAccount).header("subAccount", paasSubAccount).header("pwd", paasPwd).body(JSONUtil.toJsonStr(body)).execute();
            }
        }
    }

}
