package com.selbelor.modules.base.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.base.api.service.SystemSupplierFileService;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;

/**
 * The supplier files of the supplier module (supplier_qualification_file), as the base module lists them.
 */
@Service
public class SystemSupplierFileServiceImpl implements SystemSupplierFileService {

    @Resource
    private SupplierQualificationFileService supplierQualificationFileService;

    @Override
    public List<SupplierQualificationFile> findAll() {
        // Nothing but the ordering is set here and there is no page limit, so every row the query
        // may see is loaded, newest create time first.
        return supplierQualificationFileService.list(new LambdaQueryWrapper<SupplierQualificationFile>()
                .orderByDesc(SupplierQualificationFile::getCreateTime));
    }
}
