package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;

import java.util.List;

/**
 * @Description: 涉标准分析分配建议
 */
public interface SupplierStandardRegulationService extends IService<SupplierStandardRegulation> {

	/**
	 * 保存涉标准分析分配建议
	 * @param supplierStandardRegulation
	 * @param supplierStandardRegulationSelectionList
	 * @param purchaseAttDTOList
	 */
	public void saveMain(SupplierStandardRegulation supplierStandardRegulation,List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList,List<PurchaseAttachmentDTO> purchaseAttDTOList) ;

	/**
	 * 更新涉标准分析分配建议
	 * @param supplierStandardRegulation
	 * @param supplierStandardRegulationSelectionList
	 * @param purchaseAttDTOList
	 */
	public void updateMain(SupplierStandardRegulation supplierStandardRegulation,List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList,List<PurchaseAttachmentDTO> purchaseAttDTOList);

	/**
	 * 删除涉标准分析分配建议
	 * @param id
	 */
	public void delMain (String id);

	/**
	 * 批量删除涉标准分析分配建议
	 * @param idList
	 */
	public void delBatchMain (List<String> idList);
}
