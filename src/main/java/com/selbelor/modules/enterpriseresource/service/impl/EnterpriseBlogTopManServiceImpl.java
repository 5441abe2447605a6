package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.dto.BlogTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BlogTopManInformation;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseBlogTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseBlogTopManService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManListUtils;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;

import cn.hutool.http.HttpUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The Blog talents of the enterprise talent library, listed as the Zhihu ones are.
 */
@Service
public class EnterpriseBlogTopManServiceImpl extends BaseServiceImpl<EnterpriseBlogTopManMapper, BlogTopManInformation> implements EnterpriseBlogTopManService {

    @Resource
    private PermissionDataRpcService permissionDataRpcService;

    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Resource
    private SpiderBaseProperties spiderBaseProperties;

    /**
     * Every list type of the enterprise library offers the same Weibo categories, read from the talent spider as the
     * Weibo talent pages read them.
     */
    @Override
    public Object getOptions(String type) {
        if (StringUtils.isBlank(spiderBaseProperties.getTopManUrl())) {
            throw new ELSBootException("未配置达人服务地址");
        }
        JSONObject result = JSONObject.parseObject(HttpUtil.post(spiderBaseProperties.getTopManUrl() + "/micro/blog/task/api/category", ""));
        JSONArray data = result == null ? null : result.getJSONArray("data");
        return data == null ? List.of() : data.toJavaList(Object.class);
    }
    @Override
    public IPage<BlogTopManInformation> listBlogAll(SimplePostRequestParam<BlogTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<BlogTopManInformation> listBlogPublic(SimplePostRequestParam<BlogTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    @Override
    public IPage<BlogTopManInformation> listBlogMyTopMan(SimplePostRequestParam<BlogTopManDTO> topManDto) {
        return selectList(topManDto);
    }

    /**
     * The list type comes from the filter (allTopMan, publicTopMan or myTopMan), not from the route.
     */
    private IPage<BlogTopManInformation> selectList(SimplePostRequestParam<BlogTopManDTO> topManDto) {
        String taskType = topManDto.getFilterInfo() == null ? null : topManDto.getFilterInfo().getTaskType();
        QueryWrapper<BlogTopManInformation> queryWrapper = EnterpriseTopManListUtils.listWrapper(topManDto, taskType, "topman_name");
        return baseMapper.listBlog(new Page<>(topManDto.getPageNo(), topManDto.getPageSize()), queryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), subaccountOrgRpcService.getSubaccountOrgCode());
    }
}
