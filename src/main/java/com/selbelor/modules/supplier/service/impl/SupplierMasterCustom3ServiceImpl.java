/*
 * Spring service for SupplierMasterCustom3 rows on MyBatis-Plus ServiceImpl. It offers a lookup by
 * main record id through the mapper, and getByAccount, which builds a QueryWrapper for one
 * account's rows whose is_deleted column is 0 and runs it with selectList.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom3Mapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**   
 * @Description: 自定义表格3
 */
@Service
public class SupplierMasterCustom3ServiceImpl extends ServiceImpl<SupplierMasterCustom3Mapper, SupplierMasterCustom3> implements SupplierMasterCustom3Service {

	@Autowired
    private SupplierMasterCustom3Mapper supplierMasterCustom3Mapper;

	
	@Override
	public List<SupplierMasterCustom3> selectByMainId(String mainId) {
		return supplierMasterCustom3Mapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierMasterCustom3> getByAccount(String elsAccount,String toElsAccount) {
		QueryWrapper<SupplierMasterCustom3> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("is_deleted",0);
		// toElsAccount is optional. When it is null, empty or only whitespace, this filter is
		// skipped and every row of elsAccount with is_deleted 0 matches; otherwise both accounts
		// must match.
		if(!StrUtil.isBlank(toElsAccount)){
			queryWrapper.eq("to_els_account",toElsAccount);
		}
		return supplierMasterCustom3Mapper.selectList(queryWrapper);
	}

}
