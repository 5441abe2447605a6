package com.selbelor.modules.news.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.news.entity.ElsTenantPortalNews;
import com.selbelor.modules.news.mapper.ElsTenantPortalNewsMapper;
import com.selbelor.modules.news.service.ElsTenantPortalNewsService;

import org.springframework.stereotype.Service;

/**
 * @Description: 门户新闻
 */
@Service
public class ElsTenantPortalNewsServiceImpl extends ServiceImpl<ElsTenantPortalNewsMapper, ElsTenantPortalNews> implements ElsTenantPortalNewsService {

    /**
     * A plain insert. No status or tenant field is set here, so the caller must fill them in.
     */
    @Override
    public void saveElsTenantPortalNews(ElsTenantPortalNews elsTenantPortalNews) {
        this.baseMapper.insert(elsTenantPortalNews);
    }

    /**
     * Under the MyBatis-Plus default strategy, updateById skips null fields, so a field cannot be
     * cleared through this method.
     */
    @Override
    public void updateElsTenantPortalNews(ElsTenantPortalNews elsTenantPortalNews) {
        this.baseMapper.updateById(elsTenantPortalNews);
    }
}
