/*
 * Declares three category configuration lookups, each taking a list of keys (factory codes, brand
 * codes or category codes) and returning the matching MaterialCateConfigDTO entries.
 */
package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.extend.mainData.dto.MaterialCateConfigDTO;

import java.util.List;

public interface MaterialCateConfigRpcService {

    /**
     * 根据工厂查询品类配置
     *
     * @param workPlace
     * @return
     */
    List<MaterialCateConfigDTO> selectByFactory(List<String> workPlace);

    /**
     * 根据品牌查询品类配置
     *
     * @param brandCodeList
     * @return
     */
    List<MaterialCateConfigDTO> selectByBrand(List<String> brandCodeList);

    /**
     * 根据品类编码查询品类配置
     *
     * @param materialCateList
     * @return
     */
    List<MaterialCateConfigDTO> selectByCateCode(List<String> materialCateList);
}
