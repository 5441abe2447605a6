/*
 * Serves purchase-organisation reads and one batch update to callers that work with
 * PurchaseOrganizationInfoDTO instead of the entity. Each method either forwards to
 * PurchaseOrganizationInfoService or the mapper, or builds a MyBatis-Plus query wrapper. The
 * entities it gets back are copied into DTOs through SysUtil.copyProperties, hutool's
 * Convert.toList or Spring's BeanUtils. Many queries take the tenant from an elsAccount argument,
 * and listOrganizationInfoByTypeAndCode takes it from TenantContext. selectById, selectOrgByIds,
 * listByIds and updateBatchById add no tenant condition of their own.
 */
package com.selbelor.modules.org.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.mapper.PurchaseOrganizationInfoMapper;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 组织机构信息Service接口实现类
 *
 */
@Service
public class PurchaseOrganizationInfoBeanServiceImpl implements PurchaseOrganizationInfoRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Resource
    private PurchaseOrganizationInfoMapper purchaseOrganizationInfoMapper;

    /**
     * Passes straight through to the service, which defines the keys and values of the map.
     */
    @Override
    public Map<String, String> getOrganizationByCode(String elsAccount, String orgCode) {
        return purchaseOrganizationInfoService.getOrganizationByCode(elsAccount, orgCode);
    }

    /**
     * The mapper finds the row by tenant, category and code, and SysUtil.copyProperties turns its
     * entity into a DTO.
     */
    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        PurchaseOrganizationInfo info = purchaseOrganizationInfoMapper.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
        return SysUtil.copyProperties(info, PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        PurchaseOrganizationInfo info = purchaseOrganizationInfoService.getById(id);
        return SysUtil.copyProperties(info, PurchaseOrganizationInfoDTO.class);
    }

    /**
     * All three conditions are ANDed, so the result holds only rows with this id whose tenant and
     * category also match.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode) {
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(PurchaseOrganizationInfo::getId, id).eq(PurchaseOrganizationInfo::getElsAccount, elsAccount).eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    /**
     * ids are matched with SQL IN. The category filter is added only when orgCategoryCode is not
     * blank, so a blank code returns every listed id whatever its category.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> selectOrgByIds(String[] ids, String orgCategoryCode) {
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<PurchaseOrganizationInfo>();
        queryWrapper.in(PurchaseOrganizationInfo::getId, ids);
        if (StringUtils.isNotBlank(orgCategoryCode)) {
            queryWrapper.eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode);
        }
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(queryWrapper);
        return SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
    }

    /**
     * The service builds this list; this method only copies it into DTOs.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> getOrgForCalendar(String elsAccount, String orgCode) {
        List<PurchaseOrganizationInfo> orgForCalendar = purchaseOrganizationInfoService.getOrgForCalendar(elsAccount, orgCode);
        return SysUtil.copyProperties(orgForCalendar, PurchaseOrganizationInfoDTO.class);
    }

    /**
     * Returns every organisation of the tenant in the given category, with no status filter.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByCateCode(String elsAccount, String orgCategoryCode) {
        List<PurchaseOrganizationInfo> list =
                purchaseOrganizationInfoService.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(
                        PurchaseOrganizationInfo::getElsAccount, elsAccount).eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
        return SysUtil.copyProperties(list,PurchaseOrganizationInfoDTO.class);
    }

    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        return purchaseOrganizationInfoService.listDeptOrganization(ids);
    }

    /**
     * A null or empty list returns a new empty list without calling the mapper. Otherwise the
     * tenant comes from TenantContext rather than an argument, and the mapper's DTO list is
     * returned as is.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listOrganizationInfoByTypeAndCode(List<String> typeCodeList) {
        if (CollectionUtils.isEmpty(typeCodeList)) {
            return Lists.newArrayList();
        }
        return purchaseOrganizationInfoMapper.listOrganizationInfoByTypeAndCode(typeCodeList, TenantContext.getTenant());
    }

    @Override
    public boolean checkOrgCode(String orgCode) {
        return purchaseOrganizationInfoService.checkOrgCode(orgCode);
    }

    @Override
    public Map<String, String> getDeptOrganization(String elsAccount) {
        return purchaseOrganizationInfoService.getDeptOrganization(elsAccount);
    }

    /**
     * Page takes the current page first and the size second; with pageSize 10 and currentPage 3
     * the query covers rows 21 to 30 of the filtered set. Only the tenant's rows with status 1 are
     * counted. nature and deptCode narrow by equality and deptName by a LIKE match, each only when
     * not blank. The DTO carries the total row count, the page count and the copied records.
     */
    @Override
    public SrmPageDTO<PurchaseOrganizationInfoDTO> getOrganizationPage(int pageSize, int currentPage, String elsAccount,
                                                                       String deptName, String deptCode, String nature) {
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<PurchaseOrganizationInfo>();
        Page<PurchaseOrganizationInfo> page = new Page<PurchaseOrganizationInfo>(currentPage, pageSize);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getStatus, 1);
        if (StringUtils.isNotBlank(nature)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgNature, nature);
        }
        if (StringUtils.isNotBlank(deptName)) {
            queryWrapper.lambda().like(PurchaseOrganizationInfo::getOrgName, deptName);
        }
        if (StringUtils.isNotBlank(deptCode)) {
            queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode, deptCode);
        }
        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page, queryWrapper);
        List<PurchaseOrganizationInfoDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), PurchaseOrganizationInfoDTO.class);
        return new SrmPageDTO<>(pageList.getTotal(), pageList.getPages(), recordList);
    }

    /**
     * Only rows with status 1 and orgNature "0" are considered. When several match, the first in
     * list order is copied into the DTO; when none match, null is returned.
     */
    @Override
    public PurchaseOrganizationInfoDTO queryOrganizationInfoByOrgCode(String elsAccount, String orgCode) {
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<PurchaseOrganizationInfo>();
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getStatus, 1);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgNature, "0");
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode, orgCode);
        List<PurchaseOrganizationInfo> organizationInfos = purchaseOrganizationInfoService.list(queryWrapper);
        if (!organizationInfos.isEmpty()) {
            PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = new PurchaseOrganizationInfoDTO();
            BeanUtils.copyProperties(organizationInfos.get(0),purchaseOrganizationInfoDTO);
            return purchaseOrganizationInfoDTO;
        }
        return null;
    }

    /**
     * Here the DTO conversion uses hutool's Convert.toList rather than SysUtil.copyProperties.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByIds(List<String> ids) {
        List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = purchaseOrganizationInfoService.listByIds(ids);
        return Convert.toList(PurchaseOrganizationInfoDTO.class, purchaseOrganizationInfoList);
    }

    /**
     * The DTOs are copied into entities first, then the service updates each row by its id and its
     * boolean result is returned.
     */
    @Override
    public boolean updateBatchById(List<PurchaseOrganizationInfoDTO> list) {
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = SysUtil.copyProperties(list, PurchaseOrganizationInfo.class);
        return purchaseOrganizationInfoService.updateBatchById(purchaseOrganizationInfos);
    }

    /**
     * Returns null, not an empty list, when no code matches, so callers must check for null.
     * Otherwise every matching row of the tenant is converted with Convert.toList.
     */
    @Override
    public List<PurchaseOrganizationInfoDTO> listByElsAccountAndCode(String elsAccount, List<String> orgCodeList) {
        QueryWrapper<PurchaseOrganizationInfo> purchaseOrganizationInfoQueryWrapper = new QueryWrapper<>();
        purchaseOrganizationInfoQueryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
        purchaseOrganizationInfoQueryWrapper.lambda().in(PurchaseOrganizationInfo::getOrgCode, orgCodeList);
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(purchaseOrganizationInfoQueryWrapper);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return Convert.toList(PurchaseOrganizationInfoDTO.class, list);
    }
}
