/*
 * RPC facade for supplier lookups. Most methods hand their arguments to SupplierMasterDataService
 * unchanged. Two methods fetch another RPC service bean from the Spring context on every call.
 * findSupplierList builds its own query, and getSupplierElsAccount adds the current tenant taken
 * from TenantContext.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.api.dto.SupplierDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.Set;

@RpcService()
public class SupplierRpcServiceImpl implements SupplierRpcService {

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public List<String> getUserIdByJobFunction(String jobFunction, String pruchaseAccount, String supllierAccount) {
        // The contacts service bean is looked up on each call, and the three arguments are passed
        // through in the same order.
        return SpringContextUtils.getBean(SupplierContactsInfoRpcService.class).getUserIdByJobFunction(
                jobFunction, pruchaseAccount, supllierAccount
        );
    }

    @Override
    public List<String> listSupplierMasterData(String elsAccount) {
        return supplierMasterDataService.selectWithoutElsAccountToListSupplierMasterData(elsAccount);
    }

    @Override
    public Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList) {
        return supplierMasterDataService.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

    @Override
    public List<String> getSupplierMasterDataBigB(String elsAccount) {
        return supplierMasterDataService.getSupplierMasterDataBigB(elsAccount);
    }    



    
    /**
     * 查询本租户公司名称的供应商
     */
    @Override
    public List<SupplierDTO> findSupplierList(String elsAccount, String supplierName) {
        // The account must match exactly, and a non-blank name is matched with LIKE as a
        // substring. A blank or null name returns every supplier of the account. The rows are then
        // copied into DTOs.
        QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        if (StrUtil.isNotBlank(supplierName)) {
            wrapper.like("supplier_name", supplierName);
        }
        List<SupplierMasterData> datas = supplierMasterDataService.list(wrapper);
        return SysUtil.copyProperties(datas, SupplierDTO.class);
    }

	@Override
	public List<String> getSupplierToElsAccount(String name) {
		return SpringContextUtils.getBean(SupplierMasterDataRpcService.class).getSupplierToElsAccount(name);
	}

    @Override
    public List<String> getSupplierElsAccount(String name) {
        // The second argument is the tenant bound to the calling thread, so the result depends on
        // the context the caller has set.
        return supplierMasterDataService.selectWithoutElsAccountToGetELsAccount(name, TenantContext.getTenant());
    }
}
