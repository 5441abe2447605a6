/*
 * Spring service for order-detail rows. Each write goes through the inherited baseMapper with
 * MyBatis-Plus id-based calls, while the main-id lookup uses a separately injected mapper.
 */
package com.selbelor.modules.ecn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.mapper.EcnOrderDetailMapper;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 已关联订单
 */
@Service
public class EcnOrderDetailServiceImpl extends BaseServiceImpl<EcnOrderDetailMapper, EcnOrderDetail> implements EcnOrderDetailService {

	/**
	 * Injected only for selectByMainId; the write methods use baseMapper.
	 */
	@Autowired
	private EcnOrderDetailMapper ecnOrderDetailMapper;

	@Override
	public void saveEcnOrderDetail(EcnOrderDetail ecnOrderDetail){
		// The row count from insert is not returned to the caller.
		this.baseMapper.insert(ecnOrderDetail);
	}
	
	@Override
	public void updateEcnOrderDetail(EcnOrderDetail ecnOrderDetail){
		this.baseMapper.updateById(ecnOrderDetail);
	}
	
	@Override
	public void delEcnOrderDetail(String id){
		// An id with no matching row affects nothing, and no error is raised here.
		this.baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchEcnOrderDetail(List<String> idList){
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<EcnOrderDetail> selectByMainId(String mainId) {
		return ecnOrderDetailMapper.selectByMainId(mainId);
	}

}
