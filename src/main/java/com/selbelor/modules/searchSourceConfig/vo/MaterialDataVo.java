/*
 * Holds one category code; the all-args constructor allows new MaterialDataVo(code).
 */
package com.selbelor.modules.searchSourceConfig.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 物料大类
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MaterialDataVo implements Serializable {
    private String cateCode;
}
