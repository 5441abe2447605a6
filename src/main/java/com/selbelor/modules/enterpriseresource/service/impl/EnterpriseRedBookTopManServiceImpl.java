package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseRedBookTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseRedBookTopManService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManListUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The RedBook talents of the enterprise talent library, listed as the Zhihu ones are.
 */
@Service
public class EnterpriseRedBookTopManServiceImpl extends BaseServiceImpl<EnterpriseRedBookTopManMapper, RedBookTopManInformation> implements EnterpriseRedBookTopManService {

    @Resource
    private PermissionDataRpcService permissionDataRpcService;

    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;
    /**
     * All three routes share selectList, so a route on its own restricts nothing.
     */
    @Override
    public IPage<RedBookTopManInformation> listRbAll(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<RedBookTopManInformation> listRbPublic(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<RedBookTopManInformation> listRbMyTopMan(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    /**
     * The list type comes from the filter (allTopMan, publicTopMan or myTopMan), not from the route.
     */
    private IPage<RedBookTopManInformation> selectList(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // A request without filterInfo passes a null task type to listWrapper instead of failing
        // here.
        String taskType = topManDto.getFilterInfo() == null ? null : topManDto.getFilterInfo().getTaskType();
        // name is the name column of the RedBook table; Bilibili and Blog pass topman_name
        // instead.
        QueryWrapper<RedBookTopManInformation> queryWrapper = EnterpriseTopManListUtils.listWrapper(topManDto, taskType, "name");
        // Both organisation arguments are read on every call; the mapper narrows by companyList
        // when it is not empty and otherwise by the sub-account's company.
        return baseMapper.listRedBook(new Page<>(topManDto.getPageNo(), topManDto.getPageSize()), queryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), subaccountOrgRpcService.getSubaccountOrgCode());
    }
}
