package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import java.util.List;

/**
 * @Description: 信息变更驳回记录
 */
public interface SupplierInfoChangeRejectionService extends IService<SupplierInfoChangeRejection> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierInfoChangeRejection> selectByMainId(String mainId);

}
