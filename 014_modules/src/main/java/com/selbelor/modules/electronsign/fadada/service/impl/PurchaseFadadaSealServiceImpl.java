/*
 * Keeps the local table of an organization's seals in step with the remote e-signature service,
 * which is reached through FadadaCallUtil. create first saves the row through add or edit. Both
 * fill in defaults from the organization's super-admin member. It then asks the remote side for a
 * seal-creation URL and stores that URL on the row. delete, status and freeSign each call the
 * remote service first and then write the local change. refreshSealList works the other way: it
 * pulls the remote seal list and rebuilds the local seal rows and seal-user rows for that
 * organization.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.dto.FadadaOrgSealCreateDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.context.annotation.Lazy;

/**
 * @Description: 印章
 */
@Service
public class PurchaseFadadaSealServiceImpl extends BaseServiceImpl<PurchaseFadadaSealMapper, PurchaseFadadaSeal>
        implements PurchaseFadadaSealService {
    /**
     * Holds no state across calls apart from the pattern; freeSign uses it only to cut the current
     * time down to the start of the day.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    @Autowired
    private PurchaseFadadaOrgPsnMapper purchaseFadadaOrgPsnMapper;
    @Autowired
    private PurchaseFadadaPersonalMapper purchaseFadadaPersonalMapper;
    @Autowired
    private PurchaseFadadaOrgMapper purchaseFadadaOrgMapper;

    @Autowired
    private PurchaseFadadaSealPsnMapper purchaseFadadaSealPsnMapper;
    /**
     * Injected lazily, so Spring supplies a proxy here and resolves the real bean on first use.
     */
    @Lazy
    @Autowired
    private PurchaseFadadaSealPsnService purchaseFadadaSealPsnService;

    /**
     * 默认数据的设置
     *
     * @param purchaseFadadaSeal 印章模型
     */
    @Override
    public void add(PurchaseFadadaSeal purchaseFadadaSeal) {
        // Defaults are filled before save, so the member name, client user id and serial number go
        // out in the same insert.
        handDefaultData(purchaseFadadaSeal);
        save(purchaseFadadaSeal);
    }

    /**
     * Looks up the member whose role_type contains "super_admin" for this seal's openCorpId in the
     * current tenant, and copies that member's name and client user id onto the seal. If no member
     * matches, those fields keep whatever the caller sent. selectOne expects at most one matching
     * row. A serial number is generated only when blank, so an edit keeps the existing one.
     */
    public PurchaseFadadaSeal handDefaultData(PurchaseFadadaSeal purchaseFadadaSeal) {
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper();
        purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", purchaseFadadaSeal.getOpenCorpId());
        // like matches the role anywhere in the column, so a value that lists several roles still
        // matches.
        purchaseFadadaOrgPsnQueryWrapper.like("role_type", "super_admin");
        purchaseFadadaOrgPsnQueryWrapper.eq("els_account", elsAccount);
        PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = purchaseFadadaOrgPsnMapper.selectOne(purchaseFadadaOrgPsnQueryWrapper);
        if (purchaseFadadaOrgPsn != null) {
            purchaseFadadaSeal.setUserName(purchaseFadadaOrgPsn.getMemberName());
            purchaseFadadaSeal.setClientUserId(purchaseFadadaOrgPsn.getClientUserId());
        }
        if (StrUtil.isBlank(purchaseFadadaSeal.getCreateSerialNo())) {
            purchaseFadadaSeal.setCreateSerialNo(UUIDGenerator.generate());
        }
        return purchaseFadadaSeal;
    }

    /**
     * 修改时默认数据的设置
     *
     * @param purchaseFadadaSeal 印章模型
     */
    @Override
    public void edit(PurchaseFadadaSeal purchaseFadadaSeal) {
        handDefaultData(purchaseFadadaSeal);
        // A count of 0 means no row with this id was updated; Assert then throws
        // IllegalArgumentException carrying the translated message.
        int count = baseMapper.updateById(purchaseFadadaSeal);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除印章
     *
     * @param id 印章信息ID
     */
    @Override
    public void delete(String id) {
        // An unknown id does nothing. The remote delete is sent only when the row already has a
        // sealId, and the local row is deleted only after that call returns.
        PurchaseFadadaSeal purchaseFadadaSeal = this.getById(id);
        if (purchaseFadadaSeal != null) {
            if (StrUtil.isNotBlank(purchaseFadadaSeal.getSealId())) {
                JSONObject requestObject = new JSONObject();
                requestObject.put("openCorpId", purchaseFadadaSeal.getOpenCorpId());
                requestObject.put("sealId", purchaseFadadaSeal.getSealId());
                requestObject.put("currentAccount", purchaseFadadaSeal.getElsAccount());
                fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_delete");
            }
            baseMapper.deleteById(id);
        }
    }

    /**
     * 批量删除印章
     *
     * @param idList 印章信息ID集合
     */
    @Override
    public void deleteBatch(List<String> idList) {
        // Goes through delete one id at a time, so each seal gets its own remote delete call
        // rather than a single database batch.
        for (String id : idList) {
            this.delete(id);
        }
    }

    /**
     * 印章创建或修改入口
     *
     * @param purchaseFadadaSeal 印章信息对象
     */
    @Override
    public String create(PurchaseFadadaSeal purchaseFadadaSeal) {
        // A non-blank id selects edit and a blank one selects add. Either way the row is saved
        // before the DTO is copied, so the remote request carries the generated createSerialNo and
        // the super-admin defaults. The returned sealCreateUrl is then written back with a second
        // update and returned to the caller.
        if (StrUtil.isNotBlank(purchaseFadadaSeal.getId())) {
            this.edit(purchaseFadadaSeal);
        } else {
            this.add(purchaseFadadaSeal);
        }
        FadadaOrgSealCreateDTO fadadaOrgSealCreateDTO = SysUtil.copyProperties(purchaseFadadaSeal, FadadaOrgSealCreateDTO.class);
        fadadaOrgSealCreateDTO.setRedirectUrl(fadadaCallUtil.getRedirectUrl());
        String requestStr = JSONObject.toJSONString(fadadaOrgSealCreateDTO);
        JSONObject response = fadadaCallUtil.call(requestStr, "fadada_seal_create");
        purchaseFadadaSeal.setSealCreateUrl(response.getString("sealCreateUrl"));
        updateById(purchaseFadadaSeal);
        return purchaseFadadaSeal.getSealCreateUrl();
    }

    /**
     * 印章状态变更，注意印章状态变更为作废时，免验证签授权同时会回收
     */
    @Override
    public void status(String id, String status) {
        PurchaseFadadaSeal purchaseFadadaSeal = this.getById(id);
        FadadaSealStatusEnum.getDescByValue(status);
        if (purchaseFadadaSeal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", purchaseFadadaSeal.getOpenCorpId());
            requestObject.put("sealId", purchaseFadadaSeal.getSealId());
            requestObject.put("sealStatus", status);
            requestObject.put("currentAccount", purchaseFadadaSeal.getElsAccount());
            fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_status");
            purchaseFadadaSeal.setSealStatus(status);
            // Only on "disable" are visaFree reset to "0" and sceneCode cleared, so the local row
            // no longer shows a free-sign scene once the remote side has been told.
            if ("disable".equals(status)) {
                purchaseFadadaSeal.setVisaFree("0");
                purchaseFadadaSeal.setSceneCode(null);
            }
            // The new status is saved only after the remote call has returned.
            updateById(purchaseFadadaSeal);
        }
    }

    /**
     * 获取免验证签授权地址
     *
     * @param purchaseFadadaSeal 印章信息
     */
    @Override
    public PurchaseFadadaSeal freeSign(PurchaseFadadaSeal purchaseFadadaSeal) {
        // openCorpId, clientUserId and sealId come from the stored row, while businessId, email,
        // expiry and account come from the caller's object. parseLong needs sealId to be numeric
        // text. The URL is set on the caller's object, and that object is what updateById writes
        // back. If no row is found, the caller's object is returned untouched and no remote call
        // is made.
        PurchaseFadadaSeal seal = getById(purchaseFadadaSeal.getId());
        if (seal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", seal.getOpenCorpId());
            requestObject.put("clientUserId", seal.getClientUserId());
            Long[] sealIds = new Long[]{Long.parseLong(seal.getSealId())};
            requestObject.put("sealIds", sealIds);
            requestObject.put("businessId", purchaseFadadaSeal.getSceneCode());
            requestObject.put("email", purchaseFadadaSeal.getEmail());
            if (purchaseFadadaSeal.getExpiresTime() != null) {
                // Formatting and then re-parsing drops the time of day. For example, 15:30 today
                // becomes 00:00 today, so any expiry set within today passes the check. If parsing
                // fails, the current moment is used instead.
                String today = simpleDateFormat.format(new Date());
                Date date = null;
                try {
                    date = simpleDateFormat.parse(today);
                } catch (Exception e) {
                    date = new Date();
                }
                if (purchaseFadadaSeal.getExpiresTime().compareTo(date) < 0) {
                    throw new ELSBootException("[免验证签授权的有效期]不能小于" + today);
                }
                // Sent as epoch milliseconds.
                requestObject.put("expiresTime", purchaseFadadaSeal.getExpiresTime().getTime());
            }
            requestObject.put("currentAccount", purchaseFadadaSeal.getElsAccount());
            requestObject.put("redirectUrl", fadadaCallUtil.getRedirectUrl());
            //法大大调用
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_free_sign");
            purchaseFadadaSeal.setFreeSignUrl(response.getString("freeSignUrl"));
            updateById(purchaseFadadaSeal);
        }
        return purchaseFadadaSeal;
    }

    /**
     * Returns the sealIds of rows with seal_status "enable" for the current tenant and the given
     * openCorpId. It returns null, not an empty list, when there are none.
     */
    @Override
    public List<String> getDisableSealIds(String openCorpId) {
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.eq("seal_status", "enable");
        List<PurchaseFadadaSeal> seals = this.list(queryWrapper);
        if (!seals.isEmpty()) {
            return seals.stream().map(PurchaseFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * 刷新印章列表
     */
    @Override
    public void refreshSealList(String id) {
        // id is the organization record's id, not a seal id; an unknown id does nothing.
        PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectById(id);
        if (purchaseFadadaOrg != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount", purchaseFadadaOrg.getElsAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            List<PurchaseFadadaSeal> purchaseFadadaSealList = new ArrayList();
            List<String> existSealIds = new ArrayList();
            List<PurchaseFadadaSealPsn> purchaseFadadaSealPsnList = new ArrayList();
            // For each remote seal, any local row with the same seal_id and open_corp_id lends its
            // id, clientUserId and userName. Its id is added to existSealIds so that row survives
            // the cleanup below. Seals with no local match get a new UUID. The id is fixed before
            // getByUrl because getByUrl takes it as an argument.
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(sealInfo, PurchaseFadadaSeal.class);
                QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper();
                purchaseFadadaSealQueryWrapper.eq("seal_id", purchaseFadadaSeal.getSealId());
                purchaseFadadaSealQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                List<PurchaseFadadaSeal> purchaseFadadaSeals = this.list(purchaseFadadaSealQueryWrapper);
                if (!purchaseFadadaSeals.isEmpty()) {
                    purchaseFadadaSeal.setClientUserId(purchaseFadadaSeals.get(0).getClientUserId());
                    purchaseFadadaSeal.setUserName(purchaseFadadaSeals.get(0).getUserName());
                    purchaseFadadaSeal.setId(purchaseFadadaSeals.get(0).getId());
                    existSealIds.add(purchaseFadadaSeals.get(0).getId());
                }
                purchaseFadadaSeal.setElsAccount(purchaseFadadaOrg.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
                purchaseFadadaSeal.setOrgName(purchaseFadadaOrg.getCorpName());
                // 已存在的印章沿用原有ID
                if (purchaseFadadaSeals.isEmpty()) {
                    purchaseFadadaSeal.setId(UUIDGenerator.generate());
                }
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(purchaseFadadaSeal.getId(), purchaseFadadaOrg.getElsAccount(), sealInfo));
                purchaseFadadaSealList.add(purchaseFadadaSeal);
                // Each authorized user becomes a seal-user row that also carries copies of the
                // seal's name, category, picture URL, cert fields and the company name, marked as
                // not deleted.
                if (StrUtil.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for (Object ent : sealUsersArray) {
                        PurchaseFadadaSealPsn purchaseFadadaSealPsn = SysUtil.copyProperties(ent, PurchaseFadadaSealPsn.class);
                        purchaseFadadaSealPsn.setElsAccount(purchaseFadadaOrg.getElsAccount());
                        purchaseFadadaSealPsn.setOpenCorpId(purchaseFadadaSeal.getOpenCorpId());
                        purchaseFadadaSealPsn.setSealId(purchaseFadadaSeal.getSealId());
                        purchaseFadadaSealPsn.setSealName(purchaseFadadaSeal.getSealName());
                        purchaseFadadaSealPsn.setCategoryType(purchaseFadadaSeal.getCategoryType());
                        purchaseFadadaSealPsn.setPicFileUrl(purchaseFadadaSeal.getPicFileUrl());
                        purchaseFadadaSealPsn.setCertcaOrg(purchaseFadadaSeal.getCertcaOrg());
                        purchaseFadadaSealPsn.setCorpName(purchaseFadadaOrg.getCorpName());
                        purchaseFadadaSealPsn.setCertEncryptType(purchaseFadadaSeal.getCertEncryptType());
                        purchaseFadadaSealPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                        purchaseFadadaSealPsnList.add(purchaseFadadaSealPsn);
                    }
                }
            }
            // Local rows with no seal_id are kept too: these are seals created here whose remote
            // sealId has not yet been stored.
            QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper();
            purchaseFadadaSealQueryWrapper.isNull("seal_id");
            purchaseFadadaSealQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
            List<PurchaseFadadaSeal> purchaseFadadaSeals = this.list(purchaseFadadaSealQueryWrapper);
            if (!purchaseFadadaSeals.isEmpty()) {
                List<String> ids = purchaseFadadaSeals.stream().map(PurchaseFadadaSeal::getId).distinct().collect(Collectors.toList());
                existSealIds.addAll(ids);
            }
            //添加修改印章表
            if (purchaseFadadaSealList.size() > 0) {
                QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper();
                queryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                if (existSealIds.size() > 0) {
                    queryWrapper.notIn("id", existSealIds);
                }
                this.remove(queryWrapper);
                this.saveOrUpdateBatch(purchaseFadadaSealList);
            }
            //添加印章授权用户
            if (purchaseFadadaSealPsnList.size() > 0) {
                QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = new QueryWrapper();
                queryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                purchaseFadadaSealPsnMapper.delete(queryWrapper);
                purchaseFadadaSealPsnService.saveBatch(purchaseFadadaSealPsnList);
            }
        }
    }
}
