/*
 * Manages a company's certification with an external e-signature service, which is reached only
 * through getIPassResponse. That method serialises a request object to JSON, adds the first
 * purchase account as currentAccount and passes it to the iPaaS RPC call by interface code.
 * Creating a company runs processNewCompany, which checks the remote record's admins against the
 * local applicant and, on AUTH_SUCCESS, stores the remote company id and an admin personal record.
 * submitCertification, getCertificationInfo and the callback handler move the certification status
 * forward, and a passed status always leads to insertAdmin. Staff, seal-admin roles and the
 * default auto-seal are kept in step between remote calls and SaleClPersonalInfo rows, with the
 * remote call made first so that a failure stops before the local write.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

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
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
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
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleCLCompanyInfoServiceImpl extends BaseServiceImpl<SaleCLCompanyInfoMapper, SaleCLCompanyInfo> implements SaleCLCompanyInfoService {
    /**
     * Read once when the bean instance is built, through a static Spring context lookup rather
     * than injection, so StaticConfig must already exist at that point; address is the base URL
     * used to build the certification callback.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    /**
     * iPaaS settings; service is the service name sent with every interface call made by
     * getIPassResponse.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    private String service = configMap.get("service");

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleClPersonalInfoService personalInfoService;

    /**
     * Validates name and purchase account, rejects a name already used by a non-deleted row of the
     * current tenant, inserts, then runs processNewCompany in the same call. The annotation names
     * Exception for rollback, so an exception thrown there, such as the admin mismatch, falls
     * under it.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(SaleCLCompanyInfo saleCLCompanyInfo) {
        Assert.isTrue(StrUtil.isNotBlank(saleCLCompanyInfo.getCompanyName()), I18nUtil.translate("i18n_alert_RCRLxOLV_3f6f291f", "公司名称不能为空"));
        Assert.isTrue(StrUtil.isNotBlank(saleCLCompanyInfo.getPurchaseAccount()), I18nUtil.translate("i18n_field_nRELSyxOLV_45a1fdc1", "采购ELS号不能为空"));
        // The count must be exactly zero for the current tenant, deleted flag "0" and the exact
        // company name.
        Assert.isTrue(count(Wrappers.<SaleCLCompanyInfo>lambdaQuery().eq(BaseEntity::getElsAccount, TenantContext.getTenant()).eq(BaseEntity::getDeleted, "0").eq(SaleCLCompanyInfo::getCompanyName, saleCLCompanyInfo.getCompanyName())) == 0, I18nUtil.translate("i18n_alert_rRCIOMKWxqVBcI_9ebb70f", "该公司已经存在，不可重复创建"));
        this.baseMapper.insert(saleCLCompanyInfo);
        //自动触发本地和契约锁流程
        processNewCompany(saleCLCompanyInfo);
    }

    /**
     * Queries the remote company by name. If the remote record lists admins, at least one admin
     * with a name and a mobile or email must match the applicant; otherwise an exception lists
     * every admin. An empty admin list skips the check. Status, remote id, admin record and start
     * time are saved only when status is AUTH_SUCCESS. A failed response or any other status
     * leaves the just-inserted row as it is.
     */
    public void processNewCompany(SaleCLCompanyInfo info) {
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBase(new ClQueryCertificationVO.Param(info.getCompanyName()));
        // The name goes into base here, while the status query in getCertificationInfo puts it
        // into body; query-info-company is always sent with base.
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-info-company", info.getPurchaseAccount());
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            String status = jsonObject.getString("status");
            // 得到响应后记录认证状态、与契约锁对应的公司id，绑定管理员
            JSONArray adminInfosArray = jsonObject.getJSONArray("adminInfos");
            if (CollUtil.isNotEmpty(adminInfosArray)) {
                boolean checkFlg = false;
                List<AdminDto> adminDtos = adminInfosArray.toJavaList(AdminDto.class);
                for (AdminDto admin : adminDtos) {
                    if (StrUtil.isNotBlank(admin.getName()) && (StrUtil.isNotBlank(admin.getMobile()) || StrUtil.isNotBlank(admin.getEmail()))) {
                        // Only the first character of each name is compared. For example, admin
                        // "Zhang San" and applicant "Zhang Wei" both give "Z" and move on to the
                        // contact check. getApplyUserName must be non-empty, or substring throws.
                        String surname = admin.getName().substring(0, 1);
                        String newSurname = info.getApplyUserName().substring(0, 1);
                        //对比姓
                        if (StrUtil.equals(surname, newSurname)) {
                            // A match counts only on the channel the applicant declared: a mobile
                            // applicant is compared with the admin's mobile and an email applicant
                            // with the admin's email, using ESignUtil's matching.
                            if (StrUtil.isNotBlank(admin.getMobile()) && StrUtil.equals(info.getApplyContactType(), CLContactTypeEnum.MOBILE.getValue()) && ESignUtil.matchingMobilePhones(admin.getMobile(), info.getApplyContact())) {
                                checkFlg = true;
                            }
                            if (StrUtil.isNotBlank(admin.getEmail()) && StrUtil.equals(info.getApplyContactType(), CLContactTypeEnum.EMAIL.getValue()) && ESignUtil.matchingEmail(admin.getEmail(), info.getApplyContact())) {
                                checkFlg = true;
                            }
                        }
                    }
                }
                // One matching admin is enough; the loop never resets the flag once it is set.
                if (!checkFlg) {
                    StringBuffer msg = new StringBuffer();
                    msg.append(I18nUtil.translate("i18n_field_rAEIKAZdLieRSMjUVLxKRvjABs[_3889698f", "该企业已在契约锁认证通过，填写的申请人不在管理员列表中：["));
                    adminDtos.forEach(adminDto -> {
                        msg.append("姓名：" + adminDto.getName());
                        if (StrUtil.isNotBlank(adminDto.getMobile())) {
                            msg.append("；手机：" + adminDto.getMobile());
                        }
                        if (StrUtil.isNotBlank(adminDto.getEmail())) {
                            msg.append("；邮箱：" + adminDto.getEmail());
                        }
                        msg.append("；");
                    });
                    msg.append("]");
                    throw new ELSBootException(msg.toString());
                }
            }

            // The row must already have an id because updateInfo updates by id, and add guarantees
            // this by inserting first.
            if (StrUtil.isNotBlank(status) && "AUTH_SUCCESS".equals(status)) {
                info.setCertificationStatus(CLCertificationStatusEnum.PASSED.getValue());
                info.setCompanyId(jsonObject.getString("id"));
                // insertAdmin reads companyId from the company, so the id has to be set before the
                // call.
                insertAdmin(info);
                info.setCertificationStartTime(new Date());
                updateInfo(info);
            }
        }

    }

    /**
     * The duplicate-name check here skips this row by id and looks at all other rows by name
     * alone. A zero update count is reported as stale data. The status query that follows reloads
     * the row by id and reads its status again from the remote side.
     */
    @Override
    public void edit(SaleCLCompanyInfo saleCLCompanyInfo) {
        Assert.isTrue(StrUtil.isNotBlank(saleCLCompanyInfo.getCompanyName()), I18nUtil.translate("i18n_alert_RCRLxOLV_3f6f291f", "公司名称不能为空"));
        Assert.isTrue(StrUtil.isNotBlank(saleCLCompanyInfo.getPurchaseAccount()), I18nUtil.translate("i18n_field_nRELSyxOLV_45a1fdc1", "采购ELS号不能为空"));
        Assert.isTrue(count(Wrappers.<SaleCLCompanyInfo>lambdaQuery().eq(SaleCLCompanyInfo::getCompanyName, saleCLCompanyInfo.getCompanyName()).ne(BaseEntity::getId, saleCLCompanyInfo.getId())) == 0, I18nUtil.translate("i18n_alert_rRCIOMKWxqVBcI_9ebb70f", "该公司已经存在，不可重复创建"));
        int count = this.baseMapper.updateById(saleCLCompanyInfo);
        // updateById returns the affected row count; zero means nothing was updated, and the user
        // is asked to refresh.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        getCertificationInfo(saleCLCompanyInfo.getId());
    }

    @Override
    public void delete(String id) {
        // Deletes only the local row; no remote call is made, and personal rows of the company are
        // not touched.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }


    /**
     * Fills the tenant from TenantContext only when elsAccount is blank, stamps the creation time
     * and the logged-in sub-account, then inserts. A logged-in user is required because the
     * returned LoginUser is used directly.
     */
    public void saveInfo(SaleCLCompanyInfo req) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        if (StrUtil.isBlank(req.getElsAccount())) {
            req.setElsAccount(TenantContext.getTenant());
        }
        req.setCreateTime(new Date());
        req.setCreateBy(currentUser);
        this.baseMapper.insert(req);
    }

    /**
     * Stamps the update time and the current sub-account, then updates by id. getCertificationInfo
     * and the callback call updateById directly instead, so they don't set updateBy.
     */
    public void updateInfo(SaleCLCompanyInfo req) {
        req.setUpdateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setUpdateBy(currentUser);
        this.baseMapper.updateById(req);

    }

    /**
     * A blank id means a new row, otherwise an update. submitCertification asserts a non-blank id
     * first, so from there this always updates.
     */
    public void handleDb(SaleCLCompanyInfo req) {
        if (StringUtils.isBlank(req.getId())) {
            saveInfo(req);
        } else {
            updateInfo(req);
        }
    }

    /**
     * 提交前初始化、未通过认证
     *
     * @param req
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleCLCompanyInfo submitCertification(SaleCLCompanyInfo req) {
        Assert.isTrue(StrUtil.isNotBlank(req.getId()), I18nUtil.translate("i18n_field_VWsM_40db030c", "请先保存"));
        //0.如果还未提交过，对接契约锁，在契约锁创建待认证公司,返回页面地址、requestId记录
        if (StringUtils.isBlank(req.getCompanyId())) {
            // Copies matching properties into the request, adds the applicant and a callback URL
            // built from service.address. handleCallBackAuth later finds this row by the requestId
            // stored below.
            ClCompanyCertificationVO certificationInfo = (ClCompanyCertificationVO) SysUtil.copyProperties(req, ClCompanyCertificationVO.class);
            certificationInfo.setApplicantInfo(new ClCompanyCertificationVO.ApplicantInfo(req.getApplyUserName(), req.getApplyContact(), req.getApplyContactType()));
            certificationInfo.setCallbackUrl(address + "/els/contractLock/saleCLCompanyInfo/noToken/callback/authCompany");
            Result<?> response = getIPassResponse(certificationInfo, "get-auth-company", req.getPurchaseAccount());
            if (response.isSuccess()) {
                JSONObject jsonObject = (JSONObject) response.getResult();
                req.setCertificationPageUrl(jsonObject.getString("pageUrl"));
                req.setRequestId(jsonObject.getString("requestId"));

                req.setCertificationStatus(CLCertificationStatusEnum.UNDER_CERTIFICATION.getValue());
                handleDb(req);
            } else {
                // Assert.isTrue(false, ...) always throws IllegalArgumentException with the remote
                // message, which is a RuntimeException and so falls under the declared rollback.
                Assert.isTrue(false, response.getMessage());
            }
        }
        return req;
    }


    /**
     * 添加管理员（默认管理员）
     *
     * @param company
     */
    private void insertAdmin(SaleCLCompanyInfo company) {
        TenantContext.setTenant(company.getElsAccount());
        List<SaleClPersonalInfo> list = personalInfoService.list(Wrappers.<SaleClPersonalInfo>lambdaQuery()
                .eq(SaleClPersonalInfo::getCompanyId, company.getCompanyId())
                .eq(SaleClPersonalInfo::getApplyContact, company.getApplyContact())
                .eq(SaleClPersonalInfo::getApplyUserName, company.getApplyUserName())
                .eq(BaseEntity::getDeleted, "0")
        );
        if (CollUtil.isNotEmpty(list)) {
            list.forEach(
                    x -> {
                        x.setRoleStr("ADMIN");
                        x.setRealName("1");
                        personalInfoService.updateById(x);
                    }
            );
        } else {
            SaleClPersonalInfo saleClPersonalInfo = new SaleClPersonalInfo();
            saleClPersonalInfo.setRoleStr("ADMIN");
            BeanUtil.copyProperties(company, saleClPersonalInfo);
            saleClPersonalInfo.setCreateTime(new Date());
            // The id and page URL copied from the company are cleared, so save inserts a new
            // personal row and does not carry the company's auth page.
            saleClPersonalInfo.setId(null);
            saleClPersonalInfo.setAuthPageUrl(null);
            saleClPersonalInfo.setRealName("1");
            personalInfoService.save(saleClPersonalInfo);
        }

    }

    /**
     * 认证状态查询
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void getCertificationInfo(String id) {
        SaleCLCompanyInfo info = getById(id);
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBody(new ClQueryCertificationVO.Param(info.getCompanyName()));
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-auth-company", info.getPurchaseAccount());
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            // The status here is an integer compared with the local enum value, unlike the string
            // "AUTH_SUCCESS" that query-info-company returns.
            Integer status = jsonObject.getInteger("status");
            if (ObjectUtil.isNotEmpty(status)) {
                info.setCertificationStatus(status);
                //1.如果认证通过，插入管理员
                if (status.equals(CLCertificationStatusEnum.PASSED.getValue())) {
                    ClQueryCertificationVO clQueryCertificationVO2 = new ClQueryCertificationVO();
                    clQueryCertificationVO2.setBase(new ClQueryCertificationVO.Param(info.getCompanyName()));
                    Result<?> response2 = getIPassResponse(clQueryCertificationVO2, "query-info-company", info.getPurchaseAccount());
                    JSONObject jsonObject2 = (JSONObject) response2.getResult();
                    info.setCompanyId(jsonObject2.getString("id"));
                    insertAdmin(info);
                }
                info.setCertificationStartTime(new Date());
                //更新认证信息
                updateById(info);
            }
        } else {
            Assert.isTrue(false, response.getMessage());
        }
    }


    /**
     * 认证页面URL查询
     */
    @Override
    public SaleCLCompanyInfo getAuthPage(String id) {
        SaleCLCompanyInfo info = getById(id);
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBody(new ClQueryCertificationVO.Param(info.getCompanyId(), new ClCompanyCertificationVO.ApplicantInfo(info.getApplyUserName(), info.getApplyContact(), info.getApplyContactType())));

        Result<?> response = getIPassResponse(clQueryCertificationVO, "get-auth-page", info.getPurchaseAccount());
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            info.setAuthPageUrl(jsonObject.getString("pageUrl"));
            //更新url
            updateInfo(info);
            return info;
        } else {
            Assert.isTrue(false, response.getMessage());
        }
        return null;
    }


    /**
     * 添加员工
     */
    @Override
    public void addStaff(SaleClPersonalInfo saleClPersonalInfo) {
        ClCompanyStaffVO staffReq = new ClCompanyStaffVO();

        staffReq.setCompanyId(saleClPersonalInfo.getCompanyId());
        ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
        body.setUser(new ClCompanyCertificationVO.ApplicantInfo(saleClPersonalInfo.getApplyUserName(), saleClPersonalInfo.getApplyContact(), saleClPersonalInfo.getApplyContactType()));
        staffReq.setBody(body);
        Result<?> result = getIPassResponse(staffReq, "add-staff-company-personal", saleClPersonalInfo.getPurchaseAccount());
        if (result.isSuccess()) {
            JSONObject jsonObject = (JSONObject) result.getResult();
            saleClPersonalInfo.setAccountId(jsonObject.getString("id"));
            saleClPersonalInfo.setRealName(jsonObject.getBoolean("realName") ? "1" : "0");
            if (StrUtil.isNotBlank(saleClPersonalInfo.getId())) {
                personalInfoService.edit(saleClPersonalInfo);
            } else {
                SaleCLCompanyInfo companyInfo = getByCompanyId(saleClPersonalInfo.getCompanyId());
                saleClPersonalInfo.setCreateTime(new Date());
                saleClPersonalInfo.setPurchaseAccount(companyInfo.getPurchaseAccount());
                saleClPersonalInfo.setElsAccount(companyInfo.getElsAccount());
                saleClPersonalInfo.setCompanyId(companyInfo.getCompanyId());
                saleClPersonalInfo.setCompanyName(companyInfo.getCompanyName());
                personalInfoService.add(saleClPersonalInfo);
            }
        } else {
            Assert.isTrue(false, result.getMessage());
        }
    }

    /**
     * getOne expects at most one local row per remote company id; more than one match makes it
     * fail.
     */
    @Override
    public SaleCLCompanyInfo getByCompanyId(String id) {
        return getOne(Wrappers.<SaleCLCompanyInfo>lambdaQuery().eq(SaleCLCompanyInfo::getCompanyId, id));
    }


    @Override
    public void removeStaff(SaleClPersonalInfo saleClPersonalInfo) {
        ClCompanyStaffVO staffReq = new ClCompanyStaffVO();
        staffReq.setCompanyId(saleClPersonalInfo.getCompanyId());
        ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
        body.setContact(saleClPersonalInfo.getApplyContact());
        body.setContactType(saleClPersonalInfo.getApplyContactType());
        staffReq.setBody(body);
        Result<?> result = getIPassResponse(staffReq, "remove-staff-company-personal", saleClPersonalInfo.getPurchaseAccount());
        if (result.isSuccess()) {
            personalInfoService.delete(saleClPersonalInfo.getId());
        } else {
            Assert.isTrue(false, result.getMessage());
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void handleCallBackAuth(String contents) {
        ClCallback.CompanyAuth companyAuth = JSON.parseObject(contents, ClCallback.CompanyAuth.class);
        SaleCLCompanyInfo dbInfo = selectByRequestId(companyAuth.getRequestId());
        if (ObjectUtil.isNotNull(dbInfo)) {
            dbInfo.setCertificationStatus(CLAuthResultEnum.getSrmStatusByValue(companyAuth.getStatus()));
            dbInfo.setCompanyId(companyAuth.getCompanyId());
            dbInfo.setUpdateTime(new Date());
            updateById(dbInfo);
            if (CLAuthResultEnum.PASSED.getValue().equals(companyAuth.getStatus())) {
                insertAdmin(dbInfo);
            }
        }
    }

    /**
     * 批量自动加章
     *
     * @param sealRq
     */
    @Override
    public void generateDefaultSeal(SealDto sealRq) {
        // With no default seal yet, one is created remotely for all chosen people, and its id is
        // stored on the company with each person's flag set to "1". With a seal already present,
        // the chosen list is diffed against people flagged "1". Flagged but unchosen people are
        // removed and chosen but unflagged people are added, each through its own modify call
        // followed by a flag update. People in both lists are left unchanged.
        SaleCLCompanyInfo companyInfo = getById(sealRq.getId());
        List<SaleClPersonalInfo> personalInfos = personalInfoService.listByIds(sealRq.getUserIds());
        //表示已经有默认公章
        if (StrUtil.isNotBlank(companyInfo.getDefaultSealId())) {

            //情况1：原有的在选择列表中移除
            //情况2：原有的不变，加入新的
            //情况3：原有的保持不变

            List<SaleClPersonalInfo> oldPns = personalInfoService.list(Wrappers.<SaleClPersonalInfo>lambdaQuery().eq(SaleClPersonalInfo::getAddDefaultSeal, "1").eq(SaleClPersonalInfo::getCompanyId, companyInfo.getCompanyId()));
            //1.原有的在选择列表中移除
            List<String> oldIds = oldPns.stream().map(x -> x.getId()).distinct().collect(Collectors.toList());
            List<String> nowIds = personalInfos.stream().map(x -> x.getId()).distinct().collect(Collectors.toList());
            // Example: flagged {A, B} and chosen {B, C} give removes {A} and adds {C}; B gets no
            // call and its flag stays "1".
            List<SaleClPersonalInfo> removes = oldPns.stream().filter(x -> !nowIds.contains(x.getId())).collect(Collectors.toList());
            List<SaleClPersonalInfo> adds = personalInfos.stream().filter(x -> !oldIds.contains(x.getId())).collect(Collectors.toList());

            ClSealAuthVO clSealAuthVO = new ClSealAuthVO();
            clSealAuthVO.setCompanyId(companyInfo.getCompanyId());
            // One request object serves both the REMOVE and the ADD call; operate and sealUsers
            // are overwritten before each send, and image and name are sent as null.
            clSealAuthVO.getBody().setSealId(companyInfo.getDefaultSealId());
            clSealAuthVO.getBody().setSealImageInfo(null);
            clSealAuthVO.getBody().setName(null);


            if (CollUtil.isNotEmpty(removes)) {
                List<ClSealAuthVO.User> us = removes.stream().map(x -> {
                    ClSealAuthVO.User u = new ClSealAuthVO.User();
                    u.setContact(x.getApplyContact());
                    u.setContactType(x.getApplyContactType());
                    return u;
                }).collect(Collectors.toList());

                clSealAuthVO.getBody().setOperate("REMOVE");
                clSealAuthVO.getBody().setSealUsers(us);
                Result<?> result = getIPassResponse(clSealAuthVO, "modify-auto-seal", companyInfo.getPurchaseAccount());
                // The REMOVE call must succeed before flags are cleared; if it fails, the
                // assertion throws and the ADD step is never attempted.
                Assert.isTrue(result.isSuccess(), result.getMessage());
                personalInfoService.update(Wrappers.<SaleClPersonalInfo>lambdaUpdate().set(SaleClPersonalInfo::getAddDefaultSeal, "0").in(BaseEntity::getId, removes.stream().map(x -> x.getId()).collect(Collectors.toList())));
            }

            if (CollUtil.isNotEmpty(adds)) {
                List<ClSealAuthVO.User> as = adds.stream().map(x -> {
                    ClSealAuthVO.User u = new ClSealAuthVO.User();
                    u.setContact(x.getApplyContact());
                    u.setContactType(x.getApplyContactType());
                    return u;
                }).collect(Collectors.toList());
                clSealAuthVO.getBody().setOperate("ADD");
                clSealAuthVO.getBody().setSealUsers(as);
                Result<?> addResult = getIPassResponse(clSealAuthVO, "modify-auto-seal", companyInfo.getPurchaseAccount());
                Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
                personalInfoService.update(Wrappers.<SaleClPersonalInfo>lambdaUpdate().set(SaleClPersonalInfo::getAddDefaultSeal, "1").in(BaseEntity::getId, adds.stream().map(x -> x.getId()).collect(Collectors.toList())));
            }
        } else {
            //新增对接
            ClSealAuthVO clSealAuthVO = new ClSealAuthVO();
            clSealAuthVO.setCompanyId(companyInfo.getCompanyId());
            List<ClSealAuthVO.User> us = personalInfos.stream().map(x -> {
                ClSealAuthVO.User u = new ClSealAuthVO.User();
                u.setContact(x.getApplyContact());
                u.setContactType(x.getApplyContactType());
                return u;
            }).collect(Collectors.toList());
            // The create request fills users, while the modify requests above fill sealUsers.
            clSealAuthVO.getBody().setUsers(us);
            Result<?> result = getIPassResponse(clSealAuthVO, "create-auto-seal", companyInfo.getPurchaseAccount());
            Assert.isTrue(result.isSuccess(), result.getMessage());
            JSONObject jsonObject = (JSONObject) result.getResult();
            String sealId = jsonObject.getString("id");
            // A blank seal id aborts before anything is written locally.
            Assert.isTrue(StrUtil.isNotBlank(sealId), I18nUtil.translate("i18n_field_yVIHLvMid_26f57497", "接口异常，未返回id"));
            //入库
            companyInfo.setDefaultSealId(sealId);
            // Flags are set on the loaded entities and saved in one batch after the company gets
            // its seal id.
            personalInfos.forEach(p -> p.setAddDefaultSeal("1"));
            updateById(companyInfo);
            personalInfoService.updateBatchById(personalInfos);
        }
    }

    /**
     * 获取已经在列表中的默认公章列表
     * @param id
     * @return
     */
    @Override
    public SealDto defaultSeal(String id) {
        SaleCLCompanyInfo companyInfo = getById(id);
        SealDto seal = new SealDto();
        //当前指定了哪些人员
        List<SaleClPersonalInfo> psns = personalInfoService.list(Wrappers.<SaleClPersonalInfo>lambdaQuery().eq(SaleClPersonalInfo::getAddDefaultSeal, "1").eq(SaleClPersonalInfo::getCompanyId, companyInfo.getCompanyId()));
        if (CollUtil.isNotEmpty(psns)) {
            seal.setUserIds(psns.stream().map(x -> x.getId()).collect(Collectors.toList()));
        }
        seal.setSalePsns(personalInfoService.list(Wrappers.<SaleClPersonalInfo>lambdaQuery().eq(SaleClPersonalInfo::getCompanyId, companyInfo.getCompanyId()).eq(SaleClPersonalInfo::getRealName, "1")));
        seal.setId(id);
        return seal;
    }

    @Override
    public void roleAdmin(String id, String operate) {
        ClRoleVO clRoleVO = new ClRoleVO();
        SaleClPersonalInfo personalInfo = personalInfoService.getById(id);
        clRoleVO.setCompanyId(personalInfo.getCompanyId());
        clRoleVO.getBody().setRole("SEAL_ADMIN");
        clRoleVO.getBody().setOperate(operate);
        clRoleVO.getBody().setUsers(Arrays.asList(new ClRoleVO.User(personalInfo.getApplyContact(), personalInfo.getApplyContactType())));


        Result<?> addResult = getIPassResponse(clRoleVO, "admin-psn-role", personalInfo.getPurchaseAccount());
        Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
        personalInfo.setRoleStr(operate.equals("ADD") ? "SEAL_ADMIN" : null);
        personalInfoService.updateById(personalInfo);
    }

    /**
     * Finds the row by the requestId saved at submission; handleCallBackAuth skips a null result.
     */
    private SaleCLCompanyInfo selectByRequestId(String requestId) {
        return this.baseMapper.selectByRequestId(requestId);
    }

    /**
     * Converts the request to a JSONObject through a fastjson round trip, so currentAccount can be
     * added without changing each request class. The purchase account may be a comma list: "A1,B2"
     * sends "A1". It must not be null. The interface code is resolved to its configured form
     * before the call, and ClResultAnalysisUtil turns the raw reply into the Result whose
     * isSuccess callers check.
     */
    private Result<?> getIPassResponse(Object req, String iPassCode, String purchaseElsAccount) {
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(req));
        //多个采购els号取第一个
        jsonObject.put("currentAccount", purchaseElsAccount.split(",")[0]);
        JSONObject object = invokeBaseRpcService.callIPaasInterface(jsonObject, service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }

}
