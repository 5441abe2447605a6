/*
 * Spring service that sends SMS through DySmsHelper for an SmsMsgVO. sendSms only proceeds when a
 * type, a receiver and a phone number are present. send then uses either the caller's template
 * code and JSON params, or a default template chosen by message type with the sending and
 * receiving company names as params. A ClientException from either path ends the attempt without
 * reaching the caller.
 */
package com.selbelor.modules.message.handle.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.exceptions.ClientException;
import com.selbelor.common.util.DySmsEnum;
import com.selbelor.common.util.DySmsHelper;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.handle.SmsMsgService;
import com.selbelor.modules.message.handle.enums.SmsSendTemplateTypeEnum;
import com.selbelor.modules.message.vo.SmsMsgVO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SmsMsgServiceImpl implements SmsMsgService {

    @Override
    public void sendSms(SmsMsgVO msgVO) {
        ElsSubAccountDTO receiveAccount = msgVO.getAccount();
        if(StringUtils.isNotBlank(msgVO.getType()) && receiveAccount != null && StringUtils.isNotBlank(receiveAccount.getPhone())){
            this.send(msgVO,receiveAccount);
        }
    }

    /**
     * Public and unguarded: callers going around sendSms must supply a non-null receiver with a
     * phone.
     */
    public void send(SmsMsgVO msgVO,ElsSubAccountDTO receiveAccount){
        // 1 代表使用按消息类型区分的默认短信模板
        if (!"1".equals(msgVO.getIsDefault())) {
            // The caller's JSON object is passed through as the template parameters unchanged.
            JSONObject obj = msgVO.getObject();
            try {
                DySmsHelper.sendTemplateSms(receiveAccount.getPhone(),obj, msgVO.getSmsTitle(),msgVO.getSmsCode());
            } catch (ClientException e) {
            }
        } else {
            JSONObject obj = new JSONObject();
            obj.put("sendCompany",msgVO.getSendCompany());
            obj.put("receiveCompany",msgVO.getReceiveCompany());
            try {
                // CHAT and ORDER share one template; a type matching none of the three checks
                // sends nothing.
                if (SmsSendTemplateTypeEnum.CHAT.getValue().equals(msgVO.getType()) || SmsSendTemplateTypeEnum.ORDER.getValue().equals(msgVO.getType())) {
                    DySmsHelper.sendSms(receiveAccount.getPhone(), obj, DySmsEnum.CHAT_OR_ORDER_CODE);
                }
                if (SmsSendTemplateTypeEnum.SUPPLIER.getValue().equals(msgVO.getType())) {
                    DySmsHelper.sendSms(receiveAccount.getPhone(), obj, DySmsEnum.SUPPLIER_CODE);
                }
                if (SmsSendTemplateTypeEnum.INQUIRY.getValue().equals(msgVO.getType())) {
                    DySmsHelper.sendSms(receiveAccount.getPhone(), obj, DySmsEnum.INQUIRY_CODE);
                }
           } catch (ClientException e) {
            }
        }
    }
}
