/*
 * Getter-only contract exposing a PurOrgCode, search source type, total amount and
 * MaterialAmountDataVo rows, so validation code can accept any implementing value object.
 */
package com.selbelor.modules.searchSourceConfig.vo.base;

import com.selbelor.modules.searchSourceConfig.vo.MaterialAmountDataVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public interface IMaterialAmountDataValidParam extends Serializable {

    String getPurOrgCode();

    String getSearchSourceType();

    BigDecimal getTotalAmount();

    List<MaterialAmountDataVo> getMaterialDataVos();
}
