package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;
import com.selbelor.modules.customers.entity.CustomerMasterCustom2;
import com.selbelor.modules.customers.entity.CustomerMasterCustom3;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;
import com.selbelor.modules.customers.entity.CustomerMasterCustom5;
import com.selbelor.modules.customers.entity.CustomerMasterCustom6;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.vo.CustomerMasterDataImportVo;

import java.util.List;

/**
 * @Description: 客户主数据
 */
public interface CustomerMasterDataService extends IService<CustomerMasterData> {

	/**
	 * 添加
	 * @param customerMasterData
	 */
	CustomerMasterData saveMain(CustomerMasterData customerMasterData);
	
	/**
	 * 修改
	 * @param customerMasterData
	 * @param maintainAgencyInfoList
	 * @param accountsPayableInfoList
	 * @param  addressInfoList
	 * @param certificatedInfoList
	 */
	void updateMain(CustomerMasterData customerMasterData,List<CustomerContactsInfo> maintainAgencyInfoList,List<CustomeBankInfo> accountsPayableInfoList,List<CustomerAddressInfo> addressInfoList,List<CustomerCertificatedInfo> certificatedInfoList,List<CustomerMasterCustom1> customerMasterCustom1List,List<CustomerMasterCustom2> customerMasterCustom2List,List<CustomerMasterCustom3> customerMasterCustom3List,List<CustomerMasterCustom4> customerMasterCustom4List,List<CustomerMasterCustom5> customerMasterCustom5List,List<CustomerMasterCustom6> customerMasterCustom6List,List<CustomerMasterCustom7> customerMasterCustom7List,List<CustomerMasterCustom8> customerMasterCustom8List,List<CustomerMasterCustom9> customerMasterCustom9List,List<CustomerMasterCustom10> customerMasterCustom10List);
	
	/**
	 * 删除
	 * @param id
	 */
	void deleteMain(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);
	
	/**
	 * 客户主数据导入
	 *
	 * @param customerMasterDataList
	 */
	void importCustomersData(List<CustomerMasterData> customerMasterDataList, LoginUser user);

	/**
	 * 获取全部的已保存的公司名称
	 * @param elsAccount
	 * @return
	 */
	List<String> getAllCustomerNames(String elsAccount);
	/**
	 * 主数据异步导入
	 *
	 * @param customerMasterDataImportVo
	 */
	void importSupplierMasterDataAsynsDo(CustomerMasterDataImportVo customerMasterDataImportVo);

	/**
	 * 更新基础信息关联表
	 * @param id
	 */
    void updateBaseInfo(String id);
}
