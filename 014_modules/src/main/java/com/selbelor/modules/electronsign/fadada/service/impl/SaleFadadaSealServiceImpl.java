/*
 * Keeps local seal records for an organization in step with the remote signing service reached
 * through FadadaCallUtil. The add and edit paths first run handDefaultData to fill in the
 * super-admin member and a serial number. create saves the row and then asks the remote side for a
 * seal-creation page URL, which it stores on the row. delete, status and freeSign send the stored
 * openCorpId and sealId, with busAccount as currentAccount, to the remote service before changing
 * the local row. refreshSealList pulls the remote seal list and rewrites the local seal and
 * seal-user rows of one organization, keeping the ids of seals already stored.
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
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 法大大印章基本信息配置
 */
@Service
public class SaleFadadaSealServiceImpl extends BaseServiceImpl<SaleFadadaSealMapper, SaleFadadaSeal> implements SaleFadadaSealService {

    /**
     * Holds the yyyy-MM-dd day pattern. freeSign cuts the current time to a day with its own local instance.
     */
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
    private SaleFadadaSealPsnService saleFadadaSealPsnService;
    @Autowired
    private SaleFadadaOrgMapper saleFadadaOrgMapper;
    /**
     * Defaults are filled before the insert, so the new row already carries member name, client
     * user id and serial number.
     */
    @Override
    public void add(SaleFadadaSeal saleFadadaSeal) {
        handDefaultData(saleFadadaSeal);
        save(saleFadadaSeal);
    }

    /**
     * Looks up the organization member whose role_type contains super_admin for this corp, tenant
     * and busAccount, and copies that member's name and client user id onto the seal. The same
     * object is changed in place and returned.
     */
    public SaleFadadaSeal handDefaultData(SaleFadadaSeal saleFadadaSeal){
        //查询用户法大大信息
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
        saleFadadaOrgPsnQueryWrapper.eq("open_corp_id",saleFadadaSeal.getOpenCorpId());
        // like is a substring match, so a role_type value that lists super_admin together with
        // other roles also matches.
        saleFadadaOrgPsnQueryWrapper.like("role_type","super_admin");
        saleFadadaOrgPsnQueryWrapper.eq("els_account",elsAccount);
        saleFadadaOrgPsnQueryWrapper.eq("bus_account",saleFadadaSeal.getBusAccount());
        // selectOne expects at most one row. When nothing matches, the userName and clientUserId
        // already on the seal are kept.
        SaleFadadaOrgPsn saleFadadaOrgPsn = saleFadadaOrgPsnMapper.selectOne(saleFadadaOrgPsnQueryWrapper);
        if(saleFadadaOrgPsn!=null){
            saleFadadaSeal.setUserName(saleFadadaOrgPsn.getMemberName());
            saleFadadaSeal.setClientUserId(saleFadadaOrgPsn.getClientUserId());
        }
        // A serial number that is already present is never replaced, so editing a seal keeps the
        // serial it got when it was first added.
        if(StrUtil.isBlank(saleFadadaSeal.getCreateSerialNo())){
            saleFadadaSeal.setCreateSerialNo(UUIDGenerator.generate());
        }
        return saleFadadaSeal;
    }

