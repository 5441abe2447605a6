package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

/**
 * The material and category division data that the quality module reads from other modules.
 */
public interface QualityInvokeMaterialRpcService {

    /**
     * One material head, looked up by its material number.
     */
    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

    /** 按物料编码批量取物料主数据 */
    List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList);

    /** 按业务实体、库存组织、品类名称取品类分工的各岗位人员 */
    CategoryDivisionResultDTOVO queryPersons(List<CategoryDivisionParameterDTOVO> categoryDivisionParameters);

    /** 按业务实体、库存组织、品类名称取品类分工 */
    PurchaseCategoryDivisionDTO queryCategoryDivision(String company, String factory, String cateName);

}
