/*
 * Reads the bank-info rows whose els_account and to_els_account columns equal the two given
 * accounts, then copies a fixed subset of each row's fields into DTOs. The rows come from the
 * mapper alone, and the method returns either a filled list or null.
 */
package com.selbelor.modules.customers.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.customers.dto.CustomeBankInfoDTO;
import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.mapper.CustomeBankInfoMapper;
import com.selbelor.modules.customers.service.CustomeBankInfoApiService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 根据采购方id和供应商id获取供应商的银行信息
 */
@Service
public class CustomeBankInfoApiServiceImpl implements CustomeBankInfoApiService {

    @Resource
    private CustomeBankInfoMapper customeBankInfoMapper;
    /**
     * 根据ELS账号和供应商账号查询对应的银行信息
     */
    @Override
    public List<CustomeBankInfoDTO> getByAccount(String elsAccount, String customerAccount) {
        // The two eq conditions are ANDed, so a row must match both accounts to be returned.
        QueryWrapper<CustomeBankInfo> queryWrapper= new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.eq("to_els_account",customerAccount);
        List<CustomeBankInfo> list=customeBankInfoMapper.selectList(queryWrapper);
        // An empty result skips building DTOs and falls through to the null return below.
        if(!list.isEmpty()){
            List<CustomeBankInfoDTO> bankInfoDTOList=new ArrayList<>();
            for(CustomeBankInfo e:list){
                // Eight fields are copied and all other columns are left out; DTOs keep the query
                // order, so two matching rows give two DTOs.
                CustomeBankInfoDTO customeBankInfoDTO=new CustomeBankInfoDTO();
                customeBankInfoDTO.setBankAccount(e.getBankAccount());
                customeBankInfoDTO.setBankAccountName(e.getBankAccountName());
                customeBankInfoDTO.setBankBranchName(e.getBankBranchName());
                customeBankInfoDTO.setBankCity(e.getBankCity());
                customeBankInfoDTO.setBankCode(e.getBankCode());
                customeBankInfoDTO.setBankCountry(e.getBankCountry());
                customeBankInfoDTO.setBankProvince(e.getBankProvince());
                customeBankInfoDTO.setFbk1(e.getFbk1());
                bankInfoDTOList.add(customeBankInfoDTO);
            }
            return bankInfoDTOList;

        }
        // Callers get null, not an empty list, when no row matches, so they must check for null.
        return null;
    }
}
