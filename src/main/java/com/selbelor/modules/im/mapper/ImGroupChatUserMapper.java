package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImGroupChatUser;

/**
 * @Description: 群聊成员
 */
public interface ImGroupChatUserMapper extends ElsBaseMapper<ImGroupChatUser> {
}
