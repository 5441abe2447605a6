/*
 * Looks up the signer rows that belong to one head record, delegating the query to the mapper.
 */
package com.selbelor.modules.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignSignersMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSignersService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 签署方
 */
@Service
public class PurchaseEsignSignersServiceImpl extends BaseServiceImpl<PurchaseEsignSignersMapper, PurchaseEsignSigners> implements PurchaseEsignSignersService {

	@Autowired
	private PurchaseEsignSignersMapper purchaseEsignSignersMapper;

	/**
	 * Returns whatever the mapper's selectByMainId gives for mainId; the service adds no filtering
	 * or ordering of its own.
	 */
	@Override
	public List<PurchaseEsignSigners> selectByMainId(String mainId) {
		return purchaseEsignSignersMapper.selectByMainId(mainId);
	}
}
