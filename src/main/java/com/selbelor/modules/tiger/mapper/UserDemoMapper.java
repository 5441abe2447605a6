/*
 * Holds the MyBatis mapper for User, built on ElsBaseMapper.
 */
package com.selbelor.modules.tiger.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tiger.entity.User;

public interface UserDemoMapper  extends ElsBaseMapper<User> {

}
