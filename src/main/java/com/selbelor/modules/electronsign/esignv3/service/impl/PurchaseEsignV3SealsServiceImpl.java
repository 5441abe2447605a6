/*
 * Keeps purchase-side seal records and takes each one through upload, review and authorization
 * with the e-sign service through `ipassUtil`. `uploadToEsign` uploads the seal image, creates the
 * remote seal, stores the returned `sealId` and registers a callback for it. `processCallback`
 * later finds the record by that same `sealId`, applies the callback through `SealCallBackEnum`,
 * and on an approved review registers the organization's admin as an authorized signer.
 * `getSignSeal` lists the seals a person may sign with. `orgAuth` requests an organization
 * authorization for an existing `sealId` and stores the returned sign URL.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.enums.SealsTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.FileRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsRp;
import com.selbelor.modules.electronsign.esignv3.dto.SealsRq;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.enums.SealAuthStatusEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealRoleEnum;
import com.selbelor.modules.electronsign.esignv3.enums.SealStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3SealsMapper;
import com.selbelor.modules.electronsign.esignv3.service.EsignV3SealsAuthService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3SealsService;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.io.InputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 印章
 */
@Service
public class PurchaseEsignV3SealsServiceImpl extends BaseServiceImpl<PurchaseEsignV3SealsMapper, PurchaseEsignV3Seals> implements PurchaseEsignV3SealsService {

    private final static Logger log = LoggerFactory.getLogger(PurchaseEsignV3SealsServiceImpl.class);
    @Autowired
    private IpassUtil ipassUtil;
    @Autowired
    private EsignV3Properties esignV3Properties;
    @Autowired
    private EsignV3SealsAuthService esignV3SealsAuthService;
    @Autowired
    private PurchaseEsignV3OrgService purchaseEsignV3OrgService;

    @Override
    public void add(PurchaseEsignV3Seals purchaseEsignV3Seals) {
        baseMapper.insert(purchaseEsignV3Seals);
    }

