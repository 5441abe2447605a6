package com.selbelor.modules.vmi.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.mapper.VmiBoardMapper;
import com.selbelor.modules.vmi.service.VmiBoardService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: VMI物料库存看板
 */
@Service
public class VmiBoardServiceImpl extends ServiceImpl<VmiBoardMapper, VmiBoard> implements VmiBoardService {
    
    @Override
	public void saveVmiBoard(VmiBoard vmiBoard) {
        this.save(vmiBoard);
    }

	@Override
	public void updateVmiBoard(VmiBoard vmiBoard) {
		super.baseMapper.updateById(vmiBoard);
	}

	@Override
	public void delVmiBoard(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiBoard(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

    @Override
    public int deleteByAccount(String elsAccount) {
        // Bulk delete by account through the custom mapper, ignoring is_deleted, so rows already
        // soft-deleted are removed too.
        return this.baseMapper.deleteByAccount(elsAccount);
    }

}
