package com.selbelor.modules.house.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;

/**
 * @Description: 租赁房屋信息
 */
public interface ElsBpLeaseHousesInfoMapper extends ElsBaseMapper<ElsBpLeaseHousesInfo> {

}