    @Override
    public void edit(PurchaseEsignV3Seals purchaseEsignV3Seals) {
        int count = baseMapper.updateById(purchaseEsignV3Seals);
        // `updateById` reports how many rows changed. Zero means the record no longer matches what
        // the caller holds, so the caller is asked to refresh instead of failing silently.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Runs in a transaction that rolls back on any Exception, but its only database write is the
     * final `updateById`. The remote upload, seal creation and callback registration happen before
     * it and are not undone by a rollback.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void uploadToEsign(String id) {
        // 获取印章
        PurchaseEsignV3Seals seals = this.getById(id);
        // 读取文件流
        String filePath = seals.getFilePath();
        Assert.notNull(filePath, "");
        // This first stream is consumed by the MD5 computation, so the file is fetched again for
        // its size and a third time for the upload body.
        InputStream inputStream = IpassUtil.getInputStreamFromUrl(filePath);
        // 提前获取MD5
        byte[] bytes = IpassUtil.getFileMD5Bytes128(inputStream);
        String contentMD5 = IpassUtil.getFileContentMD5(bytes);
        // 准备文件请求参数
        FileRq fileRq = new FileRq();
        // The size is the byte length of a fresh read of the same URL. A 2048-byte image gives
        // fileSize 2048L.
        fileRq.setFileSize((long) IoUtil.readBytes(IpassUtil.getInputStreamFromUrl(filePath)).length);
        fileRq.setContentMd5(contentMD5);
        // The file name is the text after the last "/". "a/b/seal.png" gives "seal.png". A path
        // with no "/" gives lastIndexOf -1, so +1 is 0 and the whole path is kept.
        fileRq.setFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
        fileRq.setContentType("application/octet-stream");
        // 获取文件上传路径
        FileRp fileRp = ipassUtil.sendRequest(fileRq, "e3-upload-seals", FileRp.class);
        // 上传文件
        try {
            inputStream = IpassUtil.getInputStreamFromUrl(filePath);
            byte[] push = IoUtil.readBytes(inputStream);
            // The bytes are sent with the same contentMD5 declared in `fileRq`, so the upload is
            // checked against the announced digest.
            FileHelper.streamUploadBytes(push, fileRp.getFileUploadUrl(), contentMD5, "application/octet-stream");
        } catch (Exception e) {
            // Any upload failure becomes an `ELSBootException` with a translated prefix and the
            // cause's message, which triggers the transaction rollback.
            throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
        }
        SealsRq sealsRq = new SealsRq();
        // Matching properties of the entity are copied into the request first, then the image key
        // from the upload replaces whatever was copied.
        BeanUtil.copyProperties(seals, sealsRq);
        sealsRq.setSealImageFileKey(fileRp.getFileKey());
        // 置空
        IpassUtil.setNullValue(sealsRq);
        // 服务地址还要判断印章类型
        SealsTypeEnum st = SealsTypeEnum.getByCode(seals.getSealType());
        // The remote endpoint is chosen by the seal's type code through `SealsTypeEnum`, so
        // different seal types go to different service codes.
        SealsRp sealsRp = ipassUtil.sendRequest(sealsRq, st.getIpassCode(), SealsRp.class);
        // 更新seal
        seals.setSealId(sealsRp.getSealId());
        // The returned sealId is the key that `processCallback` uses to find this record. The
        // status starts at BE_AUDIT until a review callback arrives.
        seals.setSealStatus(SealStatusEnum.BE_AUDIT.getCode());
        // 创建回调
        ipassUtil.callIpassCreateBack(seals.getElsAccount(), seals.getSealId(), esignV3Properties.getCallBackUrl() + "/esignv3/purchaseEsignV3Seals/noToken/callback", null);
        this.updateById(seals);
    }

    @Override
    public void auth(SealsAuthRq sealsAuthRq) {
    }

    @Override
    public void processCallback(JSONObject jsonObject) {
        // The action code picks the enum that knows how to apply this callback's data to a seal.
        CallBackDto.Seal callBackDto = jsonObject.toJavaObject(CallBackDto.Seal.class);
        SealCallBackEnum sealCallBackEnum = SealCallBackEnum.getByCode(callBackDto.getAction());
        // 是否创建印章回调
        PurchaseEsignV3Seals seals = baseMapper.selectByRequestId(callBackDto.getSealId());
        // The common case: the seal was already saved with this sealId, so it is processed at
        // once.
        if (ObjectUtil.isNotEmpty(seals)) {
            processDb(seals, jsonObject, sealCallBackEnum);
            return;
        }
        try {
            // 休眠5s继续执行，最多重试5次
            for (int i = 0; i <= 4; i++) {
                log.info("等待数据执行,{}次", i);
                Thread.sleep(5000);
                seals = baseMapper.selectByRequestId(callBackDto.getSealId());
                if (ObjectUtil.isNotEmpty(seals)) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, and the callback is abandoned.
            throw new RuntimeException(e);
        }
        if (ObjectUtil.isNotEmpty(seals)) {
            processDb(seals, jsonObject, sealCallBackEnum);
        }
    }


    /**
     * 用户获取可以签署的印章 和经办人
     * @param page
     * @param orgId
     * @param psnId
     * @param sealType
     * @param keyWord
     */
    @Override
    public IPage<PurchaseEsignV3Seals> getSignSeal(Page<PurchaseEsignV3Seals> page, String orgId, String psnId, String sealType, String keyWord) {
        PurchaseEsignV3Org org = purchaseEsignV3OrgService.getByOrgId(orgId);
        // An unknown orgId stops here with a translated message instead of returning an empty
        // page.
        Assert.notNull(org, I18nUtil.translate("i18n_field_VnKIdtRVH_3e1b20d0", "请核实对应机构信息"));
        // The organization's admin (its psnId) sees every seal of the organization whose status is
        // "1", with sealType and keyWord not applied. Anyone else goes through the mapper query,
        // which receives all filters.
        if (org.getPsnId().equals(psnId)) {
            // 管理员执行
            return baseMapper.selectPage(page,
                    // 机构下所有印章
                    Wrappers.lambdaQuery(PurchaseEsignV3Seals.class)
                            .eq(PurchaseEsignV3Seals::getOrgId, orgId)
                            .eq(PurchaseEsignV3Seals::getSealStatus, "1")// 审核完成才可以查询
            );
        }
        return baseMapper.getSignSeal(page, orgId, psnId, sealType, keyWord);
    }

    @Override
    public PurchaseEsignV3Seals orgAuth(SealsOrgAuthRq rq) {
        // Passing false to `getOne` takes the first match instead of throwing when several rows
        // share the sealId.
        PurchaseEsignV3Seals purchaseEsignV3Seals = this.getOne(Wrappers.lambdaQuery(PurchaseEsignV3Seals.class)
                .eq(PurchaseEsignV3Seals::getSealId, rq.getSealId()), false);
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseEsignV3Seals), "purchaseEsignV3Seals is null");
        // 组装rq
        PurchaseEsignV3Org org = purchaseEsignV3OrgService.getByOrgId(purchaseEsignV3Seals.getOrgId());
        rq.setOrgId(purchaseEsignV3Seals.getOrgId());
        // The transactor is always the organization's admin psnId, whatever the caller put in the
        // request.
        rq.setTransactorPsnId(org.getPsnId());
        // The request needs epoch milliseconds, so the Date fields are converted. A Date one
        // second after the epoch becomes 1000.
        rq.setEffectiveTime(rq.getEffectiveTimeDate().getTime());
        rq.setExpireTime(rq.getExpireTimeDate().getTime());
        JSONObject jsonObject = ipassUtil.sendRequest(rq, "e3-seal-org-qqt-auth", JSONObject.class);
        purchaseEsignV3Seals.setAuthorizationSignUrl(jsonObject.getString("authorizationSignUrl"));
        // The entity keeps the original Date values, not the millisecond numbers sent remotely.
        purchaseEsignV3Seals.setEffectiveTime(rq.getEffectiveTimeDate());
        purchaseEsignV3Seals.setExpireTime(rq.getExpireTimeDate());
        this.updateById(purchaseEsignV3Seals);
        return purchaseEsignV3Seals;
    }