    @Override
    public void edit(SaleFadadaSeal saleFadadaSeal) {
        handDefaultData(saleFadadaSeal);
        // A count of zero means no row with this id was updated. Spring's Assert then throws
        // IllegalArgumentException carrying the translated message.
        int count = baseMapper.updateById(saleFadadaSeal);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        SaleFadadaSeal saleFadadaSeal = getById(id);
        if (saleFadadaSeal != null) {
            // Only a seal that holds a sealId exists on the remote side. Rows without one are just
            // removed locally.
            if(StrUtil.isNotBlank(saleFadadaSeal.getSealId())) {
                //如果印章id不为空表示印章创建成功删除时需要调用法大大接口
                JSONObject requestObject = new JSONObject();
                requestObject.put("openCorpId", saleFadadaSeal.getOpenCorpId());
                requestObject.put("sealId", saleFadadaSeal.getSealId());
                requestObject.put("currentAccount", saleFadadaSeal.getBusAccount());
                // The remote delete is sent before the local row is removed, so the row stays if
                // this call throws.
                fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_delete");
            }
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Each id is handled on its own. A failure partway leaves the earlier deletions in place,
        // and an id with no row is skipped by delete.
        for (String id:idList) {
            delete(id);
        }
    }

    @Override
    public String create(SaleFadadaSeal saleFadadaSeal) {
        //id不为空表示这个是编辑
        if(StrUtil.isNotBlank(saleFadadaSeal.getId())){
            edit(saleFadadaSeal);
        }else{
            add(saleFadadaSeal);
        }
        // The row is saved first, by edit or add, so it has an id and defaults before the remote
        // call. Then updateById can store the returned URL on the same row.
        FadadaOrgSealCreateDTO fadadaOrgSealCreateDTO = SysUtil.copyProperties(saleFadadaSeal, FadadaOrgSealCreateDTO.class);
        fadadaOrgSealCreateDTO.setRedirectUrl(fadadaCallUtil.getRedirectUrl());
        String requestStr = JSONObject.toJSONString(fadadaOrgSealCreateDTO);
        // The DTO is turned into a JSONObject through a JSON round trip so that currentAccount, a
        // field the DTO does not carry, can be added to the request.
        JSONObject requestObject = JSONObject.parseObject(requestStr);
        requestObject.put("currentAccount",saleFadadaSeal.getBusAccount());
        JSONObject resultJson = fadadaCallUtil.call(requestObject.toJSONString(),"fadada_seal_create");
        // The returned sealCreateUrl is saved on the row and also returned to the caller.
        saleFadadaSeal.setSealCreateUrl(resultJson.getString("sealCreateUrl"));
        updateById(saleFadadaSeal);
        return saleFadadaSeal.getSealCreateUrl();
    }

    @Override
    public void status(String id, String status) {
        SaleFadadaSeal saleFadadaSeal = getById(id);
        FadadaSealStatusEnum.getDescByValue(status);
        if (saleFadadaSeal != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId",saleFadadaSeal.getOpenCorpId());
            requestObject.put("sealId",saleFadadaSeal.getSealId());
            requestObject.put("sealStatus",status);
            requestObject.put("currentAccount",saleFadadaSeal.getBusAccount());
            // The remote status change comes before the local update, so a failing call leaves
            // sealStatus unchanged locally. The sealId sent may be null for a seal never created
            // remotely.
            fadadaCallUtil.call(requestObject.toJSONString(),"fadada_seal_status");
            saleFadadaSeal.setSealStatus(status);
            // Disabling also resets visaFree to "0" and clears sceneCode. Any other status changes
            // only sealStatus.
            if("disable".equals(status)){
                //禁用改变免验证标识
                saleFadadaSeal.setVisaFree("0");
                saleFadadaSeal.setSceneCode(null);
            }
            updateById(saleFadadaSeal);
        }
    }

    @Override
    public SaleFadadaSeal freeSign(SaleFadadaSeal saleFadadaSeal) {
        // Corp, client user and seal id are read from the stored row. Scene code, email, expiry
        // and busAccount come from the passed object.
        SaleFadadaSeal entity = getById(saleFadadaSeal.getId());
        if (entity != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId",entity.getOpenCorpId());
            requestObject.put("clientUserId",entity.getClientUserId());
            Long [] sealArraly  = new Long[1];
            // sealId is sent as a one-element array of numbers. A null or non-numeric sealId
            // throws NumberFormatException here.
            sealArraly[0] = Long.parseLong(entity.getSealId());
            requestObject.put("sealIds",sealArraly);
            requestObject.put("businessId",saleFadadaSeal.getSceneCode());
            requestObject.put("email",saleFadadaSeal.getEmail());
            if(saleFadadaSeal.getExpiresTime()!=null){
                // Formatting and re-parsing with the day pattern cuts the current time to
                // midnight. If parsing fails, the full current time is used instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String today = simpleDateFormat.format(new Date());
                Date date = null;
                try {
                    date=simpleDateFormat.parse(today);
                } catch (Exception e) {
                    date = new Date();
                }
                // Because the comparison is against midnight, an expiry at any moment of the
                // current day passes, while one on the previous day is rejected with a message
                // naming today.
                if(saleFadadaSeal.getExpiresTime().compareTo(date)<0){
                    throw new ELSBootException("[免验证签授权的有效期]不能小于"+today);
                }
                // The expiry is sent as epoch milliseconds.
                requestObject.put("expiresTime",saleFadadaSeal.getExpiresTime().getTime());
            }
            requestObject.put("currentAccount",saleFadadaSeal.getBusAccount());
            requestObject.put("redirectUrl",fadadaCallUtil.getRedirectUrl());
            JSONObject resultJson =fadadaCallUtil.call(requestObject.toJSONString(),"fadada_seal_free_sign");
            saleFadadaSeal.setFreeSignUrl(resultJson.getString("freeSignUrl"));
            // The passed object, not the reloaded one, is saved under its id with the returned
            // freeSignUrl. A missing row skips all of this, and the argument comes back unchanged.
            updateById(saleFadadaSeal);
        }
        return saleFadadaSeal;
    }

    @Override
    public List<String> getDisableSealIds(String openCorpId) {
        QueryWrapper<SaleFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("open_corp_id", openCorpId);
        queryWrapper.eq("seal_status", "enable");
        List<SaleFadadaSeal> saleFadadaSealList = list(queryWrapper);
        if(!saleFadadaSealList.isEmpty()){
            //返回印章id
            return saleFadadaSealList.stream().map(SaleFadadaSeal::getSealId).collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public void refreshSealList(String id) {
        // id is the organization row's id. If no such row exists, nothing happens.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgMapper.selectById(id);
        if(saleFadadaOrg!=null){
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId",saleFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount",saleFadadaOrg.getBusAccount());
            JSONObject resultJson =fadadaCallUtil.call(requestObject.toJSONString(),"fadada_seal_list");
            JSONArray sealInfos = resultJson.getJSONArray("sealInfos");
            List<SaleFadadaSeal> saleFadadaSealList = new ArrayList<>();
            List<String> existSealIds = new ArrayList<>();
            List<SaleFadadaSealPsn> saleFadadaSealPsnList = new ArrayList<>();
            for (Object object:sealInfos){
                JSONObject jsonObject = JSONObject.parseObject(object.toString());
               SaleFadadaSeal saleFadadaSeal = SysUtil.copyProperties(jsonObject, SaleFadadaSeal.class);
                // Stored seals are matched by seal_id and open_corp_id only, without els_account.
                // The first match lends its id, client user and user name to the remote seal.
                QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper();
                saleFadadaSealQueryWrapper.eq("seal_id",saleFadadaSeal.getSealId());
                saleFadadaSealQueryWrapper.eq("open_corp_id",saleFadadaOrg.getOpenCorpId());
                List<SaleFadadaSeal> saleFadadaSeals = list(saleFadadaSealQueryWrapper);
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
                //已存在的印章沿用原id，新印章生成新id
                if(saleFadadaSeals.isEmpty()){
                    saleFadadaSeal.setId(UUIDGenerator.generate());
                }
                //获取印章的url地址
                saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(saleFadadaSeal.getId(),saleFadadaOrg.getElsAccount(),jsonObject));
                saleFadadaSealList.add(saleFadadaSeal);
                //保存解析印章的授权人
                if(StrUtil.isNotBlank(jsonObject.getString("sealUsers"))){
                    JSONArray sealUsersArray = JSONArray.parseArray(jsonObject.getString("sealUsers"));
                    for(Object ent:sealUsersArray){
                        SaleFadadaSealPsn saleFadadaSealPsn = SysUtil.copyProperties(ent, SaleFadadaSealPsn.class);
                        saleFadadaSealPsn.setElsAccount(saleFadadaOrg.getElsAccount());
                        saleFadadaSealPsn.setBusAccount(saleFadadaOrg.getBusAccount());
                        saleFadadaSealPsn.setCompanyName(saleFadadaOrg.getCompanyName());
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
            //解决历史数据，兼容
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper();
            // Rows with no seal_id, for example ones saved by add before a seal was created
            // remotely, have their ids added to the keep list so the cleanup below does not delete
            // them.
            saleFadadaSealQueryWrapper.isNull("seal_id");
            saleFadadaSealQueryWrapper.eq("open_corp_id",saleFadadaOrg.getOpenCorpId());
            List<SaleFadadaSeal> purchaseFadadaSeals = list(saleFadadaSealQueryWrapper);
            if(!purchaseFadadaSeals.isEmpty()){
                List<String> ids = purchaseFadadaSeals.stream().map(SaleFadadaSeal::getId).distinct().collect(Collectors.toList());
                existSealIds.addAll(ids);
            }
            // Example: remote returns seal A, stored as id X, and new seal B, which was given id
            // Y; a null-seal_id row H also exists. Rows of this corp and account whose id is not X
            // or H are deleted, then X is updated and Y inserted. An empty remote list deletes
            // nothing.
            if(saleFadadaSealList.size()>0){
                QueryWrapper<SaleFadadaSeal> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                if(existSealIds.size()>0){
                    queryWrapper.notIn("id", existSealIds);
                }
                remove(queryWrapper);
                saveOrUpdateBatch(saleFadadaSealList);
            }
            // All seal-user rows of this corp and account are replaced. This happens only when at
            // least one user was parsed, so an empty result keeps the old rows.
            if(saleFadadaSealPsnList.size()>0){
                QueryWrapper<SaleFadadaSealPsn> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("open_corp_id",saleFadadaOrg.getOpenCorpId());
                queryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                saleFadadaSealPsnMapper.delete(queryWrapper);
                saleFadadaSealPsnService.saveBatch(saleFadadaSealPsnList);
            }
        }
    }
}
