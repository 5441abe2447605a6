/*
 * Serializable pair of a material category code and a search-source type code, with Lombok
 * accessors.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PurSourceTypeItemVo implements Serializable {

    /**物料分类编码*/
    private String cateCode;
    /**寻源策略类型编码*/
    private String searchSourceType;
}
