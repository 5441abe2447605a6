/*
 * Carries an assignment request made of a proportion string, supplier entries whose own
 * constraints are checked in cascade through @Valid, and a list of IDs.
 */
package com.selbelor.modules.forecast.vo;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: AssignVO对象
 */
@Getter
@Setter
public class AssignVO implements Serializable {

    /**
     * Kept as a string, unparsed here.
     */
    private String proportion;

    /** 供应商列表 */
    @Valid
    private List<AssignSupplierVO> supplierList = new ArrayList<>();

    /**
     * Defaults to an empty list, so a request that omits the IDs yields an empty list rather than
     * null.
     */
    @Valid
    private List<String> idList = new ArrayList<>();

}
