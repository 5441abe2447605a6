package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: barcode_template_supplier_list
 */
public interface BarcodeTemplateSupplierListMapper extends ElsBaseMapper<BarcodeTemplateSupplierList> {

    /**
     * 按头id查询行
     */
    List<BarcodeTemplateSupplierList> selectByMainId(@Param("mainId") String mainId);

    /**
     * 按头id删除行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
