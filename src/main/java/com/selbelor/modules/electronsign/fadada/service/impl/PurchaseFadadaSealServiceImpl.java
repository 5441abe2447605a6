/*
 * Keeps local records of a company's electronic seals with the Fadada e-signature service and
 * keeps them in step with the remote side. Local saves go through handDefaultData, which fills in
 * the company's super-admin member and a notify serial number. create then uses that serial to ask
 * the service for a seal-creation page URL. Status changes, free-sign authorisation and deletes
 * call the service first and change the local row only after the call returns. refreshSealList
 * pulls the service's seal list and replaces the company's local seal and seal-user rows with it.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateSealDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddUpdateStatusSealDTO;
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
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseFadadaSealServiceImpl extends BaseServiceImpl<PurchaseFadadaSealMapper, PurchaseFadadaSeal> implements PurchaseFadadaSealService {

    /**
     * Holds the yyyy-MM-dd day pattern. SimpleDateFormat keeps mutable state, so freeSign cuts the
     * current time to a day with its own local instance.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sends JSON requests to the service by operation name, such as fadada_seal_delete or
     * fadada_seal_list, and builds redirect and picture URLs.
     */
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

    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;

    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(final PurchaseFadadaSeal purchaseFadadaSeal) {
        handDefaultData(purchaseFadadaSeal);
        baseMapper.insert(purchaseFadadaSeal);
    }

    /**
     * Fills defaults before every add and edit, so an edit also refreshes the user fields. The
     * member lookup matches the seal's open_corp_id and the current tenant, and its role_type must
     * contain super_admin. selectOne expects at most one such member. When no member is found,
     * userName and clientUserId keep whatever the caller sent.
     */
    public PurchaseFadadaSeal handDefaultData(final PurchaseFadadaSeal purchaseFadadaSeal) {
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", purchaseFadadaSeal.getOpenCorpId());
        purchaseFadadaOrgPsnQueryWrapper.like("role_type", "super_admin");
        purchaseFadadaOrgPsnQueryWrapper.eq("els_account", elsAccount);
        PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = purchaseFadadaOrgPsnMapper.selectOne(purchaseFadadaOrgPsnQueryWrapper);
        if (purchaseFadadaOrgPsn != null) {
            purchaseFadadaSeal.setUserName(purchaseFadadaOrgPsn.getMemberName());
            purchaseFadadaSeal.setClientUserId(purchaseFadadaOrgPsn.getClientUserId());
        }
        // A serial that is already set is kept, so a re-saved seal stays tied to the notifications
        // already issued for it.
        if (StringUtils.isBlank(purchaseFadadaSeal.getCreateSerialNo())) {
            purchaseFadadaSeal.setCreateSerialNo(UUIDGenerator.generate() + "_purchase");
        }
        return purchaseFadadaSeal;
    }

    @Override
    public void edit(final PurchaseFadadaSeal purchaseFadadaSeal) {
        handDefaultData(purchaseFadadaSeal);
        int count = baseMapper.updateById(purchaseFadadaSeal);
        // Zero updated rows means the id no longer matches a row. Assert then throws
        // IllegalArgumentException carrying the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // An unknown id does nothing. A row without a sealId was never bound on the remote side,
        // so only the local row is removed.
        PurchaseFadadaSeal purchaseFadadaSeal = getById(id);
        if (purchaseFadadaSeal != null) {
            if (StringUtils.isNotBlank(purchaseFadadaSeal.getSealId())) {
                JSONObject requestObject = new JSONObject();
                requestObject.put("openCorpId", purchaseFadadaSeal.getOpenCorpId());
                requestObject.put("sealId", purchaseFadadaSeal.getSealId());
                requestObject.put("currentAccount", purchaseFadadaSeal.getElsAccount());
                fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_delete");
            }
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Deletes one id at a time through delete, so each bound seal also gets its own remote
        // delete call.
        for (String id : idList) {
            delete(id);
        }
    }

    @Override
    public String create(PurchaseFadadaSeal purchaseFadadaSeal) {
        // Saving first gives the row an id and a createSerialNo. The serial is sent below as
        // notifyNo, so the service's callback can find this row.
        if (StringUtils.isNotBlank(purchaseFadadaSeal.getId())) {
            edit(purchaseFadadaSeal);
        } else {
            add(purchaseFadadaSeal);
        }
        String openCorpId = purchaseFadadaSeal.getOpenCorpId();
        LambdaQueryWrapper<PurchaseFadadaOrg> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseFadadaOrg::getOpenCorpId, openCorpId);
        PurchaseFadadaOrg org = purchaseFadadaOrgMapper.selectOne(queryWrapper);
        SypmFddCreateSealDTO sealDTO = new SypmFddCreateSealDTO();
        // These constants are passed to the service as they stand.
        sealDTO.setVector(0);
        sealDTO.setType(0);
        sealDTO.setClientPageType(0);
        sealDTO.setCompanyId(openCorpId);
        sealDTO.setAccountId(org.getOpenUserId());
        sealDTO.setTimeOut(1440);
        sealDTO.setNotifyUrl(envTMPUtil.getCallBackUrl("purchase"));
        sealDTO.setNotifyNo(purchaseFadadaSeal.getCreateSerialNo());
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaCreateSeal(sealDTO);
        // Any code other than SUCCESS_CODE throws with the service's message. The row saved above
        // stays in place without a URL.
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        }
        Map<String, String> data = resultDTO.getData();
        String url = data.get("url");
        // The update entity carries only the id and the new URL.
        PurchaseFadadaSeal temp = new PurchaseFadadaSeal();
        temp.setId(purchaseFadadaSeal.getId());
        temp.setSealCreateUrl(url);
        updateById(temp);
        return url;
    }

    @Override
    public void status(String id, String status) {
        PurchaseFadadaSeal purchaseFadadaSeal = getById(id);
        FadadaSealStatusEnum.getDescByValue(status);
        if (purchaseFadadaSeal != null) {
            SypmFddUpdateStatusSealDTO dto = new SypmFddUpdateStatusSealDTO();
            dto.setSealId(purchaseFadadaSeal.getSealId());
            // Only the enable value maps to remote status "0". Every other value, unknown ones
            // included, sends "1".
            if (FadadaSealStatusEnum.enable.getValue().equals(status)) {
                dto.setStatus("0");
            } else {
                dto.setStatus("1");
            }
            SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaUpdateStatusSeal(dto);
            // The remote change must succeed before the local status is written. A failure throws
            // and leaves the row unchanged.
            if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
                throw new ELSBootException(resultDTO.getMessage());
            }
            purchaseFadadaSeal.setSealStatus(status);
            // Disabling also turns off free signing and clears the scene code, which freeSign had
            // set.
            if ("disable".equals(status)) {
                purchaseFadadaSeal.setVisaFree("0");
                purchaseFadadaSeal.setSceneCode(null);
            }
            updateById(purchaseFadadaSeal);
        }
    }

    @Override
    public PurchaseFadadaSeal freeSign(PurchaseFadadaSeal purchaseFadadaSeal) {
        // Reads the stored seal for its corp, user and sealId, but takes the scene code, email and
        // expiry from the caller's object. An unknown id returns the input unchanged, with no
        // remote call. sealId must parse as a long.
        PurchaseFadadaSeal seal = getById(purchaseFadadaSeal.getId());
        if (seal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", seal.getOpenCorpId());
            requestObject.put("clientUserId", seal.getClientUserId());
            Long[] sealIds = {Long.parseLong(seal.getSealId())};
            requestObject.put("sealIds", sealIds);
            requestObject.put("businessId", purchaseFadadaSeal.getSceneCode());
            requestObject.put("email", purchaseFadadaSeal.getEmail());
            if (purchaseFadadaSeal.getExpiresTime() != null) {
                // Formats now as a day and parses it back to get midnight today. The check then
                // allows any time today and rejects yesterday, and the message names today's date.
                // If parsing fails, the current instant is used.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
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
                // The expiry is sent as epoch milliseconds. Without an expiry, the field is left
                // out of the request.
                requestObject.put("expiresTime", purchaseFadadaSeal.getExpiresTime().getTime());
            }
            requestObject.put("currentAccount", seal.getElsAccount());
            requestObject.put("redirectUrl", fadadaCallUtil.getRedirectUrl());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_free_sign");
            purchaseFadadaSeal.setFreeSignUrl(response.getString("freeSignUrl"));
            // Saves the caller's object, not the loaded seal, so scene code, email, expiry and the
            // returned freeSignUrl are all stored together.
            updateById(purchaseFadadaSeal);
        }
        return purchaseFadadaSeal;
    }

    @Override
    public List<String> getDisableSealIds(String openCorpId) {
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        List<PurchaseFadadaSeal> seals = list(queryWrapper);
        if (!seals.isEmpty()) {
            return seals.stream().map(PurchaseFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public void refreshSealList(String id) {
        // The id is the primary key of a PurchaseFadadaOrg row, not of a seal. An unknown org does
        // nothing.
        PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectById(id);
        if (purchaseFadadaOrg != null) {
            // 获取印章列表；
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount", purchaseFadadaOrg.getElsAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            PurchaseFadadaSeal purchaseFadadaSeal;
            List<PurchaseFadadaSeal> purchaseFadadaSealList = new ArrayList<>();
            List<String> existSealIds = new ArrayList<>();
            List<PurchaseFadadaSealPsn> purchaseFadadaSealPsnList = new ArrayList<>();
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                // Remote fields are copied onto a new entity by property name. The local lookup
                // below matches on seal_id and open_corp_id only, not on tenant.
                purchaseFadadaSeal = SysUtil.copyProperties(sealInfo, PurchaseFadadaSeal.class);
                QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
                purchaseFadadaSealQueryWrapper.eq("seal_id", purchaseFadadaSeal.getSealId());
                purchaseFadadaSealQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                List<PurchaseFadadaSeal> purchaseFadadaSeals = list(purchaseFadadaSealQueryWrapper);
                if (!purchaseFadadaSeals.isEmpty()) {
                    purchaseFadadaSeal.setClientUserId(purchaseFadadaSeals.get(0).getClientUserId());
                    purchaseFadadaSeal.setUserName(purchaseFadadaSeals.get(0).getUserName());
                    purchaseFadadaSeal.setId(purchaseFadadaSeals.get(0).getId());
                    // existSealIds collects the local ids to keep. Every row of this corp and
                    // account whose id is not in it is deleted below.
                    existSealIds.add(purchaseFadadaSeals.get(0).getId());
                }
                purchaseFadadaSeal.setElsAccount(purchaseFadadaOrg.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
                purchaseFadadaSeal.setOrgName(purchaseFadadaOrg.getCorpName());
                // existing seals keep their id so they are updated, not duplicated
                if (purchaseFadadaSeals.isEmpty()) {
                    purchaseFadadaSeal.setId(UUIDGenerator.generate());
                }
                // This must run after the id is settled, because the picture URL is derived from
                // the seal's id as well as the account and seal info.
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(purchaseFadadaSeal.getId(), purchaseFadadaOrg.getElsAccount(), sealInfo));
                purchaseFadadaSealList.add(purchaseFadadaSeal);
                // Seal users are flattened into one row per user and seal, copying the seal's
                // name, type, picture, CA and cipher fields onto each row.
                if (StringUtils.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    PurchaseFadadaSealPsn purchaseFadadaSealPsn;
                    for (Object ent : sealUsersArray) {
                        purchaseFadadaSealPsn = SysUtil.copyProperties(ent, PurchaseFadadaSealPsn.class);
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
            QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
            // Local rows without a sealId were created locally and never bound to a remote seal,
            // so they are kept as well.
            purchaseFadadaSealQueryWrapper.isNull("seal_id");
            purchaseFadadaSealQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
            List<PurchaseFadadaSeal> purchaseFadadaSeals = list(purchaseFadadaSealQueryWrapper);
            if (!purchaseFadadaSeals.isEmpty()) {
                List<String> ids = purchaseFadadaSeals.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                existSealIds.addAll(ids);
            }
            // When the service returns no seals, nothing is removed or saved, so an empty remote
            // list leaves the local seals as they were. Otherwise unmatched local rows are
            // removed, matched ones are updated by id and new ones are inserted.
            if (purchaseFadadaSealList.size() > 0) {
                QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                if (existSealIds.size() > 0) {
                    queryWrapper.notIn("id", existSealIds);
                }
                remove(queryWrapper);
                saveOrUpdateBatch(purchaseFadadaSealList);
            }
            // Seal-user rows are fully replaced, deleting all of this corp and account's rows and
            // then inserting the new list. This only happens when at least one user came back.
            if (purchaseFadadaSealPsnList.size() > 0) {
                QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                purchaseFadadaSealPsnMapper.delete(queryWrapper);
                purchaseFadadaSealPsnMapper.insertBatchSomeColumn(purchaseFadadaSealPsnList);
            }
        }
    }

    @Override
    public List<String> getDisableSealIdsForType(String openCorpId, String type) {
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.lambda().eq(PurchaseFadadaSeal::getSealWillType, type);
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        List<PurchaseFadadaSeal> seals = list(queryWrapper);
        if (!seals.isEmpty()) {
            return seals.stream().map(PurchaseFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }
}
