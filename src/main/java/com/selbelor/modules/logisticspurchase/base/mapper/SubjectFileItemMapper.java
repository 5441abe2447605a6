/*
 * Extends the base mapper for subject child rows with a delete and a select keyed by the id of
 * their head record.
 */
package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;

import java.util.List;

/**
 * @Description: 供物流采购下的科目子表
 */
public interface SubjectFileItemMapper extends ElsBaseMapper<SubjectFileItem> {
    
    boolean deleteByMainId(String mainId);

    List<SubjectFileItem> selectByMainId(String mainId);
}
