/*
 * Fans a business event out to message channels: sendMsg looks up the interface configuration for
 * the event's business account and interface code, then each notification rule attached to it. For
 * every rule with template items, it enriches the event's businessObj with interface details,
 * builds the sender and walks the comma-separated receiver sub-accounts. processData turns each
 * receiver's personal settings into a list of allowed channel types, and each template item whose
 * msgType is in that list goes to the handler MessageHandleFactory returns for that type. A send
 * that throws is logged and the remaining items and receivers still run.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.integration.api.dto.InterfaceConfigDTO;
import com.selbelor.modules.integration.api.dto.InterfaceMsgNotifyDTO;
import com.selbelor.modules.integration.api.service.InterfaceMsgNotifyRpcService;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.handle.enums.ReceiveTypeEnum;
import com.selbelor.modules.message.handle.enums.SendMsgTypeEnum;
import com.selbelor.modules.message.rpc.service.MessageInvokeAccountService;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.message.util.MessageHandleFactory;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MsgServiceImpl implements MsgService {
    private static final Logger log = LoggerFactory.getLogger(MsgServiceImpl.class);
    @Resource
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    @Resource
    private ElsMsgConfigItemService elsMsgConfigItemService;
    @Resource
    private MessageInvokeAccountService accountDubboService;
    @Resource
    private InterfaceMsgNotifyRpcService interfaceMsgNotifyRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Maps receive-type settings to channel types, with the in-site type always added first, so a
     * receiver with no settings still gets in-site messages. Example: one EMAIL setting yields
     * [IN_MSG type, EMAIL type]. A NEWS setting adds a duplicate in-site entry, which does no harm
     * because the list is only used for contains checks.
     */
    private List<String> processData(List<PersonalSettingDTO> personalSettings) {
        List<String> list = new ArrayList<>();
        list.add(SendMsgTypeEnum.IN_MSG.getType());
        for (PersonalSettingDTO personalSetting : personalSettings) {
            if (ReceiveTypeEnum.EMAIL.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.EMAIL.getType());
            } else if (ReceiveTypeEnum.MSG.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.SMS.getType());
            } else if (ReceiveTypeEnum.NEWS.getValue().equals(personalSetting.getReceiveType())) {
                //做站内信的特殊处理
                list.add(SendMsgTypeEnum.IN_MSG.getType());
            } else if (ReceiveTypeEnum.WECHAT.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.WX.getType());
            } else if (ReceiveTypeEnum.WECHAT_EP.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.WX_EP.getType());
            } else if (ReceiveTypeEnum.DINGTALK.getValue().equals(personalSetting.getReceiveType())) {
                list.add(SendMsgTypeEnum.DINGTALK.getType());
            }
        }
        return list;
    }

    // 根据消息模板头id获取消息模板项
    private List<ElsMsgConfigItem> getMsgConfigItemList(String headId) {
        // A blank head id yields an empty list without a query; otherwise the mapper's result is
        // returned as is.
        List<ElsMsgConfigItem> resultList = new ArrayList<>();
        if (StrUtil.isNotBlank(headId)) {
            resultList = elsMsgConfigItemService.selectByMainId(headId);
            if (!resultList.isEmpty()) {
                return resultList;
            }
        }
        return resultList;
    }

    @Override
    public void sendMsg(JSONObject msg) {

        String busAccount = msg.getString("busAccount");
        String interfaceCode = msg.getString("interfaceCode");
        //根据业务账号和接口编码获取接口配置

        InterfaceConfigDTO interfaceInfo = interfaceMsgNotifyRpcService.getInterfaceInfo(busAccount,interfaceCode);
        // With no configuration for this account and interface code, nothing is sent and no error
        // is raised.
        if(interfaceInfo==null){
            return;
        }
        String interfaceInfoId = interfaceInfo.getId();

        List<InterfaceMsgNotifyDTO> msgNotifyDTOList = interfaceMsgNotifyRpcService.getInterfaceMsgNotify(interfaceInfoId);
        if (msgNotifyDTOList==null || msgNotifyDTOList.size()==0){
            return;
        }

        for(InterfaceMsgNotifyDTO msgNotifyDTO : msgNotifyDTOList){
            String msgHeadId = msgNotifyDTO.getMsgHeadId();
        //根据消息模板id获取消息模板项
        List<ElsMsgConfigItem> elsMsgConfigItems = getMsgConfigItemList(msgHeadId);

            // A rule with no items is skipped, and the remaining rules are still processed.
            if (elsMsgConfigItems.isEmpty()) {
                continue;
            }

            // businessObj is the caller's own JSON object, so the interface fields written here
            // also appear in msg, including in the error log; each rule rewrites the same values.
            JSONObject businessObj = msg.getJSONObject("businessObj");
            businessObj.put("appName",interfaceInfo.getAppName());
            businessObj.put("srmModule",interfaceInfo.getSrmModule());
            businessObj.put("interfaceName",interfaceInfo.getInterfaceName());
            businessObj.put("interfaceCode",interfaceInfo.getInterfaceCode());
            businessObj.put("interfaceDesc",interfaceInfo.getInterfaceDesc());
            businessObj.put("interfaceVersion",interfaceInfo.getInterfaceVersion());

            /** 封装发送者的数据 */
            JSONObject sendObj = msg.getJSONObject("sendObj");
            // The sender is rebuilt from sendObj's fields rather than looked up, and is shared by
            // every item sent for this rule.
            ElsSubAccountDTO sendAccount = new ElsSubAccountDTO();
            sendAccount.setId(sendObj.getString("id"));
            sendAccount.setElsAccount(sendObj.getString("elsAccount"));
            sendAccount.setSubAccount(sendObj.getString("subAccount"));
            sendAccount.setRealname(sendObj.getString("realname"));


            String subAccounts = msgNotifyDTO.getSubAccounts();
            //逗号分割
            String[] receiveArray = subAccounts.split(",");
            for (String subAccount : receiveArray) {
                // Receivers are always looked up within the business account, so each sub-account
                // in the rule is resolved against busAccount.
                String toElsAccount = busAccount;
                ElsSubAccountDTO receive = invokeAccountRpcService.getAccount(busAccount,subAccount);

                /**
                 * 获取需要发送人员的个人设置信息   判断 对应的msgType（单个）
                 */
                List<PersonalSettingDTO> personalSettings = accountDubboService.getPersonalSetting(toElsAccount, receive.getSubAccount());
                // Settings are fetched per receiver, so two receivers on one rule can get
                // different channels from the same items.
                List<String> list = processData(personalSettings);
                for (ElsMsgConfigItem item : elsMsgConfigItems) {
                    // Example: items of types EMAIL and SMS with a list of [IN_MSG, EMAIL] send
                    // only the EMAIL item.
                    if (list.contains(item.getMsgType())) {
                        // The try covers only handler lookup and sending, so a failure there skips
                        // just this item; errors from the account or settings lookups above are
                        // not caught here.
                        try {
                            ISendMsgService sendMsgHandle = MessageHandleFactory.getMsgHandle(item.getMsgType());
                            MsgVO msgVO = new MsgVO();
                            msgVO.setElsMsgConfigItem(item);
                            msgVO.setReceiveAccount(receive);
                            msgVO.setSendAccount(sendAccount);
                            msgVO.setParams(businessObj);

                            sendMsgHandle.sendMsg(msgVO);
                        } catch (Exception e) {
                            log.error(msg.toJSONString() + ",send_msg_fialed:" + item.getMsgType(), e);
                        }
                    }
                }
            }
        }
    }

}
