package com.selbelor.modules.searchSourceConfig.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 物料详情
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MaterialDataVo implements Serializable {

    /**
     * 物料分类编码
     */
    private String cateCode;
}
