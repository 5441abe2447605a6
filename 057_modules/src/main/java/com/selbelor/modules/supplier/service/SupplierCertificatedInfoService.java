package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;

import java.util.List;

/**
 * @Description: 资质文件信息主表
 */
public interface SupplierCertificatedInfoService extends IService<SupplierCertificatedInfo> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierCertificatedInfo> selectByMainId(String mainId);

    /**
     * @Description:    获取资质文件信息主表
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierCertificatedInfo>
     */
    List<SupplierCertificatedInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * @Description:    根据ELS账号获取数据
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierCertificatedInfo>
     */
    List<SupplierCertificatedInfo> getDataOnlyAccount(String elsAccount);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
