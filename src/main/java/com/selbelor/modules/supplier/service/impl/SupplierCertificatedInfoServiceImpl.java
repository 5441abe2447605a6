/*
 * Reads SupplierCertificatedInfo records for one account or for an account pair through
 * SupplierCertificatedInfoMapper. Unlike the bank and contact services, it has no relation table
 * to merge.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.mapper.SupplierCertificatedInfoMapper;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业资质
 */
@Service
public class SupplierCertificatedInfoServiceImpl extends ServiceImpl<SupplierCertificatedInfoMapper, SupplierCertificatedInfo> implements SupplierCertificatedInfoService {

	@Autowired
	private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;
	
	@Override
	public List<SupplierCertificatedInfo> selectByMainId(String mainId) {
		return supplierCertificatedInfoMapper.selectByMainId(mainId);
	}

    /**
     * A blank toElsAccount returns only the caller's own rows with is_deleted = 0. Otherwise the
     * mapper's rows for the pair come first, always followed by its rows for elsAccount with a
     * null counterpart. Example: 2 pair rows and 3 null-counterpart rows give 5.
     */
    @Override
    public List<SupplierCertificatedInfo> getByAccount(String elsAccount, String toElsAccount) {
        // 如果未传递供应商账号，则直接查询自己的数据
        if (StrUtil.isBlank(toElsAccount)) {
            QueryWrapper<SupplierCertificatedInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("is_deleted", 0);
            return supplierCertificatedInfoMapper.selectList(queryWrapper);
        }
        List<SupplierCertificatedInfo> certificatedInfos = supplierCertificatedInfoMapper.getByAccount(elsAccount, toElsAccount);
        certificatedInfos.addAll(supplierCertificatedInfoMapper.getByAccount(elsAccount, null));
        return certificatedInfos;
    }

    /**
     * Runs the same null-counterpart query used at the end of getByAccount, without the
     * tagId-to-id rewrite done by the bank and contact services.
     */
    @Override
    public List<SupplierCertificatedInfo> getDataOnlyAccount(String elsAccount) {
        return supplierCertificatedInfoMapper.getByAccount(elsAccount, null);
    }
}
