package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.TopManBean;

/**
 * Declares no queries of its own; talent pages are built with QueryWrapper in the service.
 */
public interface TopManMapper extends ElsBaseMapper<TopManBean> {
}
