package com.selbelor.modules.extend.api.service.category;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;

import java.util.List;
import java.util.Map;

/**
 * @Description 供应商门户-获取品类分工配置 扩展服务
 */
public interface CategoryExtendRpcService {

    /**
     * 获取品类分工配置
     * @param elsAccount
     * @param categoryCode
     * @param orgCode
     */
    PurchaseCategoryDivisionDTO queryCategoryDivision(String elsAccount, String categoryCode, String orgCode);

    /**
     * 根据品类编码、工厂、企业账号获取品类负责人、品类工程师
     * @param categoryDivisionParameters 查询参数
     * @return 品类负责人、品类工程师数据
     */
    CategoryDivisionResultDTOVO queryPersons(List<CategoryDivisionParameterDTOVO> categoryDivisionParameters);

    /**
     * 批量获取品类负责人、品类工程师，返回map
     * @param categoryDivisionParameters 查询参数
     * @return 品类负责人、品类工程师，返回map
     */
     Map<String, CategoryDivisionResultDTOVO> queryCateDivisionBatch(List<String> categoryDivisionParameters);
}
