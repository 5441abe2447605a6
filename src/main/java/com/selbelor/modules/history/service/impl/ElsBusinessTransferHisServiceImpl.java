/*
 * Spring service whose methods each hand their argument straight to the baseMapper that
 * ServiceImpl supplies. The affected-row count is dropped, so callers cannot tell whether any row
 * matched.
 */
package com.selbelor.modules.history.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.history.mapper.ElsBusinessTransferHisMapper;
import com.selbelor.modules.history.service.ElsBusinessTransferHisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 业务流转历史记录
 */
@Service
public class ElsBusinessTransferHisServiceImpl extends ServiceImpl<ElsBusinessTransferHisMapper, ElsBusinessTransferHis> implements ElsBusinessTransferHisService {

    /**
     * @Description : 添加业务流转历史记录
     */
    @Override
    public void saveElsTacticsTransferHis(ElsBusinessTransferHis elsBusinessTransferHis) {
        // One INSERT of the given entity; errors from the mapper reach the caller as exceptions.
        baseMapper.insert(elsBusinessTransferHis);
    }

    /**
     * @Description : 修改业务流转历史记录
     */
    @Override
    public void updateElsTacticsTransferHis(ElsBusinessTransferHis elsBusinessTransferHis) {
        // Matches on the entity's primary key; if no row has that id, nothing changes and no error
        // is raised.
        baseMapper.updateById(elsBusinessTransferHis);
    }

    /**
     * @Description : 删除业务流转历史记录
     */
    @Override
    public void delElsTacticsTransferHis(String id) {
        // An unknown id deletes zero rows and returns normally.
        baseMapper.deleteById(id);
    }

    /**
     * @Description : 批量删除业务流转历史记录
     */
    @Override
    public void delBatchElsTacticsTransferHis(List<String> Ids) {
        // Deletes every row whose id is in the list, in one statement.
        baseMapper.deleteBatchIds(Ids);
    }

}
