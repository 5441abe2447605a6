/*
 * Records which members may use an electronic seal and carries out the grant and its callbacks.
 * saveAuth checks for existing grants, builds one record per member from the purchase or sale
 * personal data, sends the grant request through ipassUtil under the right account, then stores
 * the records and returns the signing URL. processSealsAuth applies a later status callback. If
 * the grant went to the configured platform organisation, it sets or clears the orgAuth flag on
 * the seal. Otherwise it updates or removes the matching member records. The remaining methods are
 * single-row or batch CRUD on the mapper.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.enums.SrmSignatoryType;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.enums.SealAuthStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.EsignV3SealsAuthMapper;
import com.selbelor.modules.electronsign.esignv3.service.EsignV3SealsAuthService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3SealsService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3SealsService;
import com.selbelor.modules.electronsign.esignv3.vo.SealsAuthVo;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: EsignV3SealsAuth的实现类
 */
@Service
public class EsignV3SealsAuthServiceImpl extends BaseServiceImpl<EsignV3SealsAuthMapper, EsignV3SealsAuth> implements EsignV3SealsAuthService {

    @Autowired
    private PurchaseEsignV3PersonalService purchaseEsignV3PersonalService;
    @Autowired
    private SaleEsignV3PersonalService saleEsignV3PersonalService;
    @Autowired
    private IpassUtil ipassUtil;
    @Autowired
    private PurchaseEsignV3OrgService purchaseEsignV3OrgService;
    @Autowired
    private SaleEsignV3OrgService saleEsignV3OrgService;
    @Autowired
    private EsignV3Properties esignV3Properties;
    /**
     * Both seal services are injected lazily, so a proxy stands in and the real bean is resolved
     * on first call, which is the sale branch of saveAuth or a callback.
     */
    @Autowired
    @Lazy
    private PurchaseEsignV3SealsService purchaseEsignV3SealsService;

    @Autowired
    @Lazy
    private SaleEsignV3SealsService saleEsignV3SealsService;

    @Override
    public void add(EsignV3SealsAuth esignV3SealsAuth) {
        baseMapper.insert(esignV3SealsAuth);
    }

    @Override
    public void edit(EsignV3SealsAuth esignV3SealsAuth) {
        // updateById returns the number of rows changed. Zero means no row matched this id, and
        // the assertion then throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(esignV3SealsAuth);
        Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public String saveAuth(SealsAuthVo sealsAuthVo) {
        // psnId holds a comma-separated member list, so "a,b" gives two members and two records.
        // An empty value yields one empty id, and a repeated id yields two records for the same
        // member.
        String[] psnIds = sealsAuthVo.getPsnId().split(",");
        // 判断当前印章和成员是否已存在授权
        Assert.isTrue(this.count(Wrappers.<EsignV3SealsAuth>lambdaQuery()
                .in(EsignV3SealsAuth::getPsnId, psnIds)
                .eq(EsignV3SealsAuth::getSealId, sealsAuthVo.getSealId())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(BaseEntity::getDeleted,"0")) == 0L, "此印章和对应的成员已有相关授权，请核实后再提交");
        // All records are built and validated before the remote call, so a missing member aborts
        // the whole grant before anything is sent.
        List<EsignV3SealsAuth> auths = Lists.newArrayList();
        for (String psnId : psnIds) {
            // Copying the VO first fills the shared fields such as sealId, orgId and roleType. The
            // lines after it set the per-member and status fields explicitly.
            EsignV3SealsAuth esignV3SealsAuth = BeanUtil.copyProperties(sealsAuthVo, EsignV3SealsAuth.class);
            esignV3SealsAuth.setPsnId(psnId);
            esignV3SealsAuth.setSealName(sealsAuthVo.getSealName());
            esignV3SealsAuth.setOrgName(sealsAuthVo.getOrgName());
            // New grants start in the BE_AUTH state. processSealsAuth moves them on once the
            // callback reports the outcome.
            esignV3SealsAuth.setSealStatus(SealAuthStatusEnum.BE_AUTH.getCode());
            esignV3SealsAuth.setSealType(sealsAuthVo.getSealType());
            // Any roleType other than the purchase value is treated as sale.
            if (EsignRoleTypeEnum.PURCHASE.getValue().equals(sealsAuthVo.getRoleType())) {
                PurchaseEsignV3Personal purchaseEsignV3Personal = purchaseEsignV3PersonalService.getByPsnId(psnId);
                Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Personal),I18nUtil.translate("i18n_field_LjVHIH_208e48ec","成员信息异常"));
                esignV3SealsAuth.setPsnName(purchaseEsignV3Personal.getPsnName());
                esignV3SealsAuth.setSubAccount(purchaseEsignV3Personal.getSubAccount());
            } else {
                // On the sale side the member belongs to the seal's own account, not the current
                // tenant. The seal is therefore fetched to get its elsAccount, which means the
                // seal must already exist.
                SaleEsignV3Seals seals = saleEsignV3SealsService.getBySealId(sealsAuthVo.getSealId());
                SaleEsignV3Personal saleEsignV3Personal = saleEsignV3PersonalService.getByPsnId(psnId,seals.getElsAccount());
                Assert.isTrue(ObjectUtil.isNotEmpty(saleEsignV3Personal),I18nUtil.translate("i18n_field_LjVHIH_208e48ec","成员信息异常"));
                esignV3SealsAuth.setPsnName(saleEsignV3Personal.getPsnName());
                esignV3SealsAuth.setSubAccount(saleEsignV3Personal.getSubAccount());
            }
            auths.add(esignV3SealsAuth);
        }

