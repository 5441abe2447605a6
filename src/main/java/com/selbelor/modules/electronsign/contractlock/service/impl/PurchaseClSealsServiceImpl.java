/*
 * Keeps local seal records for the current tenant in step with an external e-signature service
 * reached through an iPaaS RPC gateway. Local rows are created unpushed, then push sends the seal
 * image and its users and stores the returned applyId with audit in progress. handleCallBack later
 * finds the row by that applyId and records the approval or rejection, including the remote
 * sealId. Once a sealId exists, status changes and deletes go to the remote service first, and the
 * local row changes only if that call succeeds. Every remote call goes through getIPassResponse.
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
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuditEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLEnableEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseClSealsMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClQuerySealListVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealVO;
import com.selbelor.modules.electronsign.contractlock.vo.PurchaseClSealsVo;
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
 * @Description: 采购印章信息表
 */
@Service
public class PurchaseClSealsServiceImpl extends BaseServiceImpl<PurchaseClSealsMapper, PurchaseClSeals> implements PurchaseClSealsService {

    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Base address that push prefixes to the callback path sent to the remote service.
     */
    private String address = config.get("service.address");

    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Passed as the service argument on every iPaaS call made by getIPassResponse.
     */
    private String service = configMap.get("service");

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseClPersonalInfoService purchaseClPersonalInfoService;

    /**
     * Stamps tenant and creator and marks the row as not uploaded and not audited ("0"), the state
     * that push later moves forward. A logged-in user is required because the user from
     * getLoginUser is dereferenced directly.
     */
    private void insert(PurchaseClSeals purchaseClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        purchaseClSeals.setBusAccount(TenantContext.getTenant());
        purchaseClSeals.setElsAccount(TenantContext.getTenant());
        purchaseClSeals.setCreateTime(new Date());
        purchaseClSeals.setCreateBy(currentUser);
        purchaseClSeals.setUploaded("0");
        purchaseClSeals.setAudit("0");
        baseMapper.insert(purchaseClSeals);
    }

    private void update(PurchaseClSeals purchaseClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        purchaseClSeals.setUpdateTime(new Date());
        purchaseClSeals.setUpdateBy(currentUser);
        // updateById returns the number of matched rows, so 0 means no row was written and the
        // assertion throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(purchaseClSeals);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void add(PurchaseClSeals purchaseClSeals) {
        insert(purchaseClSeals);
    }

