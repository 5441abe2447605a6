package com.selbelor.modules.materialManage.api.service;

/**
 * Both methods take the same five source arguments and differ only in how the head is created.
 */
public interface SaleMaterialManageHeadRpcService {


    /**
    * 根据设变创建物料管理单
    * @param elsAccount
    * @param orgCode
    * @param sourceNo
    * @param sourceId
    * @param sourceType
    **/
	void createMaterialManageHeadBySheBian(String elsAccount, String orgCode, String sourceNo, String sourceId, String sourceType);
    
	/**
    * 保存物料清单
    * @param elsAccount
    * @param orgCode
    * @param sourceNo
    * @param sourceId
    * @param sourceType
    **/
	void createMaterialManageHeadByAqpq(String elsAccount, String orgCode, String sourceNo, String sourceId, String sourceType);

}
