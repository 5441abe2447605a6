/*
 * Decides which channels a send reaches, using values that the current thread placed in
 * ChatGroupChannelContextHolder. When the flag is true, only channels whose user id is in the list
 * pass, and an empty or null list blocks every channel. A false or null flag lets every channel
 * pass.
 */
package com.selbelor.modules.im.core.tio;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.BooleanUtil;

import java.util.List;

import org.springframework.stereotype.Component;
import org.tio.core.ChannelContext;
import org.tio.core.ChannelContextFilter;

/**
 * @desc 上下文过滤器 设置后只会推送到设置的那些用户id
 *
 */
@Component
public class ChatGroupChannelContextFilter implements ChannelContextFilter {
    @Override
    public boolean filter(ChannelContext channelContext) {
        String userid = channelContext.userid;
        // BooleanUtil.isTrue treats a null flag as false, so a thread that never set the flag
        // filters nothing.
        if(BooleanUtil.isTrue(ChatGroupChannelContextHolder.getFlag())){
            List<String> userIds = ChatGroupChannelContextHolder.get();
            if(CollUtil.isNotEmpty(userIds)){
                return userIds.contains(userid);
            }else{
                return false;
            }
        }else{
            return true;
        }
    }
}
