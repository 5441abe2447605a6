package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 自定义表格2
 */
@Service
public class SupplierMasterCustom2ServiceImpl extends ServiceImpl<SupplierMasterCustom2Mapper, SupplierMasterCustom2> implements SupplierMasterCustom2Service {

	@Autowired
    private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;
	
	@Override
	public List<SupplierMasterCustom2> selectByMainId(String mainId) {
		return supplierMasterCustom2Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom2> getByAccount(String elsAccount,String toElsAccount) {
		// Always filters by owner account and active rows; the counterpart condition is added only
		// when given.
		QueryWrapper<SupplierMasterCustom2> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("is_deleted",0);
		// When toElsAccount is blank, rows for all counterparts of the owner are returned
		// together.
		if(!StrUtil.isBlank(toElsAccount)){
			queryWrapper.eq("to_els_account",toElsAccount);
		}
		return supplierMasterCustom2Mapper.selectList(queryWrapper);
	}

}
