/*
 * Alert provider for purchase material heads that have limited-validity attachments nearing
 * expiry. getAlertList finds the heads, and each head is then passed on as an untyped object.
 * getPrincipalList serialises that object to JSON and maps it back onto the head entity to work
 * out who to notify. buildUrlParamTemplate takes the same JSON route to turn an object into a
 * redirect query string.
 */
package com.selbelor.modules.materialExtend.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("purchaseMaterialHeadBaseAlert")
public class PurchaseMaterialHeadBaseAlertImpl implements AlertRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialHeadBaseAlertImpl.class);

    @Resource
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;
    @Resource
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 构建url参数模板
     */
    @Override
    public String buildUrlParamTemplate(Object obj) {
        // A null object yields an empty parameter string.
        if (obj == null) {
            return "";
        }
        // Round-tripping through JSON lets any object, bean or map, be read by key without knowing
        // its type.
        JSONObject param = JSON.parseObject(JSON.toJSONString(obj));
        // 生成重定向url
        return "id=" + param.get("relationId") + "&templateName=" + param.get("templateName") + "&templateNumber=" + param.get("templateNumber") + "&templateAccount=" + param.get("templateAccount") + "&templateVersion=" + param.get("templateVersion");
    }

    /**
     * 获取通知的事务列表
     */
    @Override
    public List<?> getAlertList(JSONObject config) {
        // Example: with alertDays 30, checkDate is now plus 30 days, and only attachments expiring
        // inside that window are selected.
        int alertDays = config.getInteger("alertDays");
        Date currentDate = new Date();
        Date checkDate = DateUtil.offsetDay(currentDate, alertDays);
        QueryWrapper<PurchaseMaterialAttachments> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        // Rejected certifications are left out; any other status, including one already marked
        // expired, can still match.
        queryWrapper.ne("certification_status",AuditStatusEnum.AUDIT_REJECT.getValue());
        queryWrapper.eq("is_limited", "1");
        queryWrapper.lt("expiry_date", checkDate);
        // Both bounds are strict, so an attachment that has already expired, or one expiring
        // exactly at checkDate, is not included.
        queryWrapper.gt("expiry_date", currentDate);
        List<PurchaseMaterialAttachments> list = purchaseMaterialAttachmentsService.list(queryWrapper);
        List<String> collect = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(list)) {
            collect = list.stream().map(PurchaseMaterialAttachments::getHeadId).distinct().collect(Collectors.toList());
        }

        List<PurchaseMaterialHeadBase> purchaseMaterialHeadBases = new ArrayList<>();
        // When no attachment matches, the method returns an empty list without querying heads.
        if (CollectionUtil.isNotEmpty(collect)) {
            QueryWrapper<PurchaseMaterialHeadBase> queryWrapperBase = new QueryWrapper<>();
            queryWrapperBase.lambda().in(PurchaseMaterialHeadBase::getId, collect);
            purchaseMaterialHeadBases = purchaseMaterialHeadBaseService.list(queryWrapperBase);
            if (CollectionUtil.isNotEmpty(purchaseMaterialHeadBases)) {
                // Only heads whose audit is finished are returned; other heads found through their
                // attachments are dropped.
                purchaseMaterialHeadBases = purchaseMaterialHeadBases.stream().filter(item -> AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus())).distinct().collect(Collectors.toList());
            }
        }

        return purchaseMaterialHeadBases;
    }

    /**
     * 获取通知的联系人
     */
    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        List<ElsSubAccountDTO> list = new ArrayList<>();
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:" + json);
        JSON.parseObject(json, PurchaseMaterialHeadBase.class);
        PurchaseMaterialHeadBase purchaseMaterialHeadBase = JSON.parseObject(json, PurchaseMaterialHeadBase.class);
        // The purchase-side principal is added first and the sale-side principal second, each only
        // if its config flag is "1".
        if ("1".equals(config.getString("noticePrincipal"))) {
            String categoryManager = purchaseMaterialHeadBase.getPurchasePrincipal();
            if (StrUtil.isNotBlank(categoryManager)) {
                // The part before the first underscore is taken as the sub-account; for example
                // "sub01_buyer" gives "sub01".
                String subAccount = categoryManager.split("_")[0];
                // The purchase principal is looked up under the head's elsAccount.
                ElsSubAccountDTO account = invokeAccountRpcService.getAccount(purchaseMaterialHeadBase.getElsAccount(), subAccount);
                // An unknown account is skipped rather than added as null.
                if (account != null) {
                    list.add(account);
                }
            }
        }

        if ("1".equals(config.getString("noticeToPrincipal"))) {
            String salePrincipal = purchaseMaterialHeadBase.getSalePrincipal();
            if (StrUtil.isNotBlank(salePrincipal)) {
                String subAccount = salePrincipal.split("_")[0];
                // The sale principal is looked up under the head's toElsAccount, the counterparty
                // account.
                ElsSubAccountDTO account = invokeAccountRpcService.getAccount(purchaseMaterialHeadBase.getToElsAccount(), subAccount);
                if (account != null) {
                    list.add(account);
                }
            }
        }

        // The list holds zero, one or two accounts, depending on the flags and on which lookups
        // succeed.
        return list;
    }
}
