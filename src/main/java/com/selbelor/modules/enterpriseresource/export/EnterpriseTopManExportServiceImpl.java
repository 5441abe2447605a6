package com.selbelor.modules.enterpriseresource.export;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseDyTopManMapper;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 企业达人信息库（抖音）-导出：所选 id（实体参数的 ids）的达人，为该账号库中的达人
 */
@Service("enterpriseTopManExportServiceImpl")
public class EnterpriseTopManExportServiceImpl extends BaseExportService<DyTopManInformationHead, EnterpriseDyTopManResultEntity, JSONObject> {

    @Resource
    private EnterpriseDyTopManMapper enterpriseDyTopManMapper;

    @Resource
    private PermissionDataRpcService permissionDataRpcService;

    @Resource
    private SubaccountOrgRpcService subaccountOrgRpcService;

    private List<EnterpriseDyTopManResultEntity> selected(JSONObject param) {
        // ids is the JSON array of selected records sent with the export request.
        JSONArray ids = param.getJSONArray("ids");
        QueryWrapper<DyTopManInformationHead> wrapper = new QueryWrapper<>();
        wrapper.in("id", ids);
        // A page size of -1 turns off MyBatis-Plus paging, so every matching row comes back in one
        // page. The login user, the companyResource permission and the sub-account org codes go to
        // the mapper along with the ids.
        return enterpriseDyTopManMapper.listTopManAll(new Page<>(1, -1), wrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), subaccountOrgRpcService.getSubaccountOrgCode()).getRecords();
    }

    @Override
    public List<EnterpriseDyTopManResultEntity> queryExportData(QueryWrapper<DyTopManInformationHead> queryWrapper, JSONObject param, Map<String, String[]> requestMap) {
        // The export holds the rows whose ids were selected.
        return selected(param);
    }
}
