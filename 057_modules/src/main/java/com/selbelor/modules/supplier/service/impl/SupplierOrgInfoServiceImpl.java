/*
 * Queries a supplier's admission organization rows: by main id, by account pair excluding deleted
 * rows, and as distinct master data head ids that match a supplier, a purchase organization and
 * any of several category prefixes.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 准入对象信息
 */
@Service
public class SupplierOrgInfoServiceImpl extends ServiceImpl<SupplierOrgInfoMapper, SupplierOrgInfo> implements SupplierOrgInfoService {

	/**
	 * The injected mapper that every query in this class goes through.
	 */
	@Autowired
	private SupplierOrgInfoMapper supplierOrgInfoMapper;

	@Override
	public List<SupplierOrgInfo> selectByMainId(String mainId) {
		return supplierOrgInfoMapper.selectByMainId(mainId);
	}

	@Override
	public List<SupplierOrgInfo> getByAccount(String elsAccount, String toElsAccount) {
		QueryWrapper<SupplierOrgInfo> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.eq("is_deleted",0);
		// When toElsAccount is blank, the query returns the rows of every supplier under the
		// account.
		if(!StringUtils.isBlank(toElsAccount)){
			queryWrapper.eq("to_els_account",toElsAccount);
		}

		return supplierOrgInfoMapper.selectList(queryWrapper);
	}

	@Override
	public List<String> getMasterDateIdListFromOrgInfo(String elsAccount, String purchaseOrganization,
													   List<String> accessCategoryList) {
		LambdaQueryWrapper<SupplierOrgInfo> queryWrapper = new LambdaQueryWrapper<>();
		// Adds one OR group per category. Each group matches the elsAccount argument against
		// to_els_account, the org code, and an access_category that starts with the category
		// followed by a literal underscore. For example, "C01" matches "C01_X" but not "C010". An
		// empty category list adds no condition.
		accessCategoryList.forEach(item ->{
			queryWrapper.or(wrapper -> wrapper.eq(SupplierOrgInfo::getToElsAccount, elsAccount)
					.eq(SupplierOrgInfo::getOrgCode, purchaseOrganization)
					.likeRight(SupplierOrgInfo::getAccessCategory, item + "\\_"));
		});
		List<SupplierOrgInfo> supplierOrgInfos = supplierOrgInfoMapper.selectList(queryWrapper);
		// Several org rows can share a head, so head ids are de-duplicated.
		return supplierOrgInfos.stream().map(SupplierOrgInfo::getHeadId).distinct().collect(Collectors.toList());
	}

}
