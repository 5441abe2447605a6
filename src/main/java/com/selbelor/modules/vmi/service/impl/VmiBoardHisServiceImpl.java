/*
 * CRUD over board history rows through MyBatis-Plus. Save uses the inherited service save, while
 * update and the single and batch deletes go straight to the mapper by primary key.
 * VmiInventoryServiceImpl fills this table with saveBatch when it archives a board.
 */
package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiBoardHis;
import com.selbelor.modules.vmi.mapper.VmiBoardHisMapper;
import com.selbelor.modules.vmi.service.VmiBoardHisService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: VMI物料库存看板保存历史记录
 */
@Service
public class VmiBoardHisServiceImpl extends ServiceImpl<VmiBoardHisMapper, VmiBoardHis> implements VmiBoardHisService {
    
    @Override
	public void saveVmiBoardHis(VmiBoardHis vmiBoardHis) {
        this.save(vmiBoardHis);
    }

	@Override
	public void updateVmiBoardHis(VmiBoardHis vmiBoardHis) {
		super.baseMapper.updateById(vmiBoardHis);
	}

	@Override
	public void delVmiBoardHis(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiBoardHis(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

}
