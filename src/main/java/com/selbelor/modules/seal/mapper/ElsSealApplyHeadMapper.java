package com.selbelor.modules.seal.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.seal.entity.ElsSealApplyHead;

/**
 * @Description: 用章申请单表头
 */
public interface ElsSealApplyHeadMapper extends ElsBaseMapper<ElsSealApplyHead> {
}
