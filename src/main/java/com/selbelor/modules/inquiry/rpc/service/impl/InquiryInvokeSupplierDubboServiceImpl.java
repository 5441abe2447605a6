/*
 * Forwards the inquiry module's supplier lookups and updates to supplier RPC services, which
 * SrmRpcUtil resolves anew on every call. Seven methods go to the master-data service and one goes
 * to the contacts service. These pass their arguments through and return the callee's result as
 * is, except that one adds a fixed risk type. getOrgInfoBySupplierCode takes another path: it gets
 * SupplierOrgInfoService from the Spring context, queries organisation rows directly and copies
 * them into DTOs. The class has no fields, so calls share no state and may come in any order.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.supplier.api.enumerate.RiskTypeEnum;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Thin adapter that looks up the supplier-side RPC implementation on every call and forwards
 * arguments unchanged, so any null or empty handling is left to the callee.
 */
@Service
public class InquiryInvokeSupplierDubboServiceImpl implements InquiryInvokeSupplierRpcService {

    @Override
    public List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount) {
        // The service is resolved per call rather than injected, so each method picks up whatever
        // implementation SrmRpcUtil returns at that moment.
        SupplierMasterDataRpcService proxyService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return proxyService.listByToElsAccount(toElsAccount);
    }

    @Override
    public void updateById(SupplierMasterDataDTO dataDTO) {
        // Nothing is returned and nothing here catches exceptions, so any failure thrown by the
        // remote update reaches the caller unchanged.
        SupplierMasterDataRpcService supplierMasterDataService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        supplierMasterDataService.updateById(dataDTO);
    }

    @Override
    public SupplierMasterDataDTO getByAccount(String elsAccount, String toELsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
       // Both account arguments are forwarded in the order they were received, with no swapping or
       // normalisation.
       return supplierMasterDataRpcService.getByAccount(elsAccount, toELsAccount);
    }

    @Override
    public SupplierMasterDataDTO addUnfamiliarSupplier(String elsAccount) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.addUnfamiliarSupplier(elsAccount);
    }

    @Override
    public List<EnterpriseRiskDTO> queryRiskRelationFind(Set<String> elsAccountList) {
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        // The risk type is fixed to RELATION_FIND here, so callers can only ask for relation-find
        // risk records through this method.
        return supplierMasterDataRpcService.queryRiskRelationFind(elsAccountList, RiskTypeEnum.RELATION_FIND.getValue());
    }

    @Override
    public List<SupplierMasterDataDTO> selectSupplerList(String elsAccount, List<String> toElsAccounts) {
        // The single elsAccount and the list of target accounts are passed on together, so this
        // filters within one account's suppliers rather than doing one lookup per account.
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.selectSupplerList(elsAccount, toElsAccounts);
    }

    @Override
    public List<SupplierOrgInfoDTO> selectSupplierOrgInfoList(List<String> orgDataKeyList) {
        // This lookup is keyed by org data keys and goes over RPC, while getOrgInfoBySupplierCode
        // below is keyed by supplier codes and runs a local query.
        SupplierMasterDataRpcService supplierMasterDataRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class);
        return supplierMasterDataRpcService.selectSupplierOrgInfoList(orgDataKeyList);
    }

    @Override
    public List<SupplierContactsInfoDTO> selectByMainId(String mainId) {
        // This is the only method that goes through the contacts service, not the master-data
        // service.
        SupplierContactsInfoRpcService supplierContactsInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class);
        return supplierContactsInfoRpcService.selectByMainId(mainId);
    }

    @Override
    public List<SupplierOrgInfoDTO> getOrgInfoBySupplierCode(List<String> supplierCodeList) {
        // A null or empty list returns a new empty ArrayList without touching the database, so
        // callers never get null back and the in condition is never built from a missing
        // collection.
        if (supplierCodeList == null || supplierCodeList.isEmpty()) {
            return new java.util.ArrayList<>();
        }
        // This matches every SupplierOrgInfo row whose fbk1 column equals any of the given codes.
        // Because IN matching is set-like, repeating a code in the list does not repeat rows.
        List<SupplierOrgInfo> list = SpringContextUtils.getBean(SupplierOrgInfoService.class)
                .list(new QueryWrapper<SupplierOrgInfo>().in("fbk1", supplierCodeList));
        // The rows are copied into SupplierOrgInfoDTO, so callers get DTO types rather than the
        // SupplierOrgInfo entity.
        return SysUtil.copyProperties(list, SupplierOrgInfoDTO.class);
    }
}
