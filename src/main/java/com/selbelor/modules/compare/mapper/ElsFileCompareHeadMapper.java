/*
 * Data-access interface for compare head rows; it adds nothing to the inherited base mapper.
 */
package com.selbelor.modules.compare.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.compare.entity.ElsFileCompareHead;

public interface ElsFileCompareHeadMapper extends ElsBaseMapper<ElsFileCompareHead> {

}
