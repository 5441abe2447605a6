package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImGroupChatLink;

/**
 * @Description: im_group_chat_link
 */
public interface ImGroupChatLinkMapper extends ElsBaseMapper<ImGroupChatLink> {
}
