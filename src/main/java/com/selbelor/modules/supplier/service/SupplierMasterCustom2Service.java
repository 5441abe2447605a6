package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import java.util.List;

/**   
 * @Description: 自定义表格2
 */
public interface SupplierMasterCustom2Service extends IService<SupplierMasterCustom2> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierMasterCustom2> selectByMainId(String mainId);

    List<SupplierMasterCustom2> getByAccount(String elsAccount,String toElsAccount);

    /**
     * Pushes the purchasing organisation views to SAP in the background, one call per row; the import lock of the
     * custom2 excel handler is released when all are done.
     */
    void asyncBatchPushCustom2ToSap(List<SupplierMasterCustom2> supplierMasterCustom2List);

}
