package com.selbelor.modules.news.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.news.entity.ElsTenantPortalNews;

/**
 * @Description: 门户新闻
 */
public interface ElsTenantPortalNewsService extends IService<ElsTenantPortalNews> {

    /**
     * 添加
     *
     * @param elsTenantPortalNews
     */
    void saveElsTenantPortalNews(ElsTenantPortalNews elsTenantPortalNews);

    /**
     * 修改
     *
     * @param elsTenantPortalNews
     */
    void updateElsTenantPortalNews(ElsTenantPortalNews elsTenantPortalNews);
}
