/*
 * Service contract for SaleBankInfo rows over MyBatis-Plus IService. Rows are found by main id or
 * quaMainId, and removed by either of those keys or by a list of ids.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SaleBankInfo;

import java.util.List;

/**
 * @Description: 首营开票信息
 */
public interface SaleBankInfoService extends IService<SaleBankInfo> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SaleBankInfo> selectByMainId(String mainId);

    List<SaleBankInfo> selectByQuaMainId(String quaMainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

    void deleteByQuaMainId(String quaMainId);

    void deleteByIdList(List<String> idList);
}
