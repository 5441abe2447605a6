/*
 * Spring service that passes calls on the initial data table to MyBatis-Plus's baseMapper. It
 * keeps no state of its own and does no checks between the caller and the mapper.
 */
package com.selbelor.modules.history.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.mapper.ElsInitialTableMapper;
import com.selbelor.modules.history.service.ElsInitialTableService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 初始数据表
 */
@Service
public class ElsInitialTableServiceImpl extends ServiceImpl<ElsInitialTableMapper, ElsInitialTable> implements ElsInitialTableService {

    /**
     * @Description : 添加初始数据表
     */
    @Override
    public void saveElsInitialTable(ElsInitialTable elsInitialTable) {
        // Writes the whole entity as a new row; nothing is checked here first, so constraint
        // failures come back from the mapper.
        baseMapper.insert(elsInitialTable);
    }

    /**
     * @Description : 修改初始数据表
     */
    @Override
    public void updateElsInitialTable(ElsInitialTable elsInitialTable) {
        // Only the row with the entity's id is touched; a missing id is a silent no-op.
        baseMapper.updateById(elsInitialTable);
    }

    /**
     * @Description : 删除初始数据表
     */
    @Override
    public void delElsInitialTable(String id) {
        // Removes at most the one row with this primary key.
        baseMapper.deleteById(id);
    }

    /**
     * @Description : 批量删除初始数据表
     */
    @Override
    public void delBatchElsInitialTable(List<String> Ids) {
        // Ids not present in the table are skipped without error.
        baseMapper.deleteBatchIds(Ids);
    }

}
