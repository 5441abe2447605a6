package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.entity.ImGroupChatLink;

/**
 * @Description: im_group_chat_link
 */
public interface IImGroupChatLinkService extends IService<ImGroupChatLink> {

    /**
     * 加载群链接信息
     *
     * @param linkCode
     * @return
     */
    ImGroupChatLink loadLink(String linkCode);
}
