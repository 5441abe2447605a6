/*
 * MyBatis mapper for AppointDemo rows; it takes every CRUD method from ElsBaseMapper and adds
 * none.
 */
package com.selbelor.modules.member.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.member.entity.AppointDemo;

public interface AppointDemoMapper extends ElsBaseMapper<AppointDemo> {
}
