/*
 * Stores, changes and deletes SupplierMyGoodsTop rows, which topOrCancel creates to pin a goods
 * header, with each method a single baseMapper call.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsTop;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsTopMapper;
import com.selbelor.modules.alliance.service.SupplierMyGoodsTopService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商-我来出货-用户自己置顶关系表
 */
@Service
public class SupplierMyGoodsTopServiceImpl extends BaseServiceImpl<SupplierMyGoodsTopMapper, SupplierMyGoodsTop> implements SupplierMyGoodsTopService {

	@Override
	public void saveSupplierMyGoodsTop(SupplierMyGoodsTop supplierMyGoodsTop) {
		baseMapper.insert(supplierMyGoodsTop);
	}

	@Override
	public void updateSupplierMyGoodsTop(SupplierMyGoodsTop supplierMyGoodsTop) {
		baseMapper.updateById(supplierMyGoodsTop);
	}

	@Override
	public void delSupplierMyGoodsTop(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteTop(String headId,String elsAccount,String subAccount,String platform){
		baseMapper.deleteTop(headId,elsAccount,subAccount,platform);
	}

	@Override
	public void delBatchSupplierMyGoodsTop(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
}
