package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售-交付说明
 */
public interface SaleContractAcceptanceService extends IService<SaleContractAcceptance> {

	/**
	 * 添加销售-交付说明
	 * @param saleContractAcceptance
	 * @param saleAttachmentDTOs
	 */
	public void saveMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentDTOs);
	
	/**
	 * 修改销售-交付说明
	 * @param saleContractAcceptance
	 * @param saleAttachmentDTOs
	 */
	public void updateMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentDTOs);

    /***
     * 发布
     * @param saleContractAcceptance
     * @param saleAttachmentDTOs
     */
    void publish(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentDTOs);

    /***
     * 根据id获取数据：销售-交付说明、相关附件、任务
     * @param id
     * @return：VO
     */
    SaleContractAcceptanceVO getDataById(String id);
	
	/**
	 * 删除销售-交付说明
	 * @param id
	 */
	public void delMain(String id);
	
	/**
	 * 批量删除销售-交付说明
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

    /***
     * 作废单据，修改业务状态
     * @param id
     */
    void invalidById(String id);

    /***
     * 通过关联ID查询交付说明
     * @param relationId
     * @return
     */
    SaleContractAcceptance getByRelationId(String relationId);

    /**
     * Acceptances whose acceptance numbers are among the given ones.
     */
    List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers);
}
