package com.selbelor.modules.im.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.im.entity.ImGroupChatLink;
import com.selbelor.modules.im.mapper.ImGroupChatLinkMapper;
import com.selbelor.modules.im.service.IImGroupChatLinkService;

import org.springframework.stereotype.Service;

/**
 * @Description: im_group_chat_link
 */
@Service
public class ImGroupChatLinkServiceImpl extends ServiceImpl<ImGroupChatLinkMapper, ImGroupChatLink> implements IImGroupChatLinkService {

    /**
     * 按业务类型加载群聊业务链接
     */
    @Override
    public ImGroupChatLink loadLink(String linkCode) {
        // One link per business type. "limit 1" keeps getOne from failing on several rows, and a
        // type with no link gives null.
        return this.getOne(Wrappers.<ImGroupChatLink>lambdaQuery()
                .eq(ImGroupChatLink::getBusinessType, linkCode)
                .last("limit 1"));
    }
}
