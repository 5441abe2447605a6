package com.selbelor.modules.sample.vo;

import java.io.Serializable;

import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 样品行转采购申请的请求
 */
@Data

public class PurchaseSampleTransformRequestVO implements Serializable {

    /**
     * The fixed id keeps serialized requests readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** "0"：转需求池，先补全并校验采购组织；其他值直接转 */
    private String isOld;

    /** 要转的样品行 */
    private List<PurchaseSampleItem> list;
}
