package com.selbelor.modules.base.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.system.entity.ElsTax;
import com.selbelor.modules.system.service.ElsTaxService;

import cn.hutool.core.util.StrUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The tax codes of an account (els_tax_code), as the base module gives them to the other modules.
 */
@Service
public class ElsTaxBeanServiceImpl implements ElsTaxRpcService {

    @Resource
    private ElsTaxService elsTaxService;

    /**
     * The taxes of the account; where a tax code is given (the callers pass one), only that code.
     */
    @Override
    public List<ElsTaxDTO> findList(String elsAccount, String taxCode) {
        // The account condition always applies; the tax-code condition only when the code is not
        // blank, so a null, empty or whitespace code lists every tax of the account.
        List<ElsTax> list = elsTaxService.list(new LambdaQueryWrapper<ElsTax>()
                .eq(ElsTax::getElsAccount, elsAccount)
                .eq(StrUtil.isNotBlank(taxCode), ElsTax::getTaxCode, taxCode));
        // Callers get DTOs with the entity properties copied, never the entities themselves.
        return SysUtil.copyProperties(list, ElsTaxDTO.class);
    }

    @Override
    public Map<String, Integer> getAllTax(String elsAccount) {
        return elsTaxService.getAllTax(elsAccount);
    }

    @Override
    public List<ElsTaxDTO> getElsTaxByCode(String elsAccount, List<String> taxCodes) {
        return SysUtil.copyProperties(elsTaxService.getElsTaxByCode(elsAccount, taxCodes), ElsTaxDTO.class);
    }
}
