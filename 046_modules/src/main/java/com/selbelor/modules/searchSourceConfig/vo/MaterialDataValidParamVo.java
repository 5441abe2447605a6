/*
 * Holds the purchase organization, sourcing type and material categories for a category-based
 * sourcing check.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialDataValidParam;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MaterialDataValidParamVo implements IMaterialDataValidParam {

    /**
     * 采购组织编码
     */
    private String purOrgCode;

    /**
     * 寻源方式
     */
    private String searchSourceType;

    /**
     * 物料数据
     */
    @Valid
    private List<MaterialDataVo> materialDataVos;
}
