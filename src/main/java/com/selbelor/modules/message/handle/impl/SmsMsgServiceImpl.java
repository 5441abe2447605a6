/*
 * Sends an SMS to the account's phone, either through a caller-supplied template or through one of
 * the fixed templates chosen by message type. sendSms checks that a type, an account and a phone
 * are all present before calling send.
 */
package com.selbelor.modules.message.handle.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.exceptions.ClientException;
import com.selbelor.common.util.DySmsEnum;
import com.selbelor.common.util.DySmsHelper;
import com.selbelor.modules.message.handle.SmsMsgService;
import com.selbelor.modules.message.handle.enums.SmsSendTemplateTypeEnum;
import com.selbelor.modules.message.vo.SmsMsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SmsMsgServiceImpl implements SmsMsgService {

    @Override
    public void sendSms(SmsMsgVO msgVO) {
        ElsSubAccount account=msgVO.getAccount();
        if(StringUtils.isNotBlank(msgVO.getType())&&account!=null&&StringUtils.isNotBlank(account.getPhone()))
        {
            send(msgVO,account);
        }
    }

    public void send(SmsMsgVO msgVO,ElsSubAccount account){
        // Any isDefault other than "1", including null, uses the object, title and code given in
        // the message.
        if (!"1".equals(msgVO.getIsDefault())) {
            //临时的短信
            JSONObject obj = msgVO.getObject();
            try {
                DySmsHelper.sendTemplateSms(account.getPhone(), obj, msgVO.getSmsTitle(), msgVO.getSmsCode());
            } catch (ClientException e) {
                // Send errors are printed and not rethrown, so sendSms returns normally on
                // failure.
                e.printStackTrace();
            }
        } else {
            // Fixed templates get only the two company names as parameters.
            JSONObject obj = new JSONObject();
            obj.put("sendCompany", msgVO.getSendCompany());
            obj.put("receiveCompany", msgVO.getReceiveCompany());
            try {
                // Chat and order share one template, while supplier and inquiry each have their
                // own; any other type sends nothing.
                if (SmsSendTemplateTypeEnum.CHAT.getValue().equals(msgVO.getType()) || SmsSendTemplateTypeEnum.ORDER.getValue().equals(msgVO.getType()))
                {
                	//固定的短信模板
                    DySmsHelper.sendSms(account.getPhone(), obj, DySmsEnum.CHAT_OR_ORDER_CODE);
                }
                if (SmsSendTemplateTypeEnum.SUPPLIER.getValue().equals(msgVO.getType()))
                {
                	//固定的短信模板
                    DySmsHelper.sendSms(account.getPhone(), obj, DySmsEnum.SUPPLIER_CODE);
                }
                if(SmsSendTemplateTypeEnum.INQUIRY.getValue().equals(msgVO.getType()))
                {
                    DySmsHelper.sendSms(account.getPhone(),obj,DySmsEnum.INQUIRY_CODE);
                }
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
    }
}
