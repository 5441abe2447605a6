package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImGroupMessageUser;

/**
 * @Description: IM群消息的未读用户
 */
public interface ImGroupMessageUserMapper extends ElsBaseMapper<ImGroupMessageUser> {
}
