package com.selbelor.modules.region.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 行政区划：读自 classpath 下的 config/region.json。
 * 编码按 GB/T 2260：省2位、市4位（少数3位）、区县6位，下级挂在 children 中。
 */
@Data
public class RegionInfoVO implements Serializable {

    /**
     * children starts as an empty list, so a region whose JSON omits children is still iterable.
     */
    private static final long serialVersionUID = 1L;

    /** 区划编码 */
    private String regionCode;

    /** 区划名称 */
    private String regionName;

    /** 下级区划 */
    private List<RegionInfoVO> children = new ArrayList<>();
}
