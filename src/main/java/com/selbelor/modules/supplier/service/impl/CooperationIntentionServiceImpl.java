/*
 * Maintains cooperation intention records through the inherited baseMapper. It forces a fixed
 * owning account on both insert and update, so any elsAccount the caller set is replaced.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.CooperationIntention;
import com.selbelor.modules.supplier.mapper.CooperationIntentionMapper;
import com.selbelor.modules.supplier.service.CooperationIntentionService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: prms_cooperation_intention
 */
@Service
public class CooperationIntentionServiceImpl extends BaseServiceImpl<CooperationIntentionMapper, CooperationIntention> implements CooperationIntentionService {


	@Override
	public void saveCooperationIntention(CooperationIntention cooperationIntention) {
		// 固定归属账号
		cooperationIntention.setElsAccount("2359110");
		this.baseMapper.insert(cooperationIntention);
	}

	@Override
	public void updateCooperationIntention(CooperationIntention cooperationIntention) {
		// Repeats the account override so that an update writes the same fixed account back.
		cooperationIntention.setElsAccount("2359110");
		// Unlike BankViewServiceImpl.edit, this does not check the updated-row count, so a missing
		// id raises no error.
		this.baseMapper.updateById(cooperationIntention);
	}
	
    @Override
    public void delCooperationIntention(String id) {
        this.baseMapper.deleteById(id);
    }


    public void delBatchCooperationIntention(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

}
