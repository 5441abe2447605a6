/*
 * Manages a tenant's company accounts with an external e-signature service, reached only through
 * the iPaaS gateway, alongside the local PurchaseCLCompanyInfo, PurchaseClPersonalInfo and
 * PurchaseClSeals tables. Creating or editing a company checks for duplicates and then asks the
 * remote side for its certification state. A company that has already passed is stored as
 * certified, and the applicant is registered as its local ADMIN through insertAdmin. Later steps
 * cover staff, seals, seal-admin roles and the sign-in ticket, and each sends its remote request
 * first and writes local rows only after that call succeeds. The two callback handlers update
 * local rows keyed by the remote request or seal id.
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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.contractlock.dto.AdminDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealAuthDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuthResultEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLCertificationStatusEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLContactTypeEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseCLCompanyInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseCLCompanyInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanySignVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClRoleVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealAuthVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealAutoAuthVO;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购-契约锁-企业账户
 */
@Service
public class PurchaseCLCompanyInfoServiceImpl extends BaseServiceImpl<PurchaseCLCompanyInfoMapper, PurchaseCLCompanyInfo> implements PurchaseCLCompanyInfoService {
    /**
     * Read from the StaticConfig bean while this object is being built, so the Spring context must
     * already hold that bean. Its "service.address" entry is the public base URL for every
     * callback and verify URL built below.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    /**
     * The IpaasConfig "service" entry names the gateway service and is passed with every remote
     * call in getIPassResponse and submitCertification.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseClPersonalInfoService personalInfoService;
    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;
    @Autowired
    private IpassUtil ipassUtil;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseClSealsService purchaseClSealsService;
    /**
     * Resolves the company name from main data when LoadingCompany is "1", rejects a name already
     * used by an undeleted row of the current tenant, and requires type, name and contact of the
     * applicant. It then inserts the row and checks the remote state. A blank field fails through
     * Spring Assert with an IllegalArgumentException. Because the transaction rolls back on any
     * Exception, a rejection in processNewCompany also undoes the insert.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(PurchaseCLCompanyInfo purchaseCLCompanyInfo) {
        if ("1".equals(purchaseCLCompanyInfo.getLoadingCompany())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseCLCompanyInfo.getCompany());
            Assert.isTrue(ObjectUtil.isNotNull(organizationInfo), I18nUtil.translate("i18n_alert_RCIH_264a3c82","公司异常"));
            purchaseCLCompanyInfo.setCompanyName(organizationInfo.getOrgName());
        }
        Assert.isTrue(this.count(Wrappers.<PurchaseCLCompanyInfo>lambdaQuery()
                .eq(PurchaseCLCompanyInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseCLCompanyInfo::getDeleted, "0")
                .eq(PurchaseCLCompanyInfo::getCompanyName, purchaseCLCompanyInfo.getCompanyName())) == 0,
                I18nUtil.translate("i18n_field_rRCIOMKWxqVBcI_9ebb70f","该公司已经存在，不可重复创建"));
        Assert.isTrue(StrUtil.isNotBlank(purchaseCLCompanyInfo.getApplyContactType()), "");
        Assert.isTrue(StrUtil.isNotBlank(purchaseCLCompanyInfo.getApplyUserName()), "");
        Assert.isTrue(StrUtil.isNotBlank(purchaseCLCompanyInfo.getApplyContact()), "");
        // Insert before processNewCompany, because updateInfo there updates by the id the insert
        // assigns.
        this.baseMapper.insert(purchaseCLCompanyInfo);
        this.processNewCompany(purchaseCLCompanyInfo);
    }
    /**
     * Queries the remote company info by name. When the remote side lists administrators, the
     * applicant must match one of them, or the call throws with the whole admin list in the
     * message. A match needs the same first character of the name and, for the chosen contact
     * type, a matching mobile or email through ESignUtil. For example, an admin named "Li Wei"
     * with a matching mobile accepts applicant "Lin Bo" with contact type MOBILE. If the remote
     * status is AUTH_SUCCESS, the row is marked PASSED with the remote id and the applicant
     * becomes ADMIN. A failed query leaves the row unchanged.
     */
    public void processNewCompany(PurchaseCLCompanyInfo info) {
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBase(new ClQueryCertificationVO.Param(info.getCompanyName()));
        Result<?> response = this.getIPassResponse(clQueryCertificationVO, "query-info-company");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            String status = jsonObject.getString("status");
            JSONArray adminInfosArray = jsonObject.getJSONArray("adminInfos");
            if (CollUtil.isNotEmpty(adminInfosArray)) {
                boolean checkFlg = false;
                List<AdminDto> adminDtos = adminInfosArray.toJavaList(AdminDto.class);
                for (AdminDto admin : adminDtos) {
                    if (StrUtil.isNotBlank(admin.getName()) && (StrUtil.isNotBlank(admin.getMobile()) || StrUtil.isNotBlank(admin.getEmail()))) {
                        // Admins with a blank name, or with neither mobile nor email, are skipped
                        // before this substring, so substring(0, 1) always has a character. The
                        // applicant name is non-blank because add asserts it.
                        String surname = admin.getName().substring(0, 1);
                        String newSurname = info.getApplyUserName().substring(0, 1);
                        if (StrUtil.equals(surname, newSurname)) {
                            if (StrUtil.isNotBlank(admin.getMobile()) && StrUtil.equals(info.getApplyContactType(), CLContactTypeEnum.MOBILE.getValue())) {
                                if (ESignUtil.matchingMobilePhones(admin.getMobile(), info.getApplyContact())) {
                                    checkFlg = true;
                                }
                            }
                            if (StrUtil.isNotBlank(admin.getEmail()) && StrUtil.equals(info.getApplyContactType(), CLContactTypeEnum.EMAIL.getValue())) {
                                if (ESignUtil.matchingEmail(admin.getEmail(), info.getApplyContact())) {
                                    checkFlg = true;
                                }
                            }
                        }
                    }

                }
                if (!checkFlg) {
                    StringBuffer msg = new StringBuffer();
                    msg.append(I18nUtil.translate("i18n_field_rAEIKAZdLieRSMjUVLxKRvjABs[_3889698f","该企业已在契约锁认证通过，填写的申请人不在管理员列表中：["));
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
            // This runs only after the admin check passed or the list was empty, so a company
            // certified remotely with no admin list is still accepted.
            if (StrUtil.isNotBlank(status) && "AUTH_SUCCESS".equals(status)) {
                info.setCertificationStatus(CLCertificationStatusEnum.PASSED.getValue());
                info.setCompanyId(jsonObject.getString("id"));
                this.insertAdmin(info);
                info.setCertificationStartTime(new Date());
                this.updateInfo(info);
            }
        }

    }

    /**
     * Same main-data lookup as add. The duplicate-name check here leaves out the record's own id,
     * so saving a row with its unchanged name is allowed. updateById returning 0 means no row
     * matched the id and version, and the user is asked to refresh. Rows not yet PASSED then pull
     * their current certification state from the remote side.
     */
    @Override
    public void edit(PurchaseCLCompanyInfo purchaseCLCompanyInfo) {
        if ("1".equals(purchaseCLCompanyInfo.getLoadingCompany())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseCLCompanyInfo.getCompany());
            Assert.isTrue(ObjectUtil.isNotNull(organizationInfo), I18nUtil.translate("i18n_alert_RCIH_264a3c82","公司异常"));
            purchaseCLCompanyInfo.setCompanyName(organizationInfo.getOrgName());
        }
        Assert.isTrue(this.count(Wrappers.<PurchaseCLCompanyInfo>lambdaQuery()
                .eq(PurchaseCLCompanyInfo::getCompanyName, purchaseCLCompanyInfo.getCompanyName())
                .ne(PurchaseCLCompanyInfo::getId, purchaseCLCompanyInfo.getId())) == 0,
                "该公司已经存在，不可重复创建");

        int count = this.baseMapper.updateById(purchaseCLCompanyInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        if (!CLCertificationStatusEnum.PASSED.getValue().equals(purchaseCLCompanyInfo.getCertificationStatus())) {
            this.getCertificationInfo(purchaseCLCompanyInfo.getId());
        }
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Stamps tenant, creator and creation time from the logged-in user, so it needs a login
     * context.
     */
    public void saveInfo(PurchaseCLCompanyInfo req) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setElsAccount(TenantContext.getTenant());
        req.setCreateTime(new Date());
        req.setCreateBy(currentUser);
        this.baseMapper.insert(req);
    }

    /**
     * Needs a login user for updateBy. This matters for paths like insertAdmin callers that run
     * outside a request.
     */
    public void updateInfo(PurchaseCLCompanyInfo req) {
        req.setUpdateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setUpdateBy(currentUser);
        this.baseMapper.updateById(req);
    }

    /**
     * A blank id means the row was never stored, so it is inserted; otherwise it is updated by id.
     */
    public void handleDb(PurchaseCLCompanyInfo req) {
        if (StringUtils.isBlank(req.getId())) {
            this.saveInfo(req);
        } else {
            this.updateInfo(req);
        }
    }


    /**
     * Starts remote certification only when no companyId is stored yet; a company that already has
     * one is returned unchanged. On success it stores the page URL and request id and sets
     * UNDER_CERTIFICATION. handleCallBackAuth later finds this row by the stored request id. On
     * failure Assert.isTrue(false, ...) throws with the remote message.
     */
    @Override
    public PurchaseCLCompanyInfo submitCertification(PurchaseCLCompanyInfo req) {
        Assert.isTrue(StrUtil.isNotBlank(req.getId()), I18nUtil.translate("i18n_field_VWsM_40db030c","请先保存"));
        Result<?> response = null;
        // 不存在companyId 为新申请
        if (StringUtils.isBlank(req.getCompanyId())) {
            ClCompanyCertificationVO certificationInfo = (ClCompanyCertificationVO) SysUtil.copyProperties(req, ClCompanyCertificationVO.class);
            certificationInfo.setApplicantInfo(new ClCompanyCertificationVO.ApplicantInfo(req.getApplyUserName(), req.getApplyContact(), req.getApplyContactType()));
            // The remote side posts the certification result to this no-token endpoint, which ends
            // in handleCallBackAuth.
            certificationInfo.setCallbackUrl(address + "/els/contractLock/purchaseCLCompanyInfo/noToken/callback/authCompany");
            // 远程调用
            JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(certificationInfo)), service, invokeBaseRpcService.getIpaasInterfaceCode("get-auth-company"));
            response = ClResultAnalysisUtil.analysisResult(object);
            if (response.isSuccess()) {
                JSONObject jsonObject = (JSONObject) response.getResult();
                req.setCertificationPageUrl(jsonObject.getString("pageUrl"));
                req.setRequestId(jsonObject.getString("requestId"));
                req.setCertificationStatus(CLCertificationStatusEnum.UNDER_CERTIFICATION.getValue());
                this.handleDb(req);
            } else {
                Assert.isTrue(false, response.getMessage());
            }
        }
        return req;
    }

    /**
     * Sets the tenant context from the company, because this is also reached from
     * handleCallBackAuth, where no tenant may be set. Existing undeleted personal rows with the
     * same companyId, contact and name are promoted to ADMIN and marked real-name "1" instead of
     * adding a duplicate. Otherwise a new row is copied from the company.
     */
    private void insertAdmin(PurchaseCLCompanyInfo company) {
        TenantContext.setTenant(company.getElsAccount());
        List<PurchaseClPersonalInfo> list = personalInfoService.list(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                .eq(PurchaseClPersonalInfo::getCompanyId, company.getCompanyId())
                .eq(PurchaseClPersonalInfo::getApplyContact, company.getApplyContact())
                .eq(PurchaseClPersonalInfo::getApplyUserName, company.getApplyUserName())
                .eq(BaseEntity::getDeleted, "0"));
        if (CollUtil.isNotEmpty(list)) {
            list.forEach(x->{
                x.setRoleStr("ADMIN");
                x.setRealName("1");
                personalInfoService.updateById(x);
            });
            return;
        }
        PurchaseClPersonalInfo personalInfo = new PurchaseClPersonalInfo();
        personalInfo.setRoleStr("ADMIN");
        BeanUtil.copyProperties(company, personalInfo);
        personalInfo.setCreateTime(new Date());
        // BeanUtil copied the company's fields, so the company's own id and page URL are cleared
        // here; with the id null, save inserts a new row.
        personalInfo.setAuthPageUrl(null);
        personalInfo.setId(null);
        // 实名认证
        personalInfo.setRealName("1");
        personalInfoService.save(personalInfo);
    }

    /**
     * Reloads the row and asks the remote side for its certification status by company name,
     * storing any non-empty status as it comes. On PASSED a second call fetches the remote company
     * id and registers the applicant as ADMIN. A null status or a failed call leaves the row
     * untouched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void getCertificationInfo(String id) {
        PurchaseCLCompanyInfo info = this.getById(id);
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBody(new ClQueryCertificationVO.Param(info.getCompanyName()));
        Result<?> response = this.getIPassResponse(clQueryCertificationVO, "query-auth-company");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            Integer status = jsonObject.getInteger("status");
            if (ObjectUtil.isNotEmpty(status)) {
                info.setCertificationStatus(status);
                if (status.equals(CLCertificationStatusEnum.PASSED.getValue())) {
                    clQueryCertificationVO = new ClQueryCertificationVO();
                    clQueryCertificationVO.setBase(new ClQueryCertificationVO.Param(info.getCompanyName()));
                    response = this.getIPassResponse(clQueryCertificationVO, "query-info-company");
                    jsonObject = (JSONObject) response.getResult();
                    info.setCompanyId(jsonObject.getString("id"));
                    this.insertAdmin(info);
                }
                info.setCertificationStartTime(new Date());
                this.updateInfo(info);
            }
        }
    }

    /**
     * Requests an auth page for the stored companyId and applicant and saves its URL. Spring
     * Assert.isTrue(false, ...) always throws, so the trailing return null is never reached.
     */
    @Override
    public PurchaseCLCompanyInfo getAuthPage(String id) {
        PurchaseCLCompanyInfo info = this.getById(id);
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        clQueryCertificationVO.setBody(new ClQueryCertificationVO.Param(info.getCompanyId(), new ClCompanyCertificationVO.ApplicantInfo(info.getApplyUserName(), info.getApplyContact(), info.getApplyContactType())));
        Result<?> response = this.getIPassResponse(clQueryCertificationVO, "get-auth-page");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            info.setAuthPageUrl(jsonObject.getString("pageUrl"));
            this.updateInfo(info);
            return info;
        }
        Assert.isTrue(false, response.getMessage());
        return null;
    }

    /**
     * Validates through personalInfoService.check and registers the person remotely as staff. The
     * returned account id and real-name flag (true becomes "1", false "0") are stored. An existing
     * id is edited. A new row takes tenant, companyId and name from the local company found by
     * companyId, so that company must already be stored locally.
     */
    @Override
    public void addStaff(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        personalInfoService.check(purchaseClPersonalInfo);
        ClCompanyStaffVO staffReq = new ClCompanyStaffVO();
        staffReq.setCompanyId(purchaseClPersonalInfo.getCompanyId());
        ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
        body.setUser(new ClCompanyCertificationVO.ApplicantInfo(purchaseClPersonalInfo.getApplyUserName(), purchaseClPersonalInfo.getApplyContact(), purchaseClPersonalInfo.getApplyContactType()));
        staffReq.setBody(body);
        Result<?> result = this.getIPassResponse(staffReq, "add-staff-company-personal");
        if (result.isSuccess()) {
            JSONObject jsonObject = (JSONObject) result.getResult();
            purchaseClPersonalInfo.setAccountId(jsonObject.getString("id"));
            purchaseClPersonalInfo.setRealName(jsonObject.getBoolean("realName") ? "1" : "0");
            if (StrUtil.isNotBlank(purchaseClPersonalInfo.getId())) {
                personalInfoService.edit(purchaseClPersonalInfo);
            } else {
                PurchaseCLCompanyInfo companyInfo = this.getByCompanyId(purchaseClPersonalInfo.getCompanyId());
                purchaseClPersonalInfo.setCreateTime(new Date());
                purchaseClPersonalInfo.setElsAccount(companyInfo.getElsAccount());
                purchaseClPersonalInfo.setCompanyId(companyInfo.getCompanyId());
                purchaseClPersonalInfo.setCompanyName(companyInfo.getCompanyName());
                personalInfoService.add(purchaseClPersonalInfo);
            }
        } else {
            Assert.isTrue(false, result.getMessage());
        }
    }

    /**
     * MyBatis-Plus getOne with a wrapper throws when several rows share the companyId and returns
     * null when none does.
     */
    @Override
    public PurchaseCLCompanyInfo getByCompanyId(String id) {
        return this.getOne(Wrappers.<PurchaseCLCompanyInfo>lambdaQuery().eq(PurchaseCLCompanyInfo::getCompanyId, id));
    }

    /**
     * The remote removal must succeed before the local row is deleted, so a remote failure keeps
     * the local staff entry.
     */
    @Override
    public void removeStaff(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        ClCompanyStaffVO staffReq = new ClCompanyStaffVO();
        staffReq.setCompanyId(purchaseClPersonalInfo.getCompanyId());
        ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
        body.setContact(purchaseClPersonalInfo.getApplyContact());
        body.setContactType(purchaseClPersonalInfo.getApplyContactType());
        staffReq.setBody(body);
        Result<?> result = this.getIPassResponse(staffReq, "remove-staff-company-personal");
        if (result.isSuccess()) {
            personalInfoService.delete(purchaseClPersonalInfo.getId());
        } else {
            Assert.isTrue(false, result.getMessage());
        }
    }

    /**
     * Parses the certification callback and finds the row that submitCertification tagged with the
     * same requestId; an unknown requestId is ignored. The remote status is mapped to the local
     * status through CLAuthResultEnum.getSrmStatusByValue, and the remote companyId is stored. The
     * applicant is added as ADMIN only when the remote status is PASSED.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void handleCallBackAuth(String contents) {
        ClCallback.CompanyAuth companyAuth = JSON.parseObject(contents, ClCallback.CompanyAuth.class);

        //根据requestId查询数据
        PurchaseCLCompanyInfo dbInfo = this.selectByRequestId(companyAuth.getRequestId());
        if (ObjectUtil.isNotNull(dbInfo)) {
            //更新认证信息
            dbInfo.setCertificationStatus(CLAuthResultEnum.getSrmStatusByValue(companyAuth.getStatus()));
            dbInfo.setCompanyId(companyAuth.getCompanyId());
            dbInfo.setUpdateTime(new Date());
            this.updateById(dbInfo);
            // 若认证通过，同步添加管理员
            if (CLAuthResultEnum.PASSED.getValue().equals(companyAuth.getStatus())) {
                this.insertAdmin(dbInfo);
            }
        }
    }

    /**
     * Registers this system as a sign-in source for the company. On success it stores a random
     * one-time ticket in Redis holding the applicant's name and contact, and returns the seal-page
     * gateway URL carrying that ticket. The gateway later verifies the ticket through the
     * casVerifyUrl set here, which lands in handleCasVerify.
     */
    @Override
    public String signUrl(String id) {
        PurchaseCLCompanyInfo companyInfo = this.getById(id);
        ClCompanySignVO companySignVO = new ClCompanySignVO();
        companySignVO.setCompanyId(companyInfo.getCompanyId());
        companySignVO.setAppName("示例SRM");
        companySignVO.setDomain(address);
        companySignVO.setLoginUrl("https://srm.example/user/login");
        companySignVO.setCasVerifyUrl(address + "/els/contractLock/purchaseCLCompanyInfo/noToken/casVerifyUrl");
        Result<?> result = this.getIPassResponse(companySignVO, "get-company-sign-login");
        if (result.isSuccess()) {
            String ticket = UUID.randomUUID().toString();
            ClCompanySignVO.ClCompanySignRpVO ticketVo = new ClCompanySignVO.ClCompanySignRpVO();
            ticketVo.setName(companyInfo.getApplyUserName());
            ticketVo.setContact(companyInfo.getApplyContact());
            redisUtil.set("contractLock:auth:ticket:" + ticket, ticketVo);
            String url = "https://cloudapi.qiyuesuo.cn/saas/ssogateway?ticket=" + ticket + "&pageType=SEAL_PAGE";
            return url;
        } else {
            Assert.isTrue(false, result.getMessage());
            return null;
        }
    }

    /**
     * Reads the ticket and deletes it at once, so each ticket resolves only once; a second or
     * unknown ticket returns null.
     */
    @Override
    public ClCompanySignVO.ClCompanySignRpVO handleCasVerify(String ticket) {
        ClCompanySignVO.ClCompanySignRpVO ticketVo = (ClCompanySignVO.ClCompanySignRpVO) redisUtil.get("contractLock:auth:ticket:" + ticket);
        redisUtil.del("contractLock:auth:ticket:" + ticket);
        return ticketVo;
    }

    /**
     * With no default seal yet, creates one remotely for all chosen users, stores its id on the
     * company and flags those users with AddDefaultSeal "1". With an existing seal, compares the
     * currently flagged users with the requested ones and sends only the difference. For example,
     * flagged {A,B} and requested {B,C} sends REMOVE for A and then ADD for C, and B is left
     * alone.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void generateDefaultSeal(SealDto sealRq) {
        PurchaseCLCompanyInfo companyInfo = this.getById(sealRq.getId());
        List<PurchaseClPersonalInfo> personalInfos = personalInfoService.listByIds(sealRq.getUserIds());
        if (StrUtil.isNotBlank(companyInfo.getDefaultSealId())) {
            List<PurchaseClPersonalInfo> oldPns = personalInfoService.list(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                    .eq(PurchaseClPersonalInfo::getAddDefaultSeal, "1")
                    .eq(PurchaseClPersonalInfo::getCompanyId, companyInfo.getCompanyId()));
            List<String> oldIds = oldPns.stream().map(x->x.getId()).distinct().collect(Collectors.toList());
            List<String> nowIds = personalInfos.stream().map(x->x.getId()).distinct().collect(Collectors.toList());
            List<PurchaseClPersonalInfo> removes = oldPns.stream().filter(x->!nowIds.contains(x.getId())).collect(Collectors.toList());
            List<PurchaseClPersonalInfo> adds = personalInfos.stream().filter(x->!oldIds.contains(x.getId())).collect(Collectors.toList());
            ClSealAuthVO clSealAuthVO = new ClSealAuthVO();
            clSealAuthVO.setCompanyId(companyInfo.getCompanyId());
            // The same request object serves both the REMOVE and the ADD call; only operate and
            // sealUsers change between them, and image and name are cleared so the existing seal
            // is not altered.
            clSealAuthVO.getBody().setSealId(companyInfo.getDefaultSealId());
            clSealAuthVO.getBody().setSealImageInfo(null);
            clSealAuthVO.getBody().setName(null);
            if (CollUtil.isNotEmpty(removes)){
                List<ClSealAuthVO.User> us = removes.stream().map(x -> {
                    ClSealAuthVO.User u = new ClSealAuthVO.User();
                    u.setContact(x.getApplyContact());
                    u.setContactType(x.getApplyContactType());
                    return u;
                }).collect(Collectors.toList());
                clSealAuthVO.getBody().setOperate("REMOVE");
                clSealAuthVO.getBody().setSealUsers(us);
                Result<?> result = this.getIPassResponse(clSealAuthVO, "modify-auto-seal");
                Assert.isTrue(result.isSuccess(), result.getMessage());
                // Local flags change only after the matching remote call succeeds. If the ADD call
                // then fails, the exception rolls back this flag update, but the remote REMOVE has
                // already been done.
                personalInfoService.update(Wrappers.<PurchaseClPersonalInfo>lambdaUpdate().set(PurchaseClPersonalInfo::getAddDefaultSeal,"0")
                        .in(PurchaseClPersonalInfo::getId,removes.stream().map(x->x.getId()).collect(Collectors.toList())));
            }
            if (CollUtil.isNotEmpty(adds)){
                List<ClSealAuthVO.User> as = adds.stream().map(x -> {
                    ClSealAuthVO.User u = new ClSealAuthVO.User();
                    u.setContact(x.getApplyContact());
                    u.setContactType(x.getApplyContactType());
                    return u;
                }).collect(Collectors.toList());
                clSealAuthVO.getBody().setOperate("ADD");
                clSealAuthVO.getBody().setSealUsers(as);
                Result<?> addResult = this.getIPassResponse(clSealAuthVO, "modify-auto-seal");
                Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
                personalInfoService.update(Wrappers.<PurchaseClPersonalInfo>lambdaUpdate().set(PurchaseClPersonalInfo::getAddDefaultSeal,"1")
                        .in(PurchaseClPersonalInfo::getId,adds.stream().map(x->x.getId()).collect(Collectors.toList())));
            }
            return;
        }
        ClSealAuthVO clSealAuthVO = new ClSealAuthVO();
        clSealAuthVO.setCompanyId(companyInfo.getCompanyId());
        List<ClSealAuthVO.User> us = personalInfos.stream().map(x -> {
            ClSealAuthVO.User u = new ClSealAuthVO.User();
            u.setContact(x.getApplyContact());
            u.setContactType(x.getApplyContactType());
            return u;
        }).collect(Collectors.toList());
        clSealAuthVO.getBody().setUsers(us);
        Result<?> result = this.getIPassResponse(clSealAuthVO, "create-auto-seal");
        Assert.isTrue(result.isSuccess(), result.getMessage());
        JSONObject jsonObject = (JSONObject) result.getResult();
        String sealId = jsonObject.getString("id");
        // Without a returned seal id the company would have nothing to store, so a success without
        // an id is also rejected.
        Assert.isTrue(StrUtil.isNotBlank(sealId),I18nUtil.translate("i18n_field_yVIHLvMid_26f57497","接口异常，未返回id"));
        companyInfo.setDefaultSealId(sealId);

        personalInfos.forEach(p -> p.setAddDefaultSeal("1"));
        this.updateById(companyInfo);
        personalInfoService.updateBatchById(personalInfos);
    }

    /**
     * Returns the ids of users currently holding the default seal (left null when there are none)
     * as the preselection, and every real-name ("1") person of the company as the candidate list.
     */
    @Override
    public SealDto defaultSeal(String id) {
        PurchaseCLCompanyInfo companyInfo = this.getById(id);
        SealDto seal = new SealDto();
        List<PurchaseClPersonalInfo> psns = personalInfoService.list(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                .eq(PurchaseClPersonalInfo::getAddDefaultSeal, "1")
                .eq(PurchaseClPersonalInfo::getCompanyId, companyInfo.getCompanyId()));
        if (CollUtil.isNotEmpty(psns)) {
            seal.setUserIds(psns.stream().map(x -> x.getId()).collect(Collectors.toList()));
        }
        seal.setPsns(personalInfoService.list(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                .eq(PurchaseClPersonalInfo::getCompanyId, companyInfo.getCompanyId())
                .eq(PurchaseClPersonalInfo::getRealName, "1")));
        seal.setId(id);
        return seal;
    }

    /**
     * Grants or revokes the SEAL_ADMIN role remotely for one person. Locally the role string
     * becomes SEAL_ADMIN only when operate is exactly "ADD"; any other value clears it, including
     * an ADMIN role.
     */
    @Override
    public void roleAdmin(String id, String operate) {
        ClRoleVO clRoleVO = new ClRoleVO();
        PurchaseClPersonalInfo personalInfo = personalInfoService.getById(id);
        clRoleVO.setCompanyId(personalInfo.getCompanyId());
        clRoleVO.getBody().setRole("SEAL_ADMIN");
        clRoleVO.getBody().setOperate(operate);
        clRoleVO.getBody().setUsers(Arrays.asList(new ClRoleVO.User(personalInfo.getApplyContact(), personalInfo.getApplyContactType())));
        Result<?> addResult = this.getIPassResponse(clRoleVO, "admin-psn-role");
        Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
        personalInfo.setRoleStr(operate.equals("ADD")?"SEAL_ADMIN":null);
        personalInfoService.updateById(personalInfo);
    }

    /**
     * 自动数章授权（授权用章人）
     * @param sealAuthDto 数章请求参数信息
     * @return JSONObject
     */
    @Override
    public JSONObject automaticSealAuth(SealAuthDto sealAuthDto){
        // The authorization result arrives later through the authSeal callback and is handled by
        // handleCallBackSealAuth.
        ClSealAutoAuthVO clSealAutoAuthVO = new ClSealAutoAuthVO(sealAuthDto.getCompanyId(),sealAuthDto.getContact(),sealAuthDto.getContactType(),sealAuthDto.getAuthDeadline(),sealAuthDto.getRemark());
        //添加授权回调地址
        clSealAutoAuthVO.setCallbackUrl(address + "/els/contractLock/purchaseCLCompanyInfo/noToken/callback/authSeal");
        JSONObject result = ipassUtil.sendRequest(clSealAutoAuthVO,"seal-auth-auto",JSONObject.class);
        return result;
    }

    /**
     * 印章授权回调处理
     * @param contents 回调返回值
    */
    @Override
    public void handleCallBackSealAuth(String contents){
        // The callback carries seals as a JSON string holding an escaped array. Removing every
        // backslash and the quotes around the brackets turns "seals":"[{\"id\":\"x\"}]" into
        // "seals":[{"id":"x"}], so it parses as a list. Every backslash in the payload is removed,
        // not only those inside seals.
        contents= contents.replaceAll("\\\\","");//去除转义字符
        contents= contents.replaceAll("\"\\[","[");
        contents= contents.replaceAll("]\"","]");
        ClCallback.SealAuth sealAuth = JSON.parseObject(contents,ClCallback.SealAuth.class);
        sealAuth.getSeals().forEach(seal->{
            // Each seal id in the callback is looked up together with the callback's companyId;
            // seals with no local row are skipped.
            PurchaseClSeals purchaseClSeals = purchaseClSealsService.selectByRequestIdAndCompanyId(seal.getId(),sealAuth.getCompanyId());
            if(ObjectUtil.isNotEmpty(purchaseClSeals)){
                purchaseClSeals.setAuthStatus(sealAuth.getAuthStatus());
                purchaseClSeals.setAuthStartTime(sealAuth.getAuthStartTime());
                purchaseClSeals.setAuthDeadline(sealAuth.getAuthDeadline());
                purchaseClSeals.setCancelTime(sealAuth.getCancelTime());
                purchaseClSealsService.updateById(purchaseClSeals);
            }
        });
    }

    private PurchaseCLCompanyInfo selectByRequestId(String requestId) {
        return this.baseMapper.selectByRequestId(requestId);
    }

    /**
     * Round-trips any request object through JSON text into a JSONObject, maps the short code to
     * the gateway's interface code, and lets ClResultAnalysisUtil turn the raw reply into a Result
     * with a success flag, result and message.
     */
    private Result<?> getIPassResponse(Object req, String iPassCode) {
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(req)), service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }

    /**
     * Runs the same three string replacements as handleCallBackSealAuth on a sample payload and
     * prints the cleaned text and the parsed object, to check the parsing by hand.
     */
    public static void main(String[] args) {
        String content = "{\"sealName\":null,\"companyId\":\"2965104832169509402\",\"agentId\":2947343594438132664,\"sealId\":null,\"authStartTime\":\"2024-06-24\",\"seals\":\"[{\\\"name\\\":\\\"盖章测试0612\\\",\\\"id\\\":\\\"3105767392232558880\\\"}]\",\"companyName\":\"示例公司\",\"contact\":\"13800000000\",\"authStatus\":\"authorized\",\"authDeadline\":\"2024-06-30\",\"remark\":\"11\",\"type\":\"SUCCESS\"}";
        content=content.replaceAll("\\\\","");//去除转义字符
        content=content.replaceAll("\"\\[","[");
        content=content.replaceAll("]\"","]");
        System.out.println(content);
        ClCallback.SealAuth sealAuth = JSON.parseObject(content,ClCallback.SealAuth.class);
        System.out.println(sealAuth);
    }
}
