/*
 * Getter-only contract that pairs a category code and an amount threshold, held as a String, with
 * a total amount and MaterialAmountDataVo rows for validation.
 */
package com.selbelor.modules.searchSourceConfig.vo.base;

import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountDataVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public interface IMaterialAmountValidParam extends Serializable {

    String getCateCode();

    String getAmountThreshold();

    BigDecimal getTotalAmount();

    List<MaterialAmountDataVo> getMaterialDataVos();
}