    /**
     * The enum applies the callback's changes to the entity in memory. Only SEAL_AUDIT callbacks
     * are saved here, so changes from any other action are not persisted by this method.
     */
    private void processDb(PurchaseEsignV3Seals seals, JSONObject jsonObject, SealCallBackEnum sealCallBackEnum) {
        sealCallBackEnum.processSeals(seals, null, jsonObject);
        if (sealCallBackEnum.equals(SealCallBackEnum.SEAL_AUDIT)) {
            this.updateById(seals);
            // On approval the tenant is switched to the seal's elsAccount, so the organization and
            // authorization lookups that follow run in the seal owner's tenant. Processing a
            // callback gives no other way to know that tenant.
            if (SealStatusEnum.PASS.getCode().equals(seals.getSealStatus())) {
                // 审核通过后为机构管理员登记授权记录
                // 查询授权记录是否已存在，不存在则保存
                TenantContext.setTenant(seals.getElsAccount());
                PurchaseEsignV3Org purchaseEsignV3Org = purchaseEsignV3OrgService.getOne(Wrappers.lambdaQuery(PurchaseEsignV3Org.class)
                        .eq(PurchaseEsignV3Org::getOrgId, seals.getOrgId()), false);
                // No authorization record is made when the organization is unknown or has no admin
                // psnId.
                if (ObjectUtil.isNotEmpty(purchaseEsignV3Org) && StrUtil.isNotBlank(purchaseEsignV3Org.getPsnId())) {
                    EsignV3SealsAuth esignV3SealsAuth = esignV3SealsAuthService.getOne(Wrappers.lambdaQuery(EsignV3SealsAuth.class)
                            .eq(EsignV3SealsAuth::getSealId, seals.getSealId())
                            .eq(EsignV3SealsAuth::getOrgId, seals.getOrgId())
                            .eq(EsignV3SealsAuth::getPsnId, purchaseEsignV3Org.getPsnId())
                            .eq(EsignV3SealsAuth::getElsAccount, seals.getElsAccount()));
                    // The lookup on seal, org, person and account keeps repeated approval
                    // callbacks from creating duplicate admin authorization records.
                    if (ObjectUtil.isEmpty(esignV3SealsAuth)) {
                        esignV3SealsAuth = new EsignV3SealsAuth();
                        esignV3SealsAuth.setSealId(seals.getSealId());
                        esignV3SealsAuth.setSealType(seals.getSealType());
                        esignV3SealsAuth.setOrgName(seals.getOrgName());
                        esignV3SealsAuth.setOrgId(seals.getOrgId());
                        esignV3SealsAuth.setPsnId(purchaseEsignV3Org.getPsnId());
                        esignV3SealsAuth.setPsnName(purchaseEsignV3Org.getPsnName());
                        esignV3SealsAuth.setSubAccount(purchaseEsignV3Org.getSubAccount());
                        esignV3SealsAuth.setSealRole(SealRoleEnum.ORG_ADMIN.getCode());
                        // The new record starts as NOT_AUTH with the ORG_ADMIN role for the
                        // purchase side.
                        esignV3SealsAuth.setSealStatus(SealAuthStatusEnum.NOT_AUTH.getCode());
                        esignV3SealsAuth.setRoleType(EsignRoleTypeEnum.PURCHASE.getValue());
                        esignV3SealsAuthService.save(esignV3SealsAuth);
                    }
                }
                // Resets the tenant set above so it does not leak into later work on this thread.
                TenantContext.clear();
            }
        }
    }
}
