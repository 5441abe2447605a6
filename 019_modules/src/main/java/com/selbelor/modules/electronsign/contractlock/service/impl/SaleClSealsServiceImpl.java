/*
 * Keeps seller seal records in a local table and mirrors their create, status change, delete and
 * query steps to a remote seal service over iPaaS. Public methods check input and build a ClSealVO
 * or ClQuerySealListVO request. They send it through getIPassResponse under the record's purchase
 * account, and they write locally only after the remote call succeeds. A record is first saved
 * with add, then sent with push, which leaves it uploaded and under audit; handleCallBack later
 * fills in its seal id and audit result by applyId. Deleting a pushed seal first needs a disable
 * through edit.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.SaleCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuditEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLEnableEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.SaleClSealsMapper;
import com.selbelor.modules.electronsign.contractlock.service.SaleCLCompanyInfoService;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.SaleClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClQuerySealListVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealVO;
import com.selbelor.modules.electronsign.contractlock.vo.SaleClSealsVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 销方印章基础信息配置
 */
@Service
public class SaleClSealsServiceImpl extends BaseServiceImpl<SaleClSealsMapper, SaleClSeals> implements SaleClSealsService {
    /**
     * Read through SpringContextUtils when the instance is built rather than injected, so the
     * config beans must already exist; address is the base of push's callback URL, and service is
     * passed to every iPaaS call.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SaleClPersonalInfoService saleClPersonalInfoService;

    @Autowired
    private SaleCLCompanyInfoService saleCLCompanyInfoService;

    /**
     * Copies the purchase account from the company record when a companyId is set, and stamps the
     * tenant, the creator and uploaded/audit "0", so a new record counts as not yet pushed.
     */
    private void insert(SaleClSeals saleClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        if (StrUtil.isNotBlank(saleClSeals.getCompanyId())) {
            SaleCLCompanyInfo saleCLCompanyInfo = saleCLCompanyInfoService.getByCompanyId(saleClSeals.getCompanyId());
            saleClSeals.setPurchaseAccount(saleCLCompanyInfo.getPurchaseAccount());
        }
        saleClSeals.setBusAccount(TenantContext.getTenant());
        saleClSeals.setCreateTime(new Date());
        saleClSeals.setCreateBy(currentUser);
        saleClSeals.setUploaded("0");
        saleClSeals.setAudit("0");
        baseMapper.insert(saleClSeals);
    }

    /**
     * Refreshes the purchase account from company info like insert does; if updateById changes no
     * row, Assert throws IllegalArgumentException with the localized "data expired" message.
     */
    private void update(SaleClSeals saleClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        if (StrUtil.isNotBlank(saleClSeals.getCompanyId())) {
            SaleCLCompanyInfo saleCLCompanyInfo = saleCLCompanyInfoService.getByCompanyId(saleClSeals.getCompanyId());
            saleClSeals.setPurchaseAccount(saleCLCompanyInfo.getPurchaseAccount());
        }
        saleClSeals.setUpdateTime(new Date());
        saleClSeals.setUpdateBy(currentUser);
        int count = baseMapper.updateById(saleClSeals);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }


    /**
     * Saves locally only; nothing reaches the remote service until push.
     */
    @Override
    public void add(SaleClSeals saleClSeals) {
        this.insert(saleClSeals);
    }

