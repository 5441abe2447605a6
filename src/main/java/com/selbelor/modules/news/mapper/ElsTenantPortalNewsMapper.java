package com.selbelor.modules.news.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.news.entity.ElsTenantPortalNews;

/**
 * @Description: 门户新闻
 */
public interface ElsTenantPortalNewsMapper extends ElsBaseMapper<ElsTenantPortalNews> {

}
