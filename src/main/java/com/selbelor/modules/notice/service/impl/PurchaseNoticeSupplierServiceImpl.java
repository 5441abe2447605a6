/*
 * Service for purchase notice supplier rows. Generic CRUD comes from ServiceImpl, and
 * selectByMainId passes the head notice id straight to the mapper.
 */
package com.selbelor.modules.notice.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.mapper.PurchaseNoticeSupplierMapper;
import com.selbelor.modules.notice.service.PurchaseNoticeSupplierService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description: 采购公告,供应商
 */
@Service
public class PurchaseNoticeSupplierServiceImpl extends ServiceImpl<PurchaseNoticeSupplierMapper, PurchaseNoticeSupplier> implements PurchaseNoticeSupplierService {
	
	/**
	 * ServiceImpl also holds a mapper of this type as baseMapper; selectByMainId uses this field.
	 */
	@Autowired
	private PurchaseNoticeSupplierMapper purchaseNoticeSupplierMapper;
	
	@Override
	public List<PurchaseNoticeSupplier> selectByMainId(String mainId) {
		// The mapper result is returned unchanged, with no filtering or tenant handling added
		// here.
		return purchaseNoticeSupplierMapper.selectByMainId(mainId);
	}
}
