package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import java.util.List;

/**
 * @Description: 企业资质
 */
public interface SupplierCertificatedInfoService extends IService<SupplierCertificatedInfo> {

    /**
     * Returns the qualification rows under the given head; unlike getByAccount, no account filter
     * applies.
     */
    List<SupplierCertificatedInfo> selectByMainId(String mainId);

    /**
     * With a supplier account, returns the pair's rows followed by the account's own rows
     * (toElsAccount null), always both.
     */
    List<SupplierCertificatedInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * Only rows whose toElsAccount is null, that is the account's own data.
     */
    List<SupplierCertificatedInfo> getDataOnlyAccount(String elsAccount);

}
