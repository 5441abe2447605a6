package com.selbelor.modules.jd.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 京东商城页的分类筛选项（JDMallVO）
 */
@Data
public class JDCategoryVO implements Serializable {

    /**
     * The class declares no fields of its own, only a fixed serial version.
     */
    private static final long serialVersionUID = 1L;
}
