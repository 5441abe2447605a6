package com.selbelor.modules.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.org.entity.PurchaseCentralizedOrgInfo;

/**
 * 集中采购组织信息
 */
public interface PurchaseCentralizedOrgInfoMapper extends BaseMapper<PurchaseCentralizedOrgInfo> {
}
