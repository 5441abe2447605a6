/*
 * Routes each subscribed message to a handler picked by its tag. The tag resolves to an enum
 * constant, whose type string names the adapter fetched from the factory. The adapter then
 * receives the message wrapped in a fresh context through handleBefore.
 */
package com.selbelor.modules.message.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.selbelor.modules.message.adapter.AdapterFactory;
import com.selbelor.modules.message.adapter.DouDianMessageContext;
import com.selbelor.modules.message.adapter.IDouDianMessageAdapter;
import com.selbelor.modules.message.enumerate.MessageTagTypeEnum;
import com.selbelor.modules.message.service.DouDianMessageService;
import com.selbelor.modules.message.vo.DouDianMessageVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Lazy
public class DouDianMessageServiceImpl implements DouDianMessageService {

    @Autowired
    private AdapterFactory adapterFactory;

    @Override
    public void handleMessage(List<DouDianMessageVO> req) {
        req.forEach( message -> {
            MessageTagTypeEnum messageTagTypeEnum = MessageTagTypeEnum.getMessageTagTypeByCode(message.getTag());
            if(ObjectUtil.isEmpty(messageTagTypeEnum)){
                // This return only ends the current lambda call, so an unrecognised tag skips this
                // message and the rest of the batch still runs.
                return;
            }
            String adapterName = messageTagTypeEnum.getType();
            // The lookup is two-step: tag to enum constant, then that constant's type string to an
            // adapter instance of IDouDianMessageAdapter.
            IDouDianMessageAdapter adapter = adapterFactory.get(adapterName, IDouDianMessageAdapter.class);
            if(ObjectUtil.isEmpty(adapter)){
                // Hutool's isEmpty is true for null, so a name with no registered adapter also
                // just skips this message.
                return;
            }
            // A new context is built per message, so no state is carried from one message to the
            // next.
            DouDianMessageContext context = new DouDianMessageContext();
            context.setDouDianMessageVO(message);
            adapter.handleBefore(context);
        });
    }
}