    @Override
    public void edit(SaleClSeals saleClSeals) {
        // 同步修改印章状态
        if (StrUtil.isNotBlank(saleClSeals.getOperateStatus()) && !"0".equals(saleClSeals.getOperateStatus())) {
            String status = saleClSeals.getOperateStatus();
            Assert.isTrue(status.equals(CLEnableEnum.ENABLE.getValue()) || status.equals(CLEnableEnum.DISABLE.getValue()), "seals operateStatus error");
            Assert.isTrue(StrUtil.isNotBlank(saleClSeals.getCompanyId()), "companyId is null");
            Assert.isTrue(StrUtil.isNotBlank(saleClSeals.getSealId()), I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", "请先推送印章到契约锁")));
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body body = new ClSealVO.Body();
            body.setSealId(saleClSeals.getSealId());
            body.setOperate(saleClSeals.getOperateStatus());
            clSealVO.setCompanyId(saleClSeals.getCompanyId());
            clSealVO.setBody(body);

            // 发送请求
            Result<?> response = getIPassResponse(clSealVO, "modify-seal-status", saleClSeals.getPurchaseAccount());
            // A remote failure throws with the remote message before update runs, so the local row
            // stays as it was; the call above uses the incoming purchaseAccount, before update
            // refreshes it from company info.
            if (!response.isSuccess()) {
                Assert.isTrue(false, response.getMessage());
            }
        }
        this.update(saleClSeals);
    }

    @Override
    public void delete(String id) {
        SaleClSeals seals = this.getById(id);
        // 先禁用再删除
        Assert.isTrue(StrUtil.isEmpty(seals.getSealId()) || StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus()), I18nUtil.translate("i18n_alert_VWHjWe_897faf28", "请先禁用印章"));
        // Only a disabled seal is deleted remotely, and its id travels in base rather than body; a
        // record without a sealId is removed locally only.
        if (StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus())) {
            // 同步删除
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body base = new ClSealVO.Body();
            base.setSealId(seals.getSealId());
            clSealVO.setCompanyId(seals.getCompanyId());
            clSealVO.setBase(base);

            // 发送请求
            Result<?> response = getIPassResponse(clSealVO, "delete-seal", seals.getPurchaseAccount());
            if (!response.isSuccess()) {
                Assert.isTrue(false, response.getMessage());
            }
        }
        // Runs only after any remote delete succeeded.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Ids are deleted one at a time; an assertion failure on one id stops the loop there.
        idList.forEach(this::delete);
    }

    @Override
    public void push(SaleClSeals saleClSeals) {
        Assert.isTrue(StrUtil.isNotBlank(saleClSeals.getCompanyId()), I18nUtil.translate("i18n_alert_RCRLxOLV_3f6f291f", "公司不能为空"));
        // 构建请求数据
        ClSealVO clSealVO = new ClSealVO();
        ClSealVO.Body body = new ClSealVO.Body();
        // Same-named fields are copied, then the stored file paths fill the request's file name
        // and letter fields.
        BeanUtil.copyProperties(saleClSeals, body);
        body.setFileName(saleClSeals.getFilePath());
        body.setLpLetterFile(saleClSeals.getLpLetterPath());
        // The remote service reports the audit result to this URL, which is handled by
        // handleCallBack.
        body.setCallbackUrl(address + "/els/contractLock/saleClSeals/noToken/callback");

        clSealVO.setCompanyId(saleClSeals.getCompanyId());
        // An empty sealSpec becomes null, so fastjson leaves it out of the serialized request.
        if ("".equals(body.getSealSpec())) {
            body.setSealSpec(null);
        }
        List<ClSealVO.UserBean> userBeans = Lists.newArrayList();
        // userIds is a comma-separated list of personal-info ids; for example "a,b" loads both
        // records and sends each one's contact and contact type, and ids with no row are skipped
        // by listByIds.
        if (StrUtil.isNotBlank(saleClSeals.getUserIds())) {
            // 处理用户标识
            String[] ids = saleClSeals.getUserIds().split(",");
            List<SaleClPersonalInfo> infos = saleClPersonalInfoService.listByIds(Arrays.asList(ids));
            userBeans.addAll(infos.stream().map(x -> {
                ClSealVO.UserBean userBean = new ClSealVO.UserBean();
                userBean.setContact(x.getApplyContact());
                userBean.setContactType(x.getApplyContactType());
                return userBean;
            }).collect(Collectors.toList()));
        }
        body.setSealUsers(userBeans);
        clSealVO.setBody(body);

        // 发送请求
        Result<?> response = getIPassResponse(clSealVO, "add-seal-image", saleClSeals.getPurchaseAccount());
        if (response.isSuccess()) {
            // applyId is stored because handleCallBack later finds this record by it.
            JSONObject jsonObject = (JSONObject) response.getResult();
            String applyId = jsonObject.getString("applyId");
            // 成功后修改状态
            saleClSeals.setApplyId(applyId);
            saleClSeals.setUploaded("1");
            saleClSeals.setAudit(CLAuditEnum.AUDIT_ING.getValue());
            // fbk1 holds the last rejection reason, so a resubmission clears it.
            saleClSeals.setFbk1(null);
            this.update(saleClSeals);
        } else {
            Assert.isTrue(false, response.getMessage());
        }
    }

    /**
     * Sends one query-seal-list call per tenant record that has a companyId, even when records
     * share a company; the responses are discarded and nothing is written locally.
     */
    @Override
    public void refresh() {
        // 刷新所有印章状态
        List<SaleClSeals> list = this.list(Wrappers.<SaleClSeals>lambdaQuery()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .isNotNull(SaleClSeals::getCompanyId));

        list.forEach(seals -> {
            ClQuerySealListVO vo = new ClQuerySealListVO();
            vo.setCompanyId(seals.getCompanyId());
            this.getIPassResponse(vo, "query-seal-list", seals.getPurchaseAccount());
        });
    }

    /**
     * An unknown applyId is ignored. PASS writes the seal id and type, marks the seal enabled and
     * the audit successful. REJECT marks the audit failed and keeps the reason. Any other result
     * saves the record unchanged. updateById is called directly, so no login user is looked up and
     * no changed-row check is made.
     */
    @Override
    public void handleCallBack(ClCallback.Seals seals) {
        // 查出对应的申请
        SaleClSeals saleClSeals = baseMapper.selectByRequestId(seals.getApplyId());
        if (ObjectUtil.isNotNull(saleClSeals)) {
            ClCallback.Detail detail = seals.getDetail();
            if ("PASS".equals(seals.getResult())) {
                // 回写进行填充
                saleClSeals.setSealId(detail.getSealId());
                saleClSeals.setSealType(detail.getSealType());
                saleClSeals.setOperateStatus(CLEnableEnum.ENABLE.getValue());
                saleClSeals.setAudit(CLAuditEnum.AUDIT_SUCCESS.getValue());
            }
            if ("REJECT".equals(seals.getResult())) {
                saleClSeals.setAudit(CLAuditEnum.AUDIT_FAIL.getValue());
                saleClSeals.setFbk1(detail.getRejectReason());
            }
            this.updateById(saleClSeals);
        }
    }

    /**
     * Returns null for an unknown id; otherwise the entity is copied and the names of its users
     * are added, e.g. two users named "Li" and "Wang" become "Li,Wang", with duplicate names
     * joined once.
     */
    @Override
    public SaleClSealsVo getByIdShow(String id) {
        SaleClSeals clSeals = this.getById(id);
        if (ObjectUtil.isNotNull(clSeals)) {
            SaleClSealsVo vo = new SaleClSealsVo();
            BeanUtil.copyProperties(clSeals, vo);
            if (StrUtil.isNotBlank(clSeals.getUserIds())) {
                String[] ids = clSeals.getUserIds().split(",");
                List<SaleClPersonalInfo> infos = saleClPersonalInfoService.listByIds(Arrays.asList(ids));
                if (CollUtil.isNotEmpty(infos)) {
                    vo.setUserNames(infos.stream().map(x -> x.getApplyUserName()).distinct().collect(Collectors.joining(",")));
                }
            }
            return vo;
        }
        return null;
    }

    /**
     * 发送ipaas请求并返回包装好的结果
     */
    private Result<?> getIPassResponse(Object req, String iPassCode, String purchaseElsAccount) {
        // 固定绑定购方的账户
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(req));
        // The request is turned into a JSON object so currentAccount can be added; only the first
        // entry of a comma-separated account is used, e.g. "p1,p2" gives "p1".
        jsonObject.put("currentAccount", purchaseElsAccount.split(",")[0]);
        // The logical code such as "add-seal-image" is resolved to the configured iPaaS interface
        // code before the call.
        JSONObject object = invokeBaseRpcService.callIPaasInterface(jsonObject, service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        // The raw response is converted into a Result whose isSuccess, message and result the
        // callers above check.
        return ClResultAnalysisUtil.analysisResult(object);
    }
}
