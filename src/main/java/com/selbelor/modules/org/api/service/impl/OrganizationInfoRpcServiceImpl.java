/*
 * Answers organization queries over RPC for one tenant: a filtered page, a lookup by ids, and a
 * filtered list. Each result is built by querying PurchaseOrganizationInfoService through
 * MyBatis-Plus conditions and copying the entities into OrganizationInfoDTO.
 */
package com.selbelor.modules.org.api.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.org.api.dto.OrganizationInfoDTO;
import com.selbelor.modules.org.api.service.OrganizationInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class OrganizationInfoRpcServiceImpl implements OrganizationInfoRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public SrmPageDTO<OrganizationInfoDTO> getOrganizationPage(int pageSize, int currentPage, String elsAccount, String deptName, String deptCode, String nature) {
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<>();
        // The Page constructor takes current page first and page size second.
        Page<PurchaseOrganizationInfo> page = new Page<>(currentPage,pageSize);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount,elsAccount);
        // The page always includes only this tenant's rows with status 1; the other filters are
        // added only when their argument is not blank.
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getStatus, 1);
        if (StrUtil.isNotBlank(nature)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgNature,nature);
        }
        if (StrUtil.isNotBlank(deptName)) {
            // like adds a contains-match on the organization name, while deptCode needs an exact
            // match.
            queryWrapper.lambda().like(PurchaseOrganizationInfo::getOrgName,deptName);
        }
        if (StrUtil.isNotBlank(deptCode)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode,deptCode);
        }
        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page,queryWrapper);
        List<OrganizationInfoDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), OrganizationInfoDTO.class);
        // The result carries the total row count, the page count and the copied records of this
        // page.
        return new SrmPageDTO<>(pageList.getTotal(), pageList.getPages(), recordList);
    }

    @Override
    public List<OrganizationInfoDTO> listByIds(List<String> ids) {
        // 查询
        List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = purchaseOrganizationInfoService.listByIds(ids);

        // Converts with Hutool's Convert.toList, not the property copy used by the other methods.
        return Convert.toList(OrganizationInfoDTO.class,purchaseOrganizationInfoList);
    }

    @Override
    public List<OrganizationInfoDTO> getOrgList(String parentId, String orgCode, String orgName, String elsAccount, String orgClass) {

        // parentId, orgCode and orgName filters apply only when non-empty. The tenant and orgClass
        // filters always apply.
        List<PurchaseOrganizationInfo> orgInfoList = purchaseOrganizationInfoService.lambdaQuery()
                .eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(StrUtil.isNotEmpty(parentId), PurchaseOrganizationInfo::getSuperExecutiveId, parentId)
                .eq(StrUtil.isNotEmpty(orgCode), PurchaseOrganizationInfo::getOrgCode, orgCode)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgClass)
                .like(StrUtil.isNotEmpty(orgName), PurchaseOrganizationInfo::getOrgName, orgName)
                .orderByAsc(PurchaseOrganizationInfo::getId)
                .list();

        // Entities are copied into OrganizationInfoDTO with SrmUtil.copyProperties.
        return SrmUtil.copyProperties(orgInfoList, OrganizationInfoDTO.class);
    }
}
