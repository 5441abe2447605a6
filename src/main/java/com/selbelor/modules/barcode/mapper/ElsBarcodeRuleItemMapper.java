package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_barcode_rule_item
 */
public interface ElsBarcodeRuleItemMapper extends ElsBaseMapper<ElsBarcodeRuleItem> {

    /**
     * 按头id查询行
     */
    List<ElsBarcodeRuleItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 按头id删除行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
