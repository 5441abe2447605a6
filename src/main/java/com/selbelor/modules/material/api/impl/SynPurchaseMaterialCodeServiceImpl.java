/*
 * Receives material category rows from an external caller and creates or updates
 * PurchaseMaterialCode records. invoke validates the request, parses headList into entities, and
 * for each row checks required fields and fills system fields through initMaterialCode. It then
 * inserts a new record when no category with that code exists, or otherwise updates only the
 * stored status. Problems with the request shape come back as a Result serialised to JSONObject,
 * while blank fields throw. handleMaterialCode, saveOrUpdateMaterialCode and deleteMaterialCode
 * form a path that dispatches on operationType, throws on a repeated status and soft-deletes by
 * code.
 */
package com.selbelor.modules.material.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.OperationTypeEnum;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SynPurchaseMaterialCodeServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SynPurchaseMaterialCodeServiceImpl.class);

    @Autowired
    private PurchaseMaterialCodeService materialCodeService;

    /**
     * Account value from configuration, stamped onto every row as elsAccount and used to scope
     * soft deletes.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject invoke(JSONObject param) {
        // Null or empty input returns an error Result instead of throwing, so nothing is written.
        if (null == param || param.isEmpty()) {
            log.error("低代码平台同步物料分类到srm,参数为空");
            return JSONObject.parseObject(JSONObject.toJSONString(Result.error("参数不能为空")));
        }
        JSONArray array = param.getJSONArray("headList");
        if (null == array || array.isEmpty()) {
            log.error("低代码平台同步物料分类到srm,headList为空");
            return JSONObject.parseObject(JSONObject.toJSONString(Result.error("headList不能为空")));
        }
        log.info("低代码平台同步物料分类到srm,start;param : {}", param.toJSONString());
        // fastjson binds each headList element to PurchaseMaterialCode by property name.
        List<PurchaseMaterialCode> materialCodeList = com.alibaba.fastjson.JSON.parseArray(array.toJSONString(), PurchaseMaterialCode.class);
        for (PurchaseMaterialCode materialCode : materialCodeList) {
            // Assert.hasText throws IllegalArgumentException for a blank code or name, with a
            // plain untranslated message, and that exception leaves invoke instead of a Result.
            checkData(materialCode);
            // System fields are set before the lookup, so a row matching an existing record still
            // gets a new id, which the update below does not use.
            initMaterialCode(materialCode);
            PurchaseMaterialCode dbPurchaseMaterialCode = materialCodeService.getMaterialCodeInfoByCode(materialCode.getCateCode());
            if (null == dbPurchaseMaterialCode) {
                materialCodeService.save(materialCode);
                continue;
            }
            // A row whose status equals the stored one ends the whole call with a success Result
            // carrying a message; rows after it in headList are not processed.
            if (dbPurchaseMaterialCode.getCateStatus().equals(materialCode.getCateStatus())) {
                String message = "单据已存在;编码cateCode:" + materialCode.getCateCode() + ",状态cateStatus:" + materialCode.getCateStatus();
                log.error(message);
                return JSONObject.parseObject(JSONObject.toJSONString(Result.ok(message)));
            }
            // Only status, update time and updater change on an existing record; the updater comes
            // from createBy, which initMaterialCode has just set to the fixed value interface.
            materialCodeService.lambdaUpdate()
                    .set(PurchaseMaterialCode::getCateStatus, materialCode.getCateStatus())
                    .set(PurchaseMaterialCode::getUpdateTime, DateUtils.getDate())
                    .set(PurchaseMaterialCode::getUpdateBy, materialCode.getCreateBy())
                    .eq(PurchaseMaterialCode::getId, dbPurchaseMaterialCode.getId())
                    .update();
        }
        log.info("低代码平台同步物料分类到srm,end");
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }

    /**
     * Both checks run independently; an operationType matching neither case does nothing.
     */
    private void handleMaterialCode(PurchaseMaterialCode materialCode) {
        if(OperationTypeEnum.CREATE.getValue().equals(materialCode.getOperationType()) ||
                OperationTypeEnum.UPDATE.getValue().equals(materialCode.getOperationType())){
            saveOrUpdateMaterialCode(materialCode);
        }
        if(OperationTypeEnum.DELETE.getValue().equals(materialCode.getOperationType())){
            deleteMaterialCode(materialCode);
        }
    }

    /**
     * Same steps as the loop in invoke, except that a repeated status throws a translated
     * ELSBootException instead of returning success.
     */
    private void saveOrUpdateMaterialCode(PurchaseMaterialCode materialCode) {
        checkData(materialCode);
        initMaterialCode(materialCode);
        PurchaseMaterialCode dbPurchaseMaterialCode = materialCodeService.getMaterialCodeInfoByCode(materialCode.getCateCode());
        if (null == dbPurchaseMaterialCode) {
            materialCodeService.save(materialCode);
        } else {
            if (dbPurchaseMaterialCode.getCateStatus().equals(materialCode.getCateStatus())) {
                log.error("单据已存在;cateCode : {},cateStatus : {}",materialCode.getCateCode(),materialCode.getCateStatus());
                throw new ELSBootException(I18nUtil.translate("i18n_alert_yVxMKSNBjveDjbW_41d0bbff","单据已存在;编码cateCode:[${0}],状态cateStatus:[${1}]",new String[]{materialCode.getCateCode(),materialCode.getCateStatus()}));
            }
            materialCodeService.lambdaUpdate()
                    .set(PurchaseMaterialCode::getCateStatus, materialCode.getCateStatus())
                    .set(PurchaseMaterialCode::getUpdateTime, DateUtils.getDate())
                    .set(PurchaseMaterialCode::getUpdateBy, materialCode.getCreateBy())
                    .eq(PurchaseMaterialCode::getId, dbPurchaseMaterialCode.getId())
                    .update();
        }
    }

    private void deleteMaterialCode(PurchaseMaterialCode materialCode) {
        // Soft delete: sets the deleted flag on every record with this code under the configured
        // account; a code with no match updates nothing and raises no error.
        materialCodeService.lambdaUpdate()
                .set(PurchaseMaterialCode::getDeleted, CommonConstant.DEL_FLAG_1)
                .eq(PurchaseMaterialCode::getCateCode, materialCode.getCateCode())
                .eq(PurchaseMaterialCode::getElsAccount, purchaseAccount)
                .update();
    }

    private void initMaterialCode(PurchaseMaterialCode materialCode) {
        // Overwrites any caller-supplied account, creation time, creator, id, source type and
        // deleted flag, so these cannot be set through the request; updateBy copies the creator
        // just set, giving interface.
        materialCode.setElsAccount(purchaseAccount);
                                                                                                                                                                                  materialCode.setCreateTime( new Date() );
                                                                                                                                                                                  materialCode.setCreateBy( "interface" );
                                                                                                                                                                                  materialCode.setUpdateBy( materialCode.getCreateBy() );
                                    materialCode.setId( SysUtil.getAssignId( materialCode ) );
                                        materialCode.setSourceType("平台");
                                        materialCode.setDeleted(CommonConstant.DEL_FLAG_0);
    }

    private void checkData(PurchaseMaterialCode purchaseMaterialCode) {
        Assert.hasText(purchaseMaterialCode.getCateCode(), "物料分类编码不能为空");
        Assert.hasText(purchaseMaterialCode.getCateName(), "物料分类名称不能为空");
    }
}
