package com.selbelor.modules.ecn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;

import java.util.List;

/**
 * @Description: 已关联订单
 */
public interface EcnOrderDetailService extends IService<EcnOrderDetail> {

	/**
	 * 添加一对多
	 * @param ecnOrderDetail
	 */
	public void saveEcnOrderDetail(EcnOrderDetail ecnOrderDetail) ;
	
	/**
	 * 修改一对多
	 * @param ecnOrderDetail
	 */
	public void updateEcnOrderDetail(EcnOrderDetail ecnOrderDetail);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delEcnOrderDetail (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchEcnOrderDetail(List<String> idList);
	
	/**
	 * Returns the linked order rows belonging to one parent ECN, looked up by that parent's id.
	 */
	public List<EcnOrderDetail> selectByMainId(String mainId);
}
