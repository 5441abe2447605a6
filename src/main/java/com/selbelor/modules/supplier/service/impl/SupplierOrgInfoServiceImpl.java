/*
 * Reads supplier organization info rows. Lookups go by main id through a mapper query, or by
 * tenant account limited to rows with is_deleted 0 and an optional supplier filter. A third lookup
 * goes by purchase organization and access category prefixes and collects distinct master data
 * head ids.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierOrgInfoServiceImpl extends ServiceImpl<SupplierOrgInfoMapper, SupplierOrgInfo> implements SupplierOrgInfoService {


    @Autowired
    private SupplierOrgInfoMapper supplierOrgInfoMapper;

    @Override
    public List<SupplierOrgInfo> selectByMainId(String mainId) {
        return supplierOrgInfoMapper.selectByMainId(mainId);
    }


    @Override
    public List<SupplierOrgInfo> getByAccount(String elsAccount, String toElsAccount) {
        QueryWrapper<SupplierOrgInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("is_deleted", 0);
        // A blank toElsAccount drops the supplier filter and returns all of the account's rows.
        if (!StrUtil.isBlank(toElsAccount)) {
            queryWrapper.eq("to_els_account", toElsAccount);
        }
        return supplierOrgInfoMapper.selectList(queryWrapper);
    }

    @Override
    public List<String> getMasterDateIdListFromOrgInfo(String elsAccount, String purchaseOrganization, List<String> accessCategoryList) {
        // Each group matches elsAccount against to_els_account. The backslash escapes the
        // underscore, which is otherwise a LIKE wildcard, so A01 matches A01_x but not A012. An
        // empty list adds no condition at all.
        LambdaQueryWrapper<SupplierOrgInfo> queryWrapper = new LambdaQueryWrapper<>();

        // 每个分类编码一组条件，分类按"编码_"前缀匹配，各组之间为或关系
        accessCategoryList.forEach(item -> queryWrapper.or(wrapper -> wrapper.eq(SupplierOrgInfo::getToElsAccount, elsAccount)
                .eq(SupplierOrgInfo::getOrgCode, purchaseOrganization)
                .likeRight(SupplierOrgInfo::getAccessCategory, item + "\\_")
        ));

        List<SupplierOrgInfo> supplierOrgInfos = supplierOrgInfoMapper.selectList(queryWrapper);
        // Several rows can share one master data head, so the ids are deduplicated.
        return supplierOrgInfos.stream().map(SupplierOrgInfo::getHeadId).distinct().collect(Collectors.toList());
    }


}
