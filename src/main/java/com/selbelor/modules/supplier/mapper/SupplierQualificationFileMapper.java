/*
 * Mapper for qualification-file records. Besides the inherited CRUD it declares supplierFile, a
 * paged query that returns SupplierMasterFileDTO rows instead of entities.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.dto.SupplierMasterFileDTO;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;

import org.apache.ibatis.annotations.Param;

public interface SupplierQualificationFileMapper extends ElsBaseMapper<SupplierQualificationFile> {

    /**
     * The wrapper is bound as "ew", the name that MyBatis-Plus wrapper placeholders in the mapped
     * statement refer to.
     */
    IPage<SupplierMasterFileDTO> supplierFile(Page<SupplierMasterFileDTO> page,@Param("ew")QueryWrapper<SupplierMasterFileDTO> queryWrapper);

}
