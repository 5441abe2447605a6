/*
 * Declares the purchase ECN workflow. A header is saved or updated together with its supplier
 * list, buyer list and linked order details, and can then be copied or deleted. It can also be
 * published to suppliers with attachments or to buyers, backed out or cancelled. Data moves to and
 * from ERP, and a by-id method gathers the data sent to ERP as a JSONObject.
 */
package com.selbelor.modules.ecn.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.ecn.entity.PurchaseEcn;

import java.util.List;

/**
 * @Description: purchase_ecn
 */
public interface PurchaseEcnService extends IService<PurchaseEcn> {

	/**
	 * 添加一对多
	 * 
	 */
	public PurchaseEcn saveMain(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList, List<EcnBuyerList> ecnBuyerListList, List<EcnOrderDetail> ecnOrderDetailList);
	
	/**
	 * Takes only the source id and returns nothing, unlike saveMain, which returns a PurchaseEcn.
	 */
	public void copyById(String id);
	/**
	 * 修改一对多
	 * 
	 */
	public void updateMain(PurchaseEcn purchaseEcn,List<EcnSupplierList> ecnSupplierListList,List<EcnBuyerList> ecnBuyerListList,List<EcnOrderDetail> ecnOrderDetailList);
	
	/**
	 * 删除一对多
	 */
	public void delMain (String id);
	
	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);

	//发布供应商
	public void publishSuppliers(PurchaseEcn purchaseEcn, List<EcnSupplierList> records, List<PurchaseAttachmentDTO> list, List<EcnOrderDetail> ecnOrderDetailList);

	//发布
	public void publishBuyer(PurchaseEcn purchaseEcn, List<EcnBuyerList> ecnBuyerListList);

	//撤销
	public void backout(String id);

	//作废
	public void cancellation(String elsAccount);

    //拉取erp数据
    void getDataByErp();

    //推送数据
    void pushDataToErp(String no);

	//根据主键获取存入ERP的数据
	JSONObject getPurchaseEcnDataById(String id);
}
