/*
 * Keeps per-tenant records that let an organization member use a seal, one record per tenant
 * account, seal id and member id, and asks the Fadada service for a seal-authorization URL. add
 * and edit both refuse a second record for the same tenant, seal and member. edit also requires
 * its update to change a row. sealGrantUrl first saves the record through add or edit. It then
 * finds the organization by open corp id, calls the will-verify-seal interface, stores the
 * returned url with a to-be-effective status and reads the row back.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddWillVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 法大大SDK-印章-企业成员签名数据
 */
@Service
public class PurchaseFadadaSealPsnServiceImpl extends BaseServiceImpl<PurchaseFadadaSealPsnMapper, PurchaseFadadaSealPsn> implements PurchaseFadadaSealPsnService {
    
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    /**
     * Resolves the organization whose open user id acts as the authorizer in sealGrantUrl.
     */
    @Autowired
    private PurchaseFadadaOrgMapper purchaseFadadaOrgMapper;
    /**
     * Performs the remote will-verify-seal request and returns a code, a message and a data map.
     */
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;
    /**
     * Supplies the callback URL that the remote service notifies for the purchase side.
     */
    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        //一个员工 一个印章，对应的就是一个授权码 因此要先查询是否存在
        QueryWrapper<PurchaseFadadaSealPsn>  purchaseFadadaSealPsnQueryWrapper =new QueryWrapper();
        // Scoping by tenant means the same seal and member pair may still exist under another
        // tenant account.
        purchaseFadadaSealPsnQueryWrapper.eq("els_account", TenantContext.getTenant());
        purchaseFadadaSealPsnQueryWrapper.eq("seal_id",purchaseFadadaSealPsn.getSealId());
        purchaseFadadaSealPsnQueryWrapper.eq("member_id",purchaseFadadaSealPsn.getMemberId());
        // getOne in MyBatis-Plus throws if more than one row matches, so duplicates already in the
        // table also stop the insert.
        PurchaseFadadaSealPsn exsitFadadaSealPsn = this.getOne(purchaseFadadaSealPsnQueryWrapper);
        if (exsitFadadaSealPsn != null){
            throw new ELSBootException("成员 "+ purchaseFadadaSealPsn.getMemberName()+" 的 "+purchaseFadadaSealPsn.getSealName()+" 权限已存在");
        }
        this.baseMapper.insert(purchaseFadadaSealPsn);
    }

    @Override
    public void edit(PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        this.editHandle(purchaseFadadaSealPsn);
        // updateById returns the number of affected rows. Zero means no row matched, so the
        // stale-data message is raised.
        int count = baseMapper.updateById(purchaseFadadaSealPsn);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 印章-企业成员签名数据 编辑业务处理
     *
     * @param purchaseFadadaSealPsn
     */
    public void editHandle(PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        QueryWrapper<PurchaseFadadaSealPsn>  purchaseFadadaSealPsnQueryWrapper =new QueryWrapper();
        purchaseFadadaSealPsnQueryWrapper.eq("els_account", TenantContext.getTenant());
        purchaseFadadaSealPsnQueryWrapper.eq("seal_id",purchaseFadadaSealPsn.getSealId());
        purchaseFadadaSealPsnQueryWrapper.eq("member_id",purchaseFadadaSealPsn.getMemberId());
        PurchaseFadadaSealPsn exsitFadadaSealPsn = this.getOne(purchaseFadadaSealPsnQueryWrapper);
        // A match is allowed only when it is the same record, so saving an unchanged pair passes.
        // Editing id A fails when its pair already belongs to id B.
        if (exsitFadadaSealPsn != null && !exsitFadadaSealPsn.getId().equals(purchaseFadadaSealPsn.getId())){
            throw new ELSBootException("成员 "+ purchaseFadadaSealPsn.getMemberName()+" 的 "+purchaseFadadaSealPsn.getSealName()+" 权限已存在");
        }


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
    public PurchaseFadadaSealPsn sealGrantUrl(PurchaseFadadaSealPsn purchaseFadadaSealPsn) {

        // A null or whitespace-only id means the record is new, so it gets the duplicate check and
        // an insert. Otherwise it takes the edit path.
        if (StringUtils.isBlank(purchaseFadadaSealPsn.getId())){
            this.add(purchaseFadadaSealPsn);
        }else {
            this.edit(purchaseFadadaSealPsn);
        }

        LambdaQueryWrapper<PurchaseFadadaOrg> lambdaQueryWrapper_fadada_org = new LambdaQueryWrapper<>();
        lambdaQueryWrapper_fadada_org.eq(PurchaseFadadaOrg::getOpenCorpId,purchaseFadadaSealPsn.getOpenCorpId());
        PurchaseFadadaOrg fadadaOrg = purchaseFadadaOrgMapper.selectOne(lambdaQueryWrapper_fadada_org);

        // The organization's open user id becomes the authorizer, and the member id becomes the
        // authorized account.
        String openUserId = fadadaOrg.getOpenUserId();
        SypmFddWillVerifySealDTO dto = new SypmFddWillVerifySealDTO();
        dto.setSealId(purchaseFadadaSealPsn.getSealId());
        dto.setAuthorizerAccountId(openUserId);
        dto.setAuthorizedAccountId(purchaseFadadaSealPsn.getMemberId());

        // Each grant time is cut to its day in yyyy-MM-dd form, dropping the time of day. A
        // missing time is sent as an empty string.
        String expiryDateBegin = purchaseFadadaSealPsn.getGrantStartTime() == null ? "" : DateUtil.format(purchaseFadadaSealPsn.getGrantStartTime(), "yyyy-MM-dd");
        String expiryDateEnd = purchaseFadadaSealPsn.getGrantEndTime() == null ? "" : DateUtil.format(purchaseFadadaSealPsn.getGrantEndTime(), "yyyy-MM-dd");
        dto.setNotifyUrl(envTMPUtil.getCallBackUrl("purchase"));
        dto.setExpiryDateBegin(expiryDateBegin);
        dto.setExpiryDateEnd(expiryDateEnd);
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaWillVerifySeal(dto);
        // A non-success code aborts with the remote message. By then the record has already been
        // written by add or edit above.
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())){
            throw new ELSBootException(resultDTO.getMessage());
        }
        // The authorization link is read from the data map under the key url.
        String url = (String) resultDTO.getData().get("url");
        purchaseFadadaSealPsn.setSealGrantUrl(url);
        purchaseFadadaSealPsn.setGrantStatus(FadadaSealStatusEnum.to_be_effective.getValue());
        this.baseMapper.updateById(purchaseFadadaSealPsn);
        // Reading the row back returns its stored state after the url and status update.
        return baseMapper.selectById(purchaseFadadaSealPsn);

    }
}
