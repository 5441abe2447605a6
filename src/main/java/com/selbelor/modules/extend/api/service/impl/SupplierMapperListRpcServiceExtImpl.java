package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.modules.extend.api.service.SupplierMapperListRpcServiceExt;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * The program keeps no supplier code mapping, so a code maps to itself only
 */
@Service
public class SupplierMapperListRpcServiceExtImpl implements SupplierMapperListRpcServiceExt {

    @Override
    public List<String> getMapperSupplierList(String supplierCode) {
        List<String> codes = new ArrayList<>();
        // A null or blank code gives an empty list, not a list holding the blank. Each call
        // returns a new list.
        if (StringUtils.isNotBlank(supplierCode)) {
            codes.add(supplierCode);
        }
        return codes;
    }
}
