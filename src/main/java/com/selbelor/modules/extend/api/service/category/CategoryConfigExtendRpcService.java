package com.selbelor.modules.extend.api.service.category;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryPersonConfigDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;

import java.util.List;

/**
 * @Description 供应商门户-获取品类负责人配置 扩展服务
 */
public interface CategoryConfigExtendRpcService {

    /**
     * 根据品类编码获取采购负责人
     * @param elsAccount 企业账号
     * @param categoryCode 品类编码
     */
    PurchaseCategoryPersonConfigDTO queryLeaderPerson(String elsAccount, String categoryCode);

    /**
     * 根据品类编码获取品类负责人
     * @param purchaseCategoryPersonParameters 查询参数
     * @return 品类负责人
     */
    CategoryDivisionResultDTOVO queryLeaderPersons(List<CategoryDivisionParameterDTOVO> purchaseCategoryPersonParameters);
}
