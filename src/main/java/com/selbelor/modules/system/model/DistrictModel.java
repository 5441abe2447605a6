package com.selbelor.modules.system.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 行政区域树的节点（级联选择）
 */
@Data
public class DistrictModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Region ID, kept separate from value, which holds the region code.
     */
    private String id;

    /**
     * 区域名称
     */
    private String label;

    /**
     * 区域编码
     */
    private String value;

    /**
     * 下级区域，没有时为空
     */
    private List<DistrictModel> children;
}
