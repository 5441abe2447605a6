/*
 * Takes an audit result arriving as JSON and writes its auditStatus onto the quota protocol header
 * with the matching documentNumber, stamping the update time and the logged-in user. Both values
 * must be non-empty, or no update runs and the reply's flag stays false. The reply is a new JSON
 * object whose only key, flag, carries the outcome of the update call.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 配额协议审批业务
 */
@Service(value = "quotaProtocolUpdateAuditStatusServiceImpl")
public class QuotaProtocolUpdateAuditStatusServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(QuotaProtocolUpdateAuditStatusServiceImpl.class);

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;

    /**
     * 更新流程状态
     *
     * @param params
     * @return
     */
    @Override
    public JSONObject invoke(JSONObject params) {
        log.info("OA回写配额协议审批结果至SRM请求参数arg0:{}", params);
        String auditStatus = params.getString("auditStatus");
        String documentNumber = params.getString("documentNumber");
        boolean flag = false;
        // hasLength rejects null and empty strings but accepts whitespace, so a status of " "
        // would still be written.
        if (StringUtils.hasLength(auditStatus) && StringUtils.hasLength(documentNumber)) {
            LambdaUpdateWrapper<PurchaseQuotaProtocolHead> update = new LambdaUpdateWrapper<>();
            update.set(PurchaseQuotaProtocolHead::getAuditStatus, auditStatus);
            // 添加其他更新内容
            update.set(BaseEntity::getUpdateTime, new Date());
            // The logged-in user is read twice, once for the sub-account and once for the id, so
            // both stamps name the caller of this request.
            update.set(BaseEntity::getUpdateBy, SysUtil.getLoginUser().getSubAccount());
            update.set(PurchaseQuotaProtocolHead::getUpdateById, SysUtil.getLoginUser().getId());
            // Every row with this document number is changed. In MyBatis-Plus the boolean is false
            // when no row matches, e.g. for an unknown number.
            update.eq(PurchaseQuotaProtocolHead::getDocumentNumber, documentNumber);
            flag = quotaProtocolHeadService.update(update);
        }
        JSONObject res = new JSONObject();
        res.put("flag", flag);
        log.info("OA回写配额协议审批结果至SRM返回结果res:{}", res);
        return res;
    }

}
