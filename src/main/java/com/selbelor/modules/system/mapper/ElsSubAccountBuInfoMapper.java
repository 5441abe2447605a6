package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.ElsSubAccountBuInfo;

/**
 * @Description: 子账户BU关系
 */
public interface ElsSubAccountBuInfoMapper extends BaseMapper<ElsSubAccountBuInfo> {
}
