/*
 * Stores and edits grants that let a member use a seal within the current tenant, and obtains a
 * signing-service URL through which the grant is confirmed. add and edit reject a second grant
 * with the same tenant, business account, seal and member. sealGrantUrl first saves the record
 * through add or edit. It then finds the organisation by open corp id and sends a will-verify seal
 * request through the interface service. Finally it writes the returned URL and a to-be-effective
 * status back onto the same row and reloads it.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddWillVerifySealDTO;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 个人印章授权表 接口实现类
 */
@Service
public class SaleFadadaSealPsnServiceImpl extends BaseServiceImpl<SaleFadadaSealPsnMapper, SaleFadadaSealPsn> implements SaleFadadaSealPsnService {
    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    /**
     * Used only to find the organisation whose open user id acts as the authorizer in
     * sealGrantUrl.
     */
    @Autowired
    private SaleFadadaOrgMapper saleFadadaOrgMapper;

    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;

    /**
     * Supplies the callback URL sent with each grant request.
     */
    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(SaleFadadaSealPsn saleFadadaSealPsn) {
        // The tenant comes from TenantContext, not from the entity, so the same member and seal
        // may be granted separately in each tenant. Any existing match blocks the insert.
        QueryWrapper<SaleFadadaSealPsn> saleFadadaSealPsnQueryWrapper = new QueryWrapper<>();
        saleFadadaSealPsnQueryWrapper.eq("els_account",TenantContext.getTenant());
        saleFadadaSealPsnQueryWrapper.eq("seal_id",saleFadadaSealPsn.getSealId());
        saleFadadaSealPsnQueryWrapper.eq("bus_account",saleFadadaSealPsn.getBusAccount());
        saleFadadaSealPsnQueryWrapper.eq("member_id",saleFadadaSealPsn.getMemberId());
        SaleFadadaSealPsn fadadaSealPsn = this.getOne(saleFadadaSealPsnQueryWrapper);
        if(fadadaSealPsn != null){
            throw new ELSBootException("成员 "+saleFadadaSealPsn.getMemberName()+" 的 "+saleFadadaSealPsn.getSealName()+" 权限已存在");
        }
        baseMapper.insert(saleFadadaSealPsn);
    }

    @Override
    public void edit(SaleFadadaSealPsn saleFadadaSealPsn) {
        editHandle(saleFadadaSealPsn);
        // updateById returns the number of affected rows. Zero means no row has this id, and
        // Spring's Assert then throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(saleFadadaSealPsn);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 修改前校验同一成员的同一印章授权是否已存在
     */
    public void editHandle(SaleFadadaSealPsn saleFadadaSealPsn){
        QueryWrapper<SaleFadadaSealPsn> saleFadadaSealPsnQueryWrapper = new QueryWrapper<>();
        saleFadadaSealPsnQueryWrapper.eq("els_account",TenantContext.getTenant());
        saleFadadaSealPsnQueryWrapper.eq("bus_account",saleFadadaSealPsn.getBusAccount());
        saleFadadaSealPsnQueryWrapper.eq("seal_id",saleFadadaSealPsn.getSealId());
        saleFadadaSealPsnQueryWrapper.eq("member_id",saleFadadaSealPsn.getMemberId());

        SaleFadadaSealPsn fadadaSealPsn = this.getOne(saleFadadaSealPsnQueryWrapper);
        // A match is a duplicate only if it is a different row. Re-saving grant 7 with unchanged
        // seal and member finds grant 7 itself and passes. If grant 9 already holds the same
        // combination, the save fails.
        if(fadadaSealPsn != null && !fadadaSealPsn.getId().equals(saleFadadaSealPsn.getId())){
            throw new ELSBootException("成员 "+saleFadadaSealPsn.getMemberName()+" 的 "+saleFadadaSealPsn.getSealName()+" 权限已存在");
        }
    }

    @Override
    public void delete(String id) {
        // Deletes without any existence or uniqueness check; an id with no row changes nothing.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleFadadaSealPsn sealGrantUrl(SaleFadadaSealPsn saleFadadaSealPsn) {
        // 是否是新增逻辑
        if(StringUtils.isBlank(saleFadadaSealPsn.getId())){
            // A blank id, whether null, empty or whitespace, means a new grant, so the duplicate
            // check runs without excluding any existing row.
            this.add(saleFadadaSealPsn);
        }else {
            this.edit(saleFadadaSealPsn);
        }
        // 获取openUserID
        LambdaQueryWrapper<SaleFadadaOrg> lambdaQueryWrapper = new LambdaQueryWrapper<SaleFadadaOrg>();
        // The organisation's open user id becomes the authorizing account, and the grant's member
        // id becomes the authorized account.
        lambdaQueryWrapper.eq(SaleFadadaOrg::getOpenCorpId,saleFadadaSealPsn.getOpenCorpId());
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgMapper.selectOne(lambdaQueryWrapper);
        String openUserId = saleFadadaOrg.getOpenUserId();

        SypmFddWillVerifySealDTO dto = new SypmFddWillVerifySealDTO();
        dto.setSealId(saleFadadaSealPsn.getSealId());
        dto.setAuthorizerAccountId(openUserId);
        dto.setAuthorizedAccountId(saleFadadaSealPsn.getMemberId());
        // Missing start or end times are sent as empty strings, not left out. Present times are
        // formatted to day precision, with no time of day.
        String expiryDateBegin = saleFadadaSealPsn.getGrantStartTime() == null ? "":DateUtil.format(saleFadadaSealPsn.getGrantStartTime(),"yyyy-MM-dd");
        String expiryDateEnd = saleFadadaSealPsn.getGrantEndTime() == null ? "":DateUtil.format(saleFadadaSealPsn.getGrantEndTime(),"yyyy-MM-dd");
        dto.setNotifyUrl(envTMPUtil.getCallBackUrl("sale"));
        dto.setExpiryDateBegin(expiryDateBegin);
        dto.setExpiryDateEnd(expiryDateEnd);
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaWillVerifySeal(dto);
        // Any code other than the success constant stops the flow, and the service's own message
        // becomes the exception text.
        if(!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())){
            throw new ELSBootException(resultDTO.getMessage());
        }
        // The URL is read from the result's data map under the key "url" and cast to String.
        String url = (String) resultDTO.getData().get("url");
        saleFadadaSealPsn.setSealGrantUrl(url);
        saleFadadaSealPsn.setGrantStatus(FadadaSealStatusEnum.to_be_effective.getValue());
        baseMapper.updateById(saleFadadaSealPsn);

        // The row is read back so the caller receives the stored state, including the new URL and
        // status.
        return baseMapper.selectById(saleFadadaSealPsn);
    }
}
