package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;

/**
 * @Description: SupplierTopmanOrderHead
 */
public interface SupplierTopmanOrderHeadMapper extends ElsBaseMapper<SupplierTopmanOrderHead> {
}
