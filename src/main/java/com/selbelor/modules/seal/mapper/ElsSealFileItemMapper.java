package com.selbelor.modules.seal.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.seal.entity.ElsSealFileItem;

/**
 * @Description: 申请印章子表
 */
public interface ElsSealFileItemMapper extends ElsBaseMapper<ElsSealFileItem> {
}
