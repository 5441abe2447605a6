/*
 * Maintains message records on top of the MyBatis-Plus base service. retry reloads the stored
 * record and resends its type and content through MqUtil under the same id, refusing records
 * already consumed. clearRecord removes consumed records older than a given number of days through
 * the mapper's physical delete methods.
 */
package com.selbelor.modules.mq.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.modules.mq.entity.MqRecord;
import com.selbelor.modules.mq.mapper.MqRecordMapper;
import com.selbelor.modules.mq.rpc.service.MqConsumerExecuteService;
import com.selbelor.modules.mq.service.MqRecordService;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * @Description: 消息推送记录
 */
@Slf4j
@Service
public class MqRecordServiceImpl extends BaseServiceImpl<MqRecordMapper, MqRecord> implements MqRecordService {

    @Resource
    private MqConsumerExecuteService executeService;


    @Override
    public void retry(MqRecord mqRecord) {
        // Only the id of the argument is used; status, type and content come from the stored row.
        MqRecord dbRecord = this.getById(mqRecord.getId());
        Assert.isTrue(!"consumed".equals(dbRecord.getMsgStatus()), I18nUtil.translate("已消费的记录不可重试"));

        MqUtil.retryMsg(dbRecord.getMsgType() ,dbRecord.getMsgContent(), mqRecord.getId());
    }

    @Override
    public void physicalDeleteById(String id) {
        this.baseMapper.physicalDeleteById(id);
    }

    @Override
    public void clearRecord(int days) {
        // 查询需要删除的记录 id
        Date currentDate = new Date();
        // Example: with days = 7 at noon the cutoff is noon seven days earlier; only rows created
        // strictly before it with status consumed are selected, loading just their id column.
        Date clearDate = DateUtil.offsetDay(currentDate, -days);
        List<MqRecord> recordIdList = this.list(new QueryWrapper<MqRecord>().select("id").lt("create_time", clearDate).eq("msg_status", "consumed"));

        // 执行删除
        log.warn("查询到 " + recordIdList.size() + "条待清理的记录，开始执行清理...");
        List<String> collect = recordIdList.stream().map(ParentEntity::getId).collect(Collectors.toList());

        if (!CollectionUtil.isEmpty(collect)) {
            // One id goes through the single-row physical delete, more than one through the batch
            // list delete.
            if (collect.size() == 1) {
                this.baseMapper.physicalDeleteById(collect.get(0));
                log.warn("清理成功");
            } else {
                this.baseMapper.physicalDeleteByIdList(collect);
            }
            log.warn("清理成功");
        }
    }
}
