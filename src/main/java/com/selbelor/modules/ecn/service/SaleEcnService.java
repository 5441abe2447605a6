package com.selbelor.modules.ecn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;

import java.util.List;

/**
 * @Description: sale_ecn
 */
public interface SaleEcnService extends IService<SaleEcn> {

	/**
	 * 添加一对多
	 * @param saleEcn
	 */
	public void saveSaleEcn(SaleEcn saleEcn,List<SaleAttachmentDTO> saleAttachmentsList,List<SaleEcnOrderDetail> saleEcnOrderDetailList) ;
	
	/**
	 * 修改一对多
	 * @param saleEcn
	 */
	public void updateSaleEcn(SaleEcn saleEcn);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delSaleEcn (String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchSaleEcn(List<String> idList);

	/**
     * 通过关联单据删除
     * @param billNo
     */
    void delBatchByRelationId(String billNo);
    
    /**
     * 查看详情
     * @param id
     */
    void view(String id);
}
