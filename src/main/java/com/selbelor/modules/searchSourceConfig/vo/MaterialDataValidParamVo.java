/*
 * Holds the purchasing org code, search source type and the material category rows to be checked.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.modules.searchSourceConfig.vo.base.IMaterialDataValidParam;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MaterialDataValidParamVo implements IMaterialDataValidParam {

    private String purOrgCode;

    private String searchSourceType;

    @Valid
    private List<MaterialDataVo> materialDataVos;

}