        SealsAuthRq sealsAuthRq = new SealsAuthRq();
        sealsAuthRq.setSealId(sealsAuthVo.getSealId());
        sealsAuthRq.setSealRole(sealsAuthVo.getSealRole());
        // The request carries times as epoch milliseconds taken from the Date values. Both dates
        // are required.
        sealsAuthRq.setEffectiveTime(sealsAuthVo.getEffectiveTime().getTime());
        sealsAuthRq.setExpireTime(sealsAuthVo.getExpireTime().getTime());
        sealsAuthRq.setOrgId(sealsAuthVo.getOrgId());
        // The member list is split again from the same string, so the request lists exactly the
        // ids that got records, duplicates included.
        sealsAuthRq.setAuthorizedPsnIds(Arrays.asList(sealsAuthVo.getPsnId().split(",")));
        // The account the request is sent under defaults to the current tenant. The sale branch
        // overwrites it with the organisation's busAccount.
        String purchaseElsAccount = TenantContext.getTenant();
        if (EsignRoleTypeEnum.PURCHASE.getValue().equals(sealsAuthVo.getRoleType())) {
            PurchaseEsignV3Org purchaseEsignV3Org = purchaseEsignV3OrgService.getByOrgId(sealsAuthVo.getOrgId());
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Org),I18nUtil.translate("i18n_field_WedWAEIH_589d98fd","印章所属企业异常"));
            // The organisation's psnId, the admin in the message, acts as transactor. Without it
            // the grant cannot be submitted, so it is asserted as present.
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Org.getPsnId()),I18nUtil.translate("i18n_field_WedWAERvjIH_ea530c42","印章所属企业管理员异常"));
            sealsAuthRq.setTransactorPsnId(purchaseEsignV3Org.getPsnId());
        } else {
            SaleEsignV3Org purchaseEsignV3Org = saleEsignV3OrgService.getByOrgId(sealsAuthVo.getOrgId());
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Org),I18nUtil.translate("i18n_field_WedWAEIH_589d98fd","印章所属企业异常"));
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Org.getPsnId()),I18nUtil.translate("i18n_field_WedWAERvjIH_ea530c42","印章所属企业管理员异常"));
            sealsAuthRq.setTransactorPsnId(purchaseEsignV3Org.getPsnId());
            purchaseElsAccount = purchaseEsignV3Org.getBusAccount();
        }
        // The remote call runs before the batch insert. If it throws, nothing is stored.
        SealsAuthRp res = ipassUtil.sendRequestAndChangeElsAccountRequest(sealsAuthRq,"e3-seal-org-auth", purchaseElsAccount, SealsAuthRp.class);
        // The records are saved in the BE_AUTH state, inside the method's transaction.
        this.saveBatch(auths);
        // The result is the URL the transactor opens to sign the authorisation.
        return res.getAuthorizationSignUrl();
    }

    @Override
    public void processSealsAuth(String roleType,String elsAccount, CallBackDto.SealAuth sealAuth, String status) {
        // Only the AUTHORIZED code counts as a grant. Every other status is handled as a
        // withdrawal in the else branch.
        if (SealAuthStatusEnum.AUTHORIZED.getCode().equals(status)) {
            // 授权给平台机构时，更新印章的机构授权标识
            if (ObjectUtil.isNotEmpty(sealAuth.getAuthorizedOrgId()) && esignV3Properties.getQqtOrgId().equals(sealAuth.getAuthorizedOrgId())) {
                // roleType must be non-null here. A value matching neither the purchase nor the
                // sale code changes nothing.
                if(roleType.equals(SrmSignatoryType.PURCHASE.getCode())){
                    // The flag is scoped by seal id and the callback's elsAccount, so the same
                    // seal id under another account is left alone.
                    purchaseEsignV3SealsService.update(Wrappers.<PurchaseEsignV3Seals>lambdaUpdate()
                            .set(PurchaseEsignV3Seals::getOrgAuth, "1")
                            .eq(PurchaseEsignV3Seals::getSealId, sealAuth.getSealId())
                            .eq(BaseEntity::getElsAccount, elsAccount));
                }
                if(roleType.equals(SrmSignatoryType.SALE.getCode())){
                    saleEsignV3SealsService.update(Wrappers.<SaleEsignV3Seals>lambdaUpdate()
                            .set(SaleEsignV3Seals::getOrgAuth, "1")
                            .eq(SaleEsignV3Seals::getSealId, sealAuth.getSealId())
                            .eq(BaseEntity::getElsAccount, elsAccount));
                }
            } else {
                // A member grant is matched on four fields: account, seal, authorized member and
                // authorizer organisation. Any mismatch updates zero rows without error.
                this.update(Wrappers.<EsignV3SealsAuth>lambdaUpdate()
                        .set(EsignV3SealsAuth::getSealStatus, status)
                        .eq(BaseEntity::getElsAccount, elsAccount)
                        .eq(EsignV3SealsAuth::getSealId, sealAuth.getSealId())
                        .eq(EsignV3SealsAuth::getPsnId, sealAuth.getAuthorizedPsnId())
                        .eq(EsignV3SealsAuth::getOrgId, sealAuth.getAuthorizerOrgId()));
            }
        } else {
            // 授权给平台机构时，清除印章的机构授权标识
            if (ObjectUtil.isNotEmpty(sealAuth.getAuthorizedOrgId()) && esignV3Properties.getQqtOrgId().equals(sealAuth.getAuthorizedOrgId())) {
                // Withdrawal mirrors the grant branch and resets orgAuth to "0" for the same seal
                // and account.
                if(roleType.equals(SrmSignatoryType.PURCHASE.getCode())){
                    purchaseEsignV3SealsService.update(Wrappers.<PurchaseEsignV3Seals>lambdaUpdate()
                            .set(PurchaseEsignV3Seals::getOrgAuth, "0")
                            .eq(PurchaseEsignV3Seals::getSealId, sealAuth.getSealId())
                            .eq(BaseEntity::getElsAccount, elsAccount));
                }
                if(roleType.equals(SrmSignatoryType.SALE.getCode())){
                    saleEsignV3SealsService.update(Wrappers.<SaleEsignV3Seals>lambdaUpdate()
                            .set(SaleEsignV3Seals::getOrgAuth, "0")
                            .eq(SaleEsignV3Seals::getSealId, sealAuth.getSealId())
                            .eq(BaseEntity::getElsAccount, elsAccount));
                }
            } else {
                // A withdrawn member grant is removed rather than marked, using the same
                // four-field match as the update. Afterwards the duplicate check in saveAuth lets
                // the member be authorised again.
                this.remove(Wrappers.<EsignV3SealsAuth>lambdaQuery()
                        .eq(BaseEntity::getElsAccount, elsAccount)
                        .eq(EsignV3SealsAuth::getSealId, sealAuth.getSealId())
                        .eq(EsignV3SealsAuth::getPsnId, sealAuth.getAuthorizedPsnId())
                        .eq(EsignV3SealsAuth::getOrgId, sealAuth.getAuthorizerOrgId()));
            }
        }
    }

    public static void main(String[] args) {
        // The string has the wrapped response shape, with an outer code and result whose data
        // holds authorizationSignUrl, the field saveAuth returns.
        String json = "{\"code\":200,\"message\":\"操作成功！\",\"result\":{\"code\":0," +
                "\"data\":{\"authorizationSignUrl\":\"https://smlh5.esign.cn/mesign/guide?" +
                "context=MEgLQIV7ZOEd&flowId=e7b6b5236da542d8a2b73939c67e0177&organ=true&appId=YOUR_APP_ID" +
                "&linkSource=1&bizType=1&tsign_source_type=SIGN_LINK_WUKONG&tsign_source_detail" +
                "=16R2mv%2F27h2Y5CkM9bwhboGU%2BEnKB2Ob4mWV%2FiN2RfCDfOmhZDBqc%2BZKIcl5MJg6YkK" +
                "%2F6jqAifjIIP1FiHOmaF0t3JEdaB4SzyQaeuNm%2FZYkhUkyLaTo5w07TjAaOPIcdh49%2F2R9d%2FjmLBBgaTNG17myGCikt00vWLPzXtTf3WJ7ubV6oHOVQvc552Am1w4dVvG85M8BliZtX%2B7yQqOjYJOLgCLjDAQ0L6Yef7fR5Ka7cBOzGnAKGb8KniKacpCqB\",\"sealAuthBizIds\":[\"3a29e8f8-a505-444e-b1b1-79676d972a14\",\"729a6ef5-16ea-426c" +
                "-9654-5eb69e080426\"],\"sealAuthorizeType\":1,\"sealAuthBizInfos\":[{\"sealAuthBizId\":\"3a29e8f8-a505-444e-b1b1-79676d972a14\",\"authorizedPsnId\":\"7cb809a45296474a8f75e68d80b88315\"},{\"sealAuthBizId\":\"729a6ef5-16ea-426c" +
                "-9654-5eb69e080426\",\"authorizedPsnId\":\"4437d19e5eb744248a18984b9b0b80e1\"}],\"authorizationSignShortUrl\":\"https://smlt.esign.cn/ZwiqtlW4py5i\"},\"message\":\"成功\"},\"success\":true,\"timestamp\":1682324094044}";
    }
}
