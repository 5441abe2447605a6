/*
 * Getter-only contract carrying a PurOrgCode, a search source type and MaterialDataVo rows, with
 * no amount, for material validation inputs.
 */
package com.selbelor.modules.searchSourceConfig.vo.base;

import com.selbelor.modules.searchSourceConfig.vo.MaterialDataVo;

import java.io.Serializable;
import java.util.List;

public interface IMaterialDataValidParam extends Serializable {

    String getPurOrgCode();

    String getSearchSourceType();

    List<MaterialDataVo> getMaterialDataVos();
}