    @Override
    public void edit(PurchaseClSeals purchaseClSeals) {
        // A blank operateStatus or "0" means no remote status change, so only the local update
        // runs. Any other value must be the enable or disable value and needs both companyId and
        // sealId.
        if (StrUtil.isNotBlank(purchaseClSeals.getOperateStatus()) && !"0".equals(purchaseClSeals.getOperateStatus())) {
            String status = purchaseClSeals.getOperateStatus();
            Assert.isTrue(status.equals(CLEnableEnum.ENABLE.getValue()) ||
                    status.equals(CLEnableEnum.DISABLE.getValue()), "seals operateStatus error");
            Assert.isTrue(StrUtil.isNotBlank(purchaseClSeals.getCompanyId()), "companyId is null");
            Assert.isTrue(StrUtil.isNotBlank(purchaseClSeals.getSealId()), I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", "请先推送印章到契约锁"));
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body body = new ClSealVO.Body();
            body.setSealId(purchaseClSeals.getSealId());
            body.setOperate(purchaseClSeals.getOperateStatus());
            clSealVO.setCompanyId(purchaseClSeals.getCompanyId());
            clSealVO.setBody(body);
            // The remote status change runs before the local update, so a failed remote call
            // throws and leaves the database row untouched.
            Result<?> response = getIPassResponse(clSealVO, "modify-seal-status");
            if (!response.isSuccess()) {
                Assert.isTrue(false, response.getMessage());
            }
        }
        update(purchaseClSeals);
    }

    @Override
    public void delete(String id) {
        PurchaseClSeals seals = this.getById(id);
        // Deletion is allowed when the seal was never given a remote sealId or is already
        // disabled. For example, a row with a blank sealId and a null status passes, skips the
        // remote call and is only deleted locally.
        Assert.isTrue(StrUtil.isEmpty(seals.getSealId()) || StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus()), I18nUtil.translate("i18n_alert_VWHjWe_897faf28", "请先禁用印章"));
        if (StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus())) {
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body base = new ClSealVO.Body();
            base.setSealId(seals.getSealId());
            clSealVO.setCompanyId(seals.getCompanyId());
            // The delete request puts the sealId in base, whereas the status change in edit puts
            // it in body.
            clSealVO.setBase(base);
            Result<?> response = getIPassResponse(clSealVO, "delete-seal");
            if (!response.isSuccess()) {
                Assert.isTrue(false, response.getMessage());
            }
        }
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Deletes one id at a time. The loop stops at the first id whose delete throws, and the
        // remaining ids are not attempted.
        idList.forEach(this::delete);
    }

    @Override
    public void push(PurchaseClSeals purchaseClSeals) {
        ClSealVO clSealVO = new ClSealVO();
        //印章信息
        ClSealVO.Body body = new ClSealVO.Body();
        // Copies the matching fields from the entity. The file path fields are then set under the
        // names the remote body expects.
        BeanUtil.copyProperties(purchaseClSeals, body);
        //文件上传地址
        body.setFileName(purchaseClSeals.getFilePath());
        body.setLpLetterFile(purchaseClSeals.getLpLetterPath());
        //回调地址
        body.setCallbackUrl(address + "/els/contractLock/purchaseClSeals/noToken/callback");
        //公司id
        clSealVO.setCompanyId(purchaseClSeals.getCompanyId());
        //印章规格
        if ("".equals(body.getSealSpec())) {
            // An empty spec is turned into null, which fastjson's default serialization leaves out
            // of the request.
            body.setSealSpec(null);
        }
        //印章用户
        List<ClSealVO.UserBean> userBeans = Lists.newArrayList();
        if (StrUtil.isNotBlank(purchaseClSeals.getUserIds())) {
            // userIds holds comma-separated personal-info ids. For example, "a,b" loads up to two
            // records, and each becomes a user entry carrying its contact and contact type.
            String [] ids = purchaseClSeals.getUserIds().split(",");
            List<PurchaseClPersonalInfo> infos = purchaseClPersonalInfoService.listByIds(Arrays.asList(ids));
            userBeans.addAll(infos.stream().map(x->{
                ClSealVO.UserBean userBean = new ClSealVO.UserBean();
                userBean.setContact(x.getApplyContact());
                userBean.setContactType(x.getApplyContactType());
                return userBean;
            }).collect(Collectors.toList()));
        }
        body.setSealUsers(userBeans);
        clSealVO.setBody(body);
        Result<?> response = getIPassResponse(clSealVO, "add-seal-image");
        if (response.isSuccess()) {
            // On success the result is expected to be a JSONObject holding applyId, which
            // handleCallBack later uses to find this row.
            JSONObject jsonObject = (JSONObject) response.getResult();
            String applyId = jsonObject.getString("applyId");
            purchaseClSeals.setApplyId(applyId);
            purchaseClSeals.setUploaded("1");
            purchaseClSeals.setAudit(CLAuditEnum.AUDIT_ING.getValue());
            // Clears the reject reason that an earlier REJECT callback may have stored, since the
            // seal is now back in audit.
            purchaseClSeals.setFbk1(null);
            update(purchaseClSeals);
        } else {
            Assert.isTrue(false, response.getMessage());
        }

    }

    @Override
    public void refresh() {
        // Collects the companyIds of this tenant's rows that have one and queries the remote seal
        // list once per collected id.
        List<PurchaseClSeals> list = this.list(Wrappers.<PurchaseClSeals>lambdaQuery().eq(PurchaseClSeals::getElsAccount, TenantContext.getTenant()).isNotNull(PurchaseClSeals::getCompanyId));
        List<String> companyIds = list.stream().map(x->x.getCompanyId()).collect(Collectors.toList());
        companyIds.forEach(id->{
            ClQuerySealListVO vo = new ClQuerySealListVO();
            vo.setCompanyId(id);
            getIPassResponse(vo,"query-seal-list");
        });
    }

    @Override
    public void handleCallBack(ClCallback.Seals seals) {
        // Looks the row up by the applyId that push stored. A callback with no matching row is
        // ignored.
        PurchaseClSeals purchaseClSeals = baseMapper.selectByRequestId(seals.getApplyId());
        if (ObjectUtil.isNotNull(purchaseClSeals)) {
            ClCallback.Detail detail = seals.getDetail();
            //审批通过
            if("PASS".equals(seals.getResult())){
                purchaseClSeals.setSealId(detail.getSealId());
                purchaseClSeals.setSealType(detail.getSealType());
                purchaseClSeals.setOperateStatus(CLEnableEnum.ENABLE.getValue());
                purchaseClSeals.setAudit(CLAuditEnum.AUDIT_SUCCESS.getValue());
            }
            //审批拒绝
            if ("REJECT".equals(seals.getResult())) {
                purchaseClSeals.setAudit(CLAuditEnum.AUDIT_FAIL.getValue());
                purchaseClSeals.setFbk1(detail.getRejectReason());
            }
            // Uses the base updateById rather than the private update, so no login user is read,
            // updateBy and updateTime are not set, and a zero row count raises nothing. A result
            // other than PASS or REJECT still writes the row unchanged.
            updateById(purchaseClSeals);
        }
    }

    @Override
    public PurchaseClSealsVo getByIdShow(String id) {
        // Returns null when no row has this id. Otherwise it fills userNames with the distinct
        // names of the listed users, so two users sharing a name appear once.
        PurchaseClSeals clSeals = this.getById(id);
        if (ObjectUtil.isNotNull(clSeals)) {
            PurchaseClSealsVo vo = new PurchaseClSealsVo();
            BeanUtil.copyProperties(clSeals, vo);
            if (StrUtil.isNotBlank(clSeals.getUserIds())) {
                String [] ids = clSeals.getUserIds().split(",");
                List<PurchaseClPersonalInfo> infos = purchaseClPersonalInfoService.listByIds(Arrays.asList(ids));
                if (CollUtil.isNotEmpty(infos)) {
                    vo.setUserNames(infos.stream().map(x -> x.getApplyUserName()).distinct().collect(Collectors.joining(",")));
                }
            }
            return vo;
        }
        return null;
    }

    @Override
    public PurchaseClSeals selectByRequestIdAndCompanyId(String sealId, String companyId) {
        return baseMapper.selectByRequestIdAndCompanyId(sealId, companyId);
    }

    /**
     * Turns the request object into a JSONObject by serializing and reparsing it, maps the short
     * operation code to the gateway's interface code, and converts the raw reply into a Result
     * with ClResultAnalysisUtil.
     */
    private Result<?> getIPassResponse(Object req,String iPassCode){
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(req)), service,invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }

}
