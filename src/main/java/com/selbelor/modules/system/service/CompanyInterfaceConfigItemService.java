package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.vo.CompanyInterfaceConfigVO;

import java.util.List;

/**
 * 企业接口配置明细
 */
public interface CompanyInterfaceConfigItemService extends IService<CompanyInterfaceConfigItem> {

    boolean deleteByMainId(String mainId);

    List<CompanyInterfaceConfigItem> selectByMainId(String mainId);

    void edit(CompanyInterfaceConfigVO configVO);

    /**
     * Narrows getConfig down to a single item by company code.
     */
    CompanyInterfaceConfigItem getOneConfig(String elsAccount, String srmInterfaceCode, String companyCode);

    /**
     * Returns all items for one account and interface code.
     */
    List<CompanyInterfaceConfigItem> getConfig(String elsAccount, String srmInterfaceCode);
}
