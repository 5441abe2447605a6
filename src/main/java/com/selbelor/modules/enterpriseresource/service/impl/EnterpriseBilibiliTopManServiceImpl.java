package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.dto.BilibiliTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BilibiliTopManInformation;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseBilibiliTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseBilibiliTopManService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManListUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The Bilibili talents of the enterprise talent library, listed as the Zhihu ones are.
 */
@Service
public class EnterpriseBilibiliTopManServiceImpl extends BaseServiceImpl<EnterpriseBilibiliTopManMapper, BilibiliTopManInformation> implements EnterpriseBilibiliTopManService {

    /**
     * This supplies, per call, the organisations the user may see under companyResource; the
     * mapper prefers them to the sub-account's organisation.
     */
    @Resource
    private PermissionDataRpcService permissionDataRpcService;

    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;
    /**
     * All three routes share selectList, so a route on its own restricts nothing.
     */
    @Override
    public IPage<BilibiliTopManInformation> listBilibiliAll(SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<BilibiliTopManInformation> listBilibiliPublic(SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<BilibiliTopManInformation> listBilibiliMyTopMan(SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    /**
     * The list type comes from the filter (allTopMan, publicTopMan or myTopMan), not from the route.
     */
    private IPage<BilibiliTopManInformation> selectList(SimplePostRequestParam<BilibiliTopManDTO> topManDto) {
        // A request without filterInfo passes a null task type to listWrapper instead of failing
        // here.
        String taskType = topManDto.getFilterInfo() == null ? null : topManDto.getFilterInfo().getTaskType();
        // topman_name is the name column of the Bilibili table; RedBook and Kuaishou pass name
        // instead.
        QueryWrapper<BilibiliTopManInformation> queryWrapper = EnterpriseTopManListUtils.listWrapper(topManDto, taskType, "topman_name");
        // Both organisation arguments are read on every call; the mapper narrows by companyList
        // when it is not empty and otherwise by the sub-account's company.
        return baseMapper.listBilibili(new Page<>(topManDto.getPageNo(), topManDto.getPageSize()), queryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), subaccountOrgRpcService.getSubaccountOrgCode());
    }
}
