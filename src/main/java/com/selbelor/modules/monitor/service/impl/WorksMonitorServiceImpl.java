package com.selbelor.modules.monitor.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;
import com.selbelor.modules.monitor.entity.WorksMonitorCommentEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorItemEntity;
import com.selbelor.modules.monitor.entity.WorksTrendEntity;
import com.selbelor.modules.monitor.mapper.WorksMonitorCommentMapper;
import com.selbelor.modules.monitor.mapper.WorksMonitorItemMapper;
import com.selbelor.modules.monitor.mapper.WorksMonitorMapper;
import com.selbelor.modules.monitor.service.WorksMonitorService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * @Description: 作品监控；作品信息由监控服务（spider-api.monitor）按链接回答，采集数据和评论在监控的行表中
 */
@Service
public class WorksMonitorServiceImpl extends ServiceImpl<WorksMonitorMapper, WorksMonitorEntity> implements WorksMonitorService {

    private final RestTemplate restTemplate = new RestTemplate();

    @Resource
    private SpiderBaseProperties spiderBaseProperties;

    @Resource
    private WorksMonitorItemMapper worksMonitorItemMapper;

    @Resource
    private WorksMonitorCommentMapper worksMonitorCommentMapper;

    @Override
    public WorksMonitorEntity searchWorksMonitor(String workUrl) {
        // Only the link is sent, as workUrl. The answer is parsed as one work, not a list.
        String answer = restTemplate.postForObject(spiderBaseProperties.getMonitor() + "/works/search",
                Collections.singletonMap("workUrl", workUrl), String.class);
        return JSON.parseObject(answer, WorksMonitorEntity.class);
    }

    @Override
    public int startMonitor(WorksMonitorEntity entity) {
        // The status is always reset to pending, whatever the caller sent. The result is the
        // insert count.
        entity.setStatus("0");
        return baseMapper.insert(entity);
    }

    @Override
    public MonitorStatusEntiy querySumStatusData() {
        // Counts cover only the current tenant's account.
        return baseMapper.querySumStatusData(TenantContext.getTenant());
    }

    @Override
    public IPage<WorksMonitorItemEntity> queryItemDataByHeadIdPage(Page<WorksMonitorItemEntity> page, String headId) {
        // Rows are ordered by gather time ascending, so pages follow the collection order.
        return worksMonitorItemMapper.selectPage(page, Wrappers.<WorksMonitorItemEntity>lambdaQuery()
                .eq(WorksMonitorItemEntity::getHeadId, headId)
                .orderByAsc(WorksMonitorItemEntity::getGatherTime));
    }

    @Override
    public WorksTrendEntity queryItemDataByHeadId(String headId) {
        // Loads every row of the monitor without paging, in the same gather-time order as the
        // paged query.
        List<WorksMonitorItemEntity> items = worksMonitorItemMapper.selectList(Wrappers.<WorksMonitorItemEntity>lambdaQuery()
                .eq(WorksMonitorItemEntity::getHeadId, headId)
                .orderByAsc(WorksMonitorItemEntity::getGatherTime));
        // Each array is one column of the same ordered rows, so index i in every array is the same
        // gather point. Example: 3 rows give 3 gather times, 3 like counts and so on. Null values
        // stay as null elements. No rows give empty arrays.
        WorksTrendEntity trend = new WorksTrendEntity();
        trend.setHeadId(headId);
        // Keep all the arrays built from the same list in the same order. Filtering or sorting one
        // alone would misalign the trend.
        trend.setGatherTime(items.stream().map(WorksMonitorItemEntity::getGatherTime).toArray(Date[]::new));
        trend.setLikes(items.stream().map(WorksMonitorItemEntity::getLikes).toArray(Integer[]::new));
        trend.setLikesAdd(items.stream().map(WorksMonitorItemEntity::getLikesAdd).toArray(Integer[]::new));
        trend.setShares(items.stream().map(WorksMonitorItemEntity::getShares).toArray(Integer[]::new));
        trend.setSharesAdd(items.stream().map(WorksMonitorItemEntity::getSharesAdd).toArray(Integer[]::new));
        trend.setCollects(items.stream().map(WorksMonitorItemEntity::getCollects).toArray(Integer[]::new));
        trend.setCollectsAdd(items.stream().map(WorksMonitorItemEntity::getCollectsAdd).toArray(Integer[]::new));
        trend.setComments(items.stream().map(WorksMonitorItemEntity::getComments).toArray(Integer[]::new));
        trend.setCommentsAdd(items.stream().map(WorksMonitorItemEntity::getCommentsAdd).toArray(Integer[]::new));
        return trend;
    }

    @Override
    public List<WorksMonitorCommentEntity> queryCommDataByHeadId(String headId) {
        // Comments are ordered by seq. The paged query uses the same order, so both views list
        // comments alike.
        return worksMonitorCommentMapper.selectList(Wrappers.<WorksMonitorCommentEntity>lambdaQuery()
                .eq(WorksMonitorCommentEntity::getHeadId, headId)
                .orderByAsc(WorksMonitorCommentEntity::getSeq));
    }

    @Override
    public IPage<WorksMonitorCommentEntity> queryCommDataByHeadIdPage(Page<WorksMonitorCommentEntity> page, String headId) {
        return worksMonitorCommentMapper.selectPage(page, Wrappers.<WorksMonitorCommentEntity>lambdaQuery()
                .eq(WorksMonitorCommentEntity::getHeadId, headId)
                .orderByAsc(WorksMonitorCommentEntity::getSeq));
    }
}
