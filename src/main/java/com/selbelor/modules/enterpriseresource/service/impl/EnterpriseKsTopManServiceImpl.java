package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseKsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseKsTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseKsTopManService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManListUtils;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseKsTopManVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The Kuaishou talents of the enterprise talent library, listed as the RedBook ones are; the list type is that
 * of the route.
 */
@Service
public class EnterpriseKsTopManServiceImpl implements EnterpriseKsTopManService {

    /**
     * This service has no base service class, so the mapper is injected directly and has no
     * baseMapper.
     */
    @Resource
    private EnterpriseKsTopManMapper enterpriseKsTopManMapper;

    @Resource
    private PermissionDataRpcService permissionDataRpcService;

    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public IPage<EnterpriseKsTopManResultEntity> listKsAll(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        // The route fixes the list type here; a task type in the filter is never read.
        return selectList(topManDto, "allTopMan");
    }

    @Override
    public IPage<EnterpriseKsTopManResultEntity> listKsPublic(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        return selectList(topManDto, "publicTopMan");
    }

    @Override
    public IPage<EnterpriseKsTopManResultEntity> listKsMyTopMan(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto) {
        return selectList(topManDto, "myTopMan");
    }

    private IPage<EnterpriseKsTopManResultEntity> selectList(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto, String taskType) {
        // name is the name column of the Kuaishou table that is passed to listWrapper.
        QueryWrapper<EnterpriseKsTopManResultEntity> queryWrapper = EnterpriseTopManListUtils.listWrapper(topManDto, taskType, "name");
        // Both organisation arguments are read on every call; a non-empty companyList takes
        // precedence over the sub-account's company in the mapper.
        return enterpriseKsTopManMapper.listKs(new Page<>(topManDto.getPageNo(), topManDto.getPageSize()), queryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), subaccountOrgRpcService.getSubaccountOrgCode());
    }
}
