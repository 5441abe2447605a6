package com.selbelor.modules.intentioninvest.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.intentioninvest.entity.IntentionInvestHead;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceFee;
import com.selbelor.modules.intentioninvest.enumerate.BusStatusEmun;

import java.util.List;

/**
 * @Description: 投放意向书
 */
public interface IntentionInvestHeadService extends IService<IntentionInvestHead> {

	/**
	 * 添加
	 *
	 * @param intentionInvestHead
	 * @param intentionServiceFeeList
   * @param intentionServiceCommList
	 */
	public void saveMain(IntentionInvestHead intentionInvestHead,List<IntentionServiceFee> intentionServiceFeeList,List<IntentionServiceComm> intentionServiceCommList) ;
	
	/**
	 * 修改
	 *
	 * @param intentionInvestHead
	 * @param intentionServiceFeeList
  * @param intentionServiceCommList
	 */
	public void updateMain(IntentionInvestHead intentionInvestHead,List<IntentionServiceFee> intentionServiceFeeList,List<IntentionServiceComm> intentionServiceCommList, BusStatusEmun toVoid);
	
	/**
	 * 删除
	 *
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
	
}
