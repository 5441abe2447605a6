/*
 * Message-sending contract: overloads take a raw JSON body, a list of config items, or a purchase
 * account, each with a business and operate type, plus an email resend from a send-log record.
 */
package com.selbelor.modules.message.service;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.vo.MsgParamsVO;

import java.util.List;

public interface MsgService {

    void sendMsg(JSONObject body);

    /**
     * Same entry point as the overload above, but it takes the older fastjson JSONObject type
     * instead of fastjson2.
     */
    void sendMsg(com.alibaba.fastjson.JSONObject body);

    void sendMsg(List<ElsMsgConfigItem> configItemList, String businessType, String operateType, MsgParamsVO paramsVO);

    void sendMsg(String purchaseElsAccount, String businessType, String operateType, MsgParamsVO paramsVO);

    void retrySendEmail(ElsEmailSendLogDto elsEmailSendLogDto);

}
