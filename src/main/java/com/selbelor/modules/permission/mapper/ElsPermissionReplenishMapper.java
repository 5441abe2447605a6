/*
 * Declares the database mapper for ElsPermissionReplenish records, adding nothing beyond what
 * ElsBaseMapper provides.
 */
package com.selbelor.modules.permission.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.permission.entity.ElsPermissionReplenish;

public interface ElsPermissionReplenishMapper extends ElsBaseMapper<ElsPermissionReplenish> {
}
