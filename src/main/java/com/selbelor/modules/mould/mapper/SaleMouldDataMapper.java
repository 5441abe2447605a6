/*
 * MyBatis mapper for SaleMouldData rows, using only ElsBaseMapper's inherited methods and no cache
 * annotation.
 */
package com.selbelor.modules.mould.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mould.entity.SaleMouldData;

public interface SaleMouldDataMapper extends ElsBaseMapper<SaleMouldData> {

}
