package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_barcode_template_item
 */
public interface ElsBarcodeTemplateItemMapper extends ElsBaseMapper<ElsBarcodeTemplateItem> {

    /**
     * 按头id查询行
     */
    List<ElsBarcodeTemplateItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 按头id删除行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
