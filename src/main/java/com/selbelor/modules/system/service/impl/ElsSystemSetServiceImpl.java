/*
 * Thin service for system-settings rows. Each method passes its argument straight to the
 * MyBatis-Plus base mapper, with no checks.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsSystemSet;
import com.selbelor.modules.system.mapper.ElsSystemSetMapper;
import com.selbelor.modules.system.service.ElsSystemSetService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsSystemSetServiceImpl extends ServiceImpl<ElsSystemSetMapper, ElsSystemSet> implements ElsSystemSetService {


    @Override
    public void saveElsSystemSet(ElsSystemSet elsSystemSet) {
        baseMapper.insert(elsSystemSet);
    }


    @Override
    public void updateElsSystemSet(ElsSystemSet elsSystemSet) {
        baseMapper.updateById(elsSystemSet);
    }


    @Override
    public void delElsSystemSet(String id) {
        baseMapper.deleteById(id);

    }


    @Override
    public void delBatchElsSystemSet(List<String> idList) {
        // Removes every row whose id is in idList with one batch delete call, not one call per id.
        baseMapper.deleteBatchIds(idList);

    }
}
