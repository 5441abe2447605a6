package com.selbelor.modules.newbidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;

/**
 * @Description: 采购招标头
 */
public interface PurchaseTenderHeadMapper extends ElsBaseMapper<PurchaseTenderHead> {
}
