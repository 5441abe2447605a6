/*
 * Data access for BpServerFeesItem rows, adding lookup and removal of the rows that belong to one
 * main id to the base mapper.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpServerFeesItem;

import java.util.List;

public interface BpServerFeesItemMapper extends ElsBaseMapper<BpServerFeesItem> {

    List<BpServerFeesItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
