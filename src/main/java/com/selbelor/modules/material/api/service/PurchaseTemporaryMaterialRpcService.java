package com.selbelor.modules.material.api.service;

/**
 * Both arguments are plain strings; no result is returned to the caller.
 */
public interface PurchaseTemporaryMaterialRpcService {



    /**
    * 保存临时物料信息
    * @param proName 调用日志记录
    * @param invokeName 调用接口名称
    **/
	void save(String proName,String invokeName);
  
}
