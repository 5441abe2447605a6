package com.selbelor.modules.sample.vo;

import java.io.Serializable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 样品行转采购申请的请求
 */
@Data

public class PurchaseSampleTransformRequestVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
