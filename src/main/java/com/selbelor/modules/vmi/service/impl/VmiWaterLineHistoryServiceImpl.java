/*
 * CRUD over supply water-line history rows through MyBatis-Plus. Save goes through the inherited
 * service save, while update and the single and batch deletes call the mapper by primary key.
 * VmiWaterLineServiceImpl inserts history through its own mapper rather than through this service.
 */
package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiWaterLineHistory;
import com.selbelor.modules.vmi.mapper.VmiWaterLineHistoryMapper;
import com.selbelor.modules.vmi.service.VmiWaterLineHistoryService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供货水位线设置的历史数据
 */
@Service
public class VmiWaterLineHistoryServiceImpl extends ServiceImpl<VmiWaterLineHistoryMapper, VmiWaterLineHistory> implements VmiWaterLineHistoryService {
    
    @Override
	public void saveVmiWaterLineHistory(VmiWaterLineHistory vmiWaterLineHistory) {
        this.save(vmiWaterLineHistory);
    }

	@Override
	public void updateVmiWaterLineHistory(VmiWaterLineHistory vmiWaterLineHistory) {
		super.baseMapper.updateById(vmiWaterLineHistory);
	}

	@Override
	public void delVmiWaterLineHistory(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiWaterLineHistory(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

}
