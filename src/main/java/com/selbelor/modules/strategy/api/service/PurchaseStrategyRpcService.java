package com.selbelor.modules.strategy.api.service;

import com.selbelor.modules.strategy.api.dto.PurchaseStrategyDTO;

import java.util.List;
import java.util.Map;

/**  
* @description: 品类策略RPC接口
*/
public interface PurchaseStrategyRpcService {

   /**
    * 获取品类寻源策略
    * @param orgCode
    * @param matCategory
    */
   PurchaseStrategyDTO queryByCateAndOrg(String orgCode, String matCategory, String elsAccount, String factoryCode);

   /**
    * 获取品类寻源策略
    * @param orgCodeList
    * @param matCategoryList
    */
   List<PurchaseStrategyDTO> getStrategyList(List<String> orgCodeList, List<String> matCategoryList, List<String> materialNumberList);

   /**
    * 获取品类寻源策略
    * @param orgCodeList
    * @param matCategoryList
    */
   Map<String, PurchaseStrategyDTO> getStrategyMap(List<String> orgCodeList, List<String> matCategoryList, List<String> materialNumberList);
}
