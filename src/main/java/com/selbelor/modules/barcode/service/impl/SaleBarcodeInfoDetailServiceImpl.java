/*
 * Reads sale barcode detail rows by head id and resolves a single barcode to a BarcodeInfoVO, both
 * by delegating directly to mapper queries.
 */
package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.mapper.SaleBarcodeInfoDetailMapper;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoDetailService;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 条码信息明细
 */
@Service
public class SaleBarcodeInfoDetailServiceImpl extends BaseServiceImpl<SaleBarcodeInfoDetailMapper, SaleBarcodeInfoDetail> implements SaleBarcodeInfoDetailService {

	@Autowired
	private SaleBarcodeInfoDetailMapper saleBarcodeInfoDetailMapper;
	
	@Override
	public List<SaleBarcodeInfoDetail> selectByMainId(String mainId) {
		return saleBarcodeInfoDetailMapper.selectByMainId(mainId);
	}

	@Override
	public BarcodeInfoVO getBarcodeInfo(String barcode) {
		// null is passed as the mapper query's second argument, so only the barcode is supplied to
		// the lookup.
		return saleBarcodeInfoDetailMapper.getBarcodeInfo(barcode,null);
	}
}
