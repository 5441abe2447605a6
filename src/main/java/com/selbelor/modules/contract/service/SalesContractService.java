package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;

import java.util.List;

/**
 * @Description: 销售合同
 */
public interface SalesContractService extends IService<SalesContract> {

	/**
	 * 添加销售合同
	 * @param salesContract
	 * @param salesContractCollectionPlanList
	 * @param salesContractModuleProgressList
	 * @param salesContractUnitPriceList
	 * @param purchaseAttachmentDTOList
	 */
	public void saveMain(SalesContract salesContract,
						 List<SalesContractCollectionPlan> salesContractCollectionPlanList,
						 List<SalesContractModuleProgress> salesContractModuleProgressList,
						 List<SalesContractUnitPrice> salesContractUnitPriceList,
						 List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);
	
	/**
	 * 修改销售合同
	 * @param salesContract
	 * @param salesContractCollectionPlanList
	 * @param salesContractModuleProgressList
	 * @param salesContractUnitPriceList
	 * @param purchaseAttachmentDTOList
	 */
	public void updateMain(SalesContract salesContract,
						   List<SalesContractCollectionPlan> salesContractCollectionPlanList,
						   List<SalesContractModuleProgress> salesContractModuleProgressList,
						   List<SalesContractUnitPrice> salesContractUnitPriceList,
						   List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);
	
	/**
	 * 删除销售合同
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	 * 批量删除销售合同
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);

    /***
     * 提交立项审批
     * @param id
     * @param projectCode
     * @param erpCode
     */
    void projectApproval(String id, String projectCode, String erpCode);

    /***
     * 撤销立项审批
     * @param id
     */
    void cancelProjectApproval(String id);
}
