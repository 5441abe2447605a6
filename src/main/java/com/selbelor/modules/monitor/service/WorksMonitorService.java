package com.selbelor.modules.monitor.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.monitor.entity.MonitorStatusEntiy;
import com.selbelor.modules.monitor.entity.WorksMonitorCommentEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorItemEntity;
import com.selbelor.modules.monitor.entity.WorksTrendEntity;

import java.util.List;

/**
 * @Description: 作品监控
 */
public interface WorksMonitorService extends IService<WorksMonitorEntity> {

    /**
     * 按作品链接在监控服务查询作品信息
     */
    WorksMonitorEntity searchWorksMonitor(String workUrl);

    /**
     * 开始监控：保存待监控的记录，返回保存的条数
     */
    int startMonitor(WorksMonitorEntity entity);

    /**
     * 当前账号的监控总数及各状态数量
     */
    MonitorStatusEntiy querySumStatusData();

    /**
     * 监控的采集数据（分页）
     */
    IPage<WorksMonitorItemEntity> queryItemDataByHeadIdPage(Page<WorksMonitorItemEntity> page, String headId);

    /**
     * 监控的采集数据按列组成的趋势
     */
    WorksTrendEntity queryItemDataByHeadId(String headId);

    /**
     * 监控的评论
     */
    List<WorksMonitorCommentEntity> queryCommDataByHeadId(String headId);

    /**
     * 监控的评论（分页）
     */
    IPage<WorksMonitorCommentEntity> queryCommDataByHeadIdPage(Page<WorksMonitorCommentEntity> page, String headId);
}
