package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import java.util.List;

/**
 * @Description: 采购门户电子签章签署方
 */
public interface PurchaseEsignSignersService extends IService<PurchaseEsignSigners> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseEsignSigners>
	 */
	public List<PurchaseEsignSigners> selectByMainId(String mainId);
}
