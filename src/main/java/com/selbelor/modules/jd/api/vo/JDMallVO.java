/*
 * Bundles one page of JD products with brand and category lists into a single serializable result.
 */
package com.selbelor.modules.jd.api.vo;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.jd.api.dto.JDProductDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates accessors, equals and hashCode for the package-private fields.
 */
@Data
public class JDMallVO implements Serializable {
    private static final long serialVersionUID = 6877838615246570535L;

    IPage<JDProductDTO> pageList;
    List<JDBrandVO> jdBrandVOList;
    List<JDCategoryVO> jdCategoryVOList;
}
