package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.dto.AdminDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.SaleCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuthResultEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLCertificationStatusEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLContactTypeEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.SaleCLCompanyInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.SaleCLCompanyInfoService;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClRoleVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealAuthVO;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * 契约锁 企业认证（销售方）
 */
public interface SaleCLCompanyInfoService extends IService<SaleCLCompanyInfo> {

    /**
     * Mirrors the purchase-side service, but has no signUrl, CAS ticket check or
     * seal-authorisation methods.
     */
    void add(SaleCLCompanyInfo saleCLCompanyInfo);

    void edit(SaleCLCompanyInfo saleCLCompanyInfo);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns the company record, unlike the personal-info submit, which returns nothing.
     */
    SaleCLCompanyInfo submitCertification(SaleCLCompanyInfo req);

    /**
     * Returns nothing, so callers must reload the record to see the result.
     */
    void getCertificationInfo(String id);

    SaleCLCompanyInfo getAuthPage(String id);

    void addStaff(SaleClPersonalInfo saleClPersonalInfo);

    /**
     * The lookup key is a company id, while most other methods take the record id.
     */
    SaleCLCompanyInfo getByCompanyId(String id);

    void removeStaff(SaleClPersonalInfo saleClPersonalInfo);

    /**
     * Takes the raw callback body as a string.
     */
    void handleCallBackAuth(String contents);

    void generateDefaultSeal(SealDto sealRq);

    SealDto defaultSeal(String id);

    /**
     * operate is a free-form String, and this signature does not fix its accepted values.
     */
    void roleAdmin(String id, String operate);
}

