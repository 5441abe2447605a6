/*
 * Reads SupplierMasterCustom1 rows through SupplierMasterCustom1Service and returns them as
 * SupplierMasterCustom1ExtendDTO objects. Each method builds a fresh MyBatis-Plus lambda wrapper,
 * runs one list query, then converts the rows either in one SysUtil.copyProperties call or row by
 * row with Spring's BeanUtils.copyProperties. The filters are the receiving account, the partner
 * column (which holds the supplier code), the forecast and jit flags, and the delivery mode. Apart
 * from the injected service, the class holds no state, so its methods can be called in any order.
 */
package com.selbelor.modules.supplier.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterCustom1ExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SupplierMasterCustom1ExtendRpcServiceImpl implements SupplierMasterCustom1ExtendRpcService {

    /**
     * This is the only dependency, and every method reads rows through its list method.
     */
    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;

    /**
     * Matches on both receiving account and supplier code (kept in partner); a null argument is passed to the query as is.
     */
    @Override
    public List<SupplierMasterCustom1ExtendDTO> getSupplierMasterCustom1(String toAccount,String supplierCode) {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SupplierMasterCustom1::getToElsAccount,toAccount).eq(SupplierMasterCustom1::getPartner,supplierCode);
        List<SupplierMasterCustom1> masterCustom1 = supplierMasterCustom1Service.list(wrapper);
        // Unlike selectSupplerList, no step here sets supplierCode from partner, so that DTO field
        // holds only what the copy gives it.
        return SysUtil.copyProperties(masterCustom1,SupplierMasterCustom1ExtendDTO.class);
    }

    /**
     * Returns only the first matching row as a DTO, or null when none match, so callers must
     * handle null.
     */
    @Override
    public SupplierMasterCustom1ExtendDTO getSapCodeBySupplierCode(String supplierCode) {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // Only the partner column is filtered, so rows under any receiving account can match.
        wrapper.eq(SupplierMasterCustom1::getPartner,supplierCode);
        List<SupplierMasterCustom1> masterCustom1List = supplierMasterCustom1Service.list(wrapper);
        if (!CollectionUtils.isEmpty(masterCustom1List)){
            // With several rows for one supplier code, which one comes first depends on the
            // query's order.
            SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = SysUtil.copyProperties(masterCustom1List.get(0),SupplierMasterCustom1ExtendDTO.class);
            return  supplierMasterCustom1ExtendDTO;
        }
        return null;
    }

    /**
     * An empty code list gives an IN clause with no values, so callers should avoid passing one.
     */
    @Override
    public List<SupplierMasterCustom1ExtendDTO> selectSupplerList(List<String> supplierCodes) {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // Matching with IN means a code listed twice still returns each row once.
        wrapper.in(SupplierMasterCustom1::getPartner,supplierCodes);
        List<SupplierMasterCustom1> masterCustom1List = supplierMasterCustom1Service.list(wrapper);

        // Always returns a new mutable list, empty when nothing matches.
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustom1ExtendDTOS = new ArrayList<>();
        // No empty check comes before this loop, unlike the forecast and jit methods, so the code
        // relies on the service returning a list rather than null.
        for (SupplierMasterCustom1 supplierMasterCustom1 : masterCustom1List) {
            SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = new SupplierMasterCustom1ExtendDTO();
            BeanUtils.copyProperties(supplierMasterCustom1,supplierMasterCustom1ExtendDTO);
            // BeanUtils copies only properties whose names match, and partner and supplierCode
            // differ, so the supplier code is set by hand. Callers can then key the results by
            // supplierCode.
            supplierMasterCustom1ExtendDTO.setSupplierCode(supplierMasterCustom1.getPartner());
            supplierMasterCustom1ExtendDTOS.add(supplierMasterCustom1ExtendDTO);
        }
        return supplierMasterCustom1ExtendDTOS;
    }

    @Override
    public List<SupplierMasterCustom1ExtendDTO> selectForecastSupplerList() {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // Only rows whose forecast flag equals the string "1" are returned.
        wrapper.eq(SupplierMasterCustom1::getForecast,"1");
        List<SupplierMasterCustom1> masterCustom1List = supplierMasterCustom1Service.list(wrapper);
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustom1ExtendDTOS = new ArrayList<>();
        // CollectionUtils.isEmpty is true for both null and empty, so either case yields the empty
        // list created above.
        if(!CollectionUtils.isEmpty(masterCustom1List)) {
            for (SupplierMasterCustom1 supplierMasterCustom1 : masterCustom1List) {
                SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = new SupplierMasterCustom1ExtendDTO();
                // Only properties with matching names are copied and supplierCode is not filled
                // from partner here, so callers that need the code must read it from the partner
                // field, if the DTO has one.
                BeanUtils.copyProperties(supplierMasterCustom1, supplierMasterCustom1ExtendDTO);
                supplierMasterCustom1ExtendDTOS.add(supplierMasterCustom1ExtendDTO);
            }
        }
        return supplierMasterCustom1ExtendDTOS;
    }

    @Override
    public List<SupplierMasterCustom1ExtendDTO> selectJitSupplerList() {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // Only rows whose jit flag equals the string "1" are returned.
        wrapper.eq(SupplierMasterCustom1::getJit,"1");
        List<SupplierMasterCustom1> masterCustom1List = supplierMasterCustom1Service.list(wrapper);
        List<SupplierMasterCustom1ExtendDTO> supplierMasterCustom1ExtendDTOS = new ArrayList<>();
        if(!CollectionUtils.isEmpty(masterCustom1List)) {
            for (SupplierMasterCustom1 supplierMasterCustom1 : masterCustom1List) {
                SupplierMasterCustom1ExtendDTO supplierMasterCustom1ExtendDTO = new SupplierMasterCustom1ExtendDTO();
                // Mapping is the same as in the forecast method, so supplierCode again stays
                // unfilled from partner.
                BeanUtils.copyProperties(supplierMasterCustom1, supplierMasterCustom1ExtendDTO);
                supplierMasterCustom1ExtendDTOS.add(supplierMasterCustom1ExtendDTO);
            }
        }
        return supplierMasterCustom1ExtendDTOS;
    }

    @Override
    public List<SupplierMasterCustom1ExtendDTO> selectDeliveryModeSupplerList(String deliveryMode) {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // This is an exact match on the given mode, and the whole list is converted in one step
        // without the per-row loop used above.
        wrapper.eq(SupplierMasterCustom1::getDeliveryMode,deliveryMode);
        return SysUtil.copyProperties(supplierMasterCustom1Service.list(wrapper),SupplierMasterCustom1ExtendDTO.class);
    }

    @Override
    public List<SupplierMasterCustom1ExtendDTO> getSupplierMasterCustom1ByAccount(List<String> elsAccounts) {
        LambdaQueryWrapper<SupplierMasterCustom1> wrapper = new LambdaQueryWrapper<>();
        // One query covers all the given accounts, and the rows come back without grouping by
        // account.
        wrapper.in(SupplierMasterCustom1::getToElsAccount,elsAccounts);
        return SysUtil.copyProperties(supplierMasterCustom1Service.list(wrapper),SupplierMasterCustom1ExtendDTO.class);
    }
}
