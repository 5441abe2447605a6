/*
 * Keeps a tenant's local records of a seller organisation's seals in step with the remote
 * e-signature platform, which is reached through FadadaCallUtil and FadadaInterfaceService. Local
 * changes go through add/edit, which both fill in defaults with handDefaultData. create saves the
 * row and then asks the platform for a seal-creation page URL, sending the row's serial number as
 * the callback key. delete, status and freeSign each send a platform call first and then update
 * the local row. refreshSealList pulls the platform's seal list and rewrites the local seal and
 * seal-user tables for one organisation from it.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 法大大销售方印章
 */
@Service
public class SaleFadadaSealServiceImpl extends BaseServiceImpl<SaleFadadaSealMapper, SaleFadadaSeal> implements SaleFadadaSealService {

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    @Autowired
    private SaleFadadaOrgPsnMapper saleFadadaOrgPsnMapper;

    @Autowired
    private SaleFadadaPersonalMapper saleFadadaPersonalMapper;
    @Autowired
    private SaleFadadaSealPsnMapper saleFadadaSealPsnMapper;
    @Autowired
    private SaleFadadaOrgMapper saleFadadaOrgMapper;
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;
    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(SaleFadadaSeal saleFadadaSeal) {
        handDefaultData(saleFadadaSeal);
        baseMapper.insert(saleFadadaSeal);
    }

    /**
     * Fills the owner of the seal from the organisation member whose role_type contains
     * super_admin, matched by corp id, current tenant and bus account; selectOne expects at most
     * one such member. If none is found, userName and clientUserId keep whatever the caller set. A
     * serial number is only generated when blank, so re-saving a row keeps the one the platform
     * callback was given.
     */
    public SaleFadadaSeal handDefaultData(SaleFadadaSeal saleFadadaSeal) {
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper();
        saleFadadaOrgPsnQueryWrapper.eq("open_corp_id", saleFadadaSeal.getOpenCorpId())
                .like("role_type", "super_admin")
                .eq("els_account", elsAccount)
                .eq("bus_account", saleFadadaSeal.getBusAccount());
        SaleFadadaOrgPsn saleFadadaOrgPsn = saleFadadaOrgPsnMapper.selectOne(saleFadadaOrgPsnQueryWrapper);
        if (saleFadadaOrgPsn != null) {
            saleFadadaSeal.setUserName(saleFadadaOrgPsn.getMemberName());
            saleFadadaSeal.setClientUserId(saleFadadaOrgPsn.getClientUserId());
        }
        if (StringUtils.isBlank(saleFadadaSeal.getCreateSerialNo())) {
            saleFadadaSeal.setCreateSerialNo(UUIDGenerator.generate() + "_sale");
        }
        return saleFadadaSeal;
    }

