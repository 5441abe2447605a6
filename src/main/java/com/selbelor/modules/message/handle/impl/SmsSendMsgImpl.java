/*
 * Sends the current config item's SMS template to the account's phone, passing only the params
 * that the template text uses.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.exceptions.ClientException;
import com.selbelor.common.util.DySmsHelper;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信实现类
 *
 */
public class SmsSendMsgImpl extends AbstractSendMsgImpl {

    @Override
    public void doSendMsg(MsgVO msgVO) {
        ElsMsgConfigItem item = msgVO.currentConfigItem();
        ElsSubAccount account = msgVO.getAccount();
        // Nothing is sent when the phone is blank or there are no params.
        if (StringUtils.isNotBlank(account.getPhone()) && msgVO.getParams() != null) {
            Map<String, Object> paramsMap = new HashMap<>();
            BeanUtil.copyProperties(msgVO.getParams(), paramsMap);
            JSONObject obj = new JSONObject(paramsMap);

            try {
                // 只传入短信内容中用到的参数
                JSONObject param = new JSONObject();
                // A null content matches no placeholder, so an empty parameter set is sent.
                String content = item.getMsgContent() == null ? "" : item.getMsgContent();
                for (String field : obj.keySet()) {
                    // Keeps a param only if ${name} appears literally in the content; for example,
                    // content "Order ${no} ready" with params no and amount sends only no.
                    if (content.contains("${" + field + "}")) {
                        param.put(field, obj.get(field));
                    }
                }
                DySmsHelper.sendTemplateSms(account.getPhone(), param, item.getMsgTitle(), item.getTemplateNumber());
            } catch (ClientException e) {
                // Failures are printed, not rethrown.
                e.printStackTrace();
            }
        }
    }
}
