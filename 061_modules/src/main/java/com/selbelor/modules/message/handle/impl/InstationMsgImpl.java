/*
 * Stores a message as an in-site ElsMsgRecord for the receiver instead of sending it out.
 * doSendMsg copies receiver and sender identities, title and timestamps into a new record. It
 * fills the template content with the message params, appends the URL parameters to any link, and
 * saves the record through ElsMsgRecordService.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.entity.ElsMsgRecord;
import com.selbelor.modules.message.service.ElsMsgRecordService;
import com.selbelor.modules.message.service.impl.ElsMsgRecordServiceImpl;
import com.selbelor.modules.message.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstationMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(InstationMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msgVO) {
        // Every failure, including null accounts or config item, is only logged, so the base class
        // still publishes its log entry afterwards.
        try {
            ElsMsgConfigItem elsMsgConfigItem = msgVO.getElsMsgConfigItem();
            ElsSubAccountDTO receiveAccount = msgVO.getReceiveAccount();
            ElsSubAccountDTO sendAccount = msgVO.getSendAccount();
            ElsMsgRecord record = new ElsMsgRecord();
            // A receiver without an id gets no record; the return still leaves sendMsg to publish
            // its log entry.
            if(StrUtil.isEmpty(receiveAccount.getId())){
                return;
            }
            record.setBusinessType(msgVO.getBusinessType());
            record.setOperateType(msgVO.getOperateType());
            record.setElsAccount(receiveAccount.getElsAccount());
            record.setSubAccount(receiveAccount.getSubAccount());
            record.setReceiverId(receiveAccount.getId());
            record.setReceiverName(receiveAccount.getRealname());
            record.setSendElsAccount(sendAccount.getElsAccount());
            record.setSendSubAccount(sendAccount.getSubAccount());
            record.setSendId(sendAccount.getId());
            record.setSendName(sendAccount.getRealname());
            record.setMsgTitle(elsMsgConfigItem.getMsgTitle());
            record.setSendTime(new Date());
            record.setCreateBy(sendAccount.getRealname());
            record.setCreateTime(new Date());
            record.setHandleFlag("0");
            String msgContent = elsMsgConfigItem.getMsgContent();
            if(StrUtil.isNotBlank(msgContent)){
                if(msgVO.getParams() != null){
                    Map<String,Object> paramsMap = new HashMap<>();
                    // Params bean properties are copied into a map so the template parser gets
                    // plain key/value pairs.
                    BeanUtil.copyProperties(msgVO.getParams(),paramsMap);
                    msgContent = TemplateParseUtil.getTemplateText("", msgContent,paramsMap);
                }
                // Blank template content leaves msgContent unset on the record.
                record.setMsgContent(msgContent);
            }
            if(StrUtil.isNotBlank(elsMsgConfigItem.getLinkUrl())){
                // The link is trimmed and the URL parameters are appended after "?", e.g. "/list"
                // and "id=5" give "/list?id=5".
                record.setLinkUrl(elsMsgConfigItem.getLinkUrl().trim() + "?" + msgVO.getUrlParam());
            }
            // The service is fetched by its implementation class from the Spring context on each
            // call.
            ElsMsgRecordService msgRecordService = SpringContextUtils.getBean(ElsMsgRecordServiceImpl.class);
            msgRecordService.save(record);
        } catch (Exception e) {
            log.error("InstationMsgImpl_doSendMsg_failed:",e);
        }

    }
}