    @Override
    @Transactional
    public void edit(SaleFadadaSeal saleFadadaSeal) {
        // Reads the stored row rather than trusting the incoming status, so an enabled seal cannot
        // be edited by sending a different status.
        SaleFadadaSeal one = this.getById(saleFadadaSeal.getId());
        if (FadadaSealStatusEnum.enable.getValue().equals(one.getSealStatus())) {
            throw new ELSBootException("目前签章状态为启用状态，禁止修改！");
        }
        handDefaultData(saleFadadaSeal);
        // Zero updated rows means the row is gone or changed since it was read; Assert.isTrue then
        // throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(saleFadadaSeal);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // A missing id is ignored silently.
        SaleFadadaSeal saleFadadaSeal = this.getById(id);
        if (saleFadadaSeal != null) {
            // Only seals that already have a platform seal id are deleted remotely; rows still
            // waiting for creation are just removed locally. If the remote call throws, the local
            // delete is not reached.
            if (StringUtils.isNotBlank(saleFadadaSeal.getSealId())) {
                JSONObject requestObject = new JSONObject();
                requestObject.put("openCorpId", saleFadadaSeal.getOpenCorpId());
                requestObject.put("sealId", saleFadadaSeal.getSealId());
                requestObject.put("currentAccount", saleFadadaSeal.getBusAccount());

                fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_delete");
            }
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Each id goes through delete on its own, with no shared transaction, so a failure part
        // way leaves earlier ids already deleted.
        for (String id : idList) {

            delete(id);
        }
    }

    @Override
    public String create(SaleFadadaSeal saleFadadaSeal) {

        // A non-blank id means an existing row, which goes through edit and is refused while
        // enabled; otherwise a new row is inserted and given its id and serial number.
        if (StringUtils.isNotBlank(saleFadadaSeal.getId())) {
            edit(saleFadadaSeal);
        } else {
            this.add(saleFadadaSeal);
        }
        String openCorpId = saleFadadaSeal.getOpenCorpId();
        LambdaQueryWrapper<SaleFadadaOrg> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleFadadaOrg::getOpenCorpId, openCorpId);
        // The organisation supplies the platform user id for the request; it is looked up by corp
        // id alone.
        SaleFadadaOrg org = saleFadadaOrgMapper.selectOne(queryWrapper);

        SypmFddCreateSealDTO sealDTO = new SypmFddCreateSealDTO();
        sealDTO.setVector(0);
        sealDTO.setType(0);
        sealDTO.setClientPageType(0);
        sealDTO.setCompanyId(openCorpId);
        sealDTO.setAccountId(org.getOpenUserId());
        sealDTO.setTimeOut(1440);
        sealDTO.setNotifyUrl(envTMPUtil.getCallBackUrl("sale"));
        // The serial number set by handDefaultData is sent as notifyNo so the callback to the sale
        // URL can be matched back to this row.
        sealDTO.setNotifyNo(saleFadadaSeal.getCreateSerialNo());
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaCreateSeal(sealDTO);
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())) {
            throw new ELSBootException(resultDTO.getMessage());
        } else {
            Map<String, String> data = resultDTO.getData();
            String url = data.get("url");
            // A fresh entity holding only the id and URL is written, so the update carries just
            // the new sealCreateUrl rather than the whole incoming object.
            SaleFadadaSeal temp = new SaleFadadaSeal();
            temp.setId(saleFadadaSeal.getId());
            temp.setSealCreateUrl(url);
            this.updateById(temp);
            return url;
        }
    }

    @Override
    public void status(String id, String status) {
        SaleFadadaSeal saleFadadaSeal = this.getById(id);
        FadadaSealStatusEnum.getDescByValue(status);
        // The platform is told first and the local status is written only after that call returns,
        // so a failing call leaves the stored status unchanged.
        if (saleFadadaSeal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", saleFadadaSeal.getOpenCorpId());
            requestObject.put("sealId", saleFadadaSeal.getSealId());
            requestObject.put("sealStatus", status);
            requestObject.put("currentAccount", saleFadadaSeal.getBusAccount());

            fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_status");
            saleFadadaSeal.setSealStatus(status);
            // Disabling also turns off visa-free signing and clears the scene code, so a disabled
            // seal keeps no free-sign authorisation.
            if ("disable".equals(status)) {
                saleFadadaSeal.setVisaFree("0");
                saleFadadaSeal.setSceneCode(null);
            }
            this.updateById(saleFadadaSeal);

        }
    }


    @Override
    public SaleFadadaSeal freeSign(SaleFadadaSeal saleFadadaSeal) {
        // The stored row supplies corp, user and seal ids; the incoming object supplies the scene
        // code, email, expiry and bus account. If no row matches, the input is returned with
        // nothing sent or saved.
        SaleFadadaSeal seal = this.getById(saleFadadaSeal.getId());
        if (seal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", seal.getOpenCorpId());
            requestObject.put("clientUserId", seal.getClientUserId());
            // The stored seal id must be numeric; a blank or non-numeric id makes Long.parseLong
            // throw before any call is made.
            Long[] sealIds = {Long.parseLong(seal.getSealId())};
            requestObject.put("sealIds", sealIds);
            requestObject.put("businessId", saleFadadaSeal.getSceneCode());
            requestObject.put("email", saleFadadaSeal.getEmail());
            if (saleFadadaSeal.getExpiresTime() != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting and parsing today's date gives midnight today, so any expiry time
                // later today passes and any time before today is rejected. For example an expiry
                // at 09:00 today compares greater than 00:00 today and is accepted, while 23:00
                // yesterday fails.
                String today = simpleDateFormat.format(new Date());
                Date date = null;
                try {
                    date = simpleDateFormat.parse(today);
                } catch (Exception e) {
                    date = new Date();
                }
                if (saleFadadaSeal.getExpiresTime().compareTo(date) < 0) {
                    throw new ELSBootException("[免验证签授权的有效期]不能小于" + today);
                }
                // The expiry is sent as epoch milliseconds.
                requestObject.put("expiresTime", saleFadadaSeal.getExpiresTime().getTime());
            }

            requestObject.put("currentAccount", saleFadadaSeal.getBusAccount());
            requestObject.put("redirectUrl", fadadaCallUtil.getRedirectUrl());

            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_free_sign");
            // The incoming object, not the stored row, is updated and returned, now carrying the
            // URL the user must open to grant free signing.
            saleFadadaSeal.setFreeSignUrl(response.getString("freeSignUrl"));
            this.updateById(saleFadadaSeal);
        }
        return saleFadadaSeal;
    }

    @Override
    public List<String> getDisableSealIds(String openCorpId) {
        // Collects the platform seal ids of this tenant's seals under the given corp whose status
        // equals the enable value. An empty result returns null rather than an empty list, so
        // callers must check for null.
        QueryWrapper<SaleFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        List<SaleFadadaSeal> seals = this.list(queryWrapper);
        if (!seals.isEmpty()) {
            return seals.stream().map(SaleFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public void refreshSealList(String id) {

        // The id is an organisation id, not a seal id; an unknown id does nothing.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgMapper.selectById(id);
        if (saleFadadaOrg != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());

            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            List<SaleFadadaSeal> saleFadadaSealList = new ArrayList<SaleFadadaSeal>();
            List<String> existSealIds = new ArrayList<>();
            List<SaleFadadaSealPsn> saleFadadaSealPsnList = new ArrayList<SaleFadadaSealPsn>();
            // Each platform seal is matched to a local row by seal id and corp id. A match keeps
            // the local id, client user id and user name, which the platform list does not hold,
            // and its id is added to the set of rows to keep.
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                SaleFadadaSeal saleFadadaSeal = (SaleFadadaSeal) SysUtil.copyProperties(sealInfo, SaleFadadaSeal.class);
                QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper();
                saleFadadaSealQueryWrapper.eq("seal_id", saleFadadaSeal.getSealId());
                saleFadadaSealQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                List<SaleFadadaSeal> saleFadadaSeals = this.list(saleFadadaSealQueryWrapper);
                if(!saleFadadaSeals.isEmpty()){
                    saleFadadaSeal.setClientUserId(saleFadadaSeals.get(0).getClientUserId());
                    saleFadadaSeal.setUserName(saleFadadaSeals.get(0).getUserName());
                    saleFadadaSeal.setId(saleFadadaSeals.get(0).getId());
                    existSealIds.add(saleFadadaSeals.get(0).getId());
                }
                saleFadadaSeal.setElsAccount(saleFadadaOrg.getElsAccount());
                saleFadadaSeal.setBusAccount(saleFadadaOrg.getBusAccount());
                saleFadadaSeal.setCompanyName(saleFadadaOrg.getCompanyName());
                saleFadadaSeal.setOpenCorpId(saleFadadaOrg.getOpenCorpId());
                saleFadadaSeal.setOrgName(saleFadadaOrg.getCorpName());
                // existing seals keep their id so they are updated rather than duplicated
                if (StringUtils.isBlank(saleFadadaSeal.getId())) {
                    saleFadadaSeal.setId(UUIDGenerator.generate());
                }
                // The picture URL is fetched after the id is settled, so new seals are stored
                // under the same id that is passed here.
                saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(saleFadadaSeal.getId(), saleFadadaOrg.getElsAccount(), sealInfo));
                saleFadadaSealList.add(saleFadadaSeal);
                if (StringUtils.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for (Object ent : sealUsersArray) {
                        SaleFadadaSealPsn saleFadadaSealPsn = (SaleFadadaSealPsn) (SysUtil.copyProperties(ent, SaleFadadaSealPsn.class));
                        saleFadadaSealPsn.setElsAccount(saleFadadaOrg.getElsAccount());
                        saleFadadaSealPsn.setBusAccount(saleFadadaOrg.getBusAccount());
                        saleFadadaSealPsn.setCompanyName(saleFadadaOrg.getCompanyName());
                        // Each seal user row copies the seal's identity and picture, so the user
                        // table can be read without joining the seal table.
                        saleFadadaSealPsn.setOpenCorpId(saleFadadaSeal.getOpenCorpId());
                        saleFadadaSealPsn.setSealId(saleFadadaSeal.getSealId());
                        saleFadadaSealPsn.setSealName(saleFadadaSeal.getSealName());
                        saleFadadaSealPsn.setCategoryType(saleFadadaSeal.getCategoryType());
                        saleFadadaSealPsn.setPicFileUrl(saleFadadaSeal.getPicFileUrl());
                        saleFadadaSealPsn.setCertcaOrg(saleFadadaSeal.getCertcaOrg());
                        saleFadadaSealPsn.setCorpName(saleFadadaOrg.getCorpName());
                        saleFadadaSealPsn.setCertEncryptType(saleFadadaSeal.getCertEncryptType());
                        saleFadadaSealPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                        saleFadadaSealPsnList.add(saleFadadaSealPsn);
                    }
                }
            }
            // local seals not yet created at the platform are kept as well
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper<>();
            // Rows with no seal id are the ones still waiting for creation at the platform; adding
            // them to the keep set saves them from the removal below.
            saleFadadaSealQueryWrapper.isNull("seal_id");
            saleFadadaSealQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
            List<SaleFadadaSeal> purchaseFadadaSeals = this.list(saleFadadaSealQueryWrapper);
            if (!purchaseFadadaSeals.isEmpty()) {
                List<String> ids = purchaseFadadaSeals.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                existSealIds.addAll(ids);
            }
            // Local seals for this corp and tenant whose id is not in the keep set are removed,
            // then the platform list is saved. For example, with local rows 1 (on the platform), 2
            // (removed at the platform) and 3 (no seal id), and a platform list of 1 and a new
            // seal, ids 1 and 3 are kept, 2 is removed, 1 is updated and the new seal is inserted
            // under a fresh id. An empty platform list skips this block and leaves every local row
            // in place.
            if (saleFadadaSealList.size() > 0){
                QueryWrapper<SaleFadadaSeal> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                if (existSealIds.size() > 0) {
                    queryWrapper.notIn("id", existSealIds);
                }
                this.remove(queryWrapper);
                this.saveOrUpdateBatch(saleFadadaSealList);
            }
            // Seal users are replaced wholesale for this corp and tenant; when the platform
            // reports no users at all, the old user rows are left as they are.
            if (saleFadadaSealPsnList.size() > 0){
                QueryWrapper<SaleFadadaSealPsn> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                saleFadadaSealPsnMapper.delete(queryWrapper);
                saleFadadaSealPsnMapper.insertBatchSomeColumn(saleFadadaSealPsnList);
            }
        }
    }

    @Override
    public List<String> getDisableSealIdsForType(String openCorpId, String type) {
        // Works like getDisableSealIds, adding a filter on sealWillType; it also returns null, not
        // an empty list, when nothing matches.
        QueryWrapper<SaleFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.lambda().eq(SaleFadadaSeal::getSealWillType, type);
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        List<SaleFadadaSeal> seals = this.list(queryWrapper);
        if (!seals.isEmpty()) {
            return seals.stream().map(SaleFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }
}
