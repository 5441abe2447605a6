package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;

/**
 * @Description: TopmanOrderVoucher
 */
public interface TopmanOrderVoucherMapper extends ElsBaseMapper<TopmanOrderVoucher> {

}
