package com.selbelor.modules.tender.common.utils;

import cn.hutool.extra.spring.SpringUtil;
import com.alibaba.fastjson.JSON;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.websocket.TenderOnlineWebSocket;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import org.apache.commons.lang3.StringUtils;

/**
 * The log of a bid opening: each step (opening announced, decrypted, signed, ended) is stored as
 * an opening record of the subpackage and pushed to the clients of the subpackage's opening room,
 * as the room itself does with the messages it receives.
 */
public class OpenBidRecordLogUtils {

    private OpenBidRecordLogUtils() {
    }

    /**
     * Stores the message as an opening record of the subpackage (the opening view is the
     * subpackage with its counts: its id is the subpackage's, its headId the project's) under the
     * tender flags of the current request, or the subpackage's own where none are set, and sends it
     * to the opening room of the subpackage.
     */
    public static void saveRecordMsg(PurchaseTenderProjectOpenInfoHeadVO openInfoHead, String msg) {
        PurchaseTenderProjectOpenInfoRecords record = new PurchaseTenderProjectOpenInfoRecords();
        // The tenant is taken from TenantContext, not from the opening view, so it must already be
        // set on this thread.
        record.setElsAccount(TenantContext.getTenant());
        record.setSubpackageId(openInfoHead.getId());
        record.setTenderProjectId(openInfoHead.getHeadId());
        record.setContent(msg);
        // A blank request flag falls back to the subpackage's own; defaultIfBlank treats null,
        // empty text and spaces alike.
        record.setCheckType(StringUtils.defaultIfBlank(TenderFlagInjectionContext.getTenderCheckType(), openInfoHead.getCheckType()));
        record.setProcessType(StringUtils.defaultIfBlank(TenderFlagInjectionContext.getTenderProcessType(), openInfoHead.getProcessType()));
        // The step has no fallback, so it stays null when the request sets none.
        record.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
        // Saved before it is sent, so the pushed JSON is the stored record with any fields filled
        // on save; if the save throws, nothing is sent.
        SpringUtil.getBean(PurchaseTenderProjectOpenInfoRecordsService.class).save(record);
        // The room is keyed by the subpackage id, the same value stored as subpackageId.
        SpringUtil.getBean(TenderOnlineWebSocket.class).sendQuoteMessage(openInfoHead.getId(), JSON.toJSONString(record));
    }
}
